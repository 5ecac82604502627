/*
 * Shows paged poet search results for a keyword held in an activity-scoped view model. A new
 * keyword is stored and searched at once if the fragment is loaded. Otherwise the search waits
 * until the fragment becomes visible with a keyword that differs from the last one searched.
 * searchPoets resets to page 1, and requestPoets fetches 15 items per page, replacing the list on
 * page 1 and appending on later pages as load-more fires. onCreateView must run before
 * onFirstVisible, because initRecyclerView creates the adapter and view model that the observer
 * and requests use.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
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
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.Objects;

public class SearchPoetFragment extends BasePermissionFragment {
   public FragmentSearchBinding binding;
   /**
    * keyword is the latest value from the view model, and lastKeyword is the one actually sent;
    * comparing the two avoids repeating a search.
    */
   public String keyword;
   public String lastKeyword;
   public PoetSearchAdapter adapter;
   public SearchViewModel viewModel;
   /**
    * totalCount comes from the last successful response. pageIndex is the 1-based page being
    * requested or last loaded, and both load-more and the failure handler adjust it.
    */
   public int totalCount;
   public int pageIndex = 1;
   public final int pageSize = 15;
   public final OnLoadMoreListener refreshListener = new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
         // Another page loads only while the total exceeds the items covered so far. With 40
         // results, page 2 covers 30, so page 3 is requested; on page 3, 45 covers all 40, so no
         // more data is shown.
         if (SearchPoetFragment.this.totalCount > SearchPoetFragment.this.pageIndex * 15) {
            ++SearchPoetFragment.this.pageIndex;
            SearchPoetFragment.this.requestPoets();
         } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
         }
      }
   };
   public final BaseQuickAdapter.OnItemClickListener<SearchInfo.DataBean.AncientPoetBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<SearchInfo.DataBean.AncientPoetBean>() {
      @Override
      public void onClick(@NonNull BaseQuickAdapter<SearchInfo.DataBean.AncientPoetBean, ?> quickAdapter, @NonNull View view, int position) {
         SearchInfo.DataBean.AncientPoetBean item = quickAdapter.getItem(position);
         // A null item is ignored; otherwise the poet id is passed to the routed screen with
         // resultFrom set to 1.
         if (item != null) {
            ARouter.getInstance().build("/book/EnumActivity").withInt("resultFrom", 1).withInt("poetId", item.getId()).navigation();
         }
      }
   };

   private void applyKeyword(String newKeyword) {
      this.keyword = newKeyword;
      if (this.isLoaded()) {
         this.searchPoets();
      }

   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);
      // An empty keyword never triggers a search here.
      if (visible && !TextUtils.isEmpty(this.keyword) && !Objects.equals(this.keyword, this.lastKeyword)) {
         this.searchPoets();
      }

   }

   public final void searchPoets() {
      this.pageIndex = 1;
      // Recording lastKeyword here is what stops onVisibilityChanged from searching the same
      // keyword again.
      this.lastKeyword = this.keyword;
      this.adapter.setKeyword(this.lastKeyword);
      this.showTip(this.binding.layoutViewStub.loadingView);
      this.requestPoets();
   }

   @Override
   public void onFirstVisible() {
      super.onFirstVisible();
      // The observer is tied to the fragment's lifecycle, not the fragment's view.
      this.viewModel.getKeyword().observe(this, this::applyKeyword);
   }

   public final void requestPoets() {
      // The call runs on the IO scheduler and results arrive on the main thread. Binding to
      // DESTROY_VIEW disposes the call when the view goes, so the callbacks do not touch the
      // nulled binding.
      HttpClient.create(PoemService.class).searchPoet(this.pageIndex, 15, StringUtils.normalize(this.lastKeyword)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new DefaultObserver<SearchInfo>() {
         @Override
         public void onSuccess(SearchInfo info) {
            super.onSuccess(info);
            LogUtil.debug("SearchPoetFragment", info.toString());
            SearchPoetFragment.this.hideLoadNoData();
            SearchPoetFragment.this.totalCount = info.getData().getTotal();
            if (SearchPoetFragment.this.pageIndex == 1) {
               SearchPoetFragment.this.adapter.submitList(info.getData().getAncient_poet());
               SearchPoetFragment.this.binding.refreshLayout.finishRefresh();
            } else if (SearchPoetFragment.this.adapter.getItems().size() == SearchPoetFragment.this.totalCount) {
               SearchPoetFragment.this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
               SearchPoetFragment.this.adapter.addAll(info.getData().getAncient_poet());
               SearchPoetFragment.this.binding.refreshLayout.finishLoadMore();
            }

         }

         @Override
         public void onFinish() {
            super.onFinish();
            SearchPoetFragment.this.hideTip();
         }

         @Override
         public void onFailure(int code, String message) {
            // Only code 10009 reaches the base handler; a page-1 failure shows the no-data view.
            if (code == 10009) {
               super.onFailure(code, message);
            }

            // A failed later page rolls pageIndex back, so the next load-more retries that same
            // page.
            if (SearchPoetFragment.this.pageIndex > 1) {
               --SearchPoetFragment.this.pageIndex;
               SearchPoetFragment.this.binding.refreshLayout.finishLoadMore(false);
               return;
            }

            // A failed first page clears the list before the no-data message is shown.
            SearchPoetFragment.this.adapter.submitList(null);
            SearchPoetFragment.this.showLoadNoData(SearchPoetFragment.this.binding.layoutViewStub.noDataView, "未查询到相关诗人");
         }
      });
   }

   public final void initRecyclerView() {
      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      this.binding.recyclerView.setHasFixedSize(true);
      int dividerColor = ResourceHelper.getInstance().getColor(2131099847);
      int dividerHeight = this.getResources().getDimensionPixelSize(2131165339);
      ListDividerDecoration decoration = new ListDividerDecoration(this.requireContext(), 0, 1, dividerColor, dividerHeight);
      this.binding.recyclerView.addItemDecoration(decoration);
      this.adapter = new PoetSearchAdapter();
      this.binding.recyclerView.setAdapter(this.adapter);
      this.binding.refreshLayout.setOnLoadMoreListener(this.refreshListener);
      this.adapter.setOnItemClickListener(this.itemClickListener);
      // The view model is scoped to the activity, so other fragments of the same activity share
      // this instance and its keyword.
      this.viewModel = new ViewModelProvider(this.requireActivity()).get(SearchViewModel.class);
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.binding = FragmentSearchBinding.inflate(inflater, container, false);
      this.initRecyclerView();
      return this.binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The tip is hidden before the binding is dropped, because showTip was given views from this
      // binding.
      this.hideTip();
      this.binding = null;
   }

   public static SearchPoetFragment newInstance() {
      return new SearchPoetFragment();
   }
}
