package com.calvoza.xingacount.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvoza.xingacount.ApplicationMain;

/**
 * The app's own key-value store for the signed-in user and the app config.
 */
public class AppConfigStore {
    private static final AppConfigStore INSTANCE = new AppConfigStore();

    public static AppConfigStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ApplicationMain.globalContext.getSharedPreferences("app_config_store", Context.MODE_PRIVATE);
    }

    /** The stored value, or null when none is stored. */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
