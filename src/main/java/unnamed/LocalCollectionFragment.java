/*
 * Shows the current user's saved LocalCollectionInfo rows from LitePal in a paged list with
 * pull-to-refresh and load-more. onCreateView builds the adapter, then wires the listeners and
 * ends with autoRefresh, which runs the refresh listener. That listener resets pageNumber to 1 and
 * calls loadData, which counts the user's rows and fetches one page asynchronously into
 * onDataLoaded. Load-more advances pageNumber while rows remain. A tap opens the detail route for
 * the poem, and a confirmed long press deletes the row from the database and from the list.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentCollectionBinding;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

import org.litepal.LitePal;

/**
 * 本地收藏
 */
public class LocalCollectionFragment extends BasePermissionFragment {

    /**
     * Set in onCreateView and read by the loaders and listeners to reach the views.
     */
    public MineFragmentCollectionBinding binding;
    // 适配器
    public CollectionAdapter adapter;
    // 总数
    public int totalCount;
    // 分页下标，初始1
    public int pageNumber = 1;
    // 每页数量
    public final int pageSize = 15;

    public static LocalCollectionFragment newInstance() {
        LocalCollectionFragment fragment = new LocalCollectionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initRecycler must run before bindListeners, because bindListeners attaches listeners to
        // the adapter that initRecycler creates.
        binding = MineFragmentCollectionBinding.inflate(inflater, container, false);
        initRecycler();
        bindListeners();

        return binding.getRoot();
    }


    /**
     * 绑定事件监听
     */
    public final void bindListeners() {
        binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(itemChildClickListener);
        // Starts the first load through refreshListener, so the list fills without a user gesture.
        binding.layoutRecycler.refreshLayout.autoRefresh();
    }

    /**
     * 初始化适配器
     */
    public final void initRecycler() {
        adapter = new CollectionAdapter();
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新监听器
     */
    public final OnRefreshListener refreshListener = refreshLayout -> {
        pageNumber = 1;
        loadData();
    };

    /**
     * 加载更多监听器
     */
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // 需要判断是否超出总数据量，超出数量就没有数据了
            if (totalCount > pageNumber * pageSize) {
                pageNumber++;
                loadData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };


    /**
     * 加载数据
     */
    public final void loadData() {
        // Recounted on every load, so rows added or deleted since the last load change the paging
        // limit.
        totalCount = LitePal.where("owner=?", getUserId()).count(LocalCollectionInfo.class);
        // An empty collection shows the no-data view and stops the refresh indicator without
        // querying a page.
        if (totalCount == 0) {
            showLoadNoData(binding.layoutViewStub.noDataView, "无收藏作品");
            binding.layoutRecycler.refreshLayout.finishRefresh();
            return;
        }
        hideLoadNoData();
        // Page 1 starts at offset 0; later pages start after the rows already shown.
        LitePal.limit(pageSize).offset(pageNumber == 1 ? 0 : adapter.getItems().size())
                .where("owner=?", getUserId())
                .findAsync(LocalCollectionInfo.class).listen(this::onDataLoaded);
    }

    /**
     * 第一次获取数据或者获取更多数据的回调
     */
    private void onDataLoaded(List<LocalCollectionInfo> informations) {
        // A null result leaves both the list and the refresh or load-more indicator untouched.
        if (informations == null) {
            return;
        }
        // Page 1 replaces the whole list, and later pages append to it.
        if (pageNumber == 1) {
            adapter.submitList(informations);
            binding.layoutRecycler.refreshLayout.finishRefresh();
        } else if (adapter.getItems().size() == totalCount) {
            binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.addAll(informations);
            binding.layoutRecycler.refreshLayout.finishLoadMore();
        }

    }

    /**
     * 适配器的item点击事件
     */
    public final BaseQuickAdapter.OnItemClickListener<LocalCollectionInfo> itemClickListener = (adapter, view, position) -> {
        // The lambda's adapter parameter shadows the field. A null item is ignored.
        LocalCollectionInfo item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // 点击收藏列表项
        ARouter.getInstance().build("/book/DetailActivity")
                .withInt("id", item.getPoemId())
                .withInt("fromSite", 1)
                .navigation();
    };

    /**
     * 适配器的item事件：确认后删除该收藏
     */
    public final BaseQuickAdapter.OnItemLongClickListener<LocalCollectionInfo> itemChildClickListener = new BaseQuickAdapter.OnItemLongClickListener<LocalCollectionInfo>() {
        @Override
        public boolean onLongClick(@NonNull BaseQuickAdapter<LocalCollectionInfo, ?> adapter,
                              @NonNull View view, int position) {
            // A missing item returns false, leaving the long press unconsumed. true is returned
            // once the dialog is shown.
            LocalCollectionInfo information = adapter.getItem(position);
            if (information == null) {
                return false;
            }
            // 创建删除提示弹窗
            AlertDialog2
                    .newInstance()
                    .setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_notice))
                    .setMessage(getString(R.string.delete_message_asking))
                    .setSureText(getString(R.string.com_yes))
                    .setCancelText(getString(R.string.com_no))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            // Deletes only the rows that match both this poem id and the current
                            // owner. The list is updated in the callback whatever the deleted
                            // count is.
                            LitePal.deleteAllAsync(LocalCollectionInfo.class,
                                            "poemId=? and owner=?", information.getPoemId() + "", getUserId())
                                    .listen(integer -> onDeleted(position, integer));
                        }

                        private void onDeleted(int position, int integer) {
                            // The fragment's adapter is named explicitly because the listener's
                            // adapter parameter shadows it. The position is the one captured at
                            // the long press.
                            LocalCollectionFragment.this.adapter.removeAt(position);
                            ToastUtils.show(getString(R.string.com_delete_success));
                            // Removing the last row switches to the no-data view without
                            // reloading.
                            if (LocalCollectionFragment.this.adapter.getItems().isEmpty()) {
                                showLoadNoData(binding.layoutViewStub.noDataView, "无收藏作品");
                            }
                        }
                    })
                    .show(getParentFragmentManager(), "LocalCollectionFragment");
            return true;
        }
    };
}
