/*
 * Lists records from queryCiPai in pages of 28, filtered by a search keyword, and either opens the
 * detail screen for a tapped item or, when started with isSelected, returns the item to the caller
 * as a result. Searches from the menu button or the keyboard's search action are posted to a
 * main-thread handler as message 1 with a 250 ms delay; handling it resets to page 1 and calls
 * loadList. Load-more advances page while total exceeds what has been requested, and loadList's
 * callbacks reconcile page, total and the adapter. keyword survives recreation through the saved
 * state.
 */
package com.galdevex.poem.book.ui.rhyme;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivitySelectCPBinding;
import com.galdevex.poem.data.bean.CiPaiListInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.CiPaiSelectAdapter;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.KeyboardUtils;
import unnamed.ListDividerDecoration;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route(group = "book", path = "/book/CiPaiListActivity")
public class CiPaiListActivity extends BaseActivity {
    BookActivitySelectCPBinding binding;
    /**
     * Read by init to label the menu button and by the click handlers to choose between returning
     * a result and searching or opening the detail screen.
     */
    @Autowired(name = "isSelected")
    boolean selected;
    /**
     * One-based; load-more raises it before the request and a failed request lowers it back, so a
     * retry refetches the same page.
     */
    private int page = 1;
    private final int pageSize = 28;
    private String keyword = "";
    /**
     * Taken from the last successful response and 0 before that, so a load-more before any
     * response ends with no more data.
     */
    private int total;
    private CiPaiSelectAdapter adapter;
    /**
     * Message 1 carries the search text as obj; handling it commits that text as keyword and
     * reloads from page 1.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.etSearch.clearFocus();
                KeyboardUtils.hideSoftInput(appContext);
                keyword = (String) msg.obj;
                page = 1;
                // Clears a no-more-data state left by an earlier search so load-more works again
                // for the new one.
                binding.refreshLayout.setNoMoreData(false);
                loadList();
            }
        }
    };
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_menu) {
                // In select mode the menu acts as cancel: it returns cpId -1 and an empty name,
                // still with RESULT_OK.
                if (selected) {
                    selectCiPai(-1, "");
                    return;
                }
                if (!NetWorkTool.isNetworkConnected(appContext)) {
                    ToastUtils.show(getString(R.string.com_network_unused));
                    return;
                }
                // Removing before sending keeps at most one pending search, so of several presses
                // within 250 ms only the last runs.
                handler.removeMessages(1);
                handler.sendMessageDelayed(handler.obtainMessage(1,
                        binding.etSearch.getText().toString()), 250);
            } else if (id == R.id.iv_delete) {
                // Clearing the box starts no search; the list keeps the results of the last
                // keyword.
                binding.etSearch.setText("");
                binding.ivDelete.setVisibility(View.GONE);
            }
        }
    };

    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!NetWorkTool.isNetworkConnected(appContext)) {
                ToastUtils.show(getString(R.string.com_network_unused));
                return false;
            }
            handler.removeMessages(1);
            handler.sendMessageDelayed(handler.obtainMessage(1,
                    binding.etSearch.getText().toString()), 250);
        }
        // Returns false on every path, so the keyboard's own handling of the action still runs.
        return false;
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit cancels a pending search, so typing during the 250 ms delay drops the
            // search that was scheduled.
            handler.removeMessages(1);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The delete icon shows only when the text is non-empty after trimming.
            boolean isVisible = !s.toString().trim().isEmpty();
            binding.ivDelete.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    };

    private final BaseQuickAdapter.OnItemClickListener<CiPaiListInfo.DataBean.CiPaiBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<CiPaiListInfo.DataBean.CiPaiBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<CiPaiListInfo.DataBean.CiPaiBean, ?> adapter, @NonNull View view, int position) {
            CiPaiListInfo.DataBean.CiPaiBean item = adapter.getItem(position);
            if (item != null) {
                if (selected) {
                    selectCiPai(item.getId(), item.getName());
                } else {
                    // Opens the detail screen with the item id as "cp_id", the extra its injector
                    // reads.
                    ARouter.getInstance().build("/book/CiPaiDetailActivity")
                            .withInt("cp_id", item.getId())
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation();
                }
            }
        }
    };

    private final OnLoadMoreListener refreshListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // With total 60: page 1 gives 60 > 28, so page 2 loads; 60 > 56 loads page 3; then 60
            // > 84 fails and no more data is reported.
            if (total > page * pageSize) {
                page++;
                loadList();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    private void loadList() {
        // The keyword is passed through StringUtils.encode before the request; an empty keyword is
        // sent the same way.
        HttpClient.create(PoemService.class).queryCiPai(StringUtils.encode(keyword), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CiPaiListInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                        // Undoes the increment from load-more so page again names the last page
                        // that loaded.
                        if (page > 1) {
                            page--;
                        }
                        if (binding.refreshLayout.isLoading()) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        // Code 204 is treated as an empty result: the list is cleared and the
                        // no-data view shown; other codes go to the default handling.
                        if (code == 204) {
                            adapter.submitList(null);
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "没有找到类似数据");
                        } else super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(CiPaiListInfo data) {
                        super.onSuccess(data);
                        total = data.getData().getTotal();
                        hideLoading();
                        hideLoadNoData();
                        // Page 1 replaces the list, as after a new search; later pages are
                        // appended.
                        if (page == 1) {
                            adapter.submitList(data.getData().getCi_pai());
                        } else {
                            // If the adapter already holds total items, this page's items are not
                            // added and load-more ends with no more data.
                            if (adapter.getItems().size() == total) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            adapter.addAll(data.getData().getCi_pai());
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivitySelectCPBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The restored keyword is written into the search box and used by the first loadList in
        // bindListeners.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("key");
        }
        init();
        bindListeners();
    }

    private void init() {
        // Pull-to-refresh is disabled; only load-more triggers paging.
        binding.refreshLayout.setEnableRefresh(false);

        binding.recyclerPoem.setHasFixedSize(true);
        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int px = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0, 2, lineColor, px);
        binding.recyclerPoem.addItemDecoration(decoration);
        binding.recyclerPoem.setLayoutManager(new LinearLayoutManager(appContext));
        // The adapter is created here, so init must run before bindListeners attaches its click
        // listener.
        adapter = new CiPaiSelectAdapter();
        binding.recyclerPoem.setAdapter(adapter);

        // selected is read here, so it must already hold its intent value when init runs.
        binding.tvMenu.setText(getString(selected ? R.string.com_cancel_select : R.string.com_search));
    }

    private void bindListeners() {
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivDelete.setOnClickListener(clickListener);
        binding.tvMenu.setOnClickListener(clickListener);
        binding.etSearch.addTextChangedListener(textWatcher);
        binding.etSearch.setOnEditorActionListener(editorActionListener);
        binding.refreshLayout.setOnLoadMoreListener(refreshListener);
        adapter.setOnItemClickListener(itemClickListener);
        // setText on the next line runs the text watcher, whose afterTextChanged then sets the
        // delete icon from the text just written.
        binding.ivDelete.setVisibility(View.VISIBLE);
        binding.etSearch.setText(keyword);
        // The loading view is shown before the first request, and both loadList callbacks hide it.
        showLoading(binding.layoutViewStub.loadingView);
        loadList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending search so the handler cannot call loadList after the binding is cleared
        // below.
        handler.removeMessages(1);
        hideLoading();
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // keyword holds the last search actually run, not unsubmitted text in the box, so that is
        // what is restored.
        outState.putString("key", keyword);
        super.onSaveInstanceState(outState);
    }

    /**
     * 选择词牌回传调用界面
     */
    private void selectCiPai(int cpId, String name) {
        // The caller receives the id as "cp_id" and the name as "cp_name", then this screen
        // closes.
        Intent intent = new Intent();
        intent.putExtra("cp_id", cpId);
        intent.putExtra("cp_name", name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
