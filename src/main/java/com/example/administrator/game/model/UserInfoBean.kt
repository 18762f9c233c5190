/*
 * Mirrors the profile answer as nested data classes: data holds the user's details and coin count,
 * and data.info.medalList holds each medal's two images and its count.
 */
package com.example.administrator.game.model

/**
 * The user's profile. headPortrait is a full URL; medal images are relative to
 * Constants.IMAGE_HOST.
 */
data class UserInfoBean(val code: Int,
                        val message: Any?,
                        val data: UserData) {

    /**
     * userId is Any, so gson gives a Double for a numeric id and a String for a text one.
     */
    data class UserData(val userId: Any,
                        val userName: String,
                        val age: Int,
                        val gender: String,
                        val duration: Int,
                        val goldCoin: Int,
                        val headPortrait: String,
                        val info: Info) {

        data class Info(val medalList: List<Medal>) {

            data class Medal(val image: String,
                             val imageFocus: String,
                             val count: Int)
        }
    }
}
