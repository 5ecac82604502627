/*
 * Lists the current user's locally saved drafts from LitePal, newest first, fifteen per page, with
 * pull-to-refresh and load-more. bindListeners ends with autoRefresh, which runs onRefresh and
 * loadDrafts; onDraftsLoaded then recounts the user's drafts and replaces or extends the adapter
 * list. Tapping a row stores its position in selectedPosition and opens the editor for the draft's
 * genre with request code 1, and onActivityResult uses that position to reload the row on result
 * 100 or drop it on result 101. A long press asks for confirmation, then deletes the draft rows
 * and the draft's image files.
 */
package com.galdevex.poem.mine.ui.second;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityDraftBoxBinding;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

import org.litepal.LitePal;

import unnamed.AlertDialog2;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.DraftBoxAdapter;
import unnamed.FileUtils;
import unnamed.ListDividerDecoration;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 名称：草稿箱
 */
@Route(group = "mine", path = "/mine/DraftBoxActivity")
public class DraftBoxActivity extends BaseActivity {

    //----------------------------------------------------------------------------------------------
    // 分页
    //----------------------------------------------------------------------------------------------
    public final int pageSize = 15;
    /**
     * Pages are 1-based. Page 1 starts at offset 0, and later pages start after the rows already shown.
     */
    public int pageIndex = 1;


    //----------------------------------------------------------------------------------------------
    // 成员变量
    //----------------------------------------------------------------------------------------------
    /**
     * 选中的索引
     */
    public int selectedPosition = -1;

    /**
     * 草稿箱的适配器
     */
    public DraftBoxAdapter adapter;

    /**
     * 视图绑定
     */
    public MineActivityDraftBoxBinding binding;

    /**
     * 草稿总数
     */
    public int totalCount;

    /**
     * 允许返回
     */
    public boolean backEnabled = true;

    //----------------------------------------------------------------------------------------------
    // 初始化界面
    //----------------------------------------------------------------------------------------------
    /**
     * 初始化
     */
    public final void init() {
        binding.layoutHead.tvPageTitle.setText(R.string.com_draft_box);

        // The list's own size does not change with its contents, so RecyclerView can skip laying
        // itself out again when items change.
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        // The divider takes the line_color color and the dp_1 dimension as its last two arguments.
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(
                appContext,
                0,
                2,
                ResourceHelper.getInstance().getColor(R.color.line_color),
                getResources().getDimensionPixelSize(R.dimen.dp_1)
        );
        binding.layoutRecycler.recyclerView.addItemDecoration(dividerDecoration);

        adapter = new DraftBoxAdapter();
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
    }

    /*
    绑定监听器
     */
    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);

        binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(loadMoreListener);

        // Only taps on the ll_gallery child reach onItemChildClick, which opens the draft just as
        // a tap on the whole row does.
        adapter.addOnItemChildClickListener(R.id.ll_gallery, childClickListener);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);

        // autoRefresh comes last, after the listeners are set, so the refresh it starts reaches
        // onRefresh and loads the first page.
        binding.layoutRecycler.refreshLayout.autoRefresh();// 自动刷新
    }


    //----------------------------------------------------------------------------------------------
    // 监听
    //----------------------------------------------------------------------------------------------
    /**
     * 刷新监听
     */
    public final OnRefreshListener refreshListener = this::onRefresh;

    /**
     * 刷新
     *
     * @param layoutHost 刷新布局
     */
    private void onRefresh(RefreshLayout layoutHost) {
        // Page 1 makes loadDrafts read from offset 0 and makes onDraftsLoaded replace the list
        // instead of appending to it.
        pageIndex = 1;
        loadDrafts();
    }

    /**
     * 加载更多
     */
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout layoutHost) {
            // More rows exist only while totalCount is larger than the rows already shown. With 31
            // drafts and 30 shown, 31 > 30, so the next page loads. With 30 drafts, loading stops.
            if (totalCount > adapter.getItems().size()) {
                // pageIndex only tells page 1 apart from later pages; the offset itself comes from
                // the number of rows already shown.
                pageIndex++;
                loadDrafts();
            } else {
                layoutHost.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Item Child 监听
     */
    public final BaseQuickAdapter.OnItemChildClickListener<WorkDraftInfo> childClickListener = this::onItemChildClick;

    /**
     * Item Click 监听
     */
    public final BaseQuickAdapter.OnItemClickListener<WorkDraftInfo> itemClickListener = this::onItemClick;

    /**
     * Item Long Click 监听
     */
    public final BaseQuickAdapter.OnItemLongClickListener<WorkDraftInfo> itemLongClickListener = this::onItemLongClick;

    //----------------------------------------------------------------------------------------------
    // 打开草稿
    //----------------------------------------------------------------------------------------------
    /**
     * 打开草稿
     *
     * @param workDraftInfo 草稿
     */
    public final void openDraft(WorkDraftInfo workDraftInfo, int position) {
        // Kept so onActivityResult knows which row to update or remove; -1 means no row is
        // pending.
        this.selectedPosition = position;
        String routerPath = "";
        // Genre ids outside 1 to 5 leave routerPath empty, so the tap opens nothing, though
        // selectedPosition is still set.
        switch (workDraftInfo.getGenreId()) {
            case 1://古诗
                routerPath = "/core/AncientPoemActivity";
                break;
            case 2://现代诗
                routerPath = "/core/ModernPoemActivity";
                break;
            case 4://书法
                routerPath = "/core/CalligraphyActivity";
                break;
            case 3://对联
                routerPath = "/core/CoupletsActivity";
                break;
            case 5://散文
                routerPath = "/core/EssayActivity";
                break;
        }
        if (!TextUtils.isEmpty(routerPath)) {
            // Request code 1 is the one onActivityResult checks; the editor receives source 1 and
            // the draft's gid.
            ARouter.getInstance().build(routerPath).
                    withInt("source", 1).withString("gid", workDraftInfo.getGid())
                    .navigation(this, 1);
        }
    }

    /**
     * 加载草稿
     */
    public final void loadDrafts() {
        // Drafts come newest first by id and only for the current user. For example, with 30 rows
        // shown, the next page reads up to 15 rows starting at offset 30.
        LitePal.limit(pageSize)
                .offset(pageIndex == 1 ? 0 : adapter.getItems().size())
                .order("id desc") //id 降序排列
                .where("uid=? ", getUserId())
                .findAsync(WorkDraftInfo.class)
                .listen(list -> onDraftsLoaded(list));
    }

    /**
     * 草稿数据加载完成
     *
     * @param list 草稿数据
     */
    private void onDraftsLoaded(List list) {
        // The count covers all of the user's drafts, not just this page, and is taken again after
        // every load so load-more can compare it with the rows shown.
        totalCount = LitePal.where("uid=? ", getUserId()).count(WorkDraftInfo.class);
        // With no drafts the empty view shows, the list is cleared and both the refresh and
        // load-more indicators stop, whichever one started the load.
        if (totalCount == 0) {
            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "草稿箱里空空如也~ ~");
            adapter.submitList(null);
            binding.layoutRecycler.refreshLayout.finishRefresh();
            binding.layoutRecycler.refreshLayout.finishLoadMore();
        } else {
            hideLoadNoData();
            if (list != null) {
                // The first page replaces the whole list, so a refresh drops any rows loaded
                // earlier.
                if (pageIndex == 1) {
                    adapter.submitList(list);
                    binding.layoutRecycler.refreshLayout.finishRefresh();
                } else {
                    // A later page is appended only while fewer rows than totalCount are shown.
                    // For example, with 40 drafts and 30 shown, page 3 adds 10 rows; the next
                    // load-more sees 40 not above 40 and reports no more data.
                    if (adapter.getItems().size() == totalCount) {
                        binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        adapter.addAll(list);
                        binding.layoutRecycler.refreshLayout.finishLoadMore();
                    }
                }
            }
        }
    }

    /**
     * 更新草稿数据
     *
     * @param list WorkDraftInfo list
     */
    private void onDraftUpdated(List list) {
        // The gid query returns a list; its first row replaces the row at selectedPosition, and
        // the payload goes to the adapter's bind for that row alone.
        if (!list.isEmpty()) {
            adapter.set(selectedPosition, (WorkDraftInfo) list.get(0));
            adapter.notifyItemChanged(selectedPosition, "DraftBoxActivity");
        }

        // Reset even when no row matched, so a later result cannot touch this row.
        selectedPosition = -1;
    }

    //----------------------------------------------------------------------------------------------
    // 监听
    //----------------------------------------------------------------------------------------------
    /**
     * 子控件点击
     *
     * @param adapter  适配器
     * @param itemView 视图
     * @param position 位置
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {
        WorkDraftInfo workDraftInfo = (WorkDraftInfo) adapter.getItem(position);
        if (workDraftInfo == null) {
            return;
        }

        int id = itemView.getId();
        // The id check repeats the filter from addOnItemChildClickListener, which registered only
        // ll_gallery.
        if (id == R.id.ll_gallery) {
            openDraft(workDraftInfo, position);
        }
    }

    /**
     * 点击
     *
     * @param adapter  适配器
     * @param itemView 视图
     * @param position 位置
     */
    private void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        WorkDraftInfo workDraftInfo = (WorkDraftInfo) adapter.getItem(position);
        if (workDraftInfo != null) {
            openDraft(workDraftInfo, position);
        }
    }

    /**
     * 长点击
     *
     * @param adapter  适配器
     * @param itemView 视图
     * @param position 位置
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View itemView, int position) {
        WorkDraftInfo workDraftInfo = (WorkDraftInfo) adapter.getItem(position);
        if (workDraftInfo == null) {
            // Returning false for a missing item leaves the long press unhandled.
            return false;
        }

        confirmDelete(workDraftInfo, position);
        // Returning true marks the long press as handled, so it does not also count as a tap.
        return true;
    }

    //----------------------------------------------------------------------------------------------
    // 删除草稿
    //----------------------------------------------------------------------------------------------
    /**
     * 返回上一层
     */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            }
        }
    };

    /**
     * 提示是否删除
     *
     * @param workDraftInfo 草稿
     * @param position      选中位置
     */
    public final void confirmDelete(WorkDraftInfo workDraftInfo, int position) {
        AlertDialog2.Callback deleteCallback = new AlertDialog2.Callback() {
            @Override
            public void onSureClick() {
                // Every row with the draft's gid is deleted in the background, and removeDraft
                // runs when LitePal reports back.
                LitePal.deleteAllAsync(WorkDraftInfo.class, "gid=?", workDraftInfo.getGid())
                        .listen(rowsDeleted -> removeDraft(position, workDraftInfo, rowsDeleted));
            }

            private void removeDraft(int position, WorkDraftInfo workDraftInfo, int rowsDeleted) {
                // The row is removed straight from the adapter's list by the position captured
                // when the dialog was built, so the adapter is then told to redraw all rows.
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();

                // Emptying the list shows the same empty-draft view as a load that finds no
                // drafts.
                if (adapter.getItems().isEmpty()) {
                    showDefaultLoadNoData(binding.layoutViewStub.noDataView, "草稿箱里空空如也~ ~");
                }

                // The draft's img value is split into paths, and each one is passed to
                // FileUtils.deleteFile after the rows are gone.
                List<String> imagePaths = StringUtils.splitToList(workDraftInfo.getImg());
                for (String imagePath : imagePaths) {
                    FileUtils.deleteFile(imagePath);
                }

                ToastUtils.show(getString(R.string.com_delete_success));
            }
        };

        // The dialog is shown under the tag "DraftBoxActivity", and deleteCallback's onSureClick
        // starts the deletion.
        AlertDialog2.newInstance()
                .setIconRes(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.com_notice))
                .setMessage(getString(R.string.com_delete_local_draft_asking))
                .setSureText(getString(R.string.com_sure))
                .setCancelText(getString(R.string.com_cancel))
                .setInputListener(deleteCallback)
                .show(getSupportFragmentManager(), "DraftBoxActivity");
    }

    //----------------------------------------------------------------------------------------------
    // 回调
    //----------------------------------------------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 matches the request made by openDraft; result 100 reloads the selected row from
        // the database and result 101 removes it.
        if (requestCode == 1) {
            if (resultCode == 100) {// 更新草稿
                if (data == null) {
                    return;
                }
                final String gid = data.getStringExtra("gid");
                if (TextUtils.isEmpty(gid)) {
                    return;
                }
                // Without a selected row there is nothing to replace, so the query is skipped.
                if (selectedPosition != -1) {
                    //根据 gid 更新列表数据
                    LitePal.where("gid = ?", gid).findAsync(WorkDraftInfo.class).
                            listen(list -> onDraftUpdated(list));
                }

            } else if (resultCode == 101) {// 从列表移除草稿
                if (selectedPosition != -1) {
                    adapter.removeAt(selectedPosition);
                    // Rows after the removed one move up by one, so they are rebound from
                    // selectedPosition to the end. For example, removing position 2 of 5 leaves 4
                    // rows and rebinds 2 rows starting at 2; removing the last row makes the check
                    // false and rebinds nothing.
                    if (selectedPosition != adapter.getItems().size()) {
                        adapter.notifyItemRangeChanged(selectedPosition, adapter.getItems().
                                size() - selectedPosition, "DraftBoxActivity");
                    }

                    if (adapter.getItems().isEmpty()) {
                        showDefaultLoadNoData(binding.layoutViewStub.noDataView, "草稿箱里空空如也~ ~");
                    }
                }

                // Cleared so a later result cannot remove another row at the same position.
                selectedPosition = -1;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With backEnabled false the system back press is ignored, while the header arrow still
        // finishes through backClickListener.
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    //----------------------------------------------------------------------------------------------
    // 系统回调
    //----------------------------------------------------------------------------------------------
    /**
     * 创建
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityDraftBoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init creates the adapter that bindListeners registers on and that the first refresh
        // fills, so it must run first.
        init();

        bindListeners();
    }
}
