/*
 * Sends one usage record with the signed-in user id, device details and app version to the poem
 * service, firing the request in the background without reading its reply.
 */
package com.galdevex.poem.data.task;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import unnamed.PoemService;
import unnamed.DeviceUtils;
import unnamed.HttpClient;

public class UpUseLogTask extends Worker {
    public final Context context;

    public UpUseLogTask(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        uploadUseLog();
        return Result.success();
    }

    /**
     * 更新使用日志
     */
    public final void uploadUseLog() {
        // Reads the user id from the MMKV store named user_tb; the second argument is what
        // decodeString returns when the key is absent.
        String uid = MMKV.mmkvWithID("user_tb").decodeString("USER_I", "");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", uid);
        hashMap.put("imei", DeviceUtils.getCachedAndroidId(context, 1));
        hashMap.put("sys", String.valueOf(1));
        hashMap.put("sys_version", DeviceUtils.getOsVersion());
        hashMap.put("app_version", DeviceUtils.getAppVersionName(context));
        hashMap.put("model", DeviceUtils.getDeviceName());
        // Device and OS values are sent as strings; kind is 1 for a tablet and 0 otherwise.
        hashMap.put("kind", String.valueOf(DeviceUtils.isTablet(context) ? 1 : 0));
        HttpClient.create(PoemService.class)
                .useLog(hashMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    // Only the failure hook is overridden, and it is empty, so neither the reply
                    // nor an error changes anything and doWork still returns success.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
