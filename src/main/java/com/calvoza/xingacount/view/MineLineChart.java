/*
 * LineChart with only the constructor needed to inflate it from a layout with attributes; it adds
 * no behaviour.
 */
package com.calvoza.xingacount.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The chart page's line chart.
 */
public class MineLineChart extends LineChart {

    public MineLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
