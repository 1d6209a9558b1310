/*
 * Checks for an app update through the update-app library's UpdateAppManager. It points the
 * manager at the given URL and supplies this package's HTTP manager, exception handler and check
 * callback, plus a header image and theme color for the dialog.
 */
package com.calvoza.xingacount.update;

import android.app.Activity;

import com.calvoza.xingacount.R;
import com.vector.update_app.UpdateAppManager;

public class AppUpdater {

  /**
   * Each call builds a new manager and starts the check right away through checkNewApp.
   */
  public static void startUpdate(String updateUrl, Activity pActivity) {
    new UpdateAppManager.Builder()
        //当前Activity
        .setActivity(pActivity)
        //更新地址
        .setUpdateUrl(updateUrl)
        .handleException(new UpdateExceptionHandler())
        .setTopPic(R.drawable.top_8)
        // 设置按钮的颜色
        .setThemeColor(0xffffac5d)
        .setHttpManager(new UpdateHttpManager())
        .build()
        .checkNewApp(new UpdateCheckCallback());
  }
}
