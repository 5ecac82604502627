/*
 * Fetches splash-screen data from the poem service in the background and stores it locally, keyed
 * by its gid.
 */
package com.galdevex.poem.data.task;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.poem.data.bean.SplashBean;
import com.galdevex.poem.data.bean.SplashInfo;
import com.galdevex.poem.data.observer.DefaultObserver;

import unnamed.PoemService;
import unnamed.Logger;
import unnamed.HttpClient;

public class QuerySplashTask extends Worker {

    public QuerySplashTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        querySplash();
        // subscribeOn(Schedulers.io()) makes subscribe return before the request runs, so success
        // is reported without waiting for the response.
        return Result.success();
    }

    public final void querySplash() {
        HttpClient.create(PoemService.class)
                .splash()
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<SplashInfo>() {
                    @Override
                    public void onSuccess(SplashInfo splashInfo) {
                        super.onSuccess(splashInfo);
                        Logger.i("QuerySplashTask", splashInfo.toString());
                        SplashBean splashBean = splashInfo.getData();
                        // LitePal's saveOrUpdate updates the rows whose gid equals the received
                        // one, or inserts the bean when no row matches, so repeated runs keep one
                        // row per gid.
                        splashBean.saveOrUpdate("gid=?", splashBean.getGid());
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
