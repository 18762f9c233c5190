/*
 * Reacts to focus changes on the view it is attached to by updating a frame view and a picture
 * view through ImageLoader.load, keyed by the frame and picture constants.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView

import com.example.administrator.game.constant.Constants
import com.example.administrator.game.utile.ImageLoader

internal class ImageFocusListener1(private val frame: ImageView, private val picture: ImageView) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            ImageLoader.load(frame, Constants.FRAME_FOCUSED)
            ImageLoader.load(picture, Constants.PICTURE_FOCUSED)
        } else {
            ImageLoader.load(frame, Constants.FRAME_UNFOCUSED)
            // A null bitmap leaves the picture blank until focus comes back.
            picture.setImageBitmap(null)
        }
    }
}
