// Stand-in for com.vector.update_app.UpdateAppManager of the update-app library (not served): asks
// the update URL through the given HttpManager and, when the answer's new_version is newer than
// the app's versionName, shows a dialog with that version and its update_log.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.vector.update_app.listener.ExceptionHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * Decides by comparing new_version with the app's versionName, whereas the library parses the
     * answer with UpdateCallback.parseJson, which this stub's UpdateCallback lacks, and goes by
     * the parsed bean's update flag.
     */
    public void checkNewApp(UpdateCallback callback) {
        String current = versionName(builder.activity);
        Map<String, String> params = new HashMap<>();
        params.put("version", current);
        builder.httpManager.asyncGet(builder.updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject info = new JSONObject(result);
                    if (compareVersions(info.getString("new_version"), current) > 0) {
                        showDialog(info);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                } catch (JSONException | RuntimeException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(String error) {
                onError(new Exception(error));
            }

            private void onError(Exception e) {
                if (builder.exceptionHandler != null) {
                    builder.exceptionHandler.onException(e);
                }
            }
        });
    }

    private void showDialog(JSONObject info) throws JSONException {
        Activity activity = builder.activity;
        if (activity.isFinishing()) {
            return;
        }
        String apkUrl = info.optString("apk_file_url");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setIcon(builder.topPic)
                .setTitle("是否升级到" + info.getString("new_version") + "版本？")
                .setMessage(info.optString("update_log"))
                .setPositiveButton("升级", (d, which) -> {
                    if (!apkUrl.isEmpty()) {
                        // Hands the APK link to whatever app opens it; the library downloads the
                        // APK itself through HttpManager.download and starts the install, and this
                        // stub's HttpManager has no download method.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
    }

    private static String versionName(Activity activity) {
        try {
            String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            return name == null ? "0" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** Compares dotted version names by their numbers: 1.10 > 1.9 > 1.8.5. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private int topPic;
        private int themeColor;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
