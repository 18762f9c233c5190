package com.example.administrator.game.event

/**
 * Asks UserInFoActivity to reload a part: 0 user info, 1 study report, 2 trophies.
 */
data class RefreshEvent(val type: Int)
