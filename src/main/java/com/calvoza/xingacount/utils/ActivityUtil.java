package com.calvoza.xingacount.utils;

import android.app.Activity;
import android.view.View;


/**
 * Status bar set-up from a colour resource.
 */
public class ActivityUtil {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        StatusBarUtils.setStatusBarColor(activity, ResUtils.getColor(activity, colorRes));
    }

    /** Light status bar icons off: white text on the coloured bar. */
    public static void initStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
