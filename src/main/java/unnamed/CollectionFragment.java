/*
 * Shows a paged list of collected works, fetched 15 per page from PoemService through HttpClient
 * into a WorkAdapter inside a pull-to-refresh layout. onCreateView inflates the binding, builds
 * the list, then wires listeners and calls autoRefresh, which runs onRefresh and so the first
 * loadCollectionList. The page and total fields are shared between the refresh listener, the
 * load-more listener and the response callbacks: refresh resets page to 1, load-more increments
 * it, and a failed request steps it back. EventBus messages then remove, patch or reload rows
 * without waiting for the user to refresh.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentCollectionBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends BasePermissionFragment {

  public MineFragmentCollectionBinding binding;

  public WorkAdapter adapter;

  /**
   * Current 1-based page, read by the response callbacks after the request returns, so it must not
   * change between sending a request and handling its result.
   */
  public int page = 1;
  public final int pageSize = 15;

  /**
   * Item count reported by the last successful response; load-more compares it with page *
   * pageSize to decide whether another page exists.
   */
  public int total;

  /**
   * Created in setupListeners and consulted by isReady before the fragment's own check.
   */
  public ImageWatcherHelper imageWatcher;

  public static CollectionFragment newInstance() {
    CollectionFragment fragment = new CollectionFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  /**
   * Resetting to page 1 makes onSuccess replace the list instead of appending to it.
   */
  private void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    loadCollectionList();
  }

  @Override
  public boolean isReady() {
    // Short-circuits: handleBackPressed runs only when the watcher exists, and when it returns
    // true super.isReady is not called.
    return (imageWatcher != null && imageWatcher.handleBackPressed() || super.isReady());
  }

  public final void loadCollectionList() {
    // The query runs on the IO scheduler and reports on the main thread, and bindUntilEvent
    // disposes it when the view is destroyed so no callback reaches the binding afterwards.
    HttpClient.create(PoemService.class).queryCollectionList(page, pageSize)
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
    .subscribe(new DefaultObserver<WorkListBean>() {
      @Override
      public void onFinish() {
        super.onFinish();
        // Closes any refresh or load-more indicator still running and marks it unsuccessful; an
        // indicator already finished by onSuccess fails the isRefreshing or isLoading check and is
        // skipped.
        if(getBinding().layoutRecycler.refreshLayout.isRefreshing()) {
          CollectionFragment.this.getBinding().layoutRecycler.refreshLayout.finishRefresh(false);
        }
        if(CollectionFragment.this.getBinding().layoutRecycler.refreshLayout.isLoading()) {
          getBinding().layoutRecycler.refreshLayout.finishLoadMore(false);
        }
      }

      @Override
      public void onError(int code, String errorMsg) {
        // Undoes the increment made by load-more so the next load-more asks for the same page
        // again; page 1 is never decremented.
        if(getPage() > 1) {
          page--;
        }
        // Code 204 is treated as an empty collection and shows the no-data view; every other code
        // shows the error view with an empty message.
        if(code == 204) {
          CollectionFragment.this.showLoadNoData(CollectionFragment.this.getBinding().layoutViewStub.noDataView,"无收藏创作");
        }else {
          CollectionFragment.this.showLoadError(CollectionFragment.this.getBinding().layoutViewStub.dataErrorView,"");
        }
        Logger.e("CloudCollectionFragment","requestCollectionList onFailure: "+errorMsg);
      }

      @Override
      public void onSuccess(WorkListBean workList) {
        super.onSuccess(workList);
        hideLoadNoDataOf(CollectionFragment.this);
        hideLoadErrorOf(CollectionFragment.this);
        hideNoNetOf(CollectionFragment.this);
        Logger.d("CloudCollectionFragment",workList.toString());
        CollectionFragment.this.total = workList.getData().getTotal();
        // Page 1 replaces the whole list; any later page is appended.
        if(getPage() == 1) {
          getAdapter().submitList(workList.getData().getWorks());
          getBinding().layoutRecycler.refreshLayout.finishRefresh();
        } else {
          // The count check runs before this page is appended: with total 30 and 30 rows already
          // shown, the new response is dropped and load-more is closed as exhausted.
          if(getAdapter().getItems().size() == getTotal()) {
            getBinding().layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
          }else {
            getAdapter().addAll(workList.getData().getWorks());
            getBinding().layoutRecycler.refreshLayout.finishLoadMore();
          }
        }
      }
    });
  }


  /**
   * Child-click handler registered for R.id.iv_avatar in setupListeners; opens the author's home
   * page.
   */
  public final BaseQuickAdapter.OnItemChildClickListener<WorkInfo> itemClickListener = this :: onAvatarClick;
  /**
   * Whole-row click handler; opens the work's detail screen.
   */
  public final BaseQuickAdapter.OnItemClickListener<WorkInfo> itemChildClickListener = CollectionFragment :: openWorkDetail;
  public final OnRefreshListener refreshListener = this :: onRefresh;
  public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
    // With total 40: on page 2, 40 > 30 so page 3 is requested; on page 3, 40 > 45 fails and
    // load-more ends with no more data.
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // 还有未加载的数据时才请求下一页
      if (getTotal() > getPage() * pageSize) {
        incrementPage();
        triggerLoad();
      } else {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  };
  /**
   * Needs initRecyclerView to have run first, because it registers click listeners on adapter; the
   * final autoRefresh fires refreshListener and so the first load.
   */
  public final void setupListeners() {
    getBinding().layoutRecycler.refreshLayout.setOnRefreshListener(this.refreshListener);
    getBinding().layoutRecycler.refreshLayout.setOnLoadMoreListener(this.loadMoreListener);

    this.adapter.addOnItemChildClickListener(R.id.iv_avatar,this.itemClickListener);
    this.adapter.setOnItemClickListener(this.itemChildClickListener);
    // The image viewer is attached to the hosting activity and offset by the status bar height;
    // both of its state callbacks are empty.
    imageWatcher = ImageWatcherHelper.with(requireActivity(), new ImageWatcherConfig()).setTranslucentStatus(DeviceUtils.getStatusBarHeight(requireContext())).setErrorImage(R.drawable.ic_picture_error).setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
      @Override
      public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {}

      @Override
      public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {}

    });
    getBinding().layoutRecycler.refreshLayout.autoRefresh();
  }

  /**
   * Creates the adapter and attaches it with a vertical linear layout and a divider coloured
   * R.color.line_color, R.dimen.dp_1 thick.
   */
  public final void initRecyclerView() {
    adapter = new WorkAdapter(requireContext());
    getBinding().layoutRecycler.recyclerView.setHasFixedSize(true);
    getBinding().layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    int color = ResourceHelper.getInstance().getColor(R.color.line_color);
    int thickness = getResources().getDimensionPixelSize(R.dimen.dp_1);
    ListDividerDecoration line = new ListDividerDecoration(requireContext(), 0, 1, color, thickness);
    getBinding().layoutRecycler.recyclerView.addItemDecoration(line);
    getBinding().layoutRecycler.recyclerView.setAdapter(adapter);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The binding must exist before initRecyclerView and setupListeners, which both reach views
    // through getBinding.
    binding = MineFragmentCollectionBinding.inflate(inflater,container,false);
    initRecyclerView();
    setupListeners();
    return binding.getRoot();
  }

  /**
   * Runs on the main thread, so the adapter and view updates below need no thread switch.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BaseEvent event) {
    if (event instanceof LoginStateEvent) {
      // A LoginStateEvent with value 1 is ignored; any other value reloads the list from page 1.
      if(((LoginStateEvent)event).getValue() == 1) {
        return;
      } else {
        getBinding().layoutRecycler.refreshLayout.autoRefresh();
      }
    } else if (event instanceof WorkDeletedEvent) {
      int workId = ((WorkDeletedEvent)event).getValue();
      // Removal is local only, so when it empties the list this branch has to show the no-data
      // view itself.
      int position = findWorkPosition(workId);
      if(position != -1) {
        adapter.removeAt(position);
        if(adapter.getItems().isEmpty()) {
          showLoadNoData(getBinding().layoutViewStub.noDataView,"无收藏创作");
        }
      }

    } else if (event instanceof CommentCountEvent) {
      int workId =  ((CommentCountEvent) event).getWorkId();
      int commentNum =  ((CommentCountEvent) event).getCount();
      int position = findWorkPosition(workId);
      if(position != -1) {
        WorkInfo workInfo = adapter.getItem(position);
        if(workInfo != null) {
          workInfo.setCommentNum(commentNum);
          // The new count goes in a Bundle payload so the adapter can rebind part of the row; the
          // model object is also updated so a full rebind shows the same value.
          Bundle bundle = new Bundle();
          bundle.putInt("commentNum",commentNum);
          adapter.notifyItemChanged(position,bundle);
        }
      }
    } else if (event instanceof LikeCountEvent) {
      int workId = ((LikeCountEvent) event).getWorkId();
      int likeNum = ((LikeCountEvent) event).getCount();
      int position = findWorkPosition(workId);
      if(position != -1) {
        WorkInfo workInfo = adapter.getItem(position);
        if(workInfo != null) {
          workInfo.setLikeNum(likeNum);
          Bundle bundle = new Bundle();
          bundle.putInt("likeNum",likeNum);
          adapter.notifyItemChanged(position,bundle);
        }
      }
    } else if ( event instanceof  BlackListChangeEvent) {
      String uid = ((BlackListChangeEvent) event).getUserId();
      // Type 1 drops that user's rows locally; any other type refetches from page 1.
      if(((BlackListChangeEvent) event).getType() == 1) {
        removeWorksByUser(uid);
      }else {
        getBinding().layoutRecycler.refreshLayout.autoRefresh();
      }
    } else if( event instanceof InfoBean) {
      updateUserInfo((InfoBean)event);
    } else if ( event instanceof NetworkExceptionEvent) {
      // Only state 2 is acted on, and onLoadStateChanged then reloads only when the list is empty.
      if(((NetworkExceptionEvent)event).getState() == 2) {
        onLoadStateChanged(((NetworkExceptionEvent)event).getType(),((NetworkExceptionEvent)event).getState());
      }
    }
  }

  /**
   * Does nothing when the adapter is missing, the list is empty or uid is empty.
   */
  public final void removeWorksByUser(String uid) {
    if(adapter != null && !adapter.getItems().isEmpty()) {
      if(!TextUtils.isEmpty(uid)) {
        List<WorkInfo> workInfoList = adapter.getItems();
        // Walks backwards so each removeAt leaves the indices still to be checked unchanged;
        // matches at 1 and 2 are removed as 2, then 1.
        for (int i = workInfoList.size() - 1; i >= 0; i--) {
          if (Objects.equals(workInfoList.get(i).getUid(), uid)) {
            adapter.removeAt(i);
          }
        }
      }
    }
  }
  /**
   * Every row whose uid equals userInfo.getSummary() is patched, copying only the non-empty name,
   * sign and avatar values.
   */
  public final void updateUserInfo(InfoBean userInfo) {
    if(adapter != null && !adapter.getItems().isEmpty()) {
      if(userInfo != null) {
        List<WorkInfo> workInfoList = adapter.getItems();
        for (int i = 0; i < workInfoList.size(); i++) {
          if (Objects.equals(workInfoList.get(i).getUid(), userInfo.getSummary())) {
            Bundle bundle = new Bundle();
            if(!TextUtils.isEmpty(userInfo.getPoet())) {
              workInfoList.get(i).setUserNickName(userInfo.getPoet());
              bundle.putString("userNickName",userInfo.getPoet());
            }
            if(!TextUtils.isEmpty(userInfo.getDynasty())) {
              workInfoList.get(i).setUserSign(userInfo.getDynasty());
              bundle.putString("userSign",userInfo.getDynasty());
            }
            if(!TextUtils.isEmpty(userInfo.getCategory())) {
              workInfoList.get(i).setUserAvatar(userInfo.getCategory());
              bundle.putString("userAvatar",userInfo.getCategory());
            }
            // Notifies even when the bundle is empty, which happens when all three values were
            // empty.
            adapter.notifyItemChanged(i,bundle);
          }
        }
      }
    }
  }
  /**
   * Linear scan that returns the first index with a matching work id, or -1 when none matches, the
   * list is empty or workId is -1.
   */
  public final int findWorkPosition(int workId) {
    if(adapter == null || adapter.getItems().isEmpty() || workId == -1) {
      return -1;
    }
    List<WorkInfo> workInfoList = adapter.getItems();
    // 遍历数据集合，找到与workId相同的position
    for(int i = 0; i < workInfoList.size(); i ++) {
      WorkInfo workInfo = workInfoList.get(i);
      if(workInfo.getWork_id() == workId) {
        return i;
      }
    }
    return -1;
  }

  /**
   * A null item at the position is ignored, and the view id check limits navigation to taps on the
   * avatar.
   */
  private void onAvatarClick(BaseQuickAdapter adapter,View view,int position) {
    WorkInfo workInfo = (WorkInfo)adapter.getItem(position);
    if(workInfo == null) {
      return;
    }
    if (view.getId() == R.id.iv_avatar) {
      ARouter.getInstance().build("/mine/HomePageActivity").withString("share_avatar",workInfo.getUserAvatar()).withString("userId",workInfo.getUid()).navigation(requireContext());
    }
  }

  /**
   * Static, so it navigates without passing a Context.
   */
  public static void openWorkDetail(BaseQuickAdapter adapter,View view, int position) {
    WorkInfo workInfo = (WorkInfo) adapter.getItem(position);
    if(workInfo == null) {
      return;
    }
    ARouter.getInstance().build("/core/WorkDetailActivity").withInt("id",workInfo.getWork_id()).navigation();
  }

  /**
   * type is unused; the list reloads only when loadState is 2 and no rows are shown yet.
   */
  public final void onLoadStateChanged(int type, int loadState) {
    if (loadState == 2 && this.adapter.getItems().isEmpty()) {
      getBinding().layoutRecycler.refreshLayout.autoRefresh();
    }
  }

  private int getPage() {
    return page;
  }

  private int getTotal() {
    return total;
  }

  private void incrementPage() {
    page++;
  }

  private WorkAdapter getAdapter() {
    return adapter;
  }

  private void triggerLoad() {
    loadCollectionList();
  }

  private MineFragmentCollectionBinding getBinding() {
    return binding;
  }

  /**
   * Static forwarders that reach the fragment's hide methods from the anonymous observer.
   */
  private static void hideLoadErrorOf(CollectionFragment fragment) {
    fragment.hideLoadError();
  }

  private static void hideNoNetOf(CollectionFragment fragment) {
    fragment.hideNoNet();
  }

  private static void hideLoadNoDataOf(CollectionFragment fragment) {
    fragment.hideLoadNoData();
  }
}
