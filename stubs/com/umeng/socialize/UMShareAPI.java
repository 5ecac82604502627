// Stands in for com.umeng.socialize.UMShareAPI (Umeng share, not served). No sign-in service is rebuilt:
// every platform answers as an app that is not installed. Caller: ThirdLoginActivity.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, 0, new IllegalStateException("未安装" + platform.getName()));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
