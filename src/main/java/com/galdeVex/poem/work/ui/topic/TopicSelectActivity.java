/*
 * Shows a searchable, paged list of topics and returns the chosen topic's id and title to the
 * calling screen. Typing only toggles the delete icon and cancels any queued search. Pressing the
 * keyboard's search key queues a search 400 ms later on a main-thread handler, which resets paging
 * and calls loadTopics. loadTopics fetches one page off the main thread and either replaces or
 * appends to the adapter's list. The page, total and keyword fields are shared by the load-more
 * listener, the handler and the request callbacks, so each load reads whatever page value was set
 * just before it.
 */
package com.galdevex.poem.work.ui.topic;

import unnamed.StringUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.TopicListInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityTopicSelectBinding;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PoemService;
import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.BaseEvent;
import unnamed.ListDividerDecoration;
import unnamed.NetworkExceptionEvent;
import unnamed.HttpClient;
import unnamed.ToastUtils;
import unnamed.TopicAdapter;

@Route(group = "core", path = "/core/TopicSelectActivity")
public class TopicSelectActivity extends BaseActivity {
    public CoreActivityTopicSelectBinding binding;
    public TopicAdapter adapter;
    /**
     * Holds the last keyword that was actually sent to loadTopics. The handler skips a search
     * whose text equals it, so the initial empty value also makes a search for empty text a no-op
     * until another keyword has been used.
     */
    public String keyword = "";
    //总条数
    public int total;
    //当前页码
    public int page = 1;
    //每页展示的个数
    public final int pageSize = 30;
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Loads another page only while the pages loaded so far cover fewer rows than the
            // server reported. For example, with total 75 and page 2, 75 > 60 moves to page 3, and
            // on page 3, 75 > 90 fails and the no-more-data state is shown.
            if (total > page * pageSize) {
                page++;
                loadTopics(keyword);
            } else {
                //已无更多数据可加载
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Message 1 carries the raw text of the search box. It is posted with a delay so that it can
     * still be withdrawn with removeMessages(1) before it runs.
     */
    public final Handler searchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String key = (String) msg.obj;
                    if (keyword.equals(key)) {
                        return;
                    }
                    // Clears the old results and restarts at page 1 so that the new keyword's
                    // first page replaces the list rather than being appended to it.
                    if (adapter != null) {
                        adapter.submitList(new ArrayList<>());
                        page =  1;
                    }
                    keyword = key;
                    loadTopics(keyword);
                    break;
            }
        }
    };

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Any edit drops a search that is still waiting in the handler, so a stale query never
            // runs after the text has changed.
            searchHandler.removeMessages(1);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only text counts as empty here, so the delete icon stays hidden for it.
            boolean status = !s.toString().trim().isEmpty();
            Logger.d("TopicSelectActivity", "afterTextChanged: " + status + ",str: " + s.toString().length());
            binding.ivDelete.setVisibility(status ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Returns false on every path, so the action is never reported as consumed and the editor's
     * default handling still runs.
     */
    public final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!NetWorkTool.isNetworkConnected(appContext)) {
                ToastUtils.showToast(getString(R.string.com_network_unused));
                return false;
            }
            // Only an empty box resets the page here. For a non-empty box, the handler resets the
            // page when the keyword has changed.
            boolean status = binding.etKey.getText().toString().trim().length() > 0;
            searchHandler.removeMessages(1);

            if (!status) {
                page = 1;
            }
                /* 发送延迟消息 */
            searchHandler.sendMessageDelayed(
                    searchHandler.obtainMessage(1, binding.etKey.getText().toString()), 400);
        }
        return false;
    };

    public BaseQuickAdapter.OnItemClickListener<TopicListInfo.DataBean.TopicBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<TopicListInfo.DataBean.TopicBean, ?> adapter, @NonNull View v, int position) {
            // Reads the item from the activity's adapter field rather than from the callback's
            // adapter parameter. A null item ends the click without a result.
            TopicListInfo.DataBean.TopicBean item = TopicSelectActivity.this.adapter.getItem(position);
            if (null == item) {
                return;
            }
            finishWithResult(item.getId(), item.getTitle());
        }
    };

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.tv_page_menu) {
                // The menu button finishes with RESULT_OK and id -1 with an empty title, which
                // lets the caller tell a deliberate "no topic" apart from a back press. A back
                // press finishes without setting a result.
                finishWithResult(-1, "");
            } else if (id == R.id.iv_delete) {
                binding.etKey.setText("");
                binding.ivDelete.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The caller must read the extras with exactly these keys, "TopicId" and "topicTitle",
     * including their differing capitalisation.
     */
    public final void finishWithResult(int id, String title) {
        Intent intent = new Intent();
        intent.putExtra("TopicId", id);
        intent.putExtra("topicTitle", title);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends the title through StringUtils.encode together with the current page and pageSize. The
     * request runs on the IO scheduler, its callbacks are delivered on the main thread, and a
     * dialog is attached through DialogHelper.
     */
    public final void loadTopics(String title) {
        HttpClient.create(PoemService.class).enableTopicList(StringUtils.encode(title), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(TopicSelectActivity.this))
                .subscribe(new DefaultObserver<TopicListInfo>() {
                    @Override
                    public void onFailure(int errCode, String msg) {
                        Logger.d("TopicSelectActivity", "searchResult onFailure: " + msg);
                        // Error code 204 shows the tip view instead of the generic error view.
                        if (errCode == 204) {
                            binding.tvTip.setVisibility(View.VISIBLE);
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        if (binding.refreshLayout.isLoading()) {
                            // Rolls the page number back after a failed load-more, so the next
                            // pull retries the same page instead of skipping it.
                            page--;
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onSuccess(TopicListInfo topicListInfo) {
                        super.onSuccess(topicListInfo);
                        Logger.i("TopicSelectActivity", topicListInfo.toString());
                        hideLoadError();
                        total = topicListInfo.getData().getTotal();
                        // A total of 0 shows the tip view; any positive total hides it.
                        binding.tvTip.setVisibility(total > 0 ? View.GONE : View.VISIBLE);

                        // Page 1 replaces the whole list, which covers both the initial load and
                        // the first load after a new keyword.
                        if (page == 1) {
                            adapter.submitList(topicListInfo.getData().getTopic());
                            binding.refreshLayout.finishRefresh();
                        } else if (adapter.getItems().size() == total) {
                            //所有数据加载完成
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Later pages are appended, and the loaded size is compared with total
                            // on the next response to decide whether loading has finished.
                            adapter.addAll(topicListInfo.getData().getTopic());
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    public final void initView() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_select_topic_tip));
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.com_cancel_select));
        binding.ivDelete.setOnClickListener(clickListener);
        binding.etKey.addTextChangedListener(textWatcher);

        binding.etKey.setOnEditorActionListener(editorActionListener);

        binding.recyclerView.setHasFixedSize(true);
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int lineWidth = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration divider = new ListDividerDecoration(appContext, 0, 2, color, lineWidth);

        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        adapter = new TopicAdapter();
        adapter = new TopicAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Pull-to-refresh is disabled, so the refresh layout only drives paging through the
        // load-more listener.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemClickListener);

        // The first load uses empty text, which matches the initial keyword value.
        loadTopics("");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent e = (NetworkExceptionEvent) event;
            // Only state 2 triggers a retry; other network events are ignored here.
            if (e.getState() == 2) {
                retryLoadIfEmpty(e.getType(), e.getState());
            }
        }
    }

    public final void retryLoadIfEmpty(int type, int state) {
        if (state != 2) {
            return;
        }
        // Retries only when nothing is shown, so a list that already has rows is left untouched.
        // It reuses the current page value and the box's current text, which can differ from the
        // stored keyword.
        if (adapter.getItems().isEmpty()) {
            if (!binding.etKey.getText().toString().isEmpty()) {
                loadTopics(binding.etKey.getText().toString());
            } else {
                loadTopics("");
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityTopicSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the untrimmed length, so unlike afterTextChanged, whitespace-only text shows the
        // delete icon when the screen resumes.
        if (binding.etKey.getText().toString().length() > 0) {
            binding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            binding.ivDelete.setVisibility(View.GONE);
        }
    }
}
