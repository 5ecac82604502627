package unnamed;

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

  public int total;
  public int page = 1;
  public final int pageSize = 15;

  public final OnRefreshListener refreshListener = this::onRefresh;
  public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
    @Override
    public void IL1Iii(@NonNull LayoutHost refreshLayout) {
      // More pages remain while total exceeds the items requested so far. With total 40, page 2
      // gives 30, so page 3 loads; at page 3, 45 >= 40 stops.
      if (total > page * pageSize) {
        page++;
        loadFeedback();
      } else {
        binding.refreshLayout.ILil();
      }
    }
  };
  public final BaseQuickAdapter.Iu4e28L<FeedbackListInfo.DataBean.FeedbackBean> itemClickListener =
      (adapter, view, position) -> onItemClick(adapter, view, position);

  @lIIu4e28iLu4e28(threadMode = ThreadMode.MAIN)
  @Override
  public void onMessageEvent(@NonNull BaseEvent frame) {
    super.onMessageEvent(frame);
    // Other events are left to the superclass, and a logged-out user keeps the login prompt.
    if (frame instanceof FeedbackChangedEvent && isLoggedIn()) {
      binding.refreshLayout.Ll丨1();
    }
  }

  @Override
  public void onFirstVisible() {
    super.onFirstVisible();
    binding.refreshLayout.Ll丨1();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = ComRefreshRecyclerviewBinding.inflate(inflater, container, false);
    // initView dereferences binding, so it must run after inflate.
    initView();
    return binding.getRoot();
  }

  public final void initView() {
    adapter = new FeedbackAdapter();
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0));
    binding.recyclerView.setAdapter(adapter);
    binding.refreshLayout.L丨1l(refreshListener);
    binding.refreshLayout.l1IIi1丨(loadMoreListener);
    adapter.IIi丨丨I(itemClickListener);
    if (isLoggedIn()) {
      binding.refreshLayout.Ll丨1();
    } else {
      showLoadNoData(binding.layoutViewStub.noDataView, "请先登录账号");
    }
    // Shares the activity-scoped FeedbackViewModel, so login changes made elsewhere in the
    // activity reach this list.
    new ViewModelProvider(requireActivity())
        .get(FeedbackViewModel.class)
        .getLoginState()
        .observe(requireActivity(), integer -> onLoginStateChanged(integer));
  }

  private void onRefresh(@NonNull LayoutHost refreshLayout) {
    // Refresh always restarts from the first page, so onSuccess replaces the list rather than
    // appending.
    page = 1;
    loadFeedback();
  }

  private void onLoginStateChanged(Integer integer) {
    // Only state 1 reloads or shows the login prompt; other values are ignored.
    if (integer == 1) {
      if (isLoggedIn()) {
        binding.refreshLayout.Ll丨1();
      } else {
        showLoadNoData(binding.layoutViewStub.noDataView, "请先登录账号");
      }
    }
  }

  /**
   * Requests the current page of 15 items, so page must be set before calling.
   */
  public final void loadFeedback() {
    HttpClient.create(PoemService.class)
        .queryFeedback(page, pageSize)
        .lI丨lii(Schedulers.io())
        .lIi丨I(MainThreadSchedulers.Ilil())
        .ILil(I1I(FragmentEvent.DESTROY_VIEW))
        .subscribe(
            new DefaultObserver<FeedbackListInfo>() {
              @Override
              public void onFailure(int code, String msg) {
                if (binding.refreshLayout.L丨lLLL()) {
                  binding.refreshLayout.丨lL(false);
                }
                if (binding.refreshLayout.丨丨丨1丨()) {
                  binding.refreshLayout.lI丨lii(false);
                }
                // A 204 shows the empty-state message instead of the default failure handling.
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
                // Page 1 replaces the whole list; later pages append unless the adapter already
                // holds total items.
                if (page == 1) {
                  adapter.submitList(info.getData().getFeedback());
                  binding.refreshLayout.iIi1();
                } else {
                  if (adapter.getItemCount() == total) {
                    binding.refreshLayout.ILil();
                  } else {
                    adapter.ILL(info.getData().getFeedback());
                    binding.refreshLayout.Lil();
                  }
                }
              }
            });
  }

  public static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    FeedbackListInfo.DataBean.FeedbackBean data = (FeedbackListInfo.DataBean.FeedbackBean) adapter.getItem(position);
    // Positions without an item are ignored; the detail screen receives only the feedback id.
    if (data == null) return;
    I1I.I丨L().IL1Iii("/mine/FeedbackDetailActivity").withInt("id", data.getId()).navigation();
  }
}
