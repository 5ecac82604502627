/*
 * Shows the user's points history as a list. onCreate inflates the view binding and calls
 * initView, which sets up the back button, the title and a vertical list with a divider and an
 * adapter, then starts the load. The request runs on an IO thread, reports back on the main thread
 * and is disposed when the activity is destroyed. A successful reply fills the adapter. A 204
 * shows the no-data view, and other failures go to the observer's default handling.
 */
package com.galdevex.poem.mine.ui.person;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.UserIntegralDetailInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityPointsDetailBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.IntegralDetailAdapter;
import unnamed.ListDividerDecoration;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.ResourceHelper;

@Route(group = "mine", path = "/mine/PointsDetailActivity")
public class PointsDetailActivity extends BaseActivity {

    public MineActivityPointsDetailBinding binding;
    public IntegralDetailAdapter adapter;

    /**
     * Debounced, and acts only when the clicked view is the header back icon, so attaching it
     * elsewhere does nothing.
     */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };

    /**
     * Needs both binding and adapter to exist already, because the callbacks below touch both;
     * initView creates them before calling this.
     */
    public final void loadPointsDetail() {
        HttpClient.create(PoemService.class).queryUserIntegralNote()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<UserIntegralDetailInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shows the loading stub as soon as the subscription starts, before any
                        // reply arrives.
                        showLoading(binding.layoutViewStub.loadingView);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // 204: the server has no records to show
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            super.onFailure(code, errorMsg);
                        }
                        // Logs every failure, including the 204 empty case that is shown to the
                        // user as no data.
                        Logger.e("PointsDetailActivity", "queryDetail onFailure: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(UserIntegralDetailInfo data) {
                        super.onSuccess(data);
                        hideLoadNoData();
                        // Replaces the whole displayed list with the reply's note entries; it
                        // assumes data.getData() is non-null, otherwise getNote throws.
                        adapter.submitList(data.getData().getNote());
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityPointsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_integral_points_detail));
        adapter = new IntegralDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        // The divider takes the line colour and a height of one dp converted to pixels.
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0,
                2, color, height);
        binding.recyclerView.addItemDecoration(decoration);
        // Declares that the list's own size does not change with its contents, so adapter updates
        // skip a re-measure of the list view.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // Runs last so that the layout manager, decoration and adapter are in place before any
        // result can be submitted.
        loadPointsDetail();
    }
}
