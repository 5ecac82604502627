/*
 * Shows a searchable, paged list of topics fetched from enableTopicList, 30 per page, with
 * load-more paging. Search is triggered by the search icon or the keyboard search action, which
 * queue a message carrying the box text 400 ms later. Any further typing removes that message.
 * When the message is handled, it clears the list, resets page to 1 and loads the new keyword,
 * unless it equals the current one. The load-more listener, the search handler and the loadTopics
 * callbacks all read and write keyword, page and totalCount on the main thread. Tapping a topic
 * opens TopicPoemActivity with its id, and the header menu icon opens TopicAddActivity.
 */
package com.galdevex.poem.work.ui.topic;

import unnamed.ToastUtils;
import unnamed.StringUtils;
import unnamed.DebouncedClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.drawable.Drawable;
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
import com.galdevex.poem.work.databinding.CoreActivityTopicListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;
import unnamed.HttpClient;
import unnamed.ListDividerDecoration;
import unnamed.LogUtil;
import unnamed.ResourceHelper;
import unnamed.NetworkExceptionEvent;
import unnamed.TopicAdapter;
import unnamed.PoemService;

@Route(group = "core", path = "/core/TopicListActivity")
public class TopicListActivity extends BaseActivity {
    public CoreActivityTopicListBinding binding;

    public TopicAdapter adapter;
    /**
     * Holds the total reported by the last accepted response; it decides when load-more stops.
     */
    public int totalCount;
    /**
     * Starts as "", matching the initial unfiltered load, so a blank search before any keyword is
     * ignored by handleMessage.
     */
    public String keyword = "";
    // 当前页码
    public int page = 1;
    public final int pageSize = 30;

    /**
     * 加载更多回调
     */
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        // Worked example with totalCount 310: on page 10, 310 > 300, so page 11 is requested. On
        // page 11, 310 > 330 is false, so no more data is reported.
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // 是否达到 最大页码
            if (totalCount > page * pageSize) {
                // 未达到
                page++;
                // Page is raised before the request. loadTopics snapshots it as requestPage, and a
                // failure lowers it again so the same page is retried.
                loadTopics(keyword);

            } else {
                // 已达到
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Bound to the main looper, so searches and their list resets run on the UI thread. Only what
     * == 1 is handled. A key equal to the current keyword returns early, so repeating the same
     * search does not reload.
     */
    public final Handler searchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String key = (String) msg.obj;
                if (keyword.equals(key)) {
                    return;
                }

                binding.etKey.clearFocus();
                if (adapter != null) {
                    // Page is reset only when the adapter exists. initViews creates the adapter in
                    // onCreate, so any later search resets it.
                    adapter.submitList(new ArrayList<>());
                    page = 1;
                }
                keyword = key;
                loadTopics(keyword);
            }
        }
    };

    public final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Every edit cancels a search queued within the last 400 ms. Typing alone never queues
        // one; only the search icon or the search key does.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 避免用户连续输入
            searchHandler.removeMessages(1);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means whitespace-only text hides the delete icon.
            boolean isShowDel = !s.toString().trim().isEmpty();
            LogUtil.d("TopicSelectActivity",
                      "afterTextChanged: " + isShowDel + ",str: " + s.toString().length());
            binding.ivDelete.setVisibility(isShowDel ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Returns false in every case, so the editor's default handling of the action still runs. When
     * offline, a toast is shown and no search is queued.
     */
    public final TextView.OnEditorActionListener editorActionListener =
            (v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!NetWorkTool.isConnected(appContext)) {
                        ToastUtils.show(getString(R.string.com_network_unused));
                        return false;
                    }
                    scheduleSearch();
                }
                return false;
            };

    // 主题点击事件
    public BaseQuickAdapter.OnItemClickListener<TopicListInfo.DataBean.TopicBean> itemClickListener =
            new BaseQuickAdapter.OnItemClickListener<TopicListInfo.DataBean.TopicBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<TopicListInfo.DataBean.TopicBean, ?> adapter,
                                    @NonNull View view, int position) {
                    // getItem can return null for a position outside the list, in which case
                    // nothing opens.
                    TopicListInfo.DataBean.TopicBean topicBean = adapter.getItem(position);
                    if (null == topicBean) return;
                    ARouter.getInstance()
                            .build("/core/TopicPoemActivity")
                            .withInt("id", topicBean.getId())
                            .navigation();
                }
            };

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();

            } else if (id == R.id.iv_search) {
                if (!NetWorkTool.isConnected(appContext)) {
                    ToastUtils.show(getString(R.string.com_network_unused));
                    return;
                }

                binding.etKey.clearFocus();
                scheduleSearch();

            } else if (id == R.id.iv_delete) {
                // Clearing the text cancels any queued search through the text watcher, but does
                // not reload the list or change keyword.
                binding.etKey.setText("");
                binding.ivDelete.setVisibility(View.GONE);

            } else if (id == R.id.iv_page_menu) {
                ARouter.getInstance().build("/core/TopicAddActivity").navigation();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityTopicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only shows the icon when text is present and never hides it for empty text. Hiding
        // happens in afterTextChanged and the delete click.
        if (binding.etKey.getText() == null) {
            binding.ivDelete.setVisibility(View.GONE);
            return;
        }
        if (binding.etKey.getText().toString().length() > 0)
            binding.ivDelete.setVisibility(View.VISIBLE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Only state 2 leads to a reload; reloadIfEmpty repeats that check.
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            if (stateEvent.getState() == 2) {
                reloadIfEmpty(stateEvent.getType(), stateEvent.getState());
            }
        }
    }

    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_topic_venue));
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable drawable = ResourceHelper.getInstance()
                .getDrawable(R.drawable.ic_add_small);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawable);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        binding.ivSearch.setOnClickListener(clickListener);
        binding.ivDelete.setOnClickListener(clickListener);
        binding.etKey.addTextChangedListener(searchTextWatcher);
        binding.etKey.setOnEditorActionListener(editorActionListener);

        binding.recyclerView.setHasFixedSize(true);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext,
                                                                     0,
                                                                     2,
                                                                     ResourceHelper.getInstance()
                                                                             .getColor(R.color.line_color),
                                                                     getResources().getDimensionPixelSize(R.dimen.dp_1));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        adapter = new TopicAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so paging happens only through load-more. finishRefresh calls
        // only close an indicator that was never started by the user.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemClickListener);

        // The first load uses page 1 and "", which matches the initial keyword value.
        loadTopics("");
    }

    /**
     * Worked example: keyword is "tang", the box is cleared, then search is tapped. "" is blank
     * and differs from "tang", so page becomes 1 now. After 400 ms the handler clears the list and
     * loads all topics. The queued text is untrimmed, so spaces are sent as the keyword.
     */
    public final void scheduleSearch() {
        boolean isShowDel = !binding.etKey.getText().toString().trim().isEmpty();
        // 避免用户连续输入
        searchHandler.removeMessages(1);
        // Blank text that differs from keyword resets the page here; handleMessage also resets it.
        if (!isShowDel && !keyword.equals(binding.etKey.getText().toString())) {
            page = 1;
        }
        searchHandler.sendMessageDelayed(
                searchHandler.obtainMessage(1, binding.etKey.getText().toString()),
                400);
    }

    // 加载主题
    public final void loadTopics(String key) {
        // requestPage pins the page this call asked for. A response whose page no longer matches
        // the current one only stops the load-more spinner and is otherwise dropped. For example,
        // a page 3 load is overtaken by a search that reset page to 1.
        final int requestPage = page;
        HttpClient.create(PoemService.class).enableTopicList(StringUtils.encode(key),
                                                             page,
                                                             pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TopicListInfo>() {
                    @Override
                    public void onSuccess(TopicListInfo topicInfo) {
                        super.onSuccess(topicInfo);
                        if (requestPage != page) {
                            binding.refreshLayout.finishLoadMore();
                            return;
                        }
                        hideLoading();
                        hideLoadError();
                        LogUtil.i("TopicSelectActivity", topicInfo.toString());
                        totalCount = topicInfo.getData().getTotal();
                        // The empty-state tip shows only when the total is 0.
                        binding.tvTip.setVisibility(totalCount > 0 ? View.GONE : View.VISIBLE);
                        // Page 1 replaces the list, and later pages append. The size check uses
                        // the count before adding, so if the list already holds totalCount items,
                        // the new page is dropped and no more data is reported.
                        if (page == 1) {
                            adapter.submitList(topicInfo.getData().getTopic());
                            binding.refreshLayout.finishRefresh();

                        } else {
                            if (adapter.getItems().size() == totalCount) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();

                            } else {
                                adapter.addAll(topicInfo.getData().getTopic());
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("TopicSelectActivity", "searchResult onFailure: " + msg);
                        // Page is lowered only when this was the still-current load-more request,
                        // so load-more retries the same page next time. Page 1 is never lowered.
                        if (requestPage > 1 && requestPage == page) {
                            page--;
                        }
                        // 搜索的列表为空情况
                        if (code == 204) {
                            binding.tvTip.setVisibility(View.VISIBLE);
                        } else {
                            // Any code other than 204 shows the error view inside the data-error
                            // stub.
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        // Whichever indicator is still running is closed and marked as failed.
                        if (binding.refreshLayout.isLoading()) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Reloads only when state is 2 and the list is empty. It uses the current box text and the
     * current page value, and does not update keyword.
     */
    public final void reloadIfEmpty(int type, int state) {
        if (state != 2 || !adapter.getItems().isEmpty()) {
            return;
        }
        if (binding.etKey.getText().toString().length() > 0) {
            loadTopics(binding.etKey.getText().toString());
        } else {
            loadTopics("");
        }
    }
}
