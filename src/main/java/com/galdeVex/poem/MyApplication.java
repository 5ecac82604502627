/*
 * Sets up process-wide services when the app starts and passes system memory pressure on to Glide.
 * onCreate runs the base setup first, then pre-initializes Umeng with its log output off, and
 * registers activities with the router. It then initializes AppSensor and installs its crash
 * handler, which shows AppErrorActivity with debug info and the extra text from
 * MyCustomCrashDataCollector, and may restart the app.
 */
package com.galdeVex.poem;

import bb.sensor.AppSensor;
import bb.sensor.crash.CrashConfig;
import bb.sensor.crash.CrashHandler;

import com.galdeVex.poem.ui.error.AppErrorActivity;
import com.galdevex.common.base.BaseApplication;
import com.galdevex.poem.data.ui.LongPicShareActivity;
import com.galdevex.poem.mine.ui.third.FontSettingActivity;
import com.bumptech.glide.Glide;
import com.umeng.commonsdk.UMConfigure;

import unnamed.ActivityRouter;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "poem");

        // 添加路由
        ActivityRouter.getInstance().addActivities(FontSettingActivity.class, LongPicShareActivity.class);
        ActivityRouter.getInstance().addActivity(LongPicShareActivity.class);

        // 初始化 AppSensor
        AppSensor.init(this);
        // 初始化 ErrorActivity
        CrashConfig crashConfig = CrashConfig.Builder.builder()
                .enableDebugInfo(true)
                .setCustomDataCollector(new MyCustomCrashDataCollector())
                .enableCrashRestart(true)
                .setErrorActivity(AppErrorActivity.class)
                .build();
        // Runs after AppSensor.init(this), so the crash handler is installed on the sensor
        // instance set up with this application.
        AppSensor.getInstance().initCrashHandler(crashConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets Glide release its in-memory caches when the system reports low memory.
        Glide.get(appContext).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level through so Glide can shrink its caches to match how hard the
        // system is asking.
        Glide.get(appContext).onTrimMemory(level);
    }

    public static class MyCustomCrashDataCollector implements CrashHandler.CustomCrashDataCollector{
        private static final long serialVersionUID = -434963627002679867L;

        /**
         * 崩溃时调用该方法，获得你自己业务数据，返回字符串即可
         * 返回值将在详细信息中显示
         */
        @Override
        public String onCrash() {
            // Fixed text that the crash handler appends to each crash report's details.
            return "这是将在错误详细信息中显示的附加数据。";
        }
    }
}
