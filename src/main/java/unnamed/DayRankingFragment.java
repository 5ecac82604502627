/*
 * Shows a ranking list in a pull-to-refresh RecyclerView and reports the user's own rank to a view
 * model scoped to the activity. onCreateView must run initRecyclerView before setupListeners,
 * because the listeners attach to the adapter it creates. On first visibility a refresh starts,
 * and the refresh listener calls loadRankingData. That method fetches on the IO scheduler and, on
 * the main thread, fills the list or a placeholder view. Tapping a row opens that user's home
 * page.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.common.databinding.ComRefreshNoFooterBinding;
import com.galdevex.poem.data.bean.RankingInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.HashMap;

public class DayRankingFragment extends BasePermissionFragment {

    public ComRefreshNoFooterBinding binding;

    public RankingAdapter adapter;
    /**
     * Taken from the activity's ViewModelProvider, so every fragment of that activity that asks
     * for IntMapViewModel shares this instance and its merged map.
     */
    public IntMapViewModel viewModel;

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        viewModel = new ViewModelProvider(requireActivity()).get(IntMapViewModel.class);
        adapter = new RankingAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(requireContext(), 0, 1, ResourceHelper.getInstance().getColor(R.color.line_color), getResources().getDimensionPixelSize(R.dimen.dp_1)));
        binding.recyclerView.setAdapter(adapter);
    }

    public final void setupListeners() {
        adapter.setOnItemClickListener(itemClickListener);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
    }

    public final void loadRankingData() {
        HttpClient.create(PoemService.class)
                .queryKnowledgeRank(2, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(requireActivity()))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<RankingInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner that autoRefresh or a user pull started.
                        binding.refreshLayout.finishRefresh();
                        hideTip();
                    }

                    @Override
                    public void onSuccess(RankingInfo rankingInfo) {
                        super.onSuccess(rankingInfo);
                        Logger.d("DayRankingListFragment", rankingInfo.toString());
                        hideLoadNoData();
                        hideNoNet();
                        hideLoadError();
                        // Replaces the whole list with the server's rank entries; a refresh never
                        // appends.
                        adapter.submitList(rankingInfo.getData().getRank());
                        if (viewModel != null) {
                            HashMap<Integer, Integer> map = new HashMap<>();
                            // Key 3 holds this list's self-ranking in the shared map; mergeMap
                            // receives only that one entry.
                            map.put(3, rankingInfo.getData().getSelf_ranking());
                            viewModel.mergeMap(map);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 204 is the code ApiResponseConverter turns into NoDataException; here it
                        // picks the empty-state view over the generic error view.
                        if (code == 204) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "暂无本月排名数据");
                        } else {
                            showLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        if (viewModel != null) {
                            HashMap<Integer, Integer> map = new HashMap<>();
                            // After any failure, -1 replaces whatever rank was stored under key 3.
                            map.put(3, -1);
                            viewModel.mergeMap(map);
                        }
                    }
                });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // autoRefresh fires refreshListener, and that is what first loads the data.
        binding.refreshLayout.autoRefresh();
    }

    public final OnRefreshListener refreshListener = (refreshLayout) -> loadRankingData();

    /**
     * A null item is ignored; otherwise the home page opens with FLAG_ACTIVITY_CLEAR_TOP, passing
     * the row's avatar and uid as share_avatar and userId.
     */
    public final BaseQuickAdapter.OnItemClickListener<RankingInfo.DataBean.RankBean> itemClickListener = (adapter, view, position) -> {
        RankingInfo.DataBean.RankBean item = (RankingInfo.DataBean.RankBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        ARouter.getInstance().build("/mine/HomePageActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withString("share_avatar", item.getAvatar())
                .withString("userId", item.getUid())
                .navigation(requireContext());
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ComRefreshNoFooterBinding.inflate(inflater, container, false);
        initRecyclerView();
        setupListeners();
        return binding.getRoot();
    }
}
