/*
 * Downloads the current list of tips and merges it into the local LitePal table, matching server
 * and local entries by item_id. Matched tips are overwritten with the server's fields and
 * unmatched ones are inserted. A TipsUpdatedEvent is posted on EventBus after the whole list has
 * been processed, so listeners can reload.
 */
package com.galdevex.poem.data.task;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.poem.data.bean.TipBean;
import com.galdevex.poem.data.bean.TipInfo;
import com.galdevex.poem.data.observer.DefaultObserver;

import java.util.List;

import org.litepal.LitePal;

import unnamed.PoemService;
import unnamed.TipsUpdatedEvent;
import unnamed.Logger;
import unnamed.HttpClient;

public class QueryTipTask extends Worker {

    public QueryTipTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        queryTips();
        // The request runs on the io scheduler after subscribe returns, so this result does not
        // reflect whether the merge happened.
        return Result.success();
    }

    public final void queryTips() {
        HttpClient.create(PoemService.class)
                .queryTip()
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<TipInfo>() {
                    @Override
                    public void onSuccess(TipInfo tipInfo) {
                        super.onSuccess(tipInfo);
                        Logger.i("QueryTipTask", tipInfo.toString());
                        // Local rows are read once, before the loop; tips inserted during this
                        // pass are not in the list, so two incoming tips sharing an item_id are
                        // both inserted.
                        List<TipBean> findAll = LitePal.findAll(TipBean.class);
                        List<TipBean> tipBeanList = tipInfo.getData();
                        for (TipBean tipBean : tipBeanList) {
                            TipBean existingTip = findExistingTip(findAll, tipBean);
                            if (existingTip != null) {
                                // 如果找到已存在的记录，则更新该记录
                                TipBean upTipBean = new TipBean();
                                upTipBean.setTitle(tipBean.getTitle());
                                upTipBean.setCover(tipBean.getCover());
                                upTipBean.setMin_version(tipBean.getMin_version());
                                upTipBean.setMax_version(tipBean.getMax_version());
                                // The server bean exposes a boolean, stored here as 1 or 0.
                                upTipBean.setNeed_login(tipBean.isNeedLogin() ? 1 : 0);
                                upTipBean.setExpires(tipBean.getExpires());
                                upTipBean.setCreate_time(tipBean.getCreate_time());
                                // update returns the number of rows changed, so 1 means the
                                // matched row was written.
                                int rowsAffected = upTipBean.update(existingTip.getId());
                                Logger.d("QueryTipTask", "更新 TipBean，标题为： " + existingTip.getTitle() + "：" + (rowsAffected == 1 ? "成功" : "失败"));
                            } else {
                                // 如果不存在，则插入新的记录
                                boolean saved = tipBean.save();
                                Logger.d("QueryTipTask", "保存 TipBean，标题为： " + tipBean.getTitle() + "：" + (saved ? "成功" : "失败"));
                            }
                        }

                        //发布通知，小提示机制已更新
                        EventBus.getDefault().post(new TipsUpdatedEvent());
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * Returns the first local tip whose item_id equals the incoming one, or null when either input
     * is null or the list is empty. With local item_ids 3 and 7, an incoming 7 returns that row,
     * and an incoming 9 returns null, which leads to an insert.
     */
    public final TipBean findExistingTip(List<TipBean> tipBeanList, TipBean tipBean) {
        if (tipBeanList == null || tipBeanList.isEmpty() || tipBean == null) {
            return null;
        }
        for (TipBean existingTip : tipBeanList) {
            if (existingTip.getItem_id() == tipBean.getItem_id()) {
                return existingTip;
            }
        }
        return null;
    }
}
