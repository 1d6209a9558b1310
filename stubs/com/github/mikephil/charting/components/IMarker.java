// Stand-in for MPAndroidChart's IMarker (library not served): what a chart shows over a tapped entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker centred on posX, its bottom at posY. */
    void draw(Canvas canvas, float posX, float posY);
}
