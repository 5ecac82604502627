/*
 * Shows the logged-in user's submitted feedback in a pull-to-refresh list, fetched pageSize items
 * at a time from PoemService.queryFeedback. A refresh, whether triggered manually, on first
 * visibility, on a login change or by a FeedbackChangedEvent, resets page to 1 and replaces the
 * list; load-more advances page and appends. Both paths run loadFeedback, whose observer stores
 * total and ends whichever refresh or load-more indicator is active. When no user is logged in, a
 * no-data prompt is shown instead of loading. Tapping a row routes to the detail screen with that
 * feedback's id.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.common.databinding.ComRefreshRecyclerviewBinding;
import com.galdevex.poem.data.bean.FeedbackListInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import org.greenrobot.eventbus.ThreadMode;

public class FeedbackListFragment extends BasePermissionFragment {

  public ComRefreshRecyclerviewBinding binding;
  public FeedbackAdapter adapter;

  /**
   * Item count from the last successful response; load-more compares it with page * pageSize to
   * decide whether another page exists.
   */
  public int total;
  public int page = 1;
  public final int pageSize = 15;

  public final OnRefreshListener refreshListener = this::onRefresh;
  public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // With total 40, page 2 gives 40 > 30, so page 3 is requested; at page 3, 40 > 45 fails and
      // the layout shows no more data.
      if (total > page * pageSize) {
        // Incremented before the request; onFailure steps it back so a retry asks for the same
        // page.
        page++;
        loadFeedback();
      } else {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  };
  public final BaseQuickAdapter.OnItemClickListener<FeedbackListInfo.DataBean.FeedbackBean> itemClickListener =
      (adapter, view, position) -> onItemClick(adapter, view, position);

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Override
  public void onMessageEvent(@NonNull BaseEvent frame) {
    super.onMessageEvent(frame);
    // Other events are handled only by the superclass; a feedback change while logged out does not
    // reload.
    if (frame instanceof FeedbackChangedEvent && isLoggedIn()) {
      binding.refreshLayout.autoRefresh();
    }
  }

  @Override
  public void onFirstVisible() {
    super.onFirstVisible();
    // autoRefresh fires refreshListener, so this goes through onRefresh and loads page 1.
    binding.refreshLayout.autoRefresh();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = ComRefreshRecyclerviewBinding.inflate(inflater, container, false);
    initView();
    return binding.getRoot();
  }

  public final void initView() {
    adapter = new FeedbackAdapter();
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0));
    binding.recyclerView.setAdapter(adapter);
    binding.refreshLayout.setOnRefreshListener(refreshListener);
    binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
    adapter.setOnItemClickListener(itemClickListener);
    // Starts the first load right away when logged in; otherwise the list stays empty behind the
    // login prompt until the login state changes.
    if (isLoggedIn()) {
      binding.refreshLayout.autoRefresh();
    } else {
      showLoadNoData(binding.layoutViewStub.noDataView, "请先登录账号");
    }
    // The view model is scoped to the activity, so a login state posted there reaches this list;
    // observing with the view lifecycle owner stops delivery once the view is destroyed.
    new ViewModelProvider(requireActivity())
        .get(FeedbackViewModel.class)
        .getLoginState()
        .observe(getViewLifecycleOwner(), state -> onLoginStateChanged(state));
  }

  private void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    loadFeedback();
  }

  private void onLoginStateChanged(Integer state) {
    // Only state 1 leads to a reload or the login prompt; every other value is ignored.
    if (state == 1) {
      if (isLoggedIn()) {
        binding.refreshLayout.autoRefresh();
      } else {
        showLoadNoData(binding.layoutViewStub.noDataView, "请先登录账号");
      }
    }
  }

  public final void loadFeedback() {
    HttpClient.create(PoemService.class)
        .queryFeedback(page, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(
            new DefaultObserver<FeedbackListInfo>() {
              @Override
              public void onFailure(int code, String msg) {
                // Reverses the page++ from load-more; a failed first page leaves page at 1.
                if (page > 1) {
                  page--;
                }
                // Each active indicator is ended with a failed flag, so the layout can show its
                // failure state.
                if (binding.refreshLayout.isRefreshing()) {
                  binding.refreshLayout.finishRefresh(false);
                }
                if (binding.refreshLayout.isLoading()) {
                  binding.refreshLayout.finishLoadMore(false);
                }
                // Code 204 means no feedback exists, so a no-feedback message replaces the default
                // failure handling.
                if (code == 204) {
                  showLoadNoData(binding.layoutViewStub.noDataView, "暂无提交的反馈");
                } else {
                  super.onFailure(code, msg);
                }
              }

              @Override
              public void onSuccess(FeedbackListInfo info) {
                super.onSuccess(info);
                hideLoadNoData();
                hideLoadError();
                hideNoNet();
                total = info.getData().getTotal();
                // Page 1 replaces the whole list, which also clears rows left from an earlier
                // session or a previous refresh.
                if (page == 1) {
                  adapter.submitList(info.getData().getFeedback());
                  binding.refreshLayout.finishRefresh();
                } else {
                  // If the adapter already holds total items, this page is not appended and
                  // loading ends with no more data.
                  if (adapter.getItemCount() == total) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                  } else {
                    adapter.addAll(info.getData().getFeedback());
                    binding.refreshLayout.finishLoadMore();
                  }
                }
              }
            });
  }

  /**
   * Reads the row only from the adapter passed in; a null item at that position is ignored rather
   * than routed.
   */
  public static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    FeedbackListInfo.DataBean.FeedbackBean data = (FeedbackListInfo.DataBean.FeedbackBean) adapter.getItem(position);
    if (data == null) return;
    ARouter.getInstance().build("/mine/FeedbackDetailActivity").withInt("id", data.getId()).navigation();
  }
}
