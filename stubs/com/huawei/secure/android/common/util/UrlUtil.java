// Stands in for com.huawei.secure.android.common.util.UrlUtil (Huawei SecurityKit, Huawei maven only).
// Callers: work/ui/create/*Activity.
package com.huawei.secure.android.common.util;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtil {

    /** True for an http or https URL that names a host. */
    public static boolean isNetworkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && !TextUtils.isEmpty(uri.getHost());
    }
}
