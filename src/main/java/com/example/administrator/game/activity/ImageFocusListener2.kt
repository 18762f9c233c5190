/*
 * Updates a frame view and a picture view whenever the watched view gains or loses focus, passing
 * each view and a state constant from Constants to ImageLoader.load.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView

import com.example.administrator.game.constant.Constants
import com.example.administrator.game.utile.ImageLoader

internal class ImageFocusListener2(private val frame: ImageView, private val picture: ImageView) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            ImageLoader.load(frame, Constants.FRAME_FOCUSED)
            ImageLoader.load(picture, Constants.PICTURE_FOCUSED)
        } else {
            ImageLoader.load(frame, Constants.FRAME_UNFOCUSED)
            // The picture is cleared instead of reloaded, so it shows nothing while unfocused.
            picture.setImageBitmap(null)
        }
    }
}
