package com.calvoza.xingacount.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads colour and string resources.
 */
public class ResUtils {

    /** A colour resource as ARGB. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }
}
