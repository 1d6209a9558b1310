// Stand-in for MPAndroidChart's BarData (library not served). a(float) = setBarWidth (share of one x step).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }

    public void a(float width) {
        barWidth = width;
    }
}
