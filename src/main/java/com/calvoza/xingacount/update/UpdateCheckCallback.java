package com.calvoza.xingacount.update;

import com.blankj.utilcode.util.ToastUtils;
import com.calvoza.xingacount.utils.AppConfigStore;
import com.vector.update_app.UpdateCallback;

/**
 * Outcome of one update check: when the my page asked for it (click_update = "1"), an up-to-date
 * app says so.
 */
public class UpdateCheckCallback extends UpdateCallback {
    private final boolean askedOnMyPage;

    public UpdateCheckCallback() {
        askedOnMyPage = "1".equals(AppConfigStore.getInstance().getString("click_update"));
        AppConfigStore.getInstance().remove("click_update");
    }

    @Override
    protected void noNewApp(String error) {
        if (askedOnMyPage) {
            ToastUtils.showShort("已是最新版本");
        }
    }
}
