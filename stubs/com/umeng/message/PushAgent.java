// Stands in for com.umeng.message.PushAgent (Umeng push; only an old release without these members is
// served). No push service is rebuilt: the device is never registered, so alias calls fail.
// Callers: SplashActivity, BaseActivity, NoticeSettingActivity, PushHelper.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, "设备未注册推送");
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, "设备未注册推送");
        }
    }

    /** Stops push for this device (UPush: disable); an unregistered device has none to stop. */
    public void disable(UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, "设备未注册推送");
        }
    }

    /** Removes this device's tags (UPush: its TagManager); an unregistered device has none. */
    public void clearTags(UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, "设备未注册推送");
        }
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void openNotificationSettings() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }
}
