// Stand-in for the Tencent QQ SDK's UserInfo (not served): QQ is not installed, so the user-info
// query reports an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, String accessToken) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ not installed", "QQ未安装"));
    }
}
