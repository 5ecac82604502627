/*
 * Base for each result tab of the search screen; subclasses supply the request, the list taken
 * from the answer, the adapter, the row action and the no-data text. The keyword comes from the
 * activity's SearchViewModel. A new keyword starts a search at once if the page is loaded, or when
 * it next becomes visible. startSearch resets to page 1, and fetch loads the current page,
 * replacing or appending rows. Pull-up loads the next page of 15 while the total says more exist.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.galdeVex.poem.databinding.FragmentSearchBinding;
import com.galdevex.poem.data.bean.SearchInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A result page of SearchActivity (works, users, resources): searches the keyword of the activity-scoped
 * SearchViewModel 15 a page, as SearchPoemFragment does; a tapped row opens what it names.
 */
public abstract class SearchListFragment<T> extends BasePermissionFragment {
    public FragmentSearchBinding binding;
    public BaseQuickAdapter<T, ?> adapter;
    public SearchViewModel viewModel;
    public String keyword;
    /**
     * The keyword the shown results belong to; fetch always uses this one, so loading more
     * continues the same search even after keyword changes.
     */
    public String lastKeyword;
    public int page = 1;
    /**
     * Total hit count from the last answer; decides whether another page exists.
     */
    public int total;
    public final int pageSize = 15;

    /** The page's request for one page of the keyword. */
    public abstract Observable<SearchInfo> request(int page, int pageSize, String key);

    /** The page's list in the answer. */
    public abstract List<T> items(SearchInfo.DataBean data);

    public abstract BaseQuickAdapter<T, ?> createAdapter();

    /** Opens the screen of a tapped row. */
    public abstract void open(T item);

    /** The no-data text ("未查询到相关作品" ...). */
    public abstract String noDataText();

    /**
     * A keyword that arrives before the page is loaded is only stored; onVisibilityChanged starts
     * that search later.
     */
    private void setKeyword(String keyword) {
        this.keyword = keyword;
        if (isLoaded()) {
            startSearch();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Searches again only when the keyword is non-empty and differs from the one already
        // shown, so switching tabs back does not reload.
        if (visible && !TextUtils.isEmpty(keyword) && !Objects.equals(keyword, lastKeyword)) {
            startSearch();
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // viewModel is set in onCreateView, which must have run first; the observer is tied to
        // this fragment's lifecycle.
        viewModel.getKeywordLiveData().observe(this, this::setKeyword);
    }

    public final void startSearch() {
        page = 1;
        lastKeyword = keyword;
        showTip(binding.layoutViewStub.loadingView);
        fetch();
    }

    /**
     * Runs the request for the current page and lastKeyword on an IO thread and handles the answer
     * on the main thread. The request is dropped when the view is destroyed.
     */
    public final void fetch() {
        request(page, pageSize, StringUtils.encode(lastKeyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SearchInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideTip();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only code 10009 is passed to the default error handling; every other
                        // code is handled here alone.
                        if (code == 10009) {
                            super.onError(code, msg);
                        }
                        // A failed later page rolls page back, so the next pull-up asks for the
                        // same page again, and the rows already shown stay.
                        if (page > 1) {
                            page--;
                            binding.refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // A failed first page clears the list and shows the no-data text.
                        adapter.submitList(null);
                        showLoadNoData(binding.layoutViewStub.noDataView, noDataText());
                    }

                    @Override
                    public void onSuccess(SearchInfo response) {
                        super.onSuccess(response);
                        hideLoadNoData();
                        total = response.getData().getTotal();
                        // Page 1 replaces the list and ends a refresh; later pages append and end
                        // a load-more.
                        if (page == 1) {
                            adapter.submitList(items(response.getData()));
                            binding.refreshLayout.finishRefresh();
                        } else {
                            adapter.addAll(items(response.getData()));
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        int divideColor = ResourceHelper.getInstance().getColor(2131099847);
        int dividerHeight = getResources().getDimensionPixelSize(2131165339);
        // The divider color comes from ResourceHelper, so a loaded skin can change it.
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(requireContext(), 0, 1, divideColor, dividerHeight));
        adapter = createAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            T item = a.getItem(position);
            if (item != null) {
                open(item);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            // More exists while total exceeds the rows already asked for: with total 40, page 2
            // gives 40 > 30, so page 3 loads; page 3 gives 40 > 45, false, so no more data.
            if (total > page * pageSize) {
                page++;
                fetch();
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
        // Scoped to the activity, so all result tabs share one keyword.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideTip();
        // Cleared after hideTip, which still uses the view.
        binding = null;
    }
}
