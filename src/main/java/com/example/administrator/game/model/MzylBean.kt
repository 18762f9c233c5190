package com.example.administrator.game.model

/**
 * One weekly practice: the level reached, the five ability values (0 to 100) and the weekly page.
 */
data class MzylBean(val code: Int,
                    val message: Any?,
                    val data: MzylData) {

    data class MzylData(val level: Int,
                        val spatialGraphic: Float,
                        val logicalReasoning: Float,
                        val observerMemory: Float,
                        val mathematicalStatistics: Float,
                        val commonSense: Float,
                        val weekly: Weekly) {

        /**
         * Image fields are paths put after hrefPrefix. gameList holds the five levels in order,
         * taskList the coins of the three tasks.
         */
        data class Weekly(val hrefPrefix: String,
                          val bgImage: String,
                          val image: String,
                          val capacityBg: String,
                          val gameList: List<Game>,
                          val taskList: List<Task>) {

            /**
             * fieldName is the key the level's score is submitted under.
             */
            data class Game(val gameId: Int,
                            val templateId: Int,
                            val fieldName: String,
                            val image: String)

            data class Task(val goldCoin: Int)
        }
    }
}
