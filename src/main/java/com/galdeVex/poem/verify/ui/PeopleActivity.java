/*
 * Searches users page by page and returns the one picked to the caller as a RESULT_OK intent with
 * uid, nickName and avatar. The keyword, page and total fields are shared by all loading paths.
 * The search button, the IME search action and pull-to-refresh reset page to 1, while load-more
 * increments it, and each path then calls loadUsers. loadUsers replaces the list for page 1 and
 * appends for later pages. A failure ends the refresh or load indicator and undoes a load-more
 * page step, and code 204 clears the list and shows an empty view.
 */
package com.galdevex.poem.verify.ui;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.databinding.ComLayoutSearchRefreshListBinding;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.PeopleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Objects;

import unnamed.DebouncedClickListener;
import unnamed.HttpClient;
import unnamed.PeopleAdapter;
import unnamed.PoemService;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route(group = "verify", path = "/verify/PeopleActivity")
public class PeopleActivity extends BaseActivity {

    /**
     * Pages are 1-based; onLoadMore increments it before requesting, and a failed load-more
     * decrements it again.
     */
    public int page = 1;
    public final int pageSize = 15;
    /**
     * Holds the trimmed search text and changes only on search or delete, not on each keystroke.
     */
    public String keyword = "";
    /**
     * Taken from the last successful response and compared with pageSize times page in onLoadMore.
     */
    public int total = 0;
    public ComLayoutSearchRefreshListBinding binding;
    public PeopleAdapter adapter;

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_delete) {
                // Clears the keyword without reloading, so the list keeps its old results until
                // the next search.
                keyword = "";
                binding.etKey.setText(keyword);
                binding.etKey.requestFocus();
            } else if (id == R.id.tv_search) {
                // Unlike the IME action, this path does not check the network before loading.
                binding.etKey.clearFocus();
                keyword = binding.etKey.getText().toString().trim();
                page = 1;
                loadUsers();
            }
        }
    };

    public final OnRefreshListener refreshListener = this::onRefresh;

    public final OnLoadMoreListener loadMoreListener = this::onLoadMore;

    /**
     * Returns false on every path, so the action is never reported as consumed.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // When offline it shows a toast and leaves page and keyword unchanged, so no request
            // is made.
            if (!NetWorkTool.isNetworkAvailable(appContext)) {
                ToastUtils.show(getString(R.string.com_network_unused));
                return false;
            }

            page = 1;
            keyword = binding.etKey.getText().toString().trim();
            loadUsers();
        }
        return false;
    }

    public final TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

    public final BaseQuickAdapter.OnItemClickListener<PeopleInfo.DataBean.UserBean> itemClickListener = (adapter, view, position) -> {
        PeopleInfo.DataBean.UserBean item = adapter.getItem(position);
        if (item != null) {
            // Objects.equals compares the uid values, and picking one's own account only shows a
            // toast and keeps the screen open.
            if (Objects.equals(item.getUid(), getUserId())) {
                ToastUtils.show("不可以选择自己");
                return;
            }

            // The caller reads the result under the keys uid, nickName and avatar.
            Intent data = new Intent();
            data.putExtra("uid", item.getUid());
            data.putExtra("nickName", item.getNickName());
            data.putExtra("avatar", item.getAvatar());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    };

    // Requests the next page only while the server reports more users than already requested
    private void onLoadMore(RefreshLayout refreshLayout) {
        // With total 40 and pageSize 15: page 1 gives 40 > 15 and loads page 2, page 2 gives 40 >
        // 30 and loads page 3, and page 3 gives 40 > 45, which is false, so no more data is shown.
        if (total > pageSize * page) {
            page++;
            loadUsers();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * A refresh restarts at page 1 but keeps the current keyword.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadUsers();
    }

    public final void initViews() {
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivDelete.setOnClickListener(clickListener);
        binding.tvSearch.setOnClickListener(clickListener);
        binding.etKey.setOnEditorActionListener(editorActionListener);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);

        adapter = new PeopleAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);

        // The first load runs with an empty keyword on page 1.
        loadUsers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ComLayoutSearchRefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    public final void loadUsers() {
        // The query map is rebuilt on each call from the current keyword, page and pageSize.
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", StringUtils.encode(keyword));
        map.put("page", page);
        map.put("pageSize", pageSize);

        HttpClient.create(PoemService.class).queryPeopleVip(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PeopleInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Only the indicator that is actually running is finished, and it is
                        // marked as failed.
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        if (binding.refreshLayout.isLoading()) {
                            binding.refreshLayout.finishLoadMore(false);
                            // Undoes the increment from onLoadMore so the next load-more requests
                            // the same page again. The guard keeps page at 1 or above.
                            if (page > 1) {
                                page--;
                            }
                        }

                        // Code 204 is treated as an empty result: the list is cleared and the
                        // empty-state view is shown instead of an error.
                        if (code == 204) {
                            adapter.submitList(null);
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "暂无数据");
                        } else {
                            // All other codes fall through to DefaultObserver's own failure
                            // handling.
                            super.onFailure(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(PeopleInfo peopleInfo) {
                        super.onSuccess(peopleInfo);
                        hideLoading();
                        hideLoadNoData();
                        hideLoadError();

                        total = peopleInfo.getData().getTotal();
                        // Page 1 comes from a new search, a refresh or the initial load, so the
                        // response replaces the list.
                        if (page == 1) {
                            adapter.submitList(peopleInfo.getData().getUser());
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // If the adapter already holds total items, this page is not appended
                            // and load-more is closed. For example, with total 20 and 20 items
                            // shown, a further response adds nothing.
                            if (adapter.getItems().size() == total) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(peopleInfo.getData().getUser());
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }
}
