/*
 * Shows one work in full, with its author, title, content, counters and a paged comment list, and
 * handles like, collect, follow, comment, share, report and delete actions on it. Start-up runs
 * onCreate, then init (adapter, image viewer, popup), then bindListeners, which ends by calling
 * loadWorkDetail; its result goes to bindWorkInfo, and for state values other than 0 and 2 that
 * starts loadComments. Every request runs on the io scheduler, delivers on the main thread and is
 * disposed on DESTROY. Action results are posted as EventBus events, and onMessageEvent applies
 * them back to workInfo and the views, so one path updates the screen whichever page caused the
 * change. The shared fields workInfo, commentPage, commentTotal, liking and collecting carry state
 * between these callbacks.
 */
package com.galdevex.poem.work.ui.works;

import unnamed.MenuPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.galdevex.poem.data.bean.BrowsingHistoryInfo;
import com.galdevex.poem.data.bean.CommentListInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SimpleNumberInfo;
import com.galdevex.poem.data.bean.WorkBean;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityWorksDetailBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PoemService;
import unnamed.MenuItemClickHolder;
import unnamed.ReplyInputDialog;
import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.CommentAdapter;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.MenuItem;
import unnamed.DeviceUtils;
import unnamed.WorkDeletedEvent;
import unnamed.BaseEvent;
import unnamed.StringUtils;
import unnamed.DateUtils2;
import unnamed.TextRangePair;
import unnamed.CommentCountEvent;
import unnamed.EmptyMarkerItem;
import unnamed.AlertDialog2;
import unnamed.InfoBean;
import unnamed.GroupedAdapter;
import unnamed.CollectionChangeEvent;
import unnamed.BottomListDialog;
import unnamed.ListDividerDecoration;
import unnamed.NetworkExceptionEvent;
import unnamed.LikeCountEvent;
import unnamed.WorkShareDialog;
import unnamed.HttpClient;
import unnamed.ToastUtils;
import com.groupedadapter.holder.BaseViewHolder;
import unnamed.BlackListChangeEvent;

/**
 * 作品详情
 */
@Route(group = "core", path = "/core/WorkDetailActivity")
public class WorkDetailActivity extends BaseActivity {

    /**
     * Used as the log tag and also as the fragment tag for every dialog this screen shows.
     */
    private static final String TAG = "WorksDetailActivity";
    /**
     * Set in onCreate before init and bindListeners run; every view access goes through it, so
     * neither of those may be called earlier.
     */
    public CoreActivityWorksDetailBinding binding;
    /**
     * Filled from the "id" extra by the generated injector; it is the key for every request here
     * and the filter for incoming like and collection events.
     */
    @Autowired(name = "id")
    public int workId;
    /**
     * Set only in onPopupItemClick before a collect or cancel request and cleared in both
     * requests' onFinish, so a second menu tap during a request is ignored.
     */
    public boolean collecting = false;
    /**
     * Set in the like click before likeWork or cancelLike and cleared in their onFinish; while
     * true, further like taps return at once.
     */
    public boolean liking = false;
    public CommentAdapter commentAdapter;
    /**
     * 1-based page counter: reset to 1 for a fresh list, increased by onLoadMore, and decreased
     * again when a later page fails.
     */
    public int commentPage = 1;
    /**
     * Sent as the page size with each comment request and used by onLoadMore to work out whether
     * more pages remain.
     */
    public final int pageSize = 15;
    public MenuPopup popupMenu;
    /**
     * Null until bindWorkInfo succeeds; several click handlers and the collection event branch
     * read it without a null check, so they rely on the detail having loaded.
     */
    public WorkInfo workInfo;
    /**
     * Copied from workInfo in bindWorkInfo; the avatar click handler checks it is non-empty before
     * opening the author page.
     */
    public String authorUid;
    /**
     * Created in init; onBackPressed asks it whether it is showing and imageCallback hands it
     * every picture grid to load.
     */
    public ImageWatcherHelper imageWatcher;

    //作品view
    public View essayView;
    /**
     * Each content view is inflated from its ViewStub the first time its genre is bound and reused
     * on later binds, so a second bindWorkInfo does not inflate again.
     */
    public View coupletsView;
    public View poemView;
    public View calligraphyView;
    /**
     * Total comment count from the last successful comment response; onLoadMore compares it with
     * the number of pages already requested.
     */
    public int commentTotal = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: the binding must be inflated and set as content before init touches
        // its views, and init creates commentAdapter, which bindListeners then gives its
        // listeners.
        super.onCreate(savedInstanceState);
        binding = CoreActivityWorksDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        bindListeners();
    }

    public final void init() {
        // Created here so that bindListeners, which runs next, can attach the item click and long
        // click listeners to it.
        commentAdapter = new CommentAdapter(appContext);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        // The divider uses the line_color resource and a height of one dp_1 dimension in pixels.
        ListDividerDecoration listDivider = new ListDividerDecoration(appContext,
                0, 2, lineColor, lineHeight);
        binding.recyclerView.addItemDecoration(listDivider);
        binding.recyclerView.setAdapter(commentAdapter);
        //ImageWatcher
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherConfig())
                .setTranslucentStatusHeight(DeviceUtils.getStatusBarHeight(appContext))
                .setErrorImage(R.drawable.ic_picture_error)
                .setPictureListener(new ImageWatcher.PictureListener() {
                    @Override
                    public void onPictureLongPress(ImageWatcher imageWatcher, int position, Uri uri, int imgType) {

                    }

                    @Override
                    public void onPictureLoaded(ImageWatcher imageWatcher, ImageView imageView,
                                                int position, Uri uri, float scale, int imgType) {

                    }
                });
        // The top author bar starts fully transparent; scrollListener makes it opaque once the
        // page is scrolled far enough.
        binding.rlUserTop.setAlpha(0);
        //弹出菜单
        popupMenu = new MenuPopup(appContext, binding.ivMenu);

    }

    //将结果分发给可见的Fragment
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result is passed on to each fragment that is currently visible, and null or hidden
        // fragments are skipped.
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    //当图片展示的时候，不关闭activity
    @Override
    public void onBackPressed() {
        // While the image viewer is showing, the back press is not passed to the activity, so the
        // screen stays open.
        if (!imageWatcher.isShowing())
            super.onBackPressed();
    }

    public final void bindListeners() {
        // Views that exist only after data arrives, such as the avatars, the follow button and the
        // quote block inside the calligraphy layout, get their listeners in the bind methods
        // instead.
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivMenu.setOnClickListener(clickListener);
        binding.nestedScroll.setOnScrollChangeListener(scrollListener);
        binding.bottomCommit.ivShare.setOnClickListener(clickListener);
        binding.bottomCommit.ivLike.setOnClickListener(clickListener);
        binding.bottomCommit.ivCollection.setOnClickListener(clickListener);
        binding.bottomCommit.tvComment.setOnClickListener(clickListener);
        binding.refreshLayout.setOnLoadMoreListener(refreshListener);
        commentAdapter.setListener(commentItemListener);
        commentAdapter.setOnItemLongClickListener(commentLongClickListener);
        binding.tvLocation.setOnClickListener(clickListener);
        binding.tvTopic.setOnClickListener(clickListener);
        // The loading view appears before the first request and is hidden in that request's
        // onFinish callback.
        showLoading(binding.layoutViewStub.loadingView);
        // This is the only call made at start-up; comments are requested later from bindWorkInfo,
        // so they never load before the work itself.
        loadWorkDetail();
    }

    //获取作品详情
    public final void loadWorkDetail() {
        // Runs the request on the io scheduler, delivers results on the main thread and disposes
        // the subscription on DESTROY, so no callback touches views after the activity is gone.
        HttpClient.create(PoemService.class)
                .showWork(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<WorkBean>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(WorkBean retBean) {
                        super.onSuccess(retBean);
                        hideLoadNoData();
                        hideLoadError();
                        // bindWorkInfo logs and returns when the data is null, so a success with
                        // no payload leaves the screen unbound.
                        bindWorkInfo(retBean.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        Logger.debug(TAG, " onFail: " + message);
                        // Code 204 shows the no-data view with the work_note_exist text; any other
                        // code shows the error view with an empty message. Both paths hide the
                        // bottom action bar.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.work_note_exist));

                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }

                        binding.bottomCommit.getRoot().setVisibility(View.GONE);
                    }
                });
    }

    public final void loadComments() {
        // The page number and the size of 15 come from the fields, so the caller must set
        // commentPage before calling.
        HttpClient.create(PoemService.class)
                .showWorkComment(workId, commentPage, pageSize, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CommentListInfo>() {
                    @Override
                    public void onSuccess(CommentListInfo retBean) {
                        super.onSuccess(retBean);
                        hideLoadNoData();
                        // The total is refreshed on every page, so onLoadMore always works from
                        // the latest server count.
                        commentTotal = retBean.getData().getTotal();
                        // Page 1 replaces the whole list and resets the footer so loading more is
                        // possible again; later pages append to the list.
                        if (commentPage == 1) {
                            binding.refreshLayout.setEnableLoadMore(true);
                            binding.refreshLayout.setNoMoreData(false);
                            commentAdapter.setItems(retBean.getData().getComment());
                        } else {
                            // If the adapter already holds as many groups as the total, the new
                            // page is not appended and the footer is marked as having no more
                            // data. For example, with a total of 30 and 30 groups already shown, a
                            // further page is dropped.
                            if (commentAdapter.getGroupCount() == commentTotal) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                commentAdapter.addItems(retBean.getData().getComment());
                                binding.refreshLayout.finishLoadMore();
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        Logger.debug(TAG, " onFailure: " + message);
                        // Code 204 means no comments: refresh is disabled, the list is cleared and
                        // the empty-comment placeholder is shown. Other codes are passed to
                        // DefaultObserver's own failure handling.
                        if (code == 204) {
                            binding.refreshLayout.setEnableRefresh(false);
                            commentAdapter.setItems(null);
                            showDefaultLoadNoData(binding.noComment, "还没有评论，快来抢个座位吧。");
                        } else {
                            super.onFailure(code, message);
                        }
                        // Any refresh still in progress is ended with a failure flag so the
                        // indicator stops.
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        // A failed later page rolls the counter back so the same page is retried.
                        if (commentPage > 1) {
                            // For example, if page 3 fails the counter goes back to 2, and the
                            // next load-more asks for page 3 again.
                            commentPage--;
                            binding.refreshLayout.finishLoadMore(false);
                        }

                    }
                });
    }


    public final NestedScrollView.OnScrollChangeListener scrollListener =
            (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The threshold is 120 pixels of vertical scroll; the alpha snaps between 0 and 1
                // with no fade between them.
                if (scrollY < 120) {
                    binding.rlUserTop.setAlpha(0);
                } else {
                    binding.rlUserTop.setAlpha(1);
                }
            };

    /**
     * One listener serves every clickable view on the page and picks the action by comparing the
     * view id.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_back) {
                finish();
            }
            //作者详情页
            else if (viewId == R.id.iv_avatar || viewId == R.id.iv_avatar_top) {
                // authorUid is set only in bindWorkInfo, so a tap before the detail loads does
                // nothing.
                if (!TextUtils.isEmpty(authorUid)) {
                    // Opens the author's home page with CLEAR_TOP and passes the avatar and the
                    // uid as extras.
                    ARouter.getInstance().build("/mine/HomePageActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("share_avatar", workInfo.getUserAvatar())
                            .withString("userId", authorUid)
                            .navigation(appContext);
                }

            } else if (viewId == R.id.iv_menu) {
                showMoreMenu();
            } else if (viewId == R.id.iv_like) {
                // The state check comes before the liking flag is set, so a refused tap leaves the
                // flag clear for later taps.
                if (workInfo.getState() == 0) {
                    ToastUtils.show(getString(R.string.com_no_operate_in_pending));
                    return;
                }
                if (liking) {
                    return;
                }
                liking = true;
                // The icon's selected state picks the request; the selection itself changes only
                // when the resulting LikeCountEvent reaches onMessageEvent.
                if (binding.bottomCommit.ivLike.isSelected()) {
                    cancelLike(workId);
                } else {
                    likeWork(workId);
                }
            } else if (viewId == R.id.tv_comment) {
                // Checks run in this order: network, login, commenting on one's own work, then
                // state 0. The first one that fails shows its message and stops.
                if (!NetWorkTool.isNetworkConnected(appContext)) {
                    ToastUtils.show(getString(R.string.com_network_unused));
                    return;
                }
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }
                // On their own work, the user may comment only when isSipUser() returns
                // true.
                if (workInfo.getUid().equals(getUserId())) {
                    // isSipUser and getUserId are provided by BaseActivity and decide whether the
                    // author may comment on their own work.
                    if (!isSipUser()) {
                        ToastUtils.show(getString(R.string.com_not_allow_comment_yourself));
                        return;
                    }
                }
                if (workInfo.getState() == 0) {
                    ToastUtils.show(getString(R.string.com_no_operate_in_pending));
                    return;
                }
                //弹出评论框
                ReplyInputDialog replyInputDialog = new ReplyInputDialog();

                // Reply type 0 is used for a top-level comment on the work; showCommentDialog uses
                // type 1 for replies to a comment.
                replyInputDialog.setReplyName(workInfo.getUserNickName());
                replyInputDialog.setReplyType(0);
                replyInputDialog.setOnSendListener((content, position) -> {
                    // The comment button stays disabled until publishComment's onFinish enables it
                    // again, so the same text cannot be sent twice while the request runs.
                    binding.bottomCommit.tvComment.setEnabled(false);
                    publishComment(content);
                });
                replyInputDialog.showDialog(getSupportFragmentManager(), TAG);
            } else if (viewId == R.id.tv_location) {//打开地图
                // The content description holds the "lon,lat" string set from getLonLat in
                // bindWorkInfo. For example "116.4,39.9" gives a lon of 116.4 and a lat of 39.9.
                String lonLat = (String) v.getContentDescription();
                if (TextUtils.isEmpty(lonLat)) {
                    return;
                }
                String[] split = lonLat.split(",");
                // Any value that does not split into exactly two parts is ignored.
                if (split.length != 2) {
                    return;
                }
                ARouter.getInstance()
                        .build("/core/LocationDetailActivity")
                        .withDouble("lon", Double.parseDouble(split[0]))
                        .withDouble("lat", Double.parseDouble(split[1]))
                        .navigation();
            } else if (viewId == R.id.tv_topic) {//打开话题页
                // Opens the topic page with the topic id of the loaded work.
                ARouter.getInstance()
                        .build("/core/TopicPoemActivity")
                        .withInt("id", workInfo.getTopicId())
                        .navigation();
            } else if (viewId == R.id.iv_collection) {
                if (workInfo.getState() == 0) {
                    ToastUtils.show(getString(R.string.com_no_operate_in_pending));
                    return;
                }
                // Collecting one's own work is refused here; showMoreMenu also hides the collect
                // item for the author.
                if (workInfo.getUid().equals(getUserId())) {
                    ToastUtils.show(getString(R.string.com_not_allow_collect_yourself));
                    return;
                }
                // The icon's selected state, seeded in bindWorkInfo and updated by
                // CollectionChangeEvent, decides whether to collect or cancel.
                if (v.isSelected()) {
                    cancelCollection();
                } else {
                    collectWork();
                }

            } else if (viewId == R.id.iv_share) {
                WorkShareDialog.newInstance(workInfo)
                        .show(getSupportFragmentManager(), TAG);

            } else if (viewId == R.id.tv_attention) {
                // The follow button is only wired in bindWorkInfo, but this path still returns
                // when no detail is loaded.
                if (workInfo == null) {
                    return;
                }
                if (workInfo.getState() == 0) {
                    ToastUtils.show(getString(R.string.com_no_operate_in_pending));
                    return;
                }
                // Selected means the viewer already follows the author, as set by bindWorkInfo and
                // updateAttention.
                if (v.isSelected()) {
                    cancelAttention(workInfo.getUid());
                } else {
                    followUser(workInfo.getUid());
                }
            } else if (viewId == R.id.ll_quote) {
                // The tag is the quoted ancient poem's id, stored by bindCalligraphyContent when
                // that quote is present.
                int poemId = (int) v.getTag();
                ARouter.getInstance()
                        .build("/book/DetailActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withInt("id", poemId)
                        .navigation();
            }
        }
    };

    /**
     * Load-more gestures from the refresh layout go to onLoadMore.
     */
    public final OnLoadMoreListener refreshListener = this::onLoadMore;

    private void onLoadMore(RefreshLayout refreshLayout) {
        // A further page is fetched only while the total exceeds the pages asked for so far. With
        // 40 comments: after page 1, 40 > 15 fetches page 2; after that, 40 > 30 fetches page 3;
        // then 40 > 45 fails and the footer shows no more data.
        if (commentTotal > commentPage * pageSize) {
            commentPage++;
            loadComments();
        } else {
            //加载完毕
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    public final CommentAdapter.OnItemClickListener commentItemListener = new CommentAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int groupPosition, int childPosition) {
            // The group position indexes the comment list, and a null item, such as one for a
            // stale position, ends the handler.
            CommentListInfo.DataBean.CommentBean item = commentAdapter.getItem(groupPosition);
            if (item == null) {
                return;
            }
            // The avatar opens the commenter's home page; "more" opens the comment detail screen
            // with the whole comment passed as a serializable extra.
            if (view.getId() == R.id.iv_avatar) {
                ARouter.getInstance().build("/mine/HomePageActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("share_avatar", item.getUserAvatar())
                        .withString("userId", item.getUid())
                        .navigation(appContext);
            } else if (view.getId() == R.id.tv_more) {
                ARouter.getInstance().build("/core/CommentDetailActivity")
                        .withSerializable("commentBean", item)
                        .navigation();
            }
        }

    };

    public final GroupedAdapter.OnItemLongClickListener commentLongClickListener = new GroupedAdapter.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(GroupedAdapter adapter, BaseViewHolder holder, int position) {
            // The adapter position is used directly as the group index for getItem.
            CommentListInfo.DataBean.CommentBean item = commentAdapter.getItem(position);
            if (item == null) {
                return false;
            }
            // Returning false for state 0 or a missing item leaves the long press unconsumed.
            if (workInfo.getState() == 0) {
                ToastUtils.show(getString(R.string.com_no_operate_in_pending));
                return false;
            }
            showCommentDialog(item);
            return true;
        }
    };


    /**
     * Connects each picture grid to the shared image viewer so that thumbnails open in it.
     */
    public final FlowImageLayout.ImageBinder imageCallback = new FlowImageLayout.ImageBinder() {
        @Override
        public void bindImage(ImageView imageView, SparseArray<ImageView> subViews, List<Uri> thumbList) {
            imageWatcher.load(imageView, subViews, thumbList);
        }

    };

    /***
     * 收藏
     */
    public final void collectWork() {
        // On success this posts a CollectionChangeEvent with value 1; onMessageEvent here then
        // updates workInfo and the collection icon.
        HttpClient.create(PoemService.class)
                .doCollection(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Cleared whatever the outcome, so the menu can start a new collect
                        // request after this one completes.
                        collecting = false;
                    }

                    @Override
                    public void onSuccess(SimpleInfo retBean) {
                        super.onSuccess(retBean);
                        ToastUtils.show(getString(R.string.com_collection_success));
                        CollectionChangeEvent collectionChangeEvent = new CollectionChangeEvent();
                        collectionChangeEvent.setWorkId(workId);
                        collectionChangeEvent.setCollection(1);
                        EventBus.getDefault().post(collectionChangeEvent);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public final void cancelCollection() {
        HttpClient.create(PoemService.class)
                .cancelCollection(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        collecting = false;
                    }

                    @Override
                    public void onSuccess(SimpleInfo retBean) {
                        super.onSuccess(retBean);
                        ToastUtils.show(getString(R.string.com_cancel_collection));
                        CollectionChangeEvent collectionChangeEvent = new CollectionChangeEvent();
                        collectionChangeEvent.setWorkId(workId);
                        collectionChangeEvent.setCollection(0);
                        // The event carries 0 here, so subscribers mark the work as not collected.
                        EventBus.getDefault().post(collectionChangeEvent);
                    }
                });
    }

    /**
     * 显示评论对话框
     */
    public final void showCommentDialog(CommentListInfo.DataBean.CommentBean item) {
        // The author of the comment gets the comment_mine list and everyone else gets
        // comment_others; position 0 means delete for the author and reply for others.
        boolean isMine = item.getUid().equals(getUserId());
        String[] stringArray = getResources().getStringArray(R.array.comment_others);
        if (isMine) {
            stringArray = getResources().getStringArray(R.array.comment_mine);
        }
        BottomListDialog
                .newInstance()
                .setItems(stringArray, (dialog, strings, position) -> {
                    // The state is checked again at tap time, and the dialog is dismissed before
                    // the toast.
                    if (workInfo.getState() == 0) {
                        dialog.dismissAllowingStateLoss();
                        ToastUtils.show(getString(R.string.com_no_operate_in_pending));
                        return;
                    }
                    // Positions 0 to 2 have actions; any other position only dismisses the dialog.
                    switch (position) {
                        case 0: {//删除或回复评论
                            if (isMine) {
                                deleteComment(item.getId());
                            } else {
                                ReplyInputDialog replyInputDialog = new ReplyInputDialog();
                                replyInputDialog.setReplyName(item.getUserNickName());
                                replyInputDialog.setReplyType(1);
                                replyInputDialog.setOnSendListener((content, pos) -> {
                                    // Sends pid 0 with the comment's id and its author's uid as
                                    // the reply target.
                                    replyComment(0, item.getId(), item.getUid(), content);
                                });
                                replyInputDialog.showDialog(getSupportFragmentManager(), TAG);
                            }
                            break;
                        }
                        case 1://复制
                            boolean success = StringUtils.copyText(appContext, item.getContent());
                            ToastUtils.show(getString(success ? R.string.com_copy_success : R.string.com_copy_fail));
                            break;
                        case 2://举报
                            // Comment reports use type 3, while work reports from the popup menu
                            // use type 2.
                            ARouter.getInstance().build("/mine/ReportActivity")
                                    .withInt("type", 3)
                                    .withInt("id", item.getId())
                                    .navigation();
                            break;
                    }
                    dialog.dismissAllowingStateLoss();
                })
                .show(getSupportFragmentManager(), TAG);
    }

    /**
     * 删除评论
     *
     * @param commentId 评论id
     */
    public final void deleteComment(int commentId) {
        // On success this posts a CommentCountEvent with type 0 and the server's new count;
        // onMessageEvent then updates the counter and reloads page 1.
        HttpClient.create(PoemService.class)
                .deleteComment(commentId, workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleNumberInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        Logger.debug(TAG, "deleteComment onFailure: " + message);
                    }

                    @Override
                    public void onSuccess(SimpleNumberInfo retBean) {
                        super.onSuccess(retBean);
                        ToastUtils.show(getString(R.string.com_delete_success));
                        CommentCountEvent commentCountEvent = new CommentCountEvent();
                        commentCountEvent.setWorkId(workId);
                        commentCountEvent.setType(0);
                        commentCountEvent.setCount(retBean.getData());
                        EventBus.getDefault().post(commentCountEvent);
                    }
                });
    }

    /**
     * 回复评论
     *
     * @param commentId 评论id
     * @param toUid     回复用户id
     * @param content   回复内容
     */
    public void replyComment(int pid, int commentId, String toUid, String content) {
        // The keys pid, commentId, to_uid and content are sent as-is, and the content is not
        // encoded the way publishComment encodes it.
        HashMap<String, Object> param = new HashMap<>();
        param.put("pid", pid);
        param.put("commentId", commentId);
        param.put("to_uid", toUid);
        param.put("content", content);
        HttpClient.create(PoemService.class)
                .replyComment(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo retBean) {
                        super.onSuccess(retBean);
                        ToastUtils.show(getString(R.string.com_reply_success));
                        // After a reply the list reloads from page 1 so that the new reply
                        // appears.
                        commentPage = 1;
                        loadComments();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * 发表评论
     *
     * @param content 评论内容
     */
    public final void publishComment(String content) {
        HashMap<String, Object> param = new HashMap<>();
        // The work id comes from the field, so the comment always goes to the work shown.
        param.put("workId", workId);
        // Only the comment text is encoded with StringUtils.encode before it is sent.
        param.put("content", StringUtils.encode(content));
        HttpClient.create(PoemService.class)
                .commentWork(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleNumberInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Enables again the button that the send listener disabled, after success
                        // or failure.
                        binding.bottomCommit.tvComment.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(SimpleNumberInfo retBean) {
                        super.onSuccess(retBean);
                        ToastUtils.show(getString(R.string.com_publish_comment_success));
                        CommentCountEvent commentCountEvent = new CommentCountEvent();
                        commentCountEvent.setWorkId(workId);
                        // Type 1 with the server's count; onMessageEvent sets the comment counter
                        // and reloads page 1.
                        commentCountEvent.setType(1);
                        commentCountEvent.setCount(retBean.getData());
                        EventBus.getDefault().post(commentCountEvent);
                    }
                });
    }


    /**
     * 点赞
     */
    public final void likeWork(int workId) {
        // The parameter shadows the field of the same name; the only caller passes the field, so
        // both values are the same.
        HttpClient.create(PoemService.class)
                .doLike(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleNumberInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Cleared in onFinish so that the next like tap is accepted whatever the
                        // outcome.
                        liking = false;
                    }

                    @Override
                    public void onSuccess(SimpleNumberInfo retBean) {
                        super.onSuccess(retBean);
                        LikeCountEvent likeCountEvent = new LikeCountEvent();
                        likeCountEvent.setWorkId(workId);
                        // Type 1 makes onMessageEvent select the like icon and show the count
                        // returned by the server.
                        likeCountEvent.setType(1);
                        likeCountEvent.setCount(retBean.getData());
                        EventBus.getDefault().post(likeCountEvent);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);

                    }
                });
    }

    /**
     * 取消点赞
     */
    public final void cancelLike(int workId) {
        HttpClient.create(PoemService.class)
                .doDislike(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleNumberInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liking = false;
                    }

                    @Override
                    public void onSuccess(SimpleNumberInfo retBean) {
                        super.onSuccess(retBean);
                        LikeCountEvent likeCountEvent = new LikeCountEvent();
                        likeCountEvent.setWorkId(workId);
                        // Type 0 makes onMessageEvent clear the like icon's selection and show the
                        // new count.
                        likeCountEvent.setType(0);
                        likeCountEvent.setCount(retBean.getData());
                        EventBus.getDefault().post(likeCountEvent);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * On success this posts a TextRangePair with end 1 and the followed uid as text;
     * onMessageEvent passes both to updateAttention.
     */
    public final void followUser(String userId) {
        HttpClient.create(PoemService.class)
                .addAttention(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo retBean) {
                        super.onSuccess(retBean);
                        ToastUtils.show(getString(R.string.com_attention_success_tip));
                        TextRangePair textRangePair = new TextRangePair();
                        textRangePair.setEnd(1);//1关注
                        textRangePair.setText(userId);
                        EventBus.getDefault().post(textRangePair);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    public final void cancelAttention(String userId) {
        HttpClient.create(PoemService.class)
                .cancelAttention(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo retBean) {
                        super.onSuccess(retBean);
                        ToastUtils.show(getString(R.string.com_cancel_attention_success_tip));
                        TextRangePair textRangePair = new TextRangePair();
                        // End 0 tells updateAttention to switch the button back to the follow
                        // state.
                        textRangePair.setEnd(0);//0取消关注
                        textRangePair.setText(userId);
                        EventBus.getDefault().post(textRangePair);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    public final void deleteWork() {
        // The DialogHelper transformer is added before the lifecycle binding, around the same
        // io-to-main pipeline as the other requests.
        HttpClient.create(PoemService.class)
                .deleteWork(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {

                    @Override
                    public void onSuccess(SimpleInfo retBean) {
                        super.onSuccess(retBean);
                        ToastUtils.show(getString(R.string.com_delete_success));
                        // The no-data view replaces the content at once, while closing waits 300
                        // ms so the toast and empty view can be seen.
                        showDefaultLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.work_note_exist));
                        // The no-argument Handler uses the current thread's looper, which is the
                        // main thread here because results arrive on it.
                        new Handler().postDelayed(this::finishLater, 300);
                    }

                    private void finishLater() {
                        WorkDeletedEvent intValueHolder = new WorkDeletedEvent();
                        // The event's value is the work id of this screen.
                        intValueHolder.setValue(workId);
                        // The WorkDeletedEvent event carries the deleted work's id to other
                        // subscribers.
                        EventBus.getDefault().post(intValueHolder);
                        finishAfterTransition();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    //显示更多菜单选项
    public final void showMoreMenu() {
        // The menu needs workInfo for its texts and visibility, so it does not open before the
        // detail loads.
        if (workInfo == null) {
            return;
        }
        // Items are rebuilt on every show so that the collect text follows the current collection
        // value.
        popupMenu.clearItems();
        MenuItem item = new MenuItem();
        item.setType(1);
        item.setId(1);
        item.setTitle(getString(R.string.com_collection));
        popupMenu.addItem(item);
        MenuItem reportItem = new MenuItem();
        reportItem.setType(2);
        reportItem.setId(2);
        reportItem.setTitle(getString(R.string.com_report));
        popupMenu.addItem(reportItem);
        MenuItem deleteItem = new MenuItem();
        deleteItem.setType(3);
        deleteItem.setId(3);
        deleteItem.setTitle(getString(R.string.com_delete));
        popupMenu.addItem(deleteItem);
        // Holders are looked up by the ids 1 to 3 given to the items just added.
        MenuItemClickHolder collectHolder = popupMenu.findItemView(1);
        MenuItemClickHolder reportHolder = popupMenu.findItemView(2);
        MenuItemClickHolder deleteHolder = popupMenu.findItemView(3);
        if (workInfo.getCollection() == 1) {
            collectHolder.setText(getString(R.string.com_cancel_collection));
        } else {
            collectHolder.setText(getString(R.string.com_collection));
        }
        // The author sees only delete; others see report always and collect only when the state is
        // 1.
        if (workInfo.getUid().equals(getUserId())) {
            collectHolder.setVisible(false);
            reportHolder.setVisible(false);
            deleteHolder.setVisible(true);
        } else {
            collectHolder.setVisible(workInfo != null && workInfo.getState() == 1);
            reportHolder.setVisible(true);
            deleteHolder.setVisible(false);
        }
        // Clicks go to onPopupItemClick, which switches on the item's type.
        popupMenu.setListener((v, clickedItem) -> onPopupItemClick(v, clickedItem));
        popupMenu.show();
    }

    private void onPopupItemClick(MenuItemClickHolder holder, MenuItem info) {
        switch (info.getType()) {
            case 1: {
                // While a collect request is running, the tap is dropped.
                if (collecting) {
                    return;
                }
                collecting = true;
                // The choice follows workInfo's collection value, which onMessageEvent updates
                // after each successful request.
                if (workInfo.getCollection() == 1) {
                    cancelCollection();
                } else {
                    collectWork();
                }
            }
            break;
            case 2: {
                ARouter.getInstance()
                        .build("/mine/ReportActivity")
                        .withInt("type", 2)
                        .withInt("id", workInfo.getWork_id())
                        .navigation();
            }
            break;
            case 3: {
                // Deletion waits for the confirm button; cancelling the dialog sends no request.
                AlertDialog2
                        .newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.com_delete_work_tip))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                deleteWork();
                            }
                        })
                        .showDialog(getSupportFragmentManager(), TAG);

            }
            break;
        }
    }

    public final void bindWorkInfo(WorkInfo workInfo) {
        // A null payload is logged and leaves the earlier binding, if any, in place.
        if (workInfo == null) {
            Logger.error(TAG, "workInfo == null");
            return;
        }
        this.workInfo = workInfo;
        authorUid = workInfo.getUid();
        // The menu icon is hidden for state 0 and shown for every other state.
        if (workInfo.getState() == 0) {
            binding.ivMenu.setVisibility(View.GONE);
        } else {
            binding.ivMenu.setVisibility(View.VISIBLE);
        }
        Glide
                .with(appContext)
                .load(StringUtils.toUri(workInfo.getUserAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .dontAnimate()
                .into(binding.ivAvatarTop);
        binding.ivAvatarTop.setOnClickListener(clickListener);
        binding.tvNameTop.setText(workInfo.getUserNickName());

        if (workInfo.isVIP()) {
            binding.ivVipVerifyTop.setVisibility(View.VISIBLE);
            int vipText = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
            binding.tvNameTop.setTextColor(vipText);
        } else {
            binding.ivVipVerifyTop.setVisibility(View.GONE);
            int normalText = ResourceHelper.getInstance().getColor(R.color.header_tv_color);
            binding.tvNameTop.setTextColor(normalText);
        }

        // Title rules by genre: 3 and 4 show fixed couplets and calligraphy labels, 5 shows the
        // plain title, 2 adds the poetic style in brackets when there is one, and all other genres
        // also apply the style 14 rule below.
        if (workInfo.getGenre_id() == 3) {
            binding.tvTitle.setText(getString(R.string.com_couplets));
        } else if (workInfo.getGenre_id() == 4) {
            binding.tvTitle.setText(getString(R.string.com_calligraphy));
        } else if (workInfo.getGenre_id() == 5) {
            binding.tvTitle.setText(workInfo.getTitle());
        } else if (workInfo.getGenre_id() == 2) {
            if (TextUtils.isEmpty(workInfo.getPoeticStyle())) {
                binding.tvTitle.setText(workInfo.getTitle());
            } else {
                //格式化为：[律诗]静夜思
                binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(), workInfo.getTitle()));
            }
        } else {
            if (TextUtils.isEmpty(workInfo.getPoeticStyle())) {
                // For style 14 the cp name and the title are combined with R.string.d_s_; if
                // either one is empty, only the other is shown.
                if (workInfo.getStyle_id() == 14) {
                    if (TextUtils.isEmpty(workInfo.getCp_name())) {
                        binding.tvTitle.setText(workInfo.getTitle());
                    } else if (TextUtils.isEmpty(workInfo.getTitle())) {
                        binding.tvTitle.setText(workInfo.getCp_name());
                    } else {
                        binding.tvTitle.setText(getString(R.string.d_s_, workInfo.getCp_name(), workInfo.getTitle()));
                    }
                } else {
                    binding.tvTitle.setText(workInfo.getTitle());
                }

            } else {
                // With a poetic style, for example style "S" with an empty cp name, the title
                // becomes the bracket format of "S" and the title; with both cp name and title
                // present, k_d_s_ joins all three.
                if (workInfo.getStyle_id() == 14) {
                    if (TextUtils.isEmpty(workInfo.getCp_name())) {
                        binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(), workInfo.getTitle()));
                    } else if (TextUtils.isEmpty(workInfo.getTitle())) {
                        binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(), workInfo.getCp_name()));
                    } else {
                        binding.tvTitle.setText(getString(R.string.k_d_s_, workInfo.getPoeticStyle(), workInfo.getCp_name(), workInfo.getTitle()));
                    }
                } else {
                    binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(), workInfo.getTitle()));
                }

            }
        }
        // Each icon is shown only when its flag equals 1.
        binding.ivDing.setVisibility(workInfo.getTopSite() == 1 ? View.VISIBLE : View.GONE);
        binding.ivJing.setVisibility(workInfo.getGood() == 1 ? View.VISIBLE : View.GONE);
        //流派
        if (!TextUtils.isEmpty(workInfo.getPoetryGenre())) {
            // This branch only makes the genre view visible; an empty genre leaves whatever
            // visibility it had before.
            binding.tvGenreName.setVisibility(View.VISIBLE);
            binding.tvGenreName.setText(workInfo.getPoetryGenre());
        }
        Glide
                .with(appContext)
                .load(StringUtils.toUri(workInfo.getUserAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .dontAnimate()
                .into(binding.ivAvatar);
        binding.ivAvatar.setOnClickListener(clickListener);
        binding.tvNickName.setText(workInfo.getUserNickName());
        if (workInfo.isVIP()) {
            int vipText = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
            binding.tvNickName.setTextColor(vipText);
            binding.ivVipVerify.setVisibility(View.VISIBLE);
        } else {
            int normalText = ResourceHelper.getInstance().getColor(R.color.title_color);
            binding.tvNickName.setTextColor(normalText);
            binding.ivVipVerify.setVisibility(View.GONE);
        }
        // A value of 1 shows the unfollow text and the selected state, which the follow click
        // handler uses to choose the request.
        if (workInfo.getAttention() == 1) {
            binding.tvAttention.setText(getString(R.string.com_cancel_attention));
            binding.tvAttention.setSelected(true);
        } else {
            binding.tvAttention.setText(getString(R.string.com_add_attention));
            binding.tvAttention.setSelected(false);
        }
        binding.tvAttention.setOnClickListener(clickListener);
        //是自己 隐藏关注按钮
        if (workInfo.getUid().equals(getUserId())) {
            binding.tvAttention.setVisibility(View.GONE);
        } else {
            binding.tvAttention.setVisibility(View.VISIBLE);
        }
        binding.tvDate.setText(DateUtils2.formatTimeAgo(workInfo.getCreateTime()));

        // Genres 1 and 2 share the poem layout; any genre outside 1 to 5 binds no content.
        if (workInfo.getGenre_id() == 1 || workInfo.getGenre_id() == 2) {
            bindPoemContent(workInfo);
        } else if (workInfo.getGenre_id() == 3) {
            bindCoupletsContent(workInfo);
        } else if (workInfo.getGenre_id() == 4) {
            bindCalligraphyContent(workInfo);
        } else if (workInfo.getGenre_id() == 5) {
            bindEssayContent(workInfo);
        }

        //读书笔记
        if (TextUtils.isEmpty(workInfo.getNote())) {
            binding.llNote.setVisibility(View.GONE);
        } else {
            binding.llNote.setVisibility(View.VISIBLE);
        }
        binding.tvNote.setText(workInfo.getNote());

        // Read and like counts go through StringUtils formatting before they are put into the
        // resource strings.
        binding.tvReadNum.setText(getString(R.string.read_num_s, StringUtils.formatLookCount(workInfo.getLookNum())));
        binding.tvLikeNum.setText(getString(R.string.zan_num_s, StringUtils.formatCount(workInfo.getLikeNum())));

        binding.tvDateOther.setText(String.format(getString(R.string.com_publish_date_), DateUtils2.formatSmartTime(workInfo.getCreateTime())));
        if (TextUtils.isEmpty(workInfo.getLocation())) {
            binding.tvLocation.setVisibility(View.GONE);
        } else {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(workInfo.getLocation());
            // The raw lonLat string is stored for the location click handler, which splits it on
            // the comma.
            binding.tvLocation.setContentDescription(workInfo.getLonLat());
        }
        // These selected states seed the toggle handlers; later changes come only through events.
        binding.bottomCommit.ivCollection.setSelected(workInfo.getCollection() == 1);
        binding.bottomCommit.ivLike.setSelected(workInfo.getLike() == 1);
        //topicId, topicTitle
        if (TextUtils.isEmpty(workInfo.getTopicTitle())) {
            binding.tvTopic.setVisibility(View.GONE);
        } else {
            binding.tvTopic.setVisibility(View.VISIBLE);
            binding.tvTopic.setText(String.format(getString(R.string.com_x_), workInfo.getTopicTitle()), null);
        }

        // States 0 and 2 hide the action bar and the comment list and disable refresh, and no
        // comments are requested; any other state shows them and loads page 1.
        if (workInfo.getState() == 0) {
            binding.ivPoemState.setImageResource(R.drawable.ic_pending);
            binding.ivPoemState.setVisibility(View.VISIBLE);
            binding.bottomCommit.getRoot().setVisibility(View.GONE);
            binding.refreshLayout.setEnableRefresh(false);
            binding.recyclerView.setVisibility(View.GONE);
        } else if (workInfo.getState() == 2) {
            binding.ivPoemState.setImageResource(R.drawable.ic_fail);
            binding.ivPoemState.setVisibility(View.VISIBLE);
            binding.bottomCommit.getRoot().setVisibility(View.GONE);
            binding.refreshLayout.setEnableRefresh(false);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.ivPoemState.setVisibility(View.GONE);
            binding.bottomCommit.getRoot().setVisibility(View.VISIBLE);
            // The comment count from the detail is shown here; CommentCountEvent overwrites it
            // later.
            binding.tvCommentNum.setText(String.format(getString(R.string.core_comment_num), workInfo.getCommentNum()));
            binding.refreshLayout.setEnableRefresh(true);
            binding.recyclerView.setVisibility(View.VISIBLE);
            //加载评论
            commentPage = 1;
            loadComments();
        }
        //写浏览记录
        long t = System.currentTimeMillis();
        BrowsingHistoryInfo browsingHistoryInfo = new BrowsingHistoryInfo();
        browsingHistoryInfo.setWpId(workId);
        browsingHistoryInfo.setTime(t);
        browsingHistoryInfo.setType(1);
        browsingHistoryInfo.setTitle(binding.tvTitle.getText().toString());
        browsingHistoryInfo.setOwner(getUserId());//设置所有者
        // The listener receives a success flag, which logBrowseSaved turns into a log line.
        browsingHistoryInfo.saveAsync().listen((log) -> logBrowseSaved(log));
    }

    //文字
    public final void bindPoemContent(WorkInfo value) {
        // Inflated on first use; findViewById then looks up child views inside the inflated
        // layout.
        if (poemView == null) {
            poemView = binding.poemContent.inflate();
        }
        XQJustifyTextView contentView = poemView.findViewById(R.id.tv_content);
        FlowImageLayout picView = poemView.findViewById(R.id.iv_pic);
        contentView.setText(value.getContent());
        // The callback is cleared first and set again only when there are thumbnails, so a work
        // without pictures does not connect the grid to the viewer.
        picView.setCallback(null);
        if (!TextUtils.isEmpty(value.getThumbImgList())) {
            picView.setVisibility(View.VISIBLE);
            picView.setHorizontalSpacing(6);
            picView.setVerticalSpacing(6);
            picView.setCallback(imageCallback);
            // Full images and thumbnails come from two separate strings, each turned into a list
            // of Uris.
            List<Uri> imageUriList = StringUtils.toUriList(value.getImgList());
            List<Uri> thumbUriList = StringUtils.toUriList(value.getThumbImgList());
            picView.setImages(imageUriList, thumbUriList);
        }
    }

    //对联
    public final void bindCoupletsContent(WorkInfo value) {
        if (coupletsView == null) {
            coupletsView = binding.coupletsContent.inflate();
        }
        TextView upTV = coupletsView.findViewById(R.id.tv_up_content);
        TextView downTV = coupletsView.findViewById(R.id.tv_down_content);
        TextView hpTV = coupletsView.findViewById(R.id.tv_h_p);
        FlowImageLayout picView = coupletsView.findViewById(R.id.iv_pic);

        // The content is split on a literal "$$". Only exactly two parts fill the two lines, so
        // "A$$B" gives A and B, while any other count leaves both views as they were.
        String[] split = value.getContent().split("\\$\\$");
        if (split.length == 2) {
            upTV.setText(split[0]);
            downTV.setText(split[1]);
        }
        // An empty title is shown as the fixed text "无".
        hpTV.setText(TextUtils.isEmpty(value.getTitle()) ? "无" : value.getTitle());
        if (!TextUtils.isEmpty(value.getThumbImgList())) {
            picView.setHorizontalSpacing(6);
            picView.setVerticalSpacing(6);
            List<Uri> imageUriList = StringUtils.toUriList(value.getImgList());
            List<Uri> thumbUriList = StringUtils.toUriList(value.getThumbImgList());
            picView.setImages(imageUriList, thumbUriList);
            picView.setCallback(imageCallback);
        }

    }

    //书法
    public final void bindCalligraphyContent(WorkInfo value) {
        if (calligraphyView == null) {
            calligraphyView = binding.calligraphyContent.inflate();
        }
        FlowImageLayout picView = calligraphyView.findViewById(R.id.iv_pic);
        LinearLayout quoteView = calligraphyView.findViewById(R.id.ll_quote);
        TextView nameTV = calligraphyView.findViewById(R.id.tv_ancient_poem_name);
        TextView fromTV = calligraphyView.findViewById(R.id.tv_ancient_poem_from);
        TextView quoteTV = calligraphyView.findViewById(R.id.tv_ancient_poem_content);
        TextView descTV = calligraphyView.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(value.getThumbImgList())) {
            picView.setHorizontalSpacing(6);
            picView.setVerticalSpacing(6);
            List<Uri> imageUriList = StringUtils.toUriList(value.getImgList());
            List<Uri> thumbUriList = StringUtils.toUriList(value.getThumbImgList());
            picView.setImages(imageUriList, thumbUriList);
            picView.setCallback(imageCallback);
        }
        // The quote block is shown, tagged and made clickable only when there is an ancient poem;
        // otherwise its listener is removed and it is hidden.
        if (value.getAncientPoem() != null) {
            quoteView.setVisibility(View.VISIBLE);
            quoteView.setTag(value.getAncientPoem().getId());
            quoteView.setOnClickListener(clickListener);
            nameTV.setText(value.getAncientPoem().getTitle());
            // The dynasty and the poet name fill the dynasty_link_point format.
            fromTV.setText(String.format(getString(R.string.dynasty_link_point), value.getAncientPoem().getDynasty(), value.getAncientPoem().getPoetName()));
            quoteTV.setText(TextUtils.isEmpty(value.getAncientPoem().getDigest()) ? "" : value.getAncientPoem().getDigest());
        } else {
            quoteView.setOnClickListener(null);
            quoteView.setVisibility(View.GONE);
        }
        // An empty content clears the description; otherwise the content goes into the com_intro_
        // format.
        descTV.setText(TextUtils.isEmpty(value.getContent()) ? "" : String.format(getString(R.string.com_intro_), value.getContent()));
    }

    //文章
    public final void bindEssayContent(WorkInfo value) {
        if (essayView == null) {
            essayView = binding.essayContent.inflate();
        }
        XQJustifyTextView contentView = essayView.findViewById(R.id.tv_content);
        FlowImageLayout picView = essayView.findViewById(R.id.iv_pic);
        contentView.setText(value.getContent());
        if (!TextUtils.isEmpty(value.getThumbImgList())) {
            picView.setVisibility(View.VISIBLE);
            picView.setHorizontalSpacing(6);
            picView.setVerticalSpacing(6);
            List<Uri> imageUriList = StringUtils.toUriList(value.getImgList());
            List<Uri> thumbUriList = StringUtils.toUriList(value.getThumbImgList());
            picView.setImages(imageUriList, thumbUriList);
            picView.setCallback(imageCallback);
        }

    }

    public final void updateAttention(String uid, int type) {
        // Events for an empty uid, before the detail loads, or for another user are ignored, so
        // only the author's follow button changes.
        if (TextUtils.isEmpty(uid) || workInfo == null || !workInfo.getUid().equals(uid)) {
            return;
        }
        // Stores the new value in workInfo so that a later bind or menu reads the same state the
        // button shows.
        workInfo.setAttention(type);
        if (type == 1) {
            //关注
            binding.tvAttention.setText(getString(R.string.com_cancel_attention));
            binding.tvAttention.setSelected(true);
        } else {
            //取消关注
            binding.tvAttention.setText(getString(R.string.com_add_attention));
            binding.tvAttention.setSelected(false);
        }
    }

    //登录状态改变
    public final void onLoginStateChanged(int type, int state) {
        // Only state 2 acts: the comment button is enabled, and if no detail has loaded yet the
        // detail is requested again.
        if (state == 2) {
            binding.bottomCommit.tvComment.setEnabled(true);
            if (workInfo == null) {
                //重新显示
                loadWorkDetail();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        // The base handler runs first, then this screen checks the event type in turn.
        super.onMessageEvent(event);
        if (event instanceof TextRangePair) {
            //0取消关注，1关注
            TextRangePair trp = (TextRangePair) event;
            updateAttention(trp.getText(), trp.getEnd());
        } else if (event instanceof CollectionChangeEvent) {
            CollectionChangeEvent collectionChangeEvent = (CollectionChangeEvent) event;
            int workId = collectionChangeEvent.getWorkId();
            int collection = collectionChangeEvent.getCollection();
            // Only events for this work's id update it; workInfo is read without a null check
            // here.
            if (this.workId == workId) {
                workInfo.setCollection(collection);
                binding.bottomCommit.ivCollection.setSelected(collection == 1);
            }
        } else if (event instanceof LikeCountEvent) {
            LikeCountEvent likeCountEvent = (LikeCountEvent) event;
            int workId = likeCountEvent.getWorkId();
            int type = likeCountEvent.getType();
            int count = likeCountEvent.getCount();
            if (this.workId == workId) {
                // Type 1 selects the icon and any other type clears it; the count shown comes from
                // the event.
                binding.bottomCommit.ivLike.setSelected(type == 1);
                binding.tvLikeNum.setText(getString(R.string.zan_num_s, StringUtils.formatCount(count)));
            }
        } else if (event instanceof CommentCountEvent) {
            // Comment count events are applied without comparing work ids; the counter, workInfo
            // and the list from page 1 are all refreshed.
            int count = ((CommentCountEvent) event).getCount();
            binding.tvCommentNum.setText(String.format(getString(R.string.core_comment_num), count));
            workInfo.setCommentNum(count);
            commentPage = 1;
            loadComments();
        } else if (event instanceof EmptyMarkerItem) {
            // This event only triggers a reload of the comment list from page 1.
            commentPage = 1;
            loadComments();
        } else if (event instanceof BlackListChangeEvent) {
            int state = ((BlackListChangeEvent) event).getType();
            // Type 1 closes the screen; other types are ignored.
            if (state == 1) {
                //加入黑名单则关闭Activity
                finishAfterTransition();
            }
        } else if (event instanceof InfoBean) {
            //修改用户信息
            InfoBean infoBean = (InfoBean) event;
            if (workInfo != null) {
                // The match uses getSummary against the author's uid; getPoet and getDynasty both
                // write the nickname, so when both are set the dynasty value is the one kept, and
                // getCategory replaces the avatar.
                if (!TextUtils.isEmpty(infoBean.getSummary()) && infoBean.getSummary().equals(workInfo.getUid())) {
                    if (!TextUtils.isEmpty(infoBean.getPoet())) {
                        workInfo.setUserNickName(infoBean.getPoet());
                    }
                    if (!TextUtils.isEmpty(infoBean.getDynasty())) {
                        workInfo.setUserNickName(infoBean.getDynasty());
                    }
                    if (!TextUtils.isEmpty(infoBean.getCategory())) {
                        workInfo.setUserAvatar(infoBean.getCategory());
                    }
                }
                // Called whenever a detail is loaded, even if the uid did not match, so the views
                // are redrawn from workInfo.
                bindAuthor();
            }

        } else if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent loginStateEvent = (NetworkExceptionEvent) event;
            // Only state 2 is passed to onLoginStateChanged, which checks the same value again.
            if (loginStateEvent.getState() == 2) {
                //登录状态改变
                onLoginStateChanged(loginStateEvent.getType(), loginStateEvent.getState());
            }
        }
    }

    /**
     * Refreshes both avatars and both names from workInfo; VIP styling and click listeners are
     * left as bindWorkInfo set them.
     */
    public final void bindAuthor() {
        if (workInfo == null) {
            return;
        }
        Glide
                .with(appContext)
                .load(StringUtils.toUri(workInfo.getUserAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .dontAnimate()
                .into(binding.ivAvatarTop);

        binding.tvNameTop.setText(workInfo.getUserNickName());

        Glide
                .with(appContext)
                .load(StringUtils.toUri(workInfo.getUserAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .dontAnimate()
                .into(binding.ivAvatar);
        binding.tvNickName.setText(workInfo.getUserNickName());
    }

    /**
     * Receives the success flag from the browsing history save and logs it as success or failure.
     */
    public static void logBrowseSaved(boolean log) {
        Logger.info(TAG, "浏览记录保存" + (log ? "成功" : "失败"));
    }

    @Override
    public void onDestroy() {
        // Only the base class teardown runs; request subscriptions end through their DESTROY
        // binding.
        super.onDestroy();
    }

}
