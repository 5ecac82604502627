/*
 * Loads the works through PoemService.queryFailWorks, 15 per page. page and totalCount are shared
 * by the refresh listener, the load-more listener, and the response handler. A refresh resets page
 * to 1 and replaces the list; a load-more moves to the next page only while the total exceeds the
 * pages already loaded; a failure rolls page back. A bus event with source 2 starts the refresh
 * again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.galdevex.common.databinding.ComLayoutListNoHeaderBinding;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.FragmentEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 未通过作品: the rejected-works tab of StateWorksActivity. A row opens the rejected work's detail,
 * where it can be edited and submitted again.
 */
public class FailedWorksFragment extends BasePermissionFragment {

    public ComLayoutListNoHeaderBinding binding;
    public WorkListAdapter adapter;
    /**
     * The 1-based page of the latest request.
     */
    public int page = 1;
    public final int pageSize = 15;
    /**
     * The total the server reported in the last successful response; it stays 0 until then.
     */
    public int totalCount;

    public final OnRefreshListener refreshListener = refreshLayout -> {
        page = 1;
        loadWorkList();
    };
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Example with total 40: on page 1, 40 > 15, so page 2 loads; on page 2, 40 > 30, so
            // page 3 loads; on page 3, 40 > 45 is false, so no more data is shown.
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
        // A position with no item opens nothing.
        if (item == null) {
            return;
        }
        // Opens the rejected work's detail by route, passing its work id as "id".
        ARouter.getInstance()
                .build("/core/FailWorkDetailActivity")
                .withInt("id", item.getWork_id())
                .navigation();
    };

    public static FailedWorksFragment newInstance() {
        FailedWorksFragment fragment = new FailedWorksFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public final void loadWorkList() {
        // bindUntilEvent ends the request when the view is destroyed, so the callbacks never touch
        // a binding that is gone.
        HttpClient.create(PoemService.class)
                .queryFailWorks(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<WorkListBean>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Rolls back the page that failed to load. For example, if page 3 fails,
                        // page becomes 2 and the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // Finishing with false stops the spinner and marks the attempt as failed.
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        if (binding.refreshLayout.isLoading()) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        // Code 204 is shown as an empty list with its own text; any other code
                        // goes to DefaultObserver's own handling.
                        if (errorCode == 204) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "暂无未通过作品");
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
                        // Updated on every success, so the next load-more check uses the latest
                        // total.
                        totalCount = data.getData().getTotal();
                        if (page == 1) {
                            // The first page replaces the items, so a refresh drops the rows of
                            // earlier pages.
                            adapter.submitList(data.getData().getWorks());
                            binding.refreshLayout.finishRefresh();
                        } else if (adapter.getItems().size() == totalCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Otherwise the page is appended after the rows already shown.
                            adapter.addAll(data.getData().getWorks());
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ComLayoutListNoHeaderBinding.inflate(inflater, container, false);
        adapter = new WorkListAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(requireContext(), 0, 1,
                ResourceHelper.getInstance().getColor(R.color.line_color),
                getResources().getDimensionPixelSize(R.dimen.dp_1)));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemClickListener);
        // autoRefresh(300) fires refreshListener after 300 ms, which makes the first request with
        // page 1.
        binding.refreshLayout.autoRefresh(300);
        return binding.getRoot();
    }

    /**
     * The editors and the rejected-work screen post source 2 after a rejected work is changed,
     * resubmitted or deleted; the list is then loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        // super runs first so the base fragment still handles every event.
        super.onMessageEvent(event);
        // The refresh goes through refreshListener, so page resets to 1 and the list is rebuilt.
        // Any other source is ignored.
        if (event instanceof BusEvent && ((BusEvent) event).getSource() == 2) {
            binding.refreshLayout.autoRefresh(300);
        }
    }
}
