/*
 * Adapts the updater's HttpManager GET to the app's HttpClient: the updater's query map is copied
 * into RequestParams built for the URL, and the single result is split by its code.
 */
package com.calvoza.xingacount.update;

import com.calvoza.xingacount.utils.HttpClient;
import com.vector.update_app.HttpManager;

import java.util.Map;

import com.calvoza.xingacount.utils.RequestParams;

/**
 * Fetches the update info through the app's HttpClient; the answer's data goes to the updater.
 */
public class UpdateHttpManager implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        RequestParams requestParams = HttpClient.getInstance().createParams(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            requestParams.put(param.getKey(), param.getValue());
        }
        HttpClient.getInstance().request(requestParams, result -> {
            // Only code 200 passes result.getData() on; any other code hands result.getMessage()
            // to onError instead.
            if (result.getCode() == 200) {
                callBack.onResponse(result.getData());
            } else {
                callBack.onError(result.getMessage());
            }
        });
    }
}
