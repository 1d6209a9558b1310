/*
 * Serves the fragments in ReckonFg's pages list to a pager, reading the list on every call, so
 * list order is page order and the list must be filled before the pager asks for a page.
 */
package com.calvoza.xingacount.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the loan calculator: ReckonFg's business and provident-fund forms.
 */
public class ReckonPagerAdapter extends FragmentPagerAdapter {
    private final ReckonFg reckonFg;

    public ReckonPagerAdapter(ReckonFg reckonFg, FragmentManager fm) {
        super(fm);
        this.reckonFg = reckonFg;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return reckonFg.pages.get(position);
    }

    @Override
    public int getCount() {
        return reckonFg.pages.size();
    }
}
