package com.calvoza.xingacount.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for the app's two-page screens; both pages stay loaded.
 */
public class MorePreloadViewPager extends ViewPager {

    /** Page callbacks under the name the app's listeners implement. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public MorePreloadViewPager(Context context) {
        super(context);
    }

    public MorePreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
