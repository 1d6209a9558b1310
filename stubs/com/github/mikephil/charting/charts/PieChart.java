// Stand-in for MPAndroidChart's PieChart (library not served): one arc per entry sized by its share of the
// total, with the value texts (as percentages when asked) inside or outside the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private float mExtraTop;
    private float mExtraBottom;
    private boolean mUsePercentValues;
    private float mCenterTextSize = 12f;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraTopOffset(float dp) {
        mExtraTop = dp;
    }

    public void setExtraBottomOffset(float dp) {
        mExtraBottom = dp;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /**
     * The size is stored only. This stub draws no centre text or hole, unlike MPAndroidChart,
     * whose pie has a hole by default.
     */
    public void setCenterTextSize(float sp) {
        mCenterTextSize = sp;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animateY(durationMillis);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        RectF c = contentRect();
        c.top += dp(mExtraTop);
        c.bottom -= dp(mExtraBottom);
        float radius = Math.min(c.width(), c.height()) / 2 * 0.8f;
        float cx = c.centerX();
        float cy = c.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum > 0 ? 360 * e.getY() / sum : 0;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            double middle = Math.toRadians(angle + sweep / 2);
            float r = set.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius * 1.15f : radius * 0.6f;
            if (set.drawValues) {
                float value = mUsePercentValues && sum > 0 ? e.getY() / sum * 100 : e.getY();
                drawValue(canvas, set, e, value, cx + r * (float) Math.cos(middle), cy + r * (float) Math.sin(middle));
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), cx + radius * 0.6f * (float) Math.cos(middle),
                        cy + radius * 0.6f * (float) Math.sin(middle), mPaint);
            }
            angle += sweep;
        }
    }
}
