package com.calvoza.xingacount.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Sizes and colours for drawing.
 */
public class DimenUtils {

    /** A colour resource as ARGB. */
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** dp to pixels. */
    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
