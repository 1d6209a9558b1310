/*
 * Fills a chart marker with the DailyData carried by the highlighted entry: its date, and its
 * amount with the record count.
 */
package com.calvoza.xingacount.view;

import android.content.Context;
import android.widget.TextView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.bean.DailyData;
import com.calvoza.xingacount.utils.DateUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Marker over a tapped day's bar: the day's date, total and number of records, from the entry's
 * DailyData.
 */
public class MarkerViewDailyData extends MarkerView {
    private final TextView tvDate;
    private final TextView tvAmount;

    public MarkerViewDailyData(Context context, int layoutResource) {
        super(context, layoutResource);
        tvDate = findViewById(R.id.tv_marker_date);
        tvAmount = findViewById(R.id.tv_marker_amount);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry this marker may show must carry a DailyData as its data, or the cast or the
        // calls after it fail.
        DailyData dailyData = (DailyData) e.getData();
        tvDate.setText(DateUtils.formatDate(new Date(dailyData.getTimeMillis())));
        // Example: amount 40.5 with count 2 reads 40.50 · 2笔.
        tvAmount.setText(new DecimalFormat("0.00").format(dailyData.getAmount()) + " · " + dailyData.getCount() + "笔");
        // The base call lays out the marker for the new texts, so it comes after they are set.
        super.refreshContent(e, highlight);
    }
}
