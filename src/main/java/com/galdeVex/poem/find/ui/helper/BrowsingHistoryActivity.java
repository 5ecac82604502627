/*
 * Shows the current user's browsing history, stored locally with LitePal and filtered by
 * encryptString(getUserId()), as a paged list with pull-to-refresh and load-more. onCreate builds
 * the views, then bindListeners starts an automatic refresh, which resets page to 1 and calls
 * loadPage; load-more raises page and calls loadPage again while rows remain. loadPage counts the
 * owner's rows into totalCount, then queries one page asynchronously and hands it to onPageLoaded,
 * which replaces or appends the adapter's items. A tap opens a work or book detail screen, a long
 * press deletes one record after confirmation, and the header menu clears all of the owner's
 * records.
 */
package com.galdevex.poem.find.ui.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.databinding.ComLayoutRefreshListBinding;
import com.galdevex.poem.data.bean.BrowsingHistoryInfo;
import com.galdevex.poem.find.R;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import unnamed.LogUtil;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.BrowsingHistoryAdapter;
import unnamed.AlertDialog2;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.ListDividerDecoration;
import unnamed.ToastUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/find/BrowsingHistoryActivity",group = "find")
public class BrowsingHistoryActivity extends BaseActivity {
    public ComLayoutRefreshListBinding binding;
    public BrowsingHistoryAdapter adapter;
    /**
     * One-based page index: 1 rebuilds the list from the first row, and larger values append to
     * it.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * Owner's row count from the latest loadPage; the load-more check and onPageLoaded both
     * compare against it.
     */
    public int totalCount;

    public final OnRefreshListener refreshListener = BrowsingHistoryActivity.this::onRefresh;

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Loads another page only while rows lie beyond those the current page covers: with
            // totalCount 45 and pageSize 20, page 2 covers 40 rows so page 3 loads, and at page 3
            // the check 45 > 60 fails and the footer shows no more data.
            if (BrowsingHistoryActivity.this.totalCount > BrowsingHistoryActivity.this.page * BrowsingHistoryActivity.this.pageSize) {
                BrowsingHistoryActivity.this.page += 1;
                BrowsingHistoryActivity.this.loadPage();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<BrowsingHistoryInfo> itemClickListener = new BaseQuickAdapter.OnItemClickListener<BrowsingHistoryInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<BrowsingHistoryInfo, ?> baseQuickAdapter, @NonNull View view, int pos) {
            BrowsingHistoryInfo helperBean = BrowsingHistoryActivity.this.adapter.getItem(pos);
            if (helperBean == null) {
                LogUtil.warn("NewBieHelperActivity", "mAdapterListener,helperBean == null");
                return;
            }
            // Type 1 opens the work detail screen and any other type opens the book detail screen,
            // both passing getWpId as the id extra.
            if (helperBean.getType() == 1) {
                ARouter.getInstance().build("/core/WorkDetailActivity").withInt("id",helperBean.getWpId()).greenChannel().navigation();
            }else {
                ARouter.getInstance().build("/book/DetailActivity").withInt("id",helperBean.getWpId()).greenChannel().navigation();
            }

        }
    };

    public final BaseQuickAdapter.OnItemLongClickListener<BrowsingHistoryInfo> itemLongClickListener = new BaseQuickAdapter.OnItemLongClickListener<BrowsingHistoryInfo>() {
        @Override
        public boolean onLongClick(@NonNull BaseQuickAdapter<BrowsingHistoryInfo, ?> baseQuickAdapter, @NonNull View view, int pos) {
            final BrowsingHistoryInfo item = BrowsingHistoryActivity.this.adapter.getItem(pos);
            if (item == null){
                return false;
            }
            // Deletion runs only after the dialog's confirm button is pressed; the true returned
            // below consumes the long press whether or not the user confirms.
            AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_notice))
                    .setMessage(getString(R.string.delete_note_asking))
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            // Deletes by the record's id on a background thread; pos is captured
                            // at the long press, so deleteComplete removes whatever row sits at
                            // that position when the deletion finishes.
                            LitePal.deleteAllAsync(
                                    BrowsingHistoryInfo.class,
                                    "id=?",
                                    item.getId() + ""
                            ).listen(new UpdateOrDeleteCallback() {
                                @Override
                                public void onFinish(int rowsAffected) {
                                    deleteComplete(pos,rowsAffected);
                                }
                            });
                        }

                        private void deleteComplete(int position,int rowsAffected) {
                            adapter.removeAt(position);
                            ToastUtils.show(getString(R.string.com_delete_success));
                            // Once the last row is removed, the empty view takes the place of the
                            // blank list.
                            if (adapter.getItems().isEmpty()) {
                                showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
                            }
                        }
                    }).showDialog(getSupportFragmentManager(),"NewBieHelperActivity");
            return true;
        }
    };

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.tv_page_menu) {
                showClearConfirm();
            }
        }
    };


    /**
     * Pull-to-refresh and the automatic refresh started in bindListeners both land here, resetting
     * paging before loading.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadPage();
    }

    public final void loadPage(){
        // The count runs synchronously before the page query, so totalCount is current when
        // onLoadMore and onPageLoaded test it.
        totalCount = LitePal.where("owner=? ", encryptString(getUserId()))
                .count(BrowsingHistoryInfo.class);
        // With no rows the page query is skipped, so the refresh indicator has to be stopped here
        // because onPageLoaded will not run.
        if (totalCount == 0){
            showDefaultLoadNoData(binding.layoutViewStub.noDataView,"");
            binding.refreshLayout.finishRefresh();
        }else {
            hideLoadNoData();
            LitePal
                    .where("owner=?",encryptString(getUserId()))
                    .limit(pageSize).offset(page == 1 ? 0 : adapter.getItems().size())
                    .order("time desc")
                    .findAsync(BrowsingHistoryInfo.class)
                    .listen(this::onPageLoaded);
        }
    }

    private void onPageLoaded(List<BrowsingHistoryInfo> infoList) {
        // Page 1 replaces the whole list and ends the refresh; later pages end load-more instead.
        if (page == 1){
            adapter.submitList(infoList);
            binding.refreshLayout.finishRefresh();
            if (infoList.isEmpty()) {
                showDefaultLoadNoData(binding.layoutViewStub.noDataView,"");
            }else {
                hideLoadNoData();
            }
        }else {
            // If the adapter already holds totalCount rows, the new rows are not added and the
            // footer shows no more data.
            if (adapter.getItemCount() == totalCount){
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                adapter.addAll(infoList);
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    public final void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.browse_history));
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.clear));
        adapter = new BrowsingHistoryAdapter();
        adapter.setAnimationEnable(true);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration divider = new ListDividerDecoration(appContext, 0, 2, lineColor, height);
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(adapter);

    }

    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        // The refresh listener is set on the line above, so this automatic refresh reaches
        // onRefresh and loads the first page.
        binding.refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);
    }

    public final void showClearConfirm() {
        // Counted first so an empty history gets a toast instead of a confirmation dialog.
        int count = LitePal.where("owner=?",encryptString(getUserId())).count(BrowsingHistoryInfo.class);
        if (count == 0){
            ToastUtils.show(getString(R.string.no_note_tip));

        }else {
            AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.ask_delete_all_note))
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            // Deletes every record of the current owner synchronously, then
                            // empties the adapter and shows the empty view without querying again.
                            LitePal.deleteAll(BrowsingHistoryInfo.class,"owner=?",encryptString(getUserId()));
                            adapter.submitList(null);
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView,"");
                        }
                    }).show(getSupportFragmentManager(),"NewBieHelperActivity");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before init and bindListeners because both reach views through
        // it; init also creates the adapter that bindListeners attaches listeners to.
        binding = ComLayoutRefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
