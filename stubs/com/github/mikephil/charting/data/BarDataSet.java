// Stand-in for MPAndroidChart's BarDataSet (library not served). b(float) = setBarBorderWidth (kept).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public float barBorderWidth;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void b(float width) {
        barBorderWidth = width;
    }
}
