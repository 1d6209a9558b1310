package com.calvoza.xingacount.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The chart page's daily bar chart; it can draw the tapped bar's marker at the top of the bars'
 * area instead of over the bar.
 */
public class MineBarChart extends BarChart {
    private boolean drawMarkOnTop;

    public MineBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMarkOnTop(boolean drawMarkOnTop) {
        this.drawMarkOnTop = drawMarkOnTop;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        float[] position = super.getMarkerPosition(h);
        if (drawMarkOnTop) {
            position[1] = contentRect().top;
        }
        return position;
    }
}
