// Stand-in for MPAndroidChart's ViewPortHandler (library not served): the offsets around the drawing area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    float left, top, right, bottom;

    public void setOffsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The area left for the data in a view of the given size. */
    public RectF contentRect(int width, int height) {
        return new RectF(left, top, width - right, height - bottom);
    }
}
