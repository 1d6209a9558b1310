// Stand-in for Baidu Mobile Statistics (not served): the calls the app makes, as no-ops.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void setDebugOn(boolean on) {
    }

    public static void setAppKey(String key) {
    }

    public static void setStartType(boolean start) {
    }

    public static void autoTrace(Context context) {
    }

    public static void autoTrace(Context context, boolean trackWebView, boolean trackFragment) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
    }
}
