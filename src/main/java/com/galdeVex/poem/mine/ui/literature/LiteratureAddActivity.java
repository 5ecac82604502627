/*
 * Lets the user pick one of their own works, page by page from showUserWorks, and hands the pick
 * back as the activity result. Each successful load appends to works, which is cleared first when
 * page is 1. showFiltered then rebuilds the adapter list from works and the search key, so search
 * runs over every loaded page without a new request. The refresh layout drives loading: a pull
 * resets page to 1, load-more advances it only while total exceeds what was requested, and a
 * failure rolls it back. Ids passed in "ids" go into the adapter, which marks those works and
 * makes their rows ignore taps.
 */
package com.galdevex.poem.mine.ui.literature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityLiteratureAddBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.DebouncedClickListener;
import unnamed.HttpClient;
import unnamed.PoemService;

/**
 * 添加作品到文集: lists my works; a tap on one not yet in the collection ("ids") returns its
 * work id as "id" to LiteratureDetailActivity (request code 1). The key filters the loaded works
 * by title.
 */
@Route(group = "mine", path = "/mine/LiteratureAddActivity")
public class LiteratureAddActivity extends BaseActivity {

    public MineActivityLiteratureAddBinding binding;
    public final WorkAdapter adapter = new WorkAdapter();
    /**
     * Every work loaded so far across pages, in server order; the adapter only shows a filtered
     * copy built by showFiltered.
     */
    public final List<WorkInfo> works = new ArrayList<>();
    /**
     * 1-based page of the latest request; the load-more check multiplies it by pageSize.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * Count reported by the last successful response; it is 0 until then, so a load-more before
     * any success ends with no more data.
     */
    public int total;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityLiteratureAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra may be absent; then no work is marked and every row can be picked.
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra("ids");
        if (ids != null) {
            adapter.addedIds.addAll(ids);
        }
        binding.layoutHead.tvPageTitle.setText(getString(R.string.add_work));
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.ivSearch.setOnClickListener(clickListener);
        binding.ivDelete.setOnClickListener(clickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.setAdapter(adapter);
        // A tap on a work already in the collection does nothing, so only a new work id can be
        // returned.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            WorkInfo work = quickAdapter.getItem(position);
            if (work == null || adapter.addedIds.contains(work.getWork_id())) return;
            setResult(Activity.RESULT_OK, new Intent().putExtra("id", work.getWork_id()));
            finish();
        });
        binding.refreshLayout.setOnRefreshListener(layout -> {
            // A pull restarts from page 1; the success handler then clears works before appending,
            // so nothing is listed twice.
            page = 1;
            loadWorks();
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            // Example with total 45 and pageSize 20: at page 2, 45 > 40, so page 3 loads; at page
            // 3, 45 > 60 is false, so the footer shows no more data.
            if (total > page * pageSize) {
                page++;
                loadWorks();
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
        // Fires the refresh listener, so the first page loads through the same path as a pull.
        binding.refreshLayout.autoRefresh();
    }

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_search) {
                showFiltered();
            } else if (id == R.id.iv_delete) {
                // Clearing the key and filtering again restores the full loaded list.
                binding.etKey.setText("");
                showFiltered();
            }
        }
    };

    public final void showFiltered() {
        // The key is trimmed; an empty key keeps every work.
        String key = binding.etKey.getText() == null ? "" : binding.etKey.getText().toString().trim();
        List<WorkInfo> shown = new ArrayList<>();
        for (WorkInfo work : works) {
            // Case-sensitive substring match; works with a null title are dropped whenever the key
            // is not empty. Example: key "春" keeps "春晓" and drops "静夜思".
            if (TextUtils.isEmpty(key) || (work.getTitle() != null && work.getTitle().contains(key))) {
                shown.add(work);
            }
        }
        adapter.submitList(shown);
    }

    public final void loadWorks() {
        // Runs on the io scheduler, delivers on the main thread and is disposed on destroy, so the
        // callbacks below can touch views.
        HttpClient.create(PoemService.class)
                .showUserWorks(getUserId(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<WorkListBean>() {
                    @Override
                    public void onSuccess(WorkListBean result) {
                        super.onSuccess(result);
                        hideLoadNoData();
                        // Overwritten on each success, so the load-more check always uses the
                        // latest count.
                        total = result.getData().getTotal();
                        if (page == 1) {
                            works.clear();
                        }
                        works.addAll(result.getData().getWorks());
                        showFiltered();
                        // Both finish calls run whichever of refresh or load-more started this
                        // request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Undoes the increment made before a failed load-more, so the next attempt
                        // asks for the same page; page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // 204 is treated as an empty result: the empty view shows the no-works
                        // text, and the base failure handling is skipped.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "您还未发表任何作品");
                        } else {
                            super.onFailure(code, msg);
                        }
                    }
                });
    }

    /**
     * My works: title, genre and date; works already in the collection are marked.
     */
    public static class WorkAdapter extends BaseQuickAdapter<WorkInfo, QuickViewHolder> {
        /**
         * Ids of works already in the collection, filled once from the intent; the activity's tap
         * handler reads the same list.
         */
        public final List<Integer> addedIds = new ArrayList<>();

        @Override
        protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo item) {
            if (item == null) return;
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_genre, item.getPoetryGenre());
            holder.setText(R.id.tv_date, item.getCreateTime());
            // The same label is set on every row; only the visibility of its container differs.
            holder.setText(R.id.tv_state, getContext().getString(R.string.mine_literature_added));
            // The marker container shows only for ids in addedIds; other rows hide it as gone.
            holder.setGone(R.id.ll_state, !addedIds.contains(item.getWork_id()));
        }

        @NonNull
        @Override
        protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.mine_item_work_literature_add, parent);
        }
    }
}
