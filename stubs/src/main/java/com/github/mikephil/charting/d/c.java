// Stand-in for MPAndroidChart's bar entry (com.github.mikephil.charting.d.c, a BarEntry under a short name).
// Not the real library: it holds one bar's x and y.
package com.github.mikephil.charting.d;

public class c {
    private final float x;
    private final float y;

    public c(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
