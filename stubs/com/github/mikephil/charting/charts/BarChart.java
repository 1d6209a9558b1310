// Stand-in for MPAndroidChart's BarChart (library not served): one rectangle per entry from 0 up to its y
// value (scaled to the largest), the x-axis labels its formatter gives, and the value texts when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * setScaleEnabled, setDrawBorders and setDrawGridBackground only store flags that nothing here
     * reads, unlike MPAndroidChart, which uses them for zooming and for drawing the border and
     * grid background.
     */
    private boolean mScaleEnabled = true;
    private boolean mDrawBorders;
    private boolean mDrawGridBackground = true;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.setOffsets(left, top, right, bottom);
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    private float step(int count) {
        return contentRect().width() / Math.max(count, 1);
    }

    private float maxY(BarDataSet set) {
        float max = mAxisLeft.axisMinimum;
        for (int i = 0; i < set.getEntryCount(); i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        return max > mAxisLeft.axisMinimum ? max : mAxisLeft.axisMinimum + 1;
    }

    private float top(BarDataSet set, float y) {
        RectF c = contentRect();
        float min = mAxisLeft.axisMinimum;
        return c.bottom - c.height() * (y - min) / (maxY(set) - min);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        BarDataSet set = mData.getDataSetByIndex(0);
        int index = (int) ((x - contentRect().left) / step(set.getEntryCount()));
        if (!set.highlightEnabled || x < contentRect().left || index >= set.getEntryCount()) {
            return null;
        }
        return new Highlight(set.getEntryForIndex(index).getX(), 0);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        BarDataSet set = mData.getDataSetByIndex(0);
        float step = step(set.getEntryCount());
        return new float[]{contentRect().left + step * (h.getX() + 0.5f), top(set, set.getEntryForIndex((int) h.getX()).getY())};
    }

    /**
     * Only the first data set and the X axis are drawn, and every index gets a label whatever
     * labelCount says. MPAndroidChart, by contrast, draws every data set and the enabled Y axes
     * and grid lines, and limits labels by the label count.
     */
    @Override
    protected void drawData(Canvas canvas) {
        RectF c = contentRect();
        BarDataSet set = mData.getDataSetByIndex(0);
        int count = set.getEntryCount();
        float step = step(count);
        float half = step * mData.barWidth / 2;
        for (int i = 0; i < count; i++) {
            BarEntry e = set.getEntryForIndex(i);
            float centre = c.left + step * (e.getX() + 0.5f);
            if (mDrawBarShadow) {
                mPaint.setColor(Color.rgb(215, 215, 215));
                canvas.drawRect(centre - half, c.top, centre + half, c.bottom, mPaint);
            }
            float top = top(set, e.getY());
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(centre - half, top, centre + half, c.bottom, mPaint);
            if (set.drawValues) {
                drawValue(canvas, set, e, e.getY(), centre, mDrawValueAboveBar ? top - dp(4) : top + dp(12));
            }
        }
        if (!mXAxis.enabled) {
            return;
        }
        if (mXAxis.drawAxisLine) {
            mPaint.setColor(mXAxis.axisLineColor);
            canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
        }
        mXAxis.mEntryCount = count;
        mPaint.setColor(mXAxis.textColor);
        mPaint.setTextSize(dp(10));
        mPaint.setTypeface(null);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = mXAxis.position == XAxis.XAxisPosition.BOTTOM ? c.bottom + dp(12) : c.top - dp(4);
        for (int i = 0; i < count; i++) {
            String label = mXAxis.valueFormatter != null ? mXAxis.valueFormatter.getFormattedValue(i, mXAxis)
                    : String.valueOf(i);
            canvas.drawText(label, c.left + step * (i + 0.5f), y, mPaint);
        }
    }
}
