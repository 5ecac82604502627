// Stands in for com.umeng.message.UmengNotifyClick (Umeng push). With no push service no notification
// is ever clicked, so onMessage is not called. Caller: SplashActivity.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
    }

    public void onNewIntent(Intent intent) {
    }

    public abstract void onMessage(UMessage msg);
}
