/*
 * Sets up process-wide services at startup and tracks activities through lifecycle callbacks.
 * onCreate initializes LitePal and MMKV, then ARouter and ActivityRouter, registers the callbacks
 * and finally runs SdkInitializer. The callbacks push each created activity into ActivityStack,
 * set its current activity to the most recently created, started or resumed one, and keep
 * activeActivityCount as started minus stopped activities. onTerminate unregisters the callbacks
 * and releases these singletons.
 */
package com.galdevex.common.base;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.galdevex.common.R;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import org.litepal.LitePal;

import unnamed.ActivityRouter;
import unnamed.ActivityStack;
import unnamed.DialogShower;
import unnamed.QqManager;
import unnamed.SdkInitializer;
import unnamed.WeChatShareHelper;

public abstract class BaseApplication extends MultiDexApplication {

    /**
     * 活动已开启的Activity数量
     */
    public static int activeActivityCount = 0;

    public Context appContext;
    /**
     * Activities are wrapped in WeakReference, so the stack itself does not keep a finished
     * activity in memory.
     */
    public Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            ActivityStack.getInstance().push(activityWeakReference);
            ActivityStack.getInstance().setCurrentActivity(activityWeakReference);
        }

        @Override
        public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            ActivityStack.getInstance().remove(activityWeakReference);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Example: A started, B started, A stopped gives 1; a value of 0 means no activity is
            // currently started.
            activeActivityCount++;
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            ActivityStack.getInstance().setCurrentActivity(activityWeakReference);
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            activeActivityCount--;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            ActivityStack.getInstance().setCurrentActivity(activityWeakReference);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }
    };

    /**
     * 获得已创建及开启的Activity个数
     */
    public static int getActiveActivityCount() {
        return BaseApplication.activeActivityCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = this;
        // Storage is initialized first because MMKV must be initialized before any mmkvWithID
        // call, such as those in BaseActivity.
        LitePal.initialize(this);
        LitePal.aesKey("YOUR_LITEPAL_AES_KEY");
        MMKV.initialize(this.appContext);

        ARouter.init(this);
        ActivityRouter.init(this, R.integer.skin_code);
        this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        SdkInitializer.init();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments and not on production
        // devices, so this cleanup may never run.
        super.onTerminate();
        this.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        this.activityLifecycleCallbacks = null;
        ActivityStack.getInstance().clear();
        DialogShower.getInstance().dismiss();
        ARouter.getInstance().destroy();
        ActivityRouter.getInstance().release();
        QqManager.getInstance().release();
        WeChatShareHelper.getInstance().release();


    }
}
