package com.example.administrator.game.model

data class ApiResponse(val code: Int,
                    val data: GameData,
                    val message: Any,
                    val status: Boolean) {
    /**
     * Prints the label "gameBeans" in place of the generated ApiResponse name.
     */
    override fun toString(): String = "gameBeans(code=$code, data=$data, message=$message, status=$status)"

    /**
     * One game's definition. Image and voice fields are paths that the screens put after hrefPrefix.
     * isFree 1 means the game must be bought first; Java reads it as getIsFree().
     */
    data class GameData(@get:JvmName("getIsFree") val isFree: Int,
                        val hrefPrefix: String,
                        val bgImages: String,
                        val images: String,
                        val imagesFocus: String,
                        val imagesCurrent: String,
                        val logo: String,
                        val voice: String,
                        val voiceHome: String,
                        val voiceCorrect: String,
                        val voiceError: String,
                        val voiceSuccess: String,
                        val voiceFail: String,
                        val imagesList: List<GameImage>) {

        data class GameImage(val image: String,
                             val imageShow: String,
                             val bgImage: String,
                             val imageBlur: String,
                             val imageFocus: String,
                             val extraList: List<ExtraImage>) {

            /**
             * seq is kept as the server sends it (a JSON number, so 2.0 after gson).
             */
            data class ExtraImage(val seq: Any,
                                  val image: String,
                                  val imageFocus: String,
                                  val imageBlur: String)
        }
    }
}
