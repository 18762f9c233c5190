package com.example.administrator.game.model

/**
 * The study report. averageTime and capability are shown as sent and may be missing.
 */
data class XxbgBean(val code: Int,
                    val message: Any?,
                    val data: Data) {

    data class Data(val duration: Int,
                    val accuracy: Int,
                    val averageTime: Any?,
                    val capability: Any?,
                    val info: Info) {

        data class Info(val weeklyList: List<Weekly>) {

            /**
             * One lesson's five ability values. average is not sent by the server: the report
             * screen sets it from the five values.
             */
            data class Weekly(val weeklyId: Int,
                              val capacityBg: String,
                              val spatialGraphic: Float,
                              val logicalReasoning: Float,
                              val observerMemory: Float,
                              val mathematicalStatistics: Float,
                              val commonSense: Float,
                              var average: Float)
        }
    }
}
