/*
 * WorkManager worker that reports the version of the installed skin package to the server. doWork
 * calls checkAppSkin, which stops silently when skin mode is 0, when the skin file is invalid, or
 * when the file cannot be parsed as a package. Otherwise it sends imei, app version, mode and
 * version code through PoemService.checkSkin. The request runs on the io scheduler and its outcome
 * is only logged, and doWork returns success right after subscribing, without waiting for the
 * response.
 */
package com.galdeVex.poem.task;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;

import java.util.HashMap;

import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.DeviceInfo;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.SkinConfig;
import unnamed.SkinStore;

/**
 * 上报当前皮肤包版本
 */
public class CheckSkinTask extends Worker {


    public final Context context;

    public CheckSkinTask( @NonNull Context context,  @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }



    /**
     * 检测APP主题
     */
    public final void checkAppSkin() {
        int mode = SkinConfig.getInstance().getMode();
        if (mode == 0) return;
        String skinPath = SkinStore.getInstance().getSkinPath();
        if (!FileUtils.isValidFile(skinPath)) return;
        // The skin file is read as a package archive to get its version code.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(skinPath, PackageManager.GET_CONFIGURATIONS);
        if (info == null) return;
        // API 28 and up use the long version code and older levels use the int field; both are
        // sent as a string.
        String versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf(info.getLongVersionCode()) : String.valueOf(info.versionCode);
        HashMap<String, Object> param = new HashMap<>();
        param.put("imei", DeviceInfo.getImei(context));
        param.put("appVersion", DeviceInfo.getAppVersion(context));
        param.put("mode", mode);
        param.put("version", versionCode);
        HttpClient.create(PoemService.class).checkSkin(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.d("CheckSkinTask", "checkAppSkin onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.i("CheckSkinTask", "checkAppSkin=>" + simpleInfo.toString());
                    }
                });

    }



    @NonNull
    @Override
    public Result doWork() {
        // The work result is success on every path, including the early returns.
        checkAppSkin();

        return Result.success();
    }
}
