/*
 * Shows couplet themes as a list beside a grid of kinds grouped by theme, and keeps the two in
 * step. onCreate builds both RecyclerViews in initViews, then setupListeners attaches the
 * listeners, shows the loading view and calls loadThemes. A successful theme load fills the list,
 * selects the first theme and only then calls loadKinds, which fills the grid. Tapping a theme
 * scrolls the grid to that theme's group. When the sticky header changes to another group, the
 * matching theme is selected in the list. Tapping a grid child opens CoupletsListActivity with
 * that kind's id and name.
 */
package com.galdevex.poem.book.ui.couplets;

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
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivityCoupletsKindBinding;
import com.galdevex.poem.data.bean.CoupletsThemeInfo;
import com.galdevex.poem.data.bean.CoupletsThemeKindInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.groupedadapter.widget.StickyHeaderLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.CoupletsKindAdapter;
import unnamed.CoupletsThemeAdapter;
import unnamed.DebouncedClickListener;
import unnamed.GroupedAdapter;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.SpacingItemDecoration;
import unnamed.SpacingItemDecoration2;

@Route(group = "book",
        path = "/book/CoupletsKindActivity")
public class CoupletsKindActivity extends BaseActivity {

    public BookActivityCoupletsKindBinding binding;

    /**
     * Left-hand theme list. Its selected id follows taps on it and the grid's sticky header.
     */
    public CoupletsThemeAdapter listAdapter;
    /**
     * Grouped grid of kinds, one group per theme, and also the source of group header positions
     * for scrolling.
     */
    public CoupletsKindAdapter gridAdapter;

    /**
     * This starts true and is set false only when loading themes fails. Once false, every onResume
     * reloads themes; a successful theme load sets it back to true.
     */
    public boolean dataLoaded = true;
    /**
     * Kept as a field so the theme click listener can scroll the grid with
     * scrollToPositionWithOffset.
     */
    public GroupedGridLayoutManager gridLayoutManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivityCoupletsKindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is reloaded on resume after a successful load. Only a failed theme load makes
        // the next resume fetch again.
        if (!dataLoaded) {
            loadThemes();
        }
    }

    public final void initViews() {

        binding.layoutHead.tvPageTitle.setText(getString(R.string.couplets_kind));
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);

        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.addItemDecoration(new SpacingItemDecoration(20));
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(appContext));
        listAdapter = new CoupletsThemeAdapter();
        binding.recyclerList.setAdapter(listAdapter);

        gridAdapter = new CoupletsKindAdapter(appContext);
        binding.recyclerGrid.setHasFixedSize(true);
        // Lays out 3 children per row and takes its group and header layout from gridAdapter.
        gridLayoutManager = new GroupedGridLayoutManager(appContext, 3, gridAdapter);
        binding.recyclerGrid.setLayoutManager(gridLayoutManager);
        binding.recyclerGrid.addItemDecoration(new SpacingItemDecoration2(10));
        binding.recyclerGrid.setAdapter(gridAdapter);


    }

    public final void setupListeners() {
        listAdapter.setOnItemClickListener(itemClickListener);
        gridAdapter.setOnChildClickListener(gridItemClickListener);
        binding.stickHeader.setOnStickyChangedListener(stickyChangeListener);

        // The loading view is shown before the first request starts, and the kinds success path
        // hides it.
        showLoading(binding.layoutViewStub.loadingView);

        // Must follow initViews, because the callbacks write into listAdapter and gridAdapter.
        loadThemes();
    }

    /**
     * Runs only from the theme success path, so kinds are never fetched before the themes are
     * listed.
     */
    public final void loadKinds() {
        HttpClient.create(PoemService.class).queryDlAllKind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CoupletsThemeKindInfo>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // Code 204 shows the no-data view instead of the default failure handling.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            super.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(CoupletsThemeKindInfo data) {
                        super.onSuccess(data);

                        // Both overlays are hidden only when kinds arrive, so a theme success
                        // alone leaves the loading view in place.
                        hideLoading();
                        hideLoadNoData();

                        Logger.i("CoupletsKindActivity", data.toString());

                        gridAdapter.setData(data.getData());

                    }
                });

    }

    public final void loadThemes() {

        HttpClient.create(PoemService.class)
                .queryAllDlTheme()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CoupletsThemeInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dataLoaded) {
                            showLoading(binding.layoutViewStub.loadingView);
                        }
                    }

                    @Override
                    public void onSuccess(CoupletsThemeInfo data) {
                        super.onSuccess(data);
                        dataLoaded = true;

                        Logger.i("CoupletsKindActivity", data.toString());

                        // After the list is filled, the first theme is selected. On an empty
                        // result getItem(0) is null and nothing is selected.
                        listAdapter.submitList(data.getData());
                        CoupletsThemeInfo.DataBean dataBean = listAdapter.getItem(0);
                        if (dataBean != null) {
                            listAdapter.setSelectedId(dataBean.getId());
                        }

                        // Chains the second request. If it fails, the list stays filled and the
                        // grid stays empty.
                        loadKinds();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The default failure handling runs, and onResume will later retry loading
                        // themes.
                        dataLoaded = false;
                        // Hides the spinner so the default failure handling is not covered by the
                        // loading view.
                        hideLoading();
                        super.onFail(code, msg);
                    }
                });
    }


    /**
     * Goes through DebouncedClickListener, so rapid repeat taps on the back button go through its
     * onDebouncedClick.
     */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };


    public final BaseQuickAdapter.OnItemClickListener<CoupletsThemeInfo.DataBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<CoupletsThemeInfo.DataBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<CoupletsThemeInfo.DataBean, ?> adapter, @NonNull View view, int position) {
            // Looks the item up again through listAdapter by position, and ignores a null result.
            CoupletsThemeInfo.DataBean dataBean = listAdapter.getItem(position);
            if (dataBean != null) {
                listAdapter.setSelectedId(dataBean.getId());
                // Assumes the theme at list position n is grid group n. For example, tapping
                // position 2 scrolls the header of group 2 to the top, because the offset is 0.
                int groupPosition = gridAdapter.getPositionForGroupHeader(position);
                gridLayoutManager.scrollToPositionWithOffset(groupPosition, 0);
            }
        }
    };

    public final GroupedAdapter.OnChildClickListener gridItemClickListener =
            (groupedAdapter, holder, groupPosition, childPosition) -> {
                // Casts back to CoupletsKindAdapter to read the tapped child by group and child
                // index. A null child is ignored.
                CoupletsThemeKindInfo.DataBean.ChildrenBean itemBean = ((CoupletsKindAdapter) groupedAdapter).getChild(groupPosition, childPosition);
                if (itemBean == null) {
                    return;
                }

                // Opens the list screen through ARouter, passing the kind's id as "id" and its
                // name as "name".
                ARouter.getInstance()
                        .build("/book/CoupletsListActivity")
                        .withInt("id", itemBean.getId())
                        .withString("name", itemBean.getName())
                        .navigation();

            };

    /**
     * current is the group index now pinned as the sticky header. The list selection follows that
     * group's themeId, not its position.
     */
    public final StickyHeaderLayout.OnStickyChangedListener stickyChangeListener = new StickyHeaderLayout.OnStickyChangedListener() {
        @Override
        public void onStickyChanged(int old, int current) {
            CoupletsThemeKindInfo.DataBean bean = gridAdapter.getGroup(current);
            if (bean == null) {
                return;
            }

            listAdapter.setSelectedId(bean.getThemeId());

        }
    };


}
