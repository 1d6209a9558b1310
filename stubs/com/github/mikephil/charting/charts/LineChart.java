// Stand-in for MPAndroidChart's LineChart (library not served): a polyline through its entries, or the
// no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class LineChart extends Chart<ChartData<DataSet<Entry>>> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the first data set is drawn, as bare segments without axes, circles or value texts,
     * unlike MPAndroidChart.
     */
    @Override
    protected void drawData(Canvas canvas) {
        DataSet<Entry> set = mData.getDataSetByIndex(0);
        RectF c = contentRect();
        float max = 1;
        for (int i = 0; i < set.getEntryCount(); i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        float step = c.width() / Math.max(set.getEntryCount() - 1, 1);
        mPaint.setColor(set.getColor(0));
        for (int i = 1; i < set.getEntryCount(); i++) {
            canvas.drawLine(c.left + step * (i - 1), c.bottom - c.height() * set.getEntryForIndex(i - 1).getY() / max,
                    c.left + step * i, c.bottom - c.height() * set.getEntryForIndex(i).getY() / max, mPaint);
        }
    }
}
