// Stand-in for MPAndroidChart's AxisBase (library not served): keeps the axis settings. Obfuscated names as
// called: b(boolean) = setEnabled, b(int) = setTextColor, c(boolean) = setDrawGridLines, c(int) =
// setAxisLineColor, d(boolean) = setDrawAxisLine, d(int) = setLabelCount, a(float) = setAxisMinimum, and the
// field n = the number of labels (mEntryCount), set by the chart before it asks the formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    public int n;
    public boolean enabled = true;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public int textColor = Color.BLACK;
    public int axisLineColor = Color.GRAY;
    public int labelCount = 6;
    public float axisMinimum;
    public IAxisValueFormatter valueFormatter;

    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    public void b(int color) {
        textColor = color;
    }

    public void c(boolean draw) {
        drawGridLines = draw;
    }

    public void c(int color) {
        axisLineColor = color;
    }

    public void d(boolean draw) {
        drawAxisLine = draw;
    }

    public void d(int count) {
        labelCount = count;
    }

    public void a(float minimum) {
        axisMinimum = minimum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
