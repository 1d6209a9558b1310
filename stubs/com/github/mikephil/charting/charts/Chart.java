// Stand-in for MPAndroidChart's Chart (library not served): keeps the data it is given and draws it plainly
// (no animation), or the no-data text when there is none; a tap highlights an entry and shows the marker,
// a tap on the shown marker clicks the marker view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The legend is kept for callers to configure but is never drawn in this stub, unlike
     * MPAndroidChart, which draws it when enabled.
     */
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mHighlightPerTap = true;
    private IMarker mMarker;
    private Highlight mHighlight;
    private final RectF mMarkerBounds = new RectF();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Drawn at once: the stand-in does not animate. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Highlights the entry at h's x (null clears), refreshing the marker for it. */
    public void highlightValue(Highlight h) {
        mHighlight = h;
        Entry e = entryFor(h);
        if (e == null) {
            mHighlight = null;
        } else if (mMarker != null) {
            mMarker.refreshContent(e, h);
        }
        mMarkerBounds.setEmpty();
        invalidate();
    }

    private Entry entryFor(Highlight h) {
        if (h == null || mData == null || mData.getDataSetByIndex(h.getDataSetIndex()) == null) {
            return null;
        }
        DataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    /** The entry under a tap, or null; charts without tap targets keep this. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    /** Where the marker for h is drawn: centred on [0], its bottom at [1]. */
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{getWidth() / 2f, getHeight() / 2f};
    }

    protected RectF contentRect() {
        return mViewPortHandler.contentRect(getWidth(), getHeight());
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws one entry's value text centred at x, y with the set's formatter, colour, size and typeface. */
    protected void drawValue(Canvas canvas, DataSet<?> set, Entry e, float value, float x, float y) {
        IValueFormatter formatter = set.valueFormatter;
        String text = formatter != null ? formatter.getFormattedValue(value, e, 0, mViewPortHandler)
                : new DecimalFormat("0.0").format(value);
        mPaint.setColor(set.valueTextColor);
        mPaint.setTextSize(dp(set.valueTextSize));
        mPaint.setTypeface(set.valueTypeface);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mPaint);
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(dp(12));
            mPaint.setTypeface(null);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
        if (mMarker != null && mHighlight != null) {
            float[] pos = getMarkerPosition(mHighlight);
            mMarker.draw(canvas, pos[0], pos[1]);
            if (mMarker instanceof View) {
                View marker = (View) mMarker;
                mMarkerBounds.set(pos[0] - marker.getWidth() / 2f, pos[1] - marker.getHeight(),
                        pos[0] + marker.getWidth() / 2f, pos[1]);
            }
        }
    }

    /**
     * Only ACTION_UP is acted on in this stub, so drags do nothing, unlike MPAndroidChart, whose
     * charts pan, zoom or rotate on drag gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mHighlight != null && mMarkerBounds.contains(event.getX(), event.getY())) {
                ((View) mMarker).performClick();
            } else if (mHighlightPerTap) {
                highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
            }
        }
        return true;
    }
}
