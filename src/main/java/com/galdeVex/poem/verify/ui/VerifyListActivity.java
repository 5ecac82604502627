/*
 * Shows the list of entries awaiting verification. onCreate inflates the binding, sets up a
 * RecyclerView with VerifyListAdapter, and then requests the list from PoemService once. The
 * request runs on an IO thread, delivers on the main thread and is dropped at DESTROY. A success
 * replaces the adapter contents, while failure codes 10143 and 204 show a no-data view with a
 * no-permission or no-pending-works message. Tapping a row opens VerifyWorksActivity with that
 * row's code, but only for a logged-in user.
 */
package com.galdevex.poem.verify.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.VerifyListInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.galdevex.poem.verify.databinding.VerifyActivityVerifyListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.SpacingItemDecoration;
import unnamed.PoemService;
import unnamed.DeviceUtils;
import unnamed.VerifyListAdapter;
import unnamed.HttpClient;

/**
 * 审核列表页面
 */

@Route(group = "verify", path = "/verify/VerifyListActivity")
public class VerifyListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before initView runs, so the view setup and the request callbacks can read
     * it.
     */
    private VerifyActivityVerifyListBinding binding;
    /**
     * Created in initView before requestList is called, so onSuccess always has an adapter to
     * submit into.
     */
    private VerifyListAdapter adapter;

    /**
     * 请求审核列表
     */
    private void requestList() {
        HttpClient.create(PoemService.class)
                .listVerify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<VerifyListInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Both handled codes replace the loading state with the shared no-data
                        // view and a fixed message; any other code falls through to
                        // DefaultObserver's own failure handling.
                        if (code == 10143) {
                            showDefaultLoadNoData(binding.viewStub.noDataView, "无操作权限");
                        } else if (code == 204) {
                            showDefaultLoadNoData(binding.viewStub.noDataView, "暂无待审核作品");
                        } else {
                            super.onFailure(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(VerifyListInfo data) {
                        // After the base handling, all three overlay states are cleared so the
                        // list shows, and submitList replaces whatever the adapter held with the
                        // returned rows.
                        super.onSuccess(data);
                        hideLoading();
                        hideLoadError();
                        hideLoadNoData();
                        adapter.submitList(data.getData());
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView and before initView, which reads its
        // views.
        binding = VerifyActivityVerifyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DeviceUtils.setLightStatusBar(this, true);
        initView();
    }

    private void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.verify_list));
        adapter = new VerifyListAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        // The request is made last, after the adapter is attached, so the response lands in a
        // fully configured list.
        requestList();
    }

    private final BaseQuickAdapter.OnItemClickListener<VerifyListInfo.DataBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<VerifyListInfo.DataBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<VerifyListInfo.DataBean, ?> adapter, @NonNull View view, int position) {
            VerifyListInfo.DataBean item = adapter.getItem(position);
            // A null item is ignored rather than navigated with.
            if (item == null) return;

            // Login is checked at click time, not when the list loads, so a logged-out user still
            // sees the rows but gets only a login prompt.
            if (!isLoggedIn()) {
                showLoginTip();
                return;
            }

            // The row's code travels as the "code" extra, which VerifyWorksActivity's injector
            // copies into workCode.
            ARouter.getInstance()
                    .build("/verify/VerifyWorksActivity")
                    .withString("code", item.getCode())
                    .navigation();
        }
    };

    @Override
    public void onClick(View v) {
        // Only the header back button is registered with this listener, in initView.
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }
}
