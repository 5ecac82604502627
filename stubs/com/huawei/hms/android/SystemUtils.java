// Stands in for com.huawei.hms.android.SystemUtils (HMS base, Huawei maven only). Caller: unnamed/DeviceUtils.
package com.huawei.hms.android;

import java.lang.reflect.Method;

public class SystemUtils {

    /** Reads a system property through android.os.SystemProperties; def when absent or unreadable. */
    public static String getSystemProperties(String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
