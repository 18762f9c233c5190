/*
 * Holds the login answer; data carries the user id and the access token.
 */
package com.example.administrator.game.model

data class LoginBean(val code: Int,
                     val message: Any?,
                     val data: LoginData) {

    data class LoginData(val userId: String,
                         val accessToken: String)
}
