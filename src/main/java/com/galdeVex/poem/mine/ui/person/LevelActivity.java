/*
 * Shows the user's level, growth value and a list of growth tasks. initView builds the header and
 * list, shows the loading view and calls loadLevelInfo once. On success the response data is
 * stored in data, and refreshUi fills the current level name, the arc progress, the growth value,
 * the points still needed for the next level and the list from buildGrowthItems, which marks tasks
 * finished today. The growth guide click opens a dialog with the same task entries and does
 * nothing until data has loaded.
 */
package com.galdevex.poem.mine.ui.person;

import unnamed.DebouncedClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.UserLevelInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityLevelBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceUtils;
import unnamed.GrowthAdapter;
import unnamed.GrowthRaidersDialog;
import unnamed.HttpClient;
import unnamed.ListDividerDecoration;
import unnamed.LogUtil;
import unnamed.ResourceHelper;
import unnamed.SpannableBuilder;
import unnamed.PoemService;

@Route(group = "mine", path = "/mine/LevelActivity")
public class LevelActivity extends BaseActivity {

    /**
     * Serves as the log tag and as the fragment tag for the growth guide dialog.
     */
    private static final String TAG = "LevelActivity";
    /**
     * 页面 binding
     */
    public MineActivityLevelBinding binding;
    /**
     * 列表 adapter
     */
    public GrowthAdapter adapter;
    /**
     * 用户等级成长信息
     */
    public UserLevelInfo.DataBean data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        // 绑定相关事件
        binding.layoutHead.ivHeadBack.setOnClickListener(viewClickListener);
        binding.tvGrowthRaiders.setOnClickListener(viewClickListener);
        // 设置标题
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_level));

        // 设置RecyclerView
        adapter = new GrowthAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        // 如果子视图的大小保证不变，可设置以提升性能
        binding.recyclerView.setHasFixedSize(true);
        // 设置分割线
        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int lineSize = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(
                appContext, 0,2, lineColor, lineSize
        );
        binding.recyclerView.addItemDecoration(listDividerDecoration);
        binding.recyclerView.setAdapter(adapter);
        // 加载条
        showLoading(binding.layoutViewStub.loadingView);
        // 加载等级成长值数据
        loadLevelInfo();
    }

    /**
     * 页面点击事件监听
     */
    public final DebouncedClickListener viewClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int id = view.getId();
            // 关闭
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.tv_growth_raiders) {
                // The guide dialog needs the loaded task list, so taps before the first successful
                // query do nothing.
                if (data == null) {
                    return;
                }
                // 成长值攻略
                GrowthRaidersDialog
                        .newInstance(data.getAllGrowth())
                        .show(getSupportFragmentManager(), TAG);
            }
        }
    };

    /**
     * 刷新界面
     */
    public final void refreshUi() {
        if (data == null) {
            return;
        }
        // com_level_ is used as a format string, and the current level's name fills its
        // placeholder.
        binding.tvLevel.setText(
                String.format(getString(R.string.com_level_), data.getCur_level().getName())
        );
        // The arc receives the next level's points first and the current growth value second.
        binding.arcPro.setProgress(data.getNext_level().getPoints(), data.getGrowth());
        binding.tvGrowth.setText(
                SpannableBuilder
                        .of(String.valueOf(data.getGrowth())).highlight()
                        .append(getString(R.string.com_growth))
                        .build()
        );
        // The gap shown is the next level's points minus the current growth: with 500 needed and
        // 320 reached, 180 is shown.
        binding.tvLevelDesc.setText(
                SpannableBuilder
                        .of("还差")
                        .append(String.valueOf(data.getNext_level().getPoints() - data.getGrowth())).highlight()
                        .append("升级到")
                        .append(String.format(getString(R.string.com_level_), data.getNext_level().getName())).highlight()
                        .build()
        );
        // The list is submitted after the texts and is built from the same data.
        adapter.submitList(buildGrowthItems());
    }

    /**
     * 组装成员
     */
    public final List<UserLevelInfo.DataBean.AllGrowthBean> buildGrowthItems() {
        // 未获取所有数据
        if (data == null) {
            return new ArrayList<>();
        }
        // 标记今日已完成的任务
        List<UserLevelInfo.DataBean.AllGrowthBean> allGrowth = data.getAllGrowth();
        // Each task is checked by id against every entry of today's finished list and is only ever
        // set to finished. For task ids 4 and 7 with today's list holding 7, only task 7 is
        // marked.
        for (UserLevelInfo.DataBean.AllGrowthBean growth : allGrowth) {
            for (UserLevelInfo.DataBean.TodayFinishGrowthBean bean : data.getToday_finish_growth()) {
                if (growth.getId() == bean.getId()) {
                    // 判断是否当日已做
                    growth.setFinish(true);
                }
            }
        }
        // Returns the same list mutated above, not a copy.
        return data.getAllGrowth();
    }

    public final void loadLevelInfo() {
        // The query runs on the io scheduler, delivers on the main thread and ends at DESTROY, so
        // no callback updates views after the page is destroyed.
        HttpClient.create(PoemService.class).queryUserLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<UserLevelInfo>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading view stays visible until a response arrives.
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Loading is hidden in each result callback here rather than in onFinish.
                        hideLoading();

                        showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        LogUtil.e(TAG, "query_level_info onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(UserLevelInfo model) {
                        super.onSuccess(model);
                        hideLoading();

                        data = model.getData();
                        // A previous error view is cleared before refreshUi fills the page.
                        hideLoadError();
                        refreshUi();
                    }
                });
    }
}
