package com.example.administrator.game.utile;

import android.content.Context;

import com.example.administrator.game.mitv.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Sets up the study report's bar chart: one bar per lesson, labelled with the lesson id.
 */
public class BarChartHelper {

    public static void setXAxisLabels(BarChart chart, Context context, List<String> labels) {
        chart.setXLabels(labels);
    }

    public static void initChart(BarChart chart, Context context) {
        chart.getDescription().setEnabled(false);
        chart.setBarColor(context.getResources().getColor(R.color.wanggexian));
    }

    /**
     * entries: x the lesson's position, y its average.
     */
    public static void setData(BarChart chart, Context context, List<BarEntry> entries) {
        chart.setEntries(entries);
        chart.invalidate();
    }
}
