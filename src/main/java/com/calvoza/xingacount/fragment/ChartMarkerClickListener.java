package com.calvoza.xingacount.fragment;

import android.view.View;

/**
 * A tap on the chart page's bar marker hides it.
 */
public class ChartMarkerClickListener implements View.OnClickListener {
    private final ChartFg fragment;

    public ChartMarkerClickListener(ChartFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mBarChart.highlightValue(null);
    }
}
