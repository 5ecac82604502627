/*
 * Shows the listening categories as a grouped grid with three columns, and opens a category's
 * detail screen when one of its items is tapped. onCreate inflates the binding and calls initView,
 * which wires the header, adapter, layout manager and child-click listener, and then starts
 * loadKinds. loadKinds queries the categories on the io scheduler and hands the result to the
 * adapter on the main thread. The subscription is bound to the DESTROY event, so results arriving
 * after destroy are dropped.
 */
package com.galdevex.poem.study.ui.listen;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.ListenKindInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityListenKindBinding;
import com.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.DebouncedClickListener;
import unnamed.GroupedAdapter;
import unnamed.HttpClient;
import unnamed.ListenKindAdapter;
import unnamed.PoemService;

@Route(group = "study", path = "/study/ListenKindActivity")
public class ListenKindActivity extends BaseActivity {

    public StudyActivityListenKindBinding binding;
    public ListenKindAdapter adapter;

    /**
     * The item is looked up by group and child position. When getChild returns null the tap is
     * ignored; otherwise the child's id, name and cover travel to the detail route as extras.
     */
    public final GroupedAdapter.OnChildClickListener itemClickListener = (group, holder, groupPosition, childPosition) -> {
        ListenKindInfo.DataDTO.ChildrenDTO bean = adapter.getChild(groupPosition, childPosition);
        if (bean != null) {
            ARouter.getInstance().build("/study/ListenDetailActivity")
                    .withInt("group_id", bean.getId())
                    .withString("group_name", bean.getName())
                    .withString("group_cover", bean.getCover())
                    .navigation();
        }

    };

    /**
     * The view id is checked, so this listener only finishes the screen when it is attached to the
     * header back icon.
     */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StudyActivityListenKindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }


    /**
     * Needs the binding from onCreate. The adapter is created before the layout manager because
     * GroupedGridLayoutManager takes the adapter as an argument.
     */
    public final void initView() {
        binding.headerLayout.tvPageTitle.setText(getString(R.string.classic_listen));
        binding.headerLayout.ivHeadBack.setOnClickListener(backClickListener);
        adapter = new ListenKindAdapter(appContext);
        binding.recyclerView.setHasFixedSize(true);
        // Three columns per row for the child items.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(appContext, 3, adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnChildClickListener(itemClickListener);
        // Loading starts last, so the adapter and its click listener are in place before any data
        // can arrive.
        loadKinds();
    }

    public final void loadKinds() {
        HttpClient.create(PoemService.class)
                .queryListenKind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ListenKindInfo>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        // 204：无数据
                        if (code == 204) {
                            // An empty result shows the no-data view from the view stub. Every
                            // other failure code is passed to DefaultObserver's own handling.
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            super.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ListenKindInfo listenKindInfo) {
                        super.onSuccess(listenKindInfo);
                        // Both placeholder views are hidden before the data is set, so a
                        // no-network or no-data view left by an earlier attempt does not stay over
                        // the list.
                        hideNoNetView();
                        hideLoadNoData();
                        adapter.setData(listenKindInfo.getData());
                    }
                });
    }

}
