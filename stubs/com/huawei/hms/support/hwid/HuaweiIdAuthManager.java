// Stand-in for Huawei HMS Account Kit's HuaweiIdAuthManager (not served). There is no Huawei account
// here: the sign-in result intent carries one only when it is handed in under EXTRA_ACCOUNT.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    /** Extra of the sign-in result intent holding the signed-in AuthHuaweiId. */
    public static final String EXTRA_ACCOUNT = "huawei_account";
    /** Status code of a sign-in that gave no account (HMS "sign in cancelled"). */
    public static final int SIGN_IN_CANCELLED = 2012;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        Object account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account instanceof AuthHuaweiId) {
            return new Task<>((AuthHuaweiId) account, null);
        }
        return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
    }
}
