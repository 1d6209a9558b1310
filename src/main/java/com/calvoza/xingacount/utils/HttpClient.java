/*
 * Sends form-encoded POST requests to the app's server and hands back its JSON answer. request
 * queues post on a pool of daemon threads. post rewrites the URL through serverUrl, writes the
 * fields built by form, reads the reply with read and turns it into an HttpResult. A Handler on
 * the main looper then delivers that result to the Callback. Connection and read failures become
 * code -1, and a reply that does not parse falls back to the HTTP status; getInstance returns a
 * shared instance.
 */
package com.calvoza.xingacount.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the app's server: a form POST on a background thread, whose JSON answer
 * {code, message, data} reaches the callback on the main thread. When the system property
 * {@code xingacount.server} (default http://127.0.0.1:8080, this machine) replaces the server
 * address that the code names.
 */
public class HttpClient {
    /**
     * Prefix that serverUrl swaps for the configured server; URLs built on any other base pass
     * through unchanged.
     */
    static final String SERVER = "https://203.0.113.10:8080";
    public static final String SERVER_PROPERTY = "xingacount.server";
    private static final HttpClient INSTANCE = new HttpClient();

    /**
     * Threads are created on demand and reused, and marking them daemon keeps pending requests
     * from holding the JVM open.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpClient");
        thread.setDaemon(true);
        return thread;
    });

    /** Receives the server's answer on the main thread. */
    public interface Callback {
        void onResult(HttpResult result);
    }

    /** The server's answer; code 200 means success, -1 that the server was not reached. */
    public static class HttpResult {
        private int code;
        private String message;
        private String data;

        HttpResult(int code, String message, String data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getData() {
            return data;
        }
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public RequestParams createParams(String url) {
        return new RequestParams(url);
    }

    public void request(RequestParams params, Callback callback) {
        executor.execute(() -> {
            HttpResult result = post(params);
            // A Handler on the main looper is made for each request, so the callback runs on the
            // main thread after the background post has finished.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        });
    }

    private HttpResult post(RequestParams params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(params.getUrl())).openConnection();
            // Connecting may take 5 s and each read 10 s; a timeout is an IOException and yields
            // code -1.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form(params.getParams()).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream, which can be null,
            // and the body is then empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : read(in);
            connection.disconnect();
            try {
                // Gson fills the fields by name, and missing fields stay 0 or null. An empty body
                // gives null, and a data value that is an object or array throws
                // JsonParseException, so both end in the status result.
                HttpResult result = new Gson().fromJson(body, HttpResult.class);
                if (result != null) {
                    return result;
                }
            } catch (JsonParseException e) {
                // not the server's JSON: answered by the HTTP status below
            }
            return new HttpResult(status, "服务器错误 " + status, null);
        } catch (IOException e) {
            return new HttpResult(-1, "网络连接失败", null);
        }
    }

    private static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080");
        // Example: SERVER followed by /user/login becomes the property's value followed by
        // /user/login. The property is read on every call, so setting it before a request is
        // enough.
        if (url.startsWith(SERVER)) {
            return server + url.substring(SERVER.length());
        }
        return url;
    }

    private static String form(Map<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> field : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            Object value = field.getValue();
            // Keys follow the map's iteration order, and a null value sends the key with an empty
            // value. Example: fields name = a b and n = 3 give name=a+b&n=3.
            form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decoding once, after all bytes are collected, keeps multi-byte UTF-8 characters intact
        // across the 4096-byte reads.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
