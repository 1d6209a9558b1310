// Stand-in for Huawei HMS Account Kit's HuaweiIdAuthParams (not served): the sign-in request options.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams();
}
