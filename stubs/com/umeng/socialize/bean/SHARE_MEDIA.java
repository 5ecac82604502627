// Stands in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share platforms). Caller: ThirdLoginActivity.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN, QQ;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
