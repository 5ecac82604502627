// Stands in for com.umeng.message.entity.UMessage (Umeng push message). Caller: SplashActivity.
package com.umeng.message.entity;

public class UMessage {
    public String display_type;
    public String custom;

    public String getCustom() {
        return custom;
    }
}
