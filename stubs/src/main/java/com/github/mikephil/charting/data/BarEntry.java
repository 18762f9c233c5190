// Stand-in for MPAndroidChart's bar entry (com.github.mikephil.charting.data.BarEntry).
// Not the real library: it holds one bar's x and y.
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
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
