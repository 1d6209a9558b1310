// Stand-in for com.vector.update_app.HttpManager of the update-app library (not served): the app's
// own way of fetching the update URL.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
