/*
 * Pager adapter that reads its pages straight from AddAccountActivity's fragments list, so the
 * page count and order follow that list; an empty list gives no pages.
 */
package com.calvoza.xingacount.act.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The add screen's pages: its fragments in order (0 spending, 1 income).
 */
public class AccountPagerAdapter extends FragmentPagerAdapter {
    private final AddAccountActivity activity;

    @SuppressWarnings("deprecation")
    public AccountPagerAdapter(AddAccountActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
