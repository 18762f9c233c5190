/*
 * Switches a frame view and a picture view on focus changes through ImageLoader.load, with the
 * frame using the _ALT focused and unfocused constants.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView

import com.example.administrator.game.constant.Constants
import com.example.administrator.game.utile.ImageLoader

internal class ImageFocusListener5(private val frame: ImageView, private val picture: ImageView) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Only the frame uses the _ALT constants here; the picture still uses PICTURE_FOCUSED.
            ImageLoader.load(frame, Constants.FRAME_FOCUSED_ALT)
            ImageLoader.load(picture, Constants.PICTURE_FOCUSED)
        } else {
            ImageLoader.load(frame, Constants.FRAME_UNFOCUSED_ALT)
            picture.setImageBitmap(null)
        }
    }
}
