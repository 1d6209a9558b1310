/*
 * Click listener for the chart tab: each click asks the held MainActivity to switch its shown
 * fragment to the chart page.
 */
package com.calvoza.xingacount.act;

import android.view.View;

import com.calvoza.xingacount.enums.TabType;

/**
 * Shows the chart tab.
 */
public class ChartTabClickListener implements View.OnClickListener {
    private final MainActivity target;

    public ChartTabClickListener(MainActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.switchFragment(TabType.chart);
    }
}
