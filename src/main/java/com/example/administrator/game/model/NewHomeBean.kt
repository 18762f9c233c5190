package com.example.administrator.game.model

/**
 * Home screen data. Image paths are relative to Constants.IMAGE_HOST.
 */
data class NewHomeBean(val code: Int,
                       val message: Any?,
                       val data: NewHomeData) {

    data class NewHomeData(val bgImage: String,
                           val weeklyHomeList: List<WeeklyItem>) {

        data class WeeklyItem(val weeklyId: Int,
                              val image: String)
    }
}
