package com.example.administrator.game.model

data class GameBean(val code: Int,
                    val data: GameData,
                    val message: Any,
                    val status: Boolean) {
    /**
     * Prints the label "gameBeans" in place of the generated GameBean name.
     */
    override fun toString(): String = "gameBeans(code=$code, data=$data, message=$message, status=$status)"
}
