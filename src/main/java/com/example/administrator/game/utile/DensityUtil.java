/*
 * Turns dp into pixels with the system display metrics, so 10 dp at density 2.0 gives 20 px.
 */
package com.example.administrator.game.utile;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts sizes for the screen's density.
 */
public class DensityUtil {

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
