/*
 * Shows one literature collection's header (cover, name, description, creation time and privacy
 * lock) above a paged list of its works fetched from PoemService. The refresh layout drives
 * loading: showLiteratureInfo starts an auto refresh, onRefresh resets page to 1 and onLoadMore
 * advances it, and both call loadWorks, whose observer replaces or appends adapter items and
 * records total. The popup menu opens an add screen with request code 1, and its result returns
 * through onActivityResult into addWork, which reloads from page 1. A long press asks for
 * confirmation, then deleteWork removes the row and takes the new count from the server reply.
 * Every request runs on the io scheduler, delivers on the main thread and is bound to the DESTROY
 * event.
 */
package com.galdevex.poem.mine.ui.literature;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.LiteratureListInfo;
import com.galdevex.poem.data.bean.LiteratureWorkInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SimpleNumberInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityLiteratureDetailBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AlertDialog2;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.ListDividerDecoration;
import unnamed.LiteratureWorkAdapter;
import unnamed.Logger;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.PoemService;
import unnamed.MenuPopup;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.HttpClient;

/**
 * 诗文集详情页（查看集合下所有作品）
 */
@Route(path = "/mine/LiteratureDetailActivity", group = "mine")
public class LiteratureDetailActivity extends BaseActivity {
    private final static String TAG = "LiteratureDeActivity";

    /**
     * Filled by the companion injector from the "literature" extra and null when that extra is
     * absent, which is why showLiteratureInfo, loadWorks and the preview button check it.
     */
    @Autowired(name = "literature")
    public LiteratureListInfo.DataBean.LiteratureBean literature;

    private MineActivityLiteratureDetailBinding binding;

    /**
     * 加入分页
     */
    private int page = 1;
    /**
     * Pages are 1-based. Total is the server's work count, updated on each successful load or
     * delete, and onLoadMore compares it with page * pageSize.
     */
    private final int pageSize = 15;
    private int total;

    private LiteratureWorkAdapter workAdapter;

    private MenuPopup popupMenu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityLiteratureDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this activity's reference to the inflated view hierarchy once it is destroyed.
        binding = null;
    }

    private void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.literature_detail));
        Drawable moreIcon = ResourceHelper.getInstance().getVectorDrawable(R.drawable.ic_more_vert);
        int vectorColor = ResourceHelper.getInstance().getColor(R.color.vector_color);
        binding.layoutHead.ivPageMenu.setImageDrawable(moreIcon);
        //noinspection ConstantConditions
        binding.layoutHead.ivPageMenu.getDrawable().setTint(vectorColor);

        // 加载及刷新逻辑
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        // Load-more events from rRefreshLayout are sent to onLoadMore, which advances the page
        // before loading.
        binding.rRefreshLayout.setOnLoadMoreListener(loadMoreListener);

        workAdapter = new LiteratureWorkAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int dividerColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        // The divider is one dp tall in the line colour, converted to pixels from the dimension
        // resource.
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(appContext, 0, 2, dividerColor, dividerHeight);
        binding.recyclerView.addItemDecoration(listDividerDecoration);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(workAdapter);
        workAdapter.setOnItemClickListener(itemClickListener);
        workAdapter.setOnItemLongClickListener(itemLongClickListener);

        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        binding.fabPre.setOnClickListener(clickListener);

        // The popup is built once here and anchored to the menu button, and the click handler only
        // calls show(), so this must run before that button can be tapped.
        showPopupMenu(binding.layoutHead.ivPageMenu);
        // This runs last because its autoRefresh call fires the refresh listener at once, so the
        // adapter and listeners set above must already be in place.
        showLiteratureInfo();
    }

    private void showPopupMenu(View view) {
        popupMenu = new MenuPopup(appContext, view);

        // "添加作品" 菜单项
        MenuItem addItem = new MenuItem();
        addItem.setIcon(ResourceHelper.getInstance().getVectorDrawable(R.drawable.ic_add_small));
        // Id 1 is the only id that onPopupMenuItem acts on.
        addItem.setId(1);
        addItem.setTitle(getString(R.string.add_work));
        popupMenu.addItem(addItem);

        // "排序作品" 菜单项
        MenuItem sortItem = new MenuItem();
        sortItem.setId(2);
        // The sort entry is added disabled, and onPopupMenuItem has no branch for id 2.
        sortItem.setEnabled(false);
        sortItem.setTitle(getString(R.string.sort_work));
        popupMenu.addItem(sortItem);

        popupMenu.setListener((holder, menuItem) -> onPopupMenuItem(holder, menuItem));
    }

    private void onPopupMenuItem(MenuItemClickHolder holder, MenuItem subItem) {
        // Collects the workId of every item currently in the adapter, which covers only the pages
        // loaded so far. For example, 15 of 40 loaded works yields 15 ids. These go to the add
        // screen under request code 1, the code onActivityResult checks for.
        if (subItem.getId() == 1) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (LiteratureWorkInfo.DataDTO.LiteratureDTO work : workAdapter.getItems()) {
                ids.add(work.getWorkId());
            }
            ARouter.getInstance().build("/mine/LiteratureAddActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withIntegerArrayList("ids", ids)
                    .navigation(this, 1);
        }
    }

    private void showLiteratureInfo() {
        if (literature != null) {
            // The menu, and with it adding works, shows only when the collection's uid equals the
            // current user. Objects.equals keeps a null uid from throwing.
            binding.layoutHead.ivPageMenu.setVisibility(Objects.equals(literature.getUid(), getUserId()) ? View.VISIBLE : View.GONE);
            Glide.with(appContext).load(StringUtils.toImageUrl(literature.getCover()))
                    .placeholder(R.drawable.default_literature)
                    .transform(new RoundedCorners(20))
                    .into(binding.ivCover);
            binding.tvName.setText(literature.getName());
            // The count shows 0 until the first successful load replaces it with the server total.
            binding.tvNum.setText(String.format(getString(R.string.collect_works_), 0));
            binding.tvDesc.setText(TextUtils.isEmpty(literature.getDesc()) ? "" : literature.getDesc());
            binding.tvTime.setText(String.format(getString(R.string.create_time_), literature.getCreate_time()));

            binding.tvPrivacy.setText(getString(R.string.privacy_setting));
            // A privacy value of 1 shows the closed lock, and any other value shows the open lock.
            Drawable lockIcon = ResourceHelper.getInstance().getVectorDrawable(literature.getPrivacy() == 1 ? R.drawable.ic_lock_mini : R.drawable.ic_lock_open);
            if (lockIcon != null) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so they are
                // set to its intrinsic size first.
                lockIcon.setBounds(0, 0, lockIcon.getIntrinsicWidth(), lockIcon.getIntrinsicHeight());
                binding.tvPrivacy.setCompoundDrawables(null, null, lockIcon, null);
            }
        }
        // Starts a refresh with no delay, so the first page loads through onRefresh. This runs
        // even when literature is null.
        binding.refreshLayout.autoRefresh(0);
    }

    /**
     * These fields are initialised at construction, before onCreate calls initViews and registers
     * them.
     */
    private final OnRefreshListener refreshListener = this::onRefresh;
    private final OnLoadMoreListener loadMoreListener = this::onLoadMore;

    private void onRefresh(RefreshLayout host) {
        page = 1;
        loadWorks();
    }

    private void onLoadMore(RefreshLayout host) {
        // More pages exist only while total exceeds the items requested so far. With total 40,
        // page 2 gives 30 < 40, so page 3 loads. On page 3, 45 ≥ 40, so loading ends with no more
        // data.
        if (total > page * pageSize) {
            page++;
            loadWorks();
        } else {
            host.finishLoadMoreWithNoMoreData();
        }
    }

    private void loadWorks() {
        // An id of 0 is treated the same as a missing collection, and no request is sent.
        if (literature == null || literature.getId() == 0) {
            Logger.e(TAG, "literature is null");
            return;
        }
        HttpClient.create(PoemService.class)
                .queryLiterature(literature.getId(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<LiteratureWorkInfo>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(LiteratureWorkInfo workInfo) {
                        super.onSuccess(workInfo);
                        hideLoadError();
                        hideLoadNoData();
                        // The total is refreshed on every success, so the header count and
                        // onLoadMore's check follow the latest server value.
                        total = workInfo.getData().getTotal();
                        binding.tvNum.setText(String.format(getString(R.string.collect_works_), total));
                        Logger.d(TAG, workInfo.toString());

                        if (page == 1) {
                            // Page 1 replaces the whole list, so a pull-to-refresh drops any pages
                            // loaded earlier.
                            workAdapter.submitList(workInfo.getData().getLiterature());
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // If the adapter already holds total items, for example 30 of 30, the
                            // new page is not appended and loading is marked complete.
                            if (workAdapter.getItems().size() == total) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                workAdapter.addAll(workInfo.getData().getLiterature());
                                binding.rRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Ends whichever indicator is running with a failure state.
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        if (binding.rRefreshLayout.isLoading()) {
                            // Page is decremented here to undo the increment from onLoadMore, so
                            // the next load-more asks for the same page again.
                            page--;
                            binding.rRefreshLayout.finishLoadMore(false);
                        }
                        // Code 204 means the collection is empty, and the owner sees a different
                        // message from other users. Any other failure shows the error view.
                        if (code == 204) {
                            if (Objects.equals(literature.getUid(), getUserId())) {
                                showDefaultLoadNoData(binding.layoutViewStub.noDataView, "您还未添加任何作品");
                            } else {
                                showDefaultLoadNoData(binding.layoutViewStub.noDataView, "TA还未添加任何作品");
                            }
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                    }
                });
    }

    private final BaseQuickAdapter.OnItemClickListener<LiteratureWorkInfo.DataDTO.LiteratureDTO> itemClickListener = new BaseQuickAdapter.OnItemClickListener<LiteratureWorkInfo.DataDTO.LiteratureDTO>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<LiteratureWorkInfo.DataDTO.LiteratureDTO, ?> baseQuickAdapter, @NonNull View view, int position) {
            LiteratureWorkInfo.DataDTO.LiteratureDTO workItem = baseQuickAdapter.getItem(position);
            if (workItem == null) {
                return;
            }
            // Opens the work by its workId. The delete path below uses the row's getId instead.
            ARouter.getInstance().build("/core/WorkDetailActivity")
                    .withInt("id", workItem.getWorkId())
                    .navigation();
        }
    };

    private final BaseQuickAdapter.OnItemLongClickListener<LiteratureWorkInfo.DataDTO.LiteratureDTO> itemLongClickListener = new BaseQuickAdapter.OnItemLongClickListener<LiteratureWorkInfo.DataDTO.LiteratureDTO>() {
        @Override
        public boolean onLongClick(@NonNull BaseQuickAdapter<LiteratureWorkInfo.DataDTO.LiteratureDTO, ?> baseQuickAdapter, @NonNull View view, int position) {
            LiteratureWorkInfo.DataDTO.LiteratureDTO workItem = baseQuickAdapter.getItem(position);
            if (workItem == null) {
                return false;
            }
            AlertDialog2.newInstance()
                    .setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_warm_notice))
                    .setMessage(getString(R.string.delete_literature_work_asking))
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            // Position is captured when the dialog opens and is used only after
                            // the server confirms the move, to remove that row.
                            deleteWork(workItem.getId(), position);
                        }
                    }).show(getSupportFragmentManager(), TAG);
            return true;
        }
    };

    private void deleteWork(int id, int position) {
        HttpClient.create(PoemService.class)
                .moveLiterature(id, literature.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleNumberInfo>() {

                    @Override
                    public void onSuccess(SimpleNumberInfo simpleNumberInfo) {
                        super.onSuccess(simpleNumberInfo);
                        workAdapter.removeAt(position);
                        // The server reply carries the new work count, which replaces total
                        // without reloading the list.
                        total = simpleNumberInfo.getData();
                        binding.tvNum.setText(String.format(getString(R.string.collect_works_), total));
                        // Removing the last item switches the page to the empty-collection state.
                        if (workAdapter.getItemCount() == 0) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "您还未添加任何作品");
                        }
                    }
                });
    }

    private void addWork(int id) {
        HttpClient.create(PoemService.class)
                .addLiterature(literature.getId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        // Resets to page 1 and reloads, so the added work appears in the server's
                        // order and total is refreshed.
                        page = 1;
                        loadWorks();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // -1 marks a result without an id, and no add request is made for it.
            int id = data.getIntExtra("id", -1);
            if (id != -1) {
                // 跳转回来
                // 新增作品
                addWork(id);
            }
        }
    }

    /**
     * One debounced listener serves the back button, the menu button and the preview button,
     * dispatching on the clicked view's id.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_page_menu) {
                popupMenu.show();
            } else if (id == R.id.fab_pre) {
                if (literature == null) {
                    return;
                }
                // The preview screen receives the collection's id and name. It is skipped when no
                // collection was passed in.
                ARouter.getInstance().build("/mine/LiteraturePreviewActivity")
                        .withInt("literatureId", literature.getId())
                        .withString("literatureName", literature.getName())
                        .navigation();
            }
        }
    };
}
