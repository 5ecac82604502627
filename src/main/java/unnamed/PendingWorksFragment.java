/*
 * Shows a paged list of works awaiting review, with pull-to-refresh and load-more. onCreateView
 * inflates the binding, wires the list and listeners, then starts a refresh; refresh resets page
 * to 1 and load-more advances it, both calling loadWorkList, whose callback replaces the list for
 * page 1 or appends otherwise. page and totalCount are shared between the listeners and that
 * callback. Tapping a row opens a detail route with the work id, and a bus event with source 0
 * refreshes again.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.common.databinding.ComLayoutListNoHeaderBinding;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待审核作品
 */
public class PendingWorksFragment extends BasePermissionFragment {

  public ComLayoutListNoHeaderBinding binding;
  public WorkListAdapter adapter;
  /**
   * One-based; moved forward by load-more, reset by refresh, and stepped back on failure so a
   * retry asks for the same page.
   */
  public int page = 1;
  public final int pageSize = 15;
  /**
   * Total from the last successful response; load-more compares it with page * pageSize to decide
   * whether another page exists.
   */
  public int totalCount;

  public final OnRefreshListener refreshListener = this::onRefresh;
  public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // With 15 per page and a total of 40, after page 2 (30 rows) 40 > 30 so page 3 is fetched;
      // after page 3, 40 > 45 fails and no more data is signalled.
      if (totalCount > page * pageSize) {
        page++;
        loadWorkList();
      } else {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  };
  public final BaseQuickAdapter.OnItemClickListener<WorkInfo> itemClickListener = (adapter, view, position) -> {
    WorkInfo item = adapter.getItem(position);
    if (item == null) {
      return;
    }
    ARouter.getInstance()
        .build("/core/CheckingWorkDetailActivity")
        .withInt("id", item.getWork_id())
        .navigation();
  };

  public static PendingWorksFragment newInstance() {
    PendingWorksFragment fragment = new PendingWorksFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Ends any running refresh before asking for a new one delayed by 300 ms.
   */
  public final void autoRefresh() {
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.autoRefresh(300);
  }

  /**
   * Uses binding, so it must run after inflation in onCreateView.
   */
  public final void initRecyclerView() {
    adapter = new WorkListAdapter(requireContext());
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    // decoration
    int color = ResourceHelper.getInstance().getColor(R.color.line_color);
    int size = getResources().getDimensionPixelSize(R.dimen.dp_1);
    ListDividerDecoration decoration = new ListDividerDecoration(
        requireContext(), 0, 1, color, size);
    binding.recyclerView.addItemDecoration(decoration);
    // init adapter
    binding.recyclerView.setAdapter(adapter);
    // init refresh
    binding.refreshLayout.setOnRefreshListener(refreshListener);
    binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
    // init adapter click
    adapter.setOnItemClickListener(itemClickListener);
  }

  // 数据方法
  public final void loadWorkList() {
    // Work runs on the io scheduler, results arrive on the main thread, and the subscription ends
    // when the fragment's view is destroyed.
    HttpClient.create(PoemService.class)
        .queryCheckingWorks(page, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new DefaultObserver<WorkListBean>() {
          @Override
          public void onFailure(int errorCode, String msg) {
            // Undoes the load-more increment so the failed page is requested again; page 1 is
            // never lowered.
            if (page > 1) {
              page--;
            }
            // Only the indicator that is active is finished, with false marking the failure.
            if (binding.refreshLayout.isRefreshing()) {
              binding.refreshLayout.finishRefresh(false);
            }
            if (binding.refreshLayout.isLoading()) {
              binding.refreshLayout.finishLoadMore(false);
            }
            // These two codes show the no-data view with a fixed message; any other code falls
            // back to the observer's default failure handling.
            if (errorCode == 10143) {
              showLoadNoData(binding.layoutViewStub.noDataView, "无操作权限");
            } else if (errorCode == 204) {
              showLoadNoData(binding.layoutViewStub.noDataView, "暂无待审核作品");
            } else {
              super.onFailure(errorCode, msg);
            }
          }

          @Override
          public void onSuccess(WorkListBean data) {
            super.onSuccess(data);
            hideTip();
            hideLoadError();
            hideLoadNoData();
            totalCount = data.getData().getTotal();
            if (page == 1) {
              adapter.submitList(data.getData().getWorks());
              binding.refreshLayout.finishRefresh();
            } else {
              // When the adapter already holds totalCount items, this page's works are dropped and
              // no more data is signalled; otherwise they are appended.
              if (adapter.getItems().size() == totalCount) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
              } else {
                adapter.addAll(data.getData().getWorks());
                binding.refreshLayout.finishLoadMore();
              }
            }
          }
        });
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = ComLayoutListNoHeaderBinding.inflate(inflater, container, false);

    initRecyclerView();

    // The refresh fires the refresh listener, which loads page 1.
    autoRefresh();

    return binding.getRoot();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Override
  public void onMessageEvent(BaseEvent event) {
    super.onMessageEvent(event);

    if (event instanceof BusEvent) {
      BusEvent busEvent = (BusEvent) event;
      if (busEvent.getSource() == 0) {
        binding.refreshLayout.autoRefresh(300);
      }
    }
  }

  /**
   * Resetting page to 1 makes the success callback replace the list rather than append to it.
   */
  private void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    loadWorkList();
  }

}
