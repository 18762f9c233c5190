/*
 * Mirrors the trophy answer as nested data classes: code and message, then data.info.trophyList,
 * where each trophy has a name, a description, two images and a status.
 */
package com.example.administrator.game.model

/**
 * The user's trophies. status 0 shows image, any other value imageFocus.
 */
data class RyjbBean(val code: Int,
                    val message: Any?,
                    val data: RyjbData) {

    data class RyjbData(val info: Info) {

        data class Info(val trophyList: List<Trophy>) {

            data class Trophy(val name: String,
                              val desc: String,
                              val image: String,
                              val imageFocus: String,
                              val status: Int)
        }
    }
}
