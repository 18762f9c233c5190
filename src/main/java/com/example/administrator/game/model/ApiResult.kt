package com.example.administrator.game.model

/**
 * Answer of a request that sends no data back (weekly submit, profile edit).
 */
data class ApiResult(val code: Int,
                     val message: Any?)
