// Stand-in for MPAndroidChart's BarDataSet (library not served); the bar border width is kept, not drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public float barBorderWidth;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }
}
