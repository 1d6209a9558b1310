// Stand-in for Huawei HMS Account Kit's AuthHuaweiId (not served): a signed-in Huawei account.
package com.huawei.hms.support.hwid.result;

import java.io.Serializable;

public class AuthHuaweiId implements Serializable {
    private final String unionId;
    private final String openId;
    private final String displayName;
    private final String avatarUriString;

    public AuthHuaweiId(String unionId, String openId, String displayName, String avatarUriString) {
        this.unionId = unionId;
        this.openId = openId;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }
}
