/*
 * Shows paged poem search results for a keyword taken from a SearchViewModel shared at activity
 * scope. onCreateView runs initViews, which builds the list, adapter and load-more listener and
 * fetches the ViewModel. onFirstVisible then observes the keyword. setKeyword, or a later
 * visibility change, calls startSearch, which resets to page 1 and fetches. fetchPoems requests
 * the page on an IO thread; back on the main thread, it replaces the list for page 1 or appends
 * later pages. The load-more listener advances page while total shows more rows remain, and errors
 * roll page back or show a no-data view.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdeVex.poem.databinding.FragmentSearchBinding;
import com.galdevex.poem.data.bean.SearchInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.Objects;

public class SearchPoemFragment extends BasePermissionFragment {
   public FragmentSearchBinding binding;
   public String keyword;
   public SearchViewModel viewModel;
   public PoemSearchAdapter adapter;
   public String lastKeyword;
   /**
    * The current page, 1-based; startSearch resets it, load-more raises it, and an error on a
    * later page lowers it again.
    */
   public int page = 1;
   /**
    * The result count from the most recent successful response; it drives the load-more check.
    */
   public int total;
   public final int pageSize = 15;
   public final OnLoadMoreListener refreshListener = new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout layoutHost) {
         // The literal 15 matches pageSize. For example, with total 40 and page 2, 40 > 30, so
         // page 3 loads. At page 3, 40 > 45 is false, so loading stops.
         if (SearchPoemFragment.this.total > SearchPoemFragment.this.page * 15) {
            SearchPoemFragment.this.page++;
            SearchPoemFragment.this.fetchPoems();
         } else {
            layoutHost.finishLoadMoreWithNoMoreData();
         }
      }
   };
   public final BaseQuickAdapter.OnItemClickListener<SearchInfo.DataBean.AncientPoemBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<SearchInfo.DataBean.AncientPoemBean>() {
      @Override
      public void onClick(
         @NonNull BaseQuickAdapter<SearchInfo.DataBean.AncientPoemBean, ?> baseQuickAdapter, @NonNull View view, int position
      ) {
         // getItem can return null for the position; in that case the click does nothing.
         SearchInfo.DataBean.AncientPoemBean item = baseQuickAdapter.getItem(position);
         if (item != null) {
            ARouter.getInstance().build("/book/DetailActivity").withInt("id", item.getId())
                  .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
               .navigation();
         }
      }
   };

   public static SearchPoemFragment newInstance() {
      return new SearchPoemFragment();
   }

   /**
    * The search runs at once only if the fragment is loaded and its view still exists; otherwise
    * onVisibilityChanged picks up the keyword later.
    */
   private void setKeyword(String keyword) {
      this.keyword = keyword;
      if (this.isLoaded() && this.binding != null) {
         this.startSearch();
      }
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);
      // Comparing against lastKeyword keeps each re-show of the fragment from repeating the same
      // search.
      if (visible && !TextUtils.isEmpty(this.keyword) && !Objects.equals(this.keyword, this.lastKeyword)) {
         this.startSearch();
      }
   }

   /**
    * Resetting page to 1 makes the next success replace the list instead of appending to it. This
    * needs initViews to have run, because adapter and binding are used directly.
    */
   public final void startSearch() {
      this.page = 1;
      this.lastKeyword = this.keyword;
      this.adapter.setHighlightText(this.lastKeyword);
      this.showTip(this.binding.layoutViewStub.loadingView);
      this.fetchPoems();
   }

   @Override
   public void onFirstVisible() {
      super.onFirstVisible();
      // Uses the fragment as lifecycle owner, so the observer lives as long as the fragment.
      this.viewModel.getKeywordLiveData().observe(this, keyword -> SearchPoemFragment.this.setKeyword(keyword));
   }

   public final void fetchPoems() {
      // lastKeyword is sent, not keyword. bindUntilEvent ends the stream at DESTROY_VIEW, so
      // callbacks do not reach the binding after onDestroyView nulls it.
      HttpClient.getService(PoemService.class).searchPoem(this.page, this.pageSize, StringUtils.encode(this.lastKeyword))
            .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
         .subscribe(
            new DefaultObserver<SearchInfo>() {
               @Override
               public void onComplete() {
                  super.onComplete();
                  SearchPoemFragment.this.hideTip();
               }

               @Override
               public void onError(int code, String msg) {
                  // Only code 10009 gets the default handling. A first-page error shows the no-data view.
                  if (code == 10009) {
                     super.onError(code, msg);
                  }

                  // A failed later page steps page back, so the next load-more retries the same
                  // page, and finishLoadMore(false) reports the failure.
                  if (SearchPoemFragment.this.page > 1) {
                     SearchPoemFragment.this.page--;
                     SearchPoemFragment.this.binding.refreshLayout.finishLoadMore(false);
                     return;
                  }

                  // A failure on page 1 empties the list and shows the no-results view with its
                  // message.
                  SearchPoemFragment.this.adapter.submitList(null);
                  SearchPoemFragment.this.showLoadNoData(SearchPoemFragment.this.binding.layoutViewStub.noDataView, "未查询到相关诗词");
               }

               @Override
               public void onSuccess(SearchInfo response) {
                  super.onSuccess(response);
                  Logger.log("SearchPoemFragment", response.toString());
                  SearchPoemFragment.this.hideLoadNoData();
                  SearchPoemFragment.this.total = response.getData().getTotal();
                  if (SearchPoemFragment.this.page == 1) {
                     SearchPoemFragment.this.adapter.submitList(response.getData().getAncient_poem());
                     SearchPoemFragment.this.binding.refreshLayout.finishRefresh();
                  } else if (SearchPoemFragment.this.adapter.getItems().size() == SearchPoemFragment.this.total) {
                     SearchPoemFragment.this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                  } else {
                     SearchPoemFragment.this.adapter.addAll(response.getData().getAncient_poem());
                     SearchPoemFragment.this.binding.refreshLayout.finishLoadMore();
                  }
               }
            }
         );
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // attachToRoot is false because the fragment framework attaches the returned root view
      // itself.
      this.binding = FragmentSearchBinding.inflate(inflater, container, false);
      this.initViews();
      return this.binding.getRoot();
   }

   public final void initViews() {
      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      this.binding.recyclerView.setHasFixedSize(true);
      int divideColor = ResourceHelper.getInstance().getColor(2131099847);
      int dividerHeight = this.getResources().getDimensionPixelSize(2131165339);
      // The divider color and height come from the resources loaded on the two lines above.
      ListDividerDecoration itemDecoration = new ListDividerDecoration(this.requireContext(), 0, 1, divideColor, dividerHeight);
      this.binding.recyclerView.addItemDecoration(itemDecoration);
      this.adapter = new PoemSearchAdapter();
      this.binding.recyclerView.setAdapter(this.adapter);
      this.binding.refreshLayout.setOnLoadMoreListener(this.refreshListener);
      this.adapter.setOnItemClickListener(this.itemClickListener);
      // Scoping to the activity gives the same SearchViewModel to any other component that
      // requests it from this activity.
      this.viewModel = new ViewModelProvider(this.requireActivity()).get(SearchViewModel.class);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // binding is nulled after hiding the tip, and setKeyword's null check then skips searches
      // while there is no view.
      this.hideTip();
      this.binding = null;
   }
}
