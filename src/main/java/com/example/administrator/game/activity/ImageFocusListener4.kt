/*
 * Handles focus changes by switching a frame view between its focused and unfocused images and
 * showing or clearing a picture view, with ImageLoader.load doing the image work.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView

import com.example.administrator.game.constant.Constants
import com.example.administrator.game.utile.ImageLoader

internal class ImageFocusListener4(private val frame: ImageView, private val picture: ImageView) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            ImageLoader.load(frame, Constants.FRAME_FOCUSED)
            ImageLoader.load(picture, Constants.PICTURE_FOCUSED)
        } else {
            ImageLoader.load(frame, Constants.FRAME_UNFOCUSED)
            // Clearing with a null bitmap keeps the picture hidden while focus is elsewhere.
            picture.setImageBitmap(null)
        }
    }
}
