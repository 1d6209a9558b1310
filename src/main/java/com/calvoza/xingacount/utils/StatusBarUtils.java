/*
 * Sets the given ARGB colour on the activity window's status bar.
 */
package com.calvoza.xingacount.utils;

import android.app.Activity;

/**
 * Colours the status bar.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int argb) {
        activity.getWindow().setStatusBarColor(argb);
    }
}
