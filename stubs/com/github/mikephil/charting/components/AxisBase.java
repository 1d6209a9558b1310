// Stand-in for MPAndroidChart's AxisBase (library not served): keeps the axis settings; mEntryCount
// is the number of labels, set by the chart before it asks the formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    public int mEntryCount;
    public boolean enabled = true;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public int textColor = Color.BLACK;
    public int axisLineColor = Color.GRAY;
    public int labelCount = 6;
    public float axisMinimum;
    public IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
