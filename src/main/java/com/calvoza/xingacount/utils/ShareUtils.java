/*
 * Builds a plain-text ACTION_SEND intent and starts it inside a chooser titled 分享, so the user
 * picks the receiving app.
 */
package com.calvoza.xingacount.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares text through the system chooser.
 */
public class ShareUtils {

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
