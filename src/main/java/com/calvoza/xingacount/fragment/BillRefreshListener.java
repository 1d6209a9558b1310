package com.calvoza.xingacount.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on the bill page: reloads today's records and stops the spinner.
 */
public class BillRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final BillFg fragment;

    public BillRefreshListener(BillFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadTodayAccounts();
        fragment.refresh.setRefreshing(false);
    }
}
