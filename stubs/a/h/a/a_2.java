// Stand-in for the Tencent QQ SDK's obfuscated UserInfo (not served): QQ is not installed, so the
// user-info query reports an error.
package a.h.a;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class a_2 {

    public a_2(Context context, String accessToken) {
    }

    /** getUserInfo. */
    public void a(IUiListener listener) {
        listener.a(new UiError(-1, "QQ not installed", "QQ未安装"));
    }
}
