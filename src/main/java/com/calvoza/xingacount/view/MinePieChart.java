package com.calvoza.xingacount.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The chart page's pie of the month's records.
 */
public class MinePieChart extends PieChart {

    public MinePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
