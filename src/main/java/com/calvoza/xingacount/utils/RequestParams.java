package com.calvoza.xingacount.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The URL and the form fields of one request to the app's server, as HttpClient posts them.
 */
public class RequestParams {
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public RequestParams(String url) {
        this.url = url;
    }

    /** Adds a form field. */
    public void put(String key, Object value) {
        params.put(key, value);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
