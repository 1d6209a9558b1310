// Stand-in for MPAndroidChart's DataSet (library not served): the entries and how to draw them.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    public List<Integer> colors = new ArrayList<>();
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 17f;
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public Typeface valueTypeface;
    public IValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        // A null list stays null here, so getEntryCount throws; the library replaces null with an
        // empty list.
        this.values = values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int[] colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float sizeDp) {
        // Stores the size unchanged; the library converts it from dp to pixels.
        valueTextSize = sizeDp;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
