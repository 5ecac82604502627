/*
 * Wraps the Tencent QQ SDK for login, session and sharing calls, with login and share switches
 * read from an MMKV store. getInstance lazily creates one shared manager. init must run before
 * anything else, because it creates the SDK object and the store. Until then, and after release
 * clears them, the other methods find their field null and fall back to false, null, an empty
 * string or doing nothing. release also clears the static instance, so the next getInstance
 * returns a fresh manager that needs init again. The two share methods fill a Bundle and pass it
 * to shareToQQ, or log a warning and show a toast when sharing is switched off or the SDK is
 * missing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.galdevex.common.R;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.mmkv.MMKV;

/**
 * QQ 登录与分享
 */
public final class QqManager {

    /**
     * Volatile, so a thread passing the unlocked null check in getInstance sees a fully
     * constructed manager.
     */
    public volatile static QqManager instance;
    public MMKV kv;
    public Tencent qqSdk;
    public Application application;

    /**
     * Double-checked: the outer check skips locking once the instance exists, and the inner check
     * stops two threads that both saw null from each creating one.
     */
    public static QqManager getInstance() {
        if (instance == null) {
            synchronized (WeChatShareHelper.class) {
                if (instance == null) {
                    instance = new QqManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        final String id = "YOUR_QQ_APP_ID";
        qqSdk = Tencent.createInstance(id, application, "com.galdeVex.poem.fileprovider");
        // The "init_tb" store holds the flags read by isQqLoginEnabled and isQqShareEnabled.
        kv = MMKV.mmkvWithID("init_tb");
    }

    /**
     * After this, calls on any reference still held to this object return the fallback values,
     * because every field they test is null.
     */
    public void release() {
        application = null;
        kv = null;
        qqSdk = null;
        instance = null;
    }

    // 开关设置
    public boolean isQqLoginEnabled() {
        if (kv == null) {
            return false;
        }
        // A missing key reads as true, so login is on unless the store holds an explicit false.
        return kv.decodeBool("app_can_qq_login", true);
    }

    /**
     * The value is passed to setOpenId, so the string given here becomes the SDK's open id, which
     * getSetQqUser returns.
     */
    public void setToken(String token) {
        if (qqSdk != null) {
            qqSdk.setOpenId(token);
        }
    }

    public boolean isLoggedIn() {
        if (qqSdk != null) {
            return qqSdk.isSessionValid();
        }
        return false;
    }

    public void logoutQq(Context context) {
        if (qqSdk != null) {
            qqSdk.logout(context);
        }
    }

    /**
     * Asks for scope "all". If any argument is null, nothing happens and the listener is never
     * called.
     */
    public void loginQq(Activity activity, IUiListener shareCallback) {
        if (qqSdk != null && activity != null && shareCallback != null) {
            qqSdk.login(activity, "all", shareCallback);
        }
    }

    public QQToken getUserInfo() {
        if (qqSdk != null) {
            return qqSdk.getQQToken();
        }
        return null;
    }

    public String getSetQqUser() {
        if (qqSdk != null) {
            return qqSdk.getOpenId();
        }
        // Returns an empty string rather than null when init has not run.
        return "";
    }

    public void setQqUser(String accessToken, String openId) {
        if (qqSdk != null) {
            qqSdk.setAccessToken(accessToken, openId);
        }
    }

    // 开关设置
    public boolean isQqShareEnabled() {
        if (kv == null) {
            return false;
        }
        return kv.decodeBool("app_can_qq_share", true);
    }

    /** 是否安装了QQ */
    public boolean isQqInstalled() {
        if (qqSdk != null) {
            // Checks with the Application kept by init, so no Activity is needed.
            return qqSdk.isQQInstalled(application);
        }
        return false;
    }

    /**
     * 图片分享
     *
     * @param imgPath 分享的图片本地路径
     * @param shareCallback 分享回调
     * @param activity 当前 Activity
     */
    public void shareImageToQq(Activity activity, String imgPath, IUiListener shareCallback) {
        // The fallback branch uses activity for the toast text, so activity is dereferenced on
        // both paths.
        if (isQqShareEnabled() && qqSdk != null) {
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", imgPath);
            params.putString("appName", DeviceUtils.getAppName(activity));
            // This method sends req_type 5 with a local image path; shareWebToQq sends 1 with a
            // target URL.
            params.putInt("req_type", 5);
            qqSdk.shareToQQ(activity, params, shareCallback);
        } else {
            Logger.w("QQTool", "服务升级中，暂不支持分享");
            ToastUtils.show(activity.getString(R.string.unable_to_share_temporarily));
        }
    }

    /**
     * 网页分享
     *
     * @param url 图文分享web路径
     * @param shareCallback 分享回调
     * @param activity 当前 Activity
     */
    public void shareWebToQq(Activity activity, String url, String title, String description, String imageUrl, IUiListener shareCallback) {
        if (isQqShareEnabled() && qqSdk != null) {
            Bundle params = new Bundle();
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", url);
            params.putString("imageUrl", imageUrl);
            params.putString("appName", DeviceUtils.getAppName(activity));
            params.putInt("req_type", 1);
            qqSdk.shareToQQ(activity, params, shareCallback);
        } else {
            Logger.w("QQTool", "服务升级中，暂不支持分享");
            ToastUtils.show(activity.getString(R.string.unable_to_share_temporarily));
        }
    }
}
