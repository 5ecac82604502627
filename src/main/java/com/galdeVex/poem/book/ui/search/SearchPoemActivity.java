/*
 * Lets the user search poems by keyword, shows paged results, keeps a search history and returns
 * the chosen poem to the caller as an activity result. Typed queries reach searchPoem through a
 * main-thread Handler: message 1 runs a search with the text carried in its obj, message 2 reloads
 * history into the edit box's suggestion adapter, and any text change cancels both pending
 * messages. searchPoem records the keyword in the LitePal history table and requests one page from
 * PoemService, and load-more advances page while total exceeds the items requested so far.
 * onCreate must run init before bindListeners, since the listeners attach to adapters that init
 * creates.
 */
package com.galdevex.poem.book.ui.search;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivitySearchPoemBinding;
import com.galdevex.poem.data.bean.HistoryInfo;
import com.galdevex.poem.data.bean.SearchInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.DeviceUtils;
import unnamed.ListDividerDecoration;
import unnamed.Logger;
import unnamed.KeyboardUtils;
import unnamed.PoemSearchAdapter;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SearchableListAdapter;
import unnamed.StringUtils;
import unnamed.HttpClient;
import unnamed.ToastUtils;

/**
 * @Description: 搜索古诗
 */
@Route(group = "book", path = "/book/SearchPoemActivity")
public class SearchPoemActivity extends BaseActivity {

    /**
     * Result count from the last successful response, compared with page * pageSize to decide
     * whether another page exists.
     */
    public int total;
    /**
     * 1-based page index, reset to 1 for every new keyword and stepped back when a later page
     * fails.
     */
    public int page = 1;
    public final int pageSize = 15;
    public String keyword = "";
    public BookActivitySearchPoemBinding binding;
    public SearchableListAdapter searchFilterAdapter;
    public PoemSearchAdapter poemAdapter;
    public boolean isSearching = false;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    KeyboardUtils.hideKeyboard(appContext);
                    // The keyword comes from the message, so the text captured when search was
                    // pressed is used even if the field changed since.
                    keyword = (String) msg.obj;
                    page = 1;
                    searchPoem();
                    break;
                case 2:
                    loadHistory();
                    break;
                default:
                    break;
            }
        }
    };
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_menu) {
                finishWithPoem(-1, "", "");
            } else if (id == R.id.iv_delete) {
                binding.etSearch.setText("");
                binding.ivDelete.setVisibility(View.GONE);
                if (!isSearching) {
                    // setText above fires onTextChanged, which removes pending messages, so the
                    // history reload is queued only after it; a delay of 0 still posts it rather
                    // than running it inline.
                    handler.sendEmptyMessageDelayed(2, 0);
                }
            }
        }
    };
    public final TextView.OnEditorActionListener editorActionListener = (textView, actionId, keyEvent) ->
            onSearchAction(textView, actionId, keyEvent);

    public final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a history suggestion searches at once, skipping the network check and the
            // 250 ms delay of the keyboard search action.
            keyword = searchFilterAdapter.getEntry(position);
            page = 1;
            binding.etSearch.clearFocus();
            searchPoem();
        }
    };

    /**
     * 输入框文字变化监听器
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Editing within the 250 ms window after pressing search drops that queued search, and
            // likewise a queued history reload.
            handler.removeMessages(1);
            handler.removeMessages(2);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button shows only when the text has non-whitespace content.
            boolean enable = !s.toString().trim().isEmpty();
            Logger.d("SearchPoemActivity", "afterTextChanged: " + enable + ",str: " + s.toString().length());
            binding.ivDelete.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<SearchInfo.DataBean.AncientPoemBean> poemClickListener =
            (adapter, view, position) -> onPoemItemClick(adapter, view, position);

    public final OnLoadMoreListener refreshListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout layout) {
            // With pageSize 15 and total 40: after page 1, 40 > 15 loads page 2; after page 2, 40
            // > 30 loads page 3; after page 3, 40 > 45 fails and the layout reports no more data.
            if (total > page * pageSize) {
                page++;
                searchPoem();
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * 执行搜索
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!NetWorkTool.isNetworkAvailable(appContext)) {
                ToastUtils.show(getString(R.string.com_network_unused));
                // Returning false leaves the action unconsumed, so the edit box keeps its default
                // handling.
                return false;
            }
            handler.removeMessages(2);
            binding.etSearch.clearFocus();
            // A blank query queues nothing; otherwise the current text is snapshotted into the
            // message for handler case 1.
            if (!binding.etSearch.getText().toString().trim().isEmpty()) {
                handler.sendMessageDelayed(handler.obtainMessage(1, binding.etSearch.getText().toString()), 250);
            }
        }
        return false;
    }

    private void showKeyboard() {
        // the activity may already be destroyed when this delayed call runs
        if (binding != null && TextUtils.isEmpty(keyword)) {
            KeyboardUtils.showKeyboard(binding.etSearch, appContext);
        }
    }

    private void onHistoryLoaded(List<HistoryInfo> historyInfos) {
        if (historyInfos != null) {
            List<String> filterList = new ArrayList<>();
            for (int i = 0; i < historyInfos.size(); i++) {
                filterList.add(historyInfos.get(i).getTitle());
            }
            // Suggestions list the history titles in the order loadHistory returned them.
            searchFilterAdapter.replaceData(filterList);
        }
    }

    public static void onHistorySaved(boolean isSucc) {
    }

    private void onPoemItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchInfo.DataBean.AncientPoemBean item = (SearchInfo.DataBean.AncientPoemBean) adapter.getItem(position);
        if (item != null) {
            // The result carries the poem id, title, and dynasty and poet name joined by a
            // separator character.
            finishWithPoem(item.getId(), item.getTitle(), item.getDynasty() + "\uff65" + item.getPoetName());
        }
    }

    /**
     * 加载搜索记录
     */
    public final void loadHistory() {
        // Newest entries first, because searchPoem stamps each saved keyword with the current
        // time.
        LitePal.order("time desc")
                .findAsync(HistoryInfo.class)
                .listen(list -> onHistoryLoaded(list));
    }

    /**
     * 搜索内容
     */
    public final void searchPoem() {
        isSearching = false;
        // The adapter highlights the keyword in the results it binds.
        poemAdapter.setHighlightText(keyword);
        HistoryInfo historyInfo = new HistoryInfo();
        historyInfo.setTitle(keyword);
        historyInfo.setTime(System.currentTimeMillis());
        // The condition matches rows with the same title, so a repeated keyword updates its
        // existing row and refreshed time instead of adding another entry.
        historyInfo.saveOrUpdateAsync("title = ?", keyword)
                .listen(isSucc -> onHistorySaved(isSucc));

        HttpClient.create(PoemService.class)
                .searchPoem(page, pageSize, StringUtils.toSearchKey(keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(DialogHelper.attachDialog(this))
                .subscribe(new DefaultObserver<SearchInfo>() {
                    @Override
                    public void onSuccess(SearchInfo searchInfo) {
                        super.onSuccess(searchInfo);
                        Logger.i("SearchPoemActivity", "searchResult::: " + searchInfo.toString());
                        hideLoadNoData();
                        total = searchInfo.getData().getTotal();
                        // A first page replaces the list and clears any earlier no-more-data state
                        // left by a previous keyword.
                        if (page == 1) {
                            binding.refreshLayout.setNoMoreData(false);
                            poemAdapter.submitList(searchInfo.getData().getAncient_poem());
                        } else {
                            // When the adapter already holds total items, the response is not
                            // appended and the layout stops offering load-more.
                            if (poemAdapter.getItems().size() == total) {
                                //  to the end
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                poemAdapter.addAll(searchInfo.getData().getAncient_poem());
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        // finishLoadMore(false) ends the load-more spinner in its failed state.
                        if (binding.refreshLayout.isLoading()) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        // A later page's failure keeps the results and steps the page back.
                        if (page > 1) {
                            page--;
                            return;
                        }
                        // A failed first page clears old results and shows the empty view.
                        poemAdapter.submitList(null);
                        showDefaultLoadNoData(binding.layoutViewStub.noDataView, "没有找到类似数据");
                    }
                });
    }

    /**
     * Sets RESULT_OK with poemId, poemTitle and poemFrom extras and closes; the menu button calls
     * it with -1 and empty strings.
     */
    public final void finishWithPoem(int id, String title, String from) {
        Intent intent = new Intent();
        intent.putExtra("poemId", id);
        intent.putExtra("poemTitle", title);
        intent.putExtra("poemFrom", from);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void init() {
        searchFilterAdapter = new SearchableListAdapter(appContext, R.layout.com_search_filter_item, new ArrayList<>());
        binding.etSearch.setAdapter(searchFilterAdapter);
        binding.etSearch.setOnItemClickListener(itemClickListener);

        // Only load-more is used; pull-to-refresh stays off.
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerPoem.setHasFixedSize(true);
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext,
                0, 2, color, padding);
        binding.recyclerPoem.addItemDecoration(decoration);
        binding.recyclerPoem.setLayoutManager(new LinearLayoutManager(appContext));
        poemAdapter = new PoemSearchAdapter();
        binding.recyclerPoem.setAdapter(poemAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivitySearchPoemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Restores the keyword saved in onSaveInstanceState under the same key.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("key");
        }
        init();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both queued messages lead to code that touches the views, so they are removed before
        // binding is cleared.
        handler.removeMessages(1);
        handler.removeMessages(2);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs half a second after resume; showKeyboard opens the keyboard only while no keyword
        // has been searched.
        handler.postDelayed(() -> showKeyboard(), 500);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so a recreated activity refills the field with the last keyword.
        outState.putString("key", keyword);
        super.onSaveInstanceState(outState);
    }

    public final void bindListeners() {
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivDelete.setOnClickListener(clickListener);
        binding.tvMenu.setOnClickListener(clickListener);
        binding.etSearch.addTextChangedListener(textWatcher);
        binding.etSearch.setOnEditorActionListener(editorActionListener);
        binding.refreshLayout.setOnLoadMoreListener(refreshListener);
        poemAdapter.setOnItemClickListener(poemClickListener);

        // setText below fires the text watcher, which then sets the clear button to match the
        // restored keyword.
        binding.ivDelete.setVisibility(View.VISIBLE);
        binding.etSearch.setText(keyword);
        if (TextUtils.isEmpty(keyword)) {
            // Queued after setText, since its onTextChanged would otherwise remove this message;
            // history is shown only when there is no keyword to restore.
            handler.sendEmptyMessageDelayed(2, 250);
        }
    }
}
