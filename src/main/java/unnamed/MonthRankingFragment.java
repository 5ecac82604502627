/*
 * Loads a ranking list into a pull-to-refresh RecyclerView and reports the user's own rank to a
 * view model shared across the activity. The refresh layout's listener is the only caller of
 * loadRankingData, and onFirstVisible starts it with autoRefresh. A success replaces the list and
 * stores the self rank. A failure shows a no-data or error view and stores -1. Tapping a row opens
 * that user's home page.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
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
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.HashMap;

/**
 * First page of ASRankingListActivity, the tab it titles day_rank: the ranking of kind 1, whose
 * own rank goes into the shared view model under key 1 (the other page, DayRankingFragment, uses
 * kind and key 3).
 */
public class MonthRankingFragment extends BasePermissionFragment {

    public ComRefreshNoFooterBinding binding;
    public RankingAdapter adapter;
    public IntMapViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ComRefreshNoFooterBinding.inflate(inflater, container, false);
        // Scoped to the activity rather than the fragment, so both ranking pages write into the
        // same map.
        viewModel = new ViewModelProvider(requireActivity()).get(IntMapViewModel.class);
        adapter = new RankingAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(requireContext(), 0, 1, ResourceHelper.getInstance().getColor(R.color.line_color), getResources().getDimensionPixelSize(R.dimen.dp_1)));
        binding.recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. getItem may return null, which is
        // checked before navigating.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RankingInfo.DataBean.RankBean item = adapter.getItem(position);
            if (item != null) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing home page activity to the front and
                // finishes the activities above it, instead of stacking another one.
                ARouter.getInstance().build("/mine/HomePageActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("share_avatar", item.getAvatar())
                        .withString("userId", item.getUid())
                        .navigation(requireContext());
            }
        });
        binding.refreshLayout.setOnRefreshListener(layout -> loadRankingData());
        return binding.getRoot();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        binding.refreshLayout.autoRefresh();
    }

    public final void loadRankingData() {
        // The request runs on the io scheduler, results arrive on the main thread, and the
        // subscription is disposed when the view is destroyed, so no callback touches binding
        // after onDestroyView.
        HttpClient.create(PoemService.class)
                .queryKnowledgeRank(2, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<RankingInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(RankingInfo rankingInfo) {
                        super.onSuccess(rankingInfo);
                        // Clears any earlier no-data or error view before the new list is shown.
                        hideLoadNoData();
                        hideLoadError();
                        adapter.submitList(rankingInfo.getData().getRank());
                        putSelfRank(rankingInfo.getData().getSelf_ranking());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 204 is treated as an empty ranking and gets the no-data view; any
                        // other failure code gets the error view.
                        if (code == 204) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "暂无今日排名数据");
                        } else {
                            showLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        // -1 is stored so the shared map does not keep a rank from an earlier
                        // successful load.
                        putSelfRank(-1);
                    }
                });
    }

    private void putSelfRank(int rank) {
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(1, rank);
        viewModel.mergeMap(map);
    }
}
