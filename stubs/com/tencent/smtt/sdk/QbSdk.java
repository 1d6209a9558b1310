// Stand-in for Tencent X5's QbSdk (not served): the app's web pages use the system WebView, so
// there is no X5 core to prepare.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
    }
}
