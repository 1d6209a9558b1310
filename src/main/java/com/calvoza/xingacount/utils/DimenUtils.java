package com.calvoza.xingacount.utils;

import android.content.Context;

/**
 * Sizes for drawing.
 */
public class DimenUtils {

    /** dp to pixels. */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
