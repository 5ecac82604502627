/*
 * WorkManager worker that asks the server for an app update and forwards the answer on the
 * EventBus. checkUpdate sends a test-mode flag and the current app version through
 * PoemService.checkUpdate on the io scheduler. On success the response data is copied into an
 * AppCheckUpdateEvent and posted from the main thread. Failures are only logged, and doWork
 * reports success right after subscribing.
 */
package com.galdeVex.poem.task;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.common.event.AppCheckUpdateEvent;
import com.galdevex.poem.data.bean.UpdateInfo;
import com.galdevex.poem.data.observer.DefaultObserver;

import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.DeviceInfo;
import unnamed.Logger;
import unnamed.UrlUtils;

/**
 * 检测更新
 */
public class CheckUpdateTask extends Worker {

    public final Context context;

    public CheckUpdateTask( @NonNull Context context,  @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }



    /**
     * 检测APP版本更新
     */
    public final void checkUpdate() {
        // 1 when DeviceInfo reports test mode, otherwise 0.
        int type = DeviceInfo.isTestMode(context) ? 1 : 0;
        String version = DeviceInfo.getAppVersion(context);
        HttpClient.create(PoemService.class).checkUpdate(type, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UpdateInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.d("CheckUpdateTask", "checkUpdate onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(UpdateInfo updateInfo) {
                        super.onSuccess(updateInfo);
                        Logger.i("CheckUpdateTask", "checkUpdate=>" + updateInfo.toString());
                        AppCheckUpdateEvent event = new AppCheckUpdateEvent();
                        // Every event field comes from updateInfo.getData(), so the response must
                        // carry a data object; md5 becomes the app hash.
                        event.setApkSize(updateInfo.getData().getApkSize());
                        event.setAppHash(updateInfo.getData().getMd5());
                        event.setFlag(updateInfo.getData().getFlag());
                        event.setDiffSize(updateInfo.getData().getDiffSize());
                        event.setVersionCode(updateInfo.getData().getVersionCode());
                        event.setVersionName(updateInfo.getData().getVersionName());
                        // The download URL is converted with UrlUtils.toLocalPath before it goes
                        // into the event.
                        event.setPath(UrlUtils.toLocalPath(updateInfo.getData().getUrl()));
                        event.setLog(updateInfo.getData().getLog());
                        EventBus.getDefault().post(event);
                    }
                });
    }



    @NonNull
    @Override
    public Result doWork() {
        // The result does not depend on the request, which completes after doWork returns.
        checkUpdate();
        return Result.success();
    }
}
