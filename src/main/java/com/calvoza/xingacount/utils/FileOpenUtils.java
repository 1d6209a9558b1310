package com.calvoza.xingacount.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.calvoza.xingacount.ApplicationMain;
import com.calvoza.xingacount.R;

import org.json.JSONObject;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Icon lookup by drawable name, month bounds, a small in-memory cache and opening a file.
 */
public class FileOpenUtils {
    private static final Map<String, Object> CACHE = new HashMap<>();

    /** The drawable id of an icon name, or the custom-category icon when the name is unknown. */
    public static int getImageResId(String name) {
        Context context = ApplicationMain.globalContext;
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.classify_define;
    }

    /** The first millisecond of the date's month. */
    public static long getMonthStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The last millisecond of the date's month. */
    public static long getMonthEnd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getMonthStart(date));
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    /** The process-wide cache (e.g. "click_send_date", epoch seconds of the last reset mail). */
    public static Map<String, Object> getCache() {
        return CACHE;
    }

    /** Clears the cache after a sign-in. */
    public static void clearCache() {
        CACHE.clear();
    }

    /** True when the text is a JSON object. */
    public static boolean isJson(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
