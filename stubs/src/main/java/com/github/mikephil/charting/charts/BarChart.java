// Stand-in for MPAndroidChart's bar chart (com.github.mikephil.charting.charts.BarChart).
// Not the real library: it keeps the labels and entries it is given and draws plain bars with the labels under them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> xLabels = new ArrayList<>();
    private List<BarEntry> entries = new ArrayList<>();
    private int barColor = 0xFF4A90E2;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The description is never drawn by this stub, whatever its enabled state, unlike
     * MPAndroidChart, which draws an enabled description on the chart.
     */
    public Description getDescription() {
        return description;
    }

    public void setXLabels(List<String> labels) {
        xLabels = labels;
        invalidate();
    }

    public List<String> getXLabels() {
        return xLabels;
    }

    public void setEntries(List<BarEntry> entries) {
        this.entries = entries;
        invalidate();
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public void setBarColor(int color) {
        barColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.max(entries.size(), xLabels.size());
        if (count == 0) {
            return;
        }
        float textSize = Math.max(12f, getHeight() / 12f);
        float bottom = getHeight() - textSize * 1.5f;
        float slot = getWidth() / (float) count;
        // Bars scale against at least 100 and sit by list index, ignoring each entry's x, unlike
        // MPAndroidChart, which places bars at their x and sizes its axis from the data.
        float max = 100f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        paint.setColor(barColor);
        for (int i = 0; i < entries.size(); i++) {
            float left = i * slot + slot * 0.2f;
            float top = bottom - bottom * Math.max(0f, entries.get(i).getY()) / max;
            canvas.drawRect(left, top, left + slot * 0.6f, bottom, paint);
        }
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xLabels.size(); i++) {
            canvas.drawText(xLabels.get(i), i * slot + slot / 2f, getHeight() - textSize * 0.4f, paint);
        }
    }
}
