/*
 * Shows a paged list of users tied to userId: the users they follow when type is 0, and their fans
 * for any other value. A tap on a row opens that user's home page. onCreate builds the list and
 * wires the listeners, and autoRefresh then starts the first load through refreshListener. Both
 * refresh and load-more call loadAttentionList or loadFanList. Their observers read and update
 * page, total and the adapter, which the listeners share. Results are handled on the main thread,
 * and each subscription is bound to the DESTROY event.
 */
package com.galdevex.poem.mine.ui.attention;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.AFUserInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityAttentionBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.UserAttentionAdapter;
import unnamed.PoemService;
import unnamed.LogUtil;
import unnamed.ResourceHelper;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.ListDividerDecoration;

@Route(path = "/mine/AttentionAndFanActivity", group = "mine")
public class AttentionAndFanActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Filled from the intent extra of the same name by the generated injector.
   */
  @Autowired(name = "userId")
  public String userId;
  @Autowired(name = "type")
  public int type; // 0 -> 关注, 1 -> 粉丝

  public MineActivityAttentionBinding binding;
  // paging request
  public int page = 1;
  /**
   * Server-reported item count from the last successful response. It stays 0 until then, so a
   * load-more before any success ends with no more data.
   */
  public int total;
  public final int pageSize = 20;
  // recycler view adapter
  public UserAttentionAdapter adapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = MineActivityAttentionBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initRecyclerView();
    bindListeners();
  }

  public final void initRecyclerView() {
    adapter = new UserAttentionAdapter();
    binding.layoutRecycler.recyclerView.setHasFixedSize(true);
    binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
    int color = ResourceHelper.getInstance().getColor(R.color.line_color);
    int thickness = getResources().getDimensionPixelSize(R.dimen.dp_1);
    ListDividerDecoration decorations = new ListDividerDecoration(
      appContext,
      0,
      2,
      color,
      thickness
    );
    binding.layoutRecycler.recyclerView.addItemDecoration(decorations);
    binding.layoutRecycler.recyclerView.setAdapter(adapter);
    TextView tvTitle = findViewById(R.id.tv_page_title);
    // type is read here, so it must already be injected before onCreate runs.
    tvTitle.setText(type == 0 ? R.string.mine_ta_attention : R.string.mine_ta_fans);
  }

  public final void bindListeners() {
    binding.layoutHead.ivHeadBack.setOnClickListener(this);
    binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);
    binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(loadMoreListener);
    adapter.setOnItemClickListener(itemClickListener);
    // Called only after the listeners are attached, so the first load goes through
    // refreshListener.
    binding.layoutRecycler.refreshLayout.autoRefresh();
  }

  /**
   * on refresh 刷新事件
   */
  public final OnRefreshListener refreshListener = this::refreshList;
  /**
   * on refresh data
   */
  private void refreshList(RefreshLayout refreshLayout) {
    // Resetting page first makes onSuccess take the page-1 branch, which replaces the whole list
    // instead of appending to it.
    page = 1;
    if (type == 0) {
      loadAttentionList();
    } else {
      loadFanList();
    }
  }

  /**
   * on load more 加载事件
   */
  public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // Asks for the next page only while the server total exceeds the rows requested so far. With
      // total 45, page 2 gives 45 > 40, so page 3 is loaded; page 3 gives 45 > 60, so no more data
      // is shown.
      if (total > page * pageSize) {
        page++;
        if (type == 0) {
          loadAttentionList();
        } else {
          loadFanList();
        }
      } else {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  };

  /**
   * item 点击事件
   */
  public final BaseQuickAdapter.OnItemClickListener<AFUserInfo.DataBean.UserBean> itemClickListener =
    (adapter, view, position) -> openHomePage(adapter, view, position);

  /**
   * 打开个人主页
   */
  public static void openHomePage(
    BaseQuickAdapter<AFUserInfo.DataBean.UserBean, ?> quickAdapter,
    View view,
    int position
  ) {
    AFUserInfo.DataBean.UserBean item = quickAdapter.getItem(position);
    // With no item at that position there is nothing to open.
    if (item == null) return;
    ARouter.getInstance().build("/mine/HomePageActivity")
      .withString("share_avatar", item.getUserAvatar())
      .withString("userId", item.getUid())
      .navigation();
  }

  @Override
  public void onClick(View view) {
    // The back button is the only view registered with this listener.
    if (view.getId() == R.id.iv_head_back) {
      // finish this activity
      finish();
    }
  }

  public final void loadAttentionList() {
    // Requests one page of followed users for userId. The network call runs on the io scheduler
    // and the callbacks run on the main thread, where they touch binding and the adapter.
    HttpClient.create(PoemService.class)
      .queryUserAttention(userId, page, pageSize)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(bindUntilEvent(ActivityEvent.DESTROY))
      .subscribe(new DefaultObserver<AFUserInfo>() {
        @Override
        public void onFailure(int code, String msg) {
          super.onFailure(code, msg);
          LogUtil.e("AttentionAndFanActivity", "requestAttentionList onFailure: " + msg);
          // Code 204 shows the empty-state view, and every other failure code shows the error
          // view.
          if (code == 204) {
            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
          } else {
            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
          }
          if (binding.layoutRecycler.refreshLayout.isRefreshing()) {
            binding.layoutRecycler.refreshLayout.finishRefresh(false);
          }
          if (binding.layoutRecycler.refreshLayout.isLoading()) {
            // Undoes the increment made in loadMoreListener, so the next load-more asks for the
            // same page again; a failed page 3 returns page to 2.
            if (page > 1) page--;
            binding.layoutRecycler.refreshLayout.finishLoadMore(false);
          }
        }

        @Override
        public void onSuccess(AFUserInfo info) {
          super.onSuccess(info);
          LogUtil.d("AttentionAndFanActivity", info.toString());
          // Stored on every success, because the next load-more check compares page * pageSize
          // against it.
          total = info.getData().getTotal();
          hideLoadNoData();
          hideLoadError();
          if (page == 1) {
            adapter.submitList(info.getData().getUser());
            binding.layoutRecycler.refreshLayout.finishRefresh();
          } else {
            // When the adapter already holds total rows, the new page is not appended. With total
            // 40 and 40 rows shown, this branch finishes with no more data.
            if (adapter.getItems().size() == total) {
              binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
              adapter.addAll(info.getData().getUser());
              binding.layoutRecycler.refreshLayout.finishLoadMore();
            }
          }
        }
      });
  }

  /**
   * Mirrors loadAttentionList but queries fans; any change to paging or error handling should be
   * made in both methods.
   */
  public final void loadFanList() {
    HttpClient.create(PoemService.class)
      .queryUserFans(userId, page, pageSize)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(bindUntilEvent(ActivityEvent.DESTROY))
      .subscribe(new DefaultObserver<AFUserInfo>() {
        @Override
        public void onFailure(int code, String msg) {
          super.onFailure(code, msg);
          LogUtil.e("AttentionAndFanActivity", "requestAttentionList onFailure: " + msg);
          if (code == 204) {
            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
          } else {
            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
          }
          if (binding.layoutRecycler.refreshLayout.isRefreshing()) {
            binding.layoutRecycler.refreshLayout.finishRefresh(false);
          }
          if (binding.layoutRecycler.refreshLayout.isLoading()) {
            // Same rollback as in loadAttentionList, keeping page in line with the last page that
            // loaded.
            if (page > 1) page--;
            binding.layoutRecycler.refreshLayout.finishLoadMore(false);
          }
        }

        @Override
        public void onSuccess(AFUserInfo info) {
          super.onSuccess(info);
          LogUtil.d("AttentionAndFanActivity", info.toString());
          total = info.getData().getTotal();
          hideLoadNoData();
          hideLoadError();
          if (page == 1) {
            adapter.submitList(info.getData().getUser());
            binding.layoutRecycler.refreshLayout.finishRefresh();
          } else {
            // Same guard as in loadAttentionList: rows already equal to total means this page is
            // dropped.
            if (adapter.getItems().size() == total) {
              binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
              adapter.addAll(info.getData().getUser());
              binding.layoutRecycler.refreshLayout.finishLoadMore();
            }
          }
        }
      });
  }
}
