package com.example.administrator.game.event

/**
 * A weekly practice game ended with this score; MZYLActivity submits it.
 */
data class MzylEvent(val value: Int)
