/*
 * WorkManager worker that fetches splash-screen data from PoemService.splash and stores it
 * locally. The request runs on the io scheduler and its result is handled on the main thread, and
 * doWork returns success without waiting for it.
 */
package com.galdeVex.poem.task;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.poem.data.bean.SplashBean;
import com.galdevex.poem.data.bean.SplashInfo;
import com.galdevex.poem.data.observer.DefaultObserver;

import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.Logger;

/**
 * 查询闪屏页图片
 */
public class QuerySplashTask extends Worker {

    public QuerySplashTask(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * 查询闪屏页
     */
    public final void querySplash() {
        HttpClient.create(PoemService.class)
                .splash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SplashInfo>(){

                    @Override
                    public void onSuccess(SplashInfo splashInfo) {
                        super.onSuccess(splashInfo);
                        Logger.i("QuerySplashTask" , splashInfo.toString());
                        SplashBean splashBean = splashInfo.getData();
                        // Saved with the condition gid=? on the splash gid, so each splash id keys
                        // its own record.
                        splashBean.saveOrUpdate("gid=?" , splashBean.getGid());
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    @NonNull
    @Override
    public Result doWork() {
        querySplash();

        return Result.success();
    }
}
