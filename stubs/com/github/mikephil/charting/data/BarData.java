// Stand-in for MPAndroidChart's BarData (library not served). The bar width is a share of one x step.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
