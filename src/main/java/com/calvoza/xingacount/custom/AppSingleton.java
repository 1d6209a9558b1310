/*
 * init first makes sure a config exists under "app_config", writing the default only when none is
 * stored. It then asks the server and overwrites that value when the answer has code 200 and
 * non-null data. A failed or empty answer leaves the stored value untouched, so readers always
 * find either the default or the last good server config.
 */
package com.calvoza.xingacount.custom;

import android.app.Application;

import com.calvoza.xingacount.utils.AppConfigStore;
import com.calvoza.xingacount.utils.HttpClient;

/**
 * Process-wide start-up work: keeps an app config under "app_config" (a default until the server's
 * is stored) and refreshes it from the server.
 */
public class AppSingleton {
    /**
     * Its keys match the fields of AppConfig.
     */
    static final String DEFAULT_APP_CONFIG = "{\"showhot\":\"1\",\"showEmail\":\"1\",\"shareurl\":\"https://example.com/xingacount\"}";
    private static final AppSingleton INSTANCE = new AppSingleton();

    public static AppSingleton getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        AppConfigStore store = AppConfigStore.getInstance();
        if (store.getString("app_config") == null) {
            store.putString("app_config", DEFAULT_APP_CONFIG);
        }
        HttpClient.getInstance().request(
                HttpClient.getInstance().createParams("https://203.0.113.10:8080/appservice-1.0.0/config/getAppConfig"),
                result -> {
                    if (result.getCode() == 200 && result.getData() != null) {
                        store.putString("app_config", result.getData());
                    }
                });
    }
}
