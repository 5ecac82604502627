/*
 * Shows one top-level comment and a paged list of its replies, and lets the user reply to, delete,
 * copy or report entries. onCreate inflates the layout, then initView fills the header from
 * commentBean, wires the listeners and calls loadReplies for the first page. The page and
 * replyCount fields are shared state: load-more raises page, a failed later page lowers it again,
 * and a successful post or delete resets it to 1 before reloading. Each network call runs on the
 * io scheduler, delivers on the main thread and is bound to end at the activity's DESTROY event.
 * Successful posts and deletes also post an EmptyMarkerItem on the default EventBus.
 */
package com.galdevex.poem.work.ui.works;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.CommentListInfo;
import com.galdevex.poem.data.bean.ReplyListInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityCommentDetailBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;

import unnamed.PoemService;
import unnamed.ReplyInputDialog;
import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.EmptyMarkerItem;
import unnamed.BottomListDialog;
import unnamed.ListDividerDecoration;
import unnamed.HttpClient;
import unnamed.ToastUtils;
import unnamed.CommentReplyAdapter;
import unnamed.StringUtils;

/**
 * @classname CommentDetailActivity
 * @desc 作品评论详情
 */
@Route(path = "/core/CommentDetailActivity", group = "core")
public class CommentDetailActivity extends BaseActivity {
    public CoreActivityCommentDetailBinding binding;
    public CommentReplyAdapter adapter;
    /**
     * The ARouter injector sets this from the "commentBean" intent extra. It may be null, in which
     * case the header stays unfilled and no replies are requested.
     */
    @Autowired(name = "commentBean")
    public CommentListInfo.DataBean.CommentBean commentBean;
    /**
     * 1-based index of the last page requested. onLoadMore raises it, a failed later page lowers
     * it back, and a successful post or delete resets it to 1.
     */
    public int page = 1;
    public final int pageSize = 15;
    /**
     * Reply total from the last successful load. It stays 0 until then and is left unchanged by a
     * 204 response.
     */
    public int replyCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityCommentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.core_comment_detail));
        adapter = new CommentReplyAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0, 2, lineColor, height);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        // Only load-more is wired here, so the list goes back to page 1 only after a successful
        // post or delete.
        binding.refreshLayout.setOnLoadMoreListener(refreshListener);
        adapter.addOnItemChildClickListener(R.id.iv_avatar, avatarClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);
        binding.tvReply.setOnClickListener(clickListener);
        if (commentBean != null) {
            Glide.with(this).load(StringUtils.toImageUrl(commentBean.getUserAvatar()))
                    .placeholder(R.drawable.iv_default_avatar)
                    .error(R.drawable.iv_default_avatar).circleCrop().into(binding.ivAvatar);
            binding.tvNickName.setText(commentBean.getUserNickName());
            binding.tvReply.setText(String.format(getString(R.string.com_reply_people), commentBean.getUserNickName()));
            if (isVip2()) {
                binding.ivVipVerify.setVisibility(View.VISIBLE);
                int vipColor = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
                binding.tvNickName.setTextColor(vipColor);
            } else {
                binding.ivVipVerify.setVisibility(View.GONE);
                int defColor = ResourceHelper.getInstance().getColor(R.color.title_color);
                binding.tvNickName.setTextColor(defColor);
            }
            // ivDing is shown only when getIs_top() returns 1; any other value hides it.
            binding.ivDing.setVisibility((commentBean.getIs_top() == 1) ? View.VISIBLE : View.GONE);
            binding.tvDate.setText(commentBean.getCreate_time());
            binding.tvContent.setText(commentBean.getContent());
        }
        // Runs even when commentBean is null, because loadReplies makes that check itself.
        loadReplies();
    }

    /**
     * Shared by the back button and the reply bar and dispatched on the clicked view's id.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {

        @Override
        public void onDebouncedClick(View view) {
            int resId = view.getId();
            if (resId == R.id.iv_head_back) {
                finish();
            } else if (resId == R.id.tv_reply) {//回复
                // Without a connection a toast is shown and the reply dialog is never opened.
                if (!NetWorkTool.isNetworkConnected(appContext)) {
                    ToastUtils.show(getString(R.string.com_network_unused));
                    return;
                }
                ReplyInputDialog replyDialog = new ReplyInputDialog();
                replyDialog.setReplyName(commentBean.getUserNickName());
                replyDialog.setReplyType(1);
                replyDialog.setOnSendListener(this::submitReply);
                replyDialog.showDialog(getSupportFragmentManager(), "CommentDetailAdapter");
            }
        }

        private void submitReply(String input, int type) {
            // The reply bar stays disabled until this request's onFinish turns it back on, so it
            // can't start a second send while one is pending.
            binding.tvReply.setEnabled(false);
            // A pid of 0 makes this a reply to the top-level comment itself, addressed to that
            // comment's author.
            postReply(0, commentBean.getId(), commentBean.getUid(), input);
        }
    };

    /**
     * Uses the long-pressed reply's own id as pid and its commentId and author as target, so the
     * new reply hangs under that reply.
     */
    private void replyToReply(ReplyListInfo.DataBean.ReplyBean reply, String input, int type) {
        postReply(reply.getId(), reply.getCommentId(), reply.getUid(), input);
    }

    public void postReply(int pid, int commentId, String toUid, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", pid); //pid大于0即是回复评论
        params.put("commentId", commentId);//一级评论id
        params.put("to_uid", toUid);//评论，回复人
        params.put("content", StringUtils.encode(content));
        HttpClient.create(PoemService.class).replyComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        ToastUtils.show(getString(R.string.com_reply_success));
                        EventBus.getDefault().post(new EmptyMarkerItem());
                        // Going back to page 1 makes loadReplies replace the list and refresh the
                        // count, so the new reply shows up.
                        page = 1;
                        loadReplies();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Re-enables the reply bar that submitReply disabled. Replies sent through
                        // replyToReply never disable it, so for them this has no visible effect.
                        binding.tvReply.setEnabled(true);
                    }
                });
    }

    public final OnLoadMoreListener refreshListener = this::onLoadMore;

    public final BaseQuickAdapter.OnItemChildClickListener<ReplyListInfo.DataBean.ReplyBean> avatarClickListener = new BaseQuickAdapter.OnItemChildClickListener<ReplyListInfo.DataBean.ReplyBean>() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<ReplyListInfo.DataBean.ReplyBean, ?> adapter, @NonNull View view, int position) {
            ReplyListInfo.DataBean.ReplyBean item = adapter.getItem(position);
            // Guards against a position with no item, such as one that went stale after the list
            // changed.
            if (item == null) return;
            int resId = view.getId();
            if (resId == R.id.iv_avatar) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing copy of the home page forward,
                // clearing the activities above it, rather than stacking a new one.
                ARouter.getInstance().build("/mine/HomePageActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("share_avatar", item.getAvatar())
                        .withString("userId", item.getUid())
                        .navigation(appContext);
            }
        }
    };

    public final BaseQuickAdapter.OnItemLongClickListener<ReplyListInfo.DataBean.ReplyBean> itemLongClickListener = new BaseQuickAdapter.OnItemLongClickListener<ReplyListInfo.DataBean.ReplyBean>() {
        @Override
        public boolean onLongClick(@NonNull BaseQuickAdapter<ReplyListInfo.DataBean.ReplyBean, ?> adapter, @NonNull View view, int position) {
            ReplyListInfo.DataBean.ReplyBean item = adapter.getItem(position);
            // Returning false leaves the long press unconsumed when there is no item.
            if (item == null) return false;
            showReplyDialog(item);
            return true;
        }
    };

    public final void showReplyDialog(ReplyListInfo.DataBean.ReplyBean item) {
        // Own replies get the comment_mine menu and others' replies get comment_others. The isMine
        // flag is passed on so onMenuItemClick can read option 0 either way.
        boolean isMine = item.getUid().equals(getUserId());
        String[] othersOptions = getResources().getStringArray(R.array.comment_others);
        String[] options = isMine ? getResources().getStringArray(R.array.comment_mine) : othersOptions;
        BottomListDialog.newInstance()
                .setItems(options, (dialogInterface, strings, position) -> onMenuItemClick(isMine, item, dialogInterface, strings, position))
                .show(getSupportFragmentManager(), "CommentDetailAdapter");
    }

    private void onMenuItemClick(boolean isMine, ReplyListInfo.DataBean.ReplyBean reply, BottomListDialog dialogInterface, String[] strings, int position) {
        // Positions follow the string arrays: 0 is delete for own replies and reply for others, 1
        // copies the text, and 2 opens the report screen.
        switch (position) {
            case 0: //删除
                if (isMine) {
                    deleteReply(reply.getId());
                } else {//回复
                    ReplyInputDialog replyDialog = new ReplyInputDialog();
                    replyDialog.setReplyName(reply.getNickName());
                    replyDialog.setReplyType(1);
                    replyDialog.setOnSendListener((input, type) -> replyToReply(reply, input, type));
                    replyDialog.showDialog(getSupportFragmentManager(), "CommentDetailAdapter");
                }
                break;
            case 1: //复制
                boolean copyResult = StringUtils.copyToClipboard(appContext, reply.getContent());
                ToastUtils.show(getString(copyResult ? R.string.com_copy_success : R.string.com_copy_fail));
                break;
            case 2://举报
                ARouter.getInstance().build("/mine/ReportActivity")
                        .withInt("type", 3)
                        .withInt("id", reply.getId())
                        .navigation();
                break;
            default:
                break;
        }
        // Runs for every position, including ones no case handles, so the menu closes whatever was
        // tapped.
        dialogInterface.dismissAllowingStateLoss();
    }

    public final void deleteReply(int id) {
        HttpClient.create(PoemService.class).deleteReply(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        ToastUtils.show(getString(R.string.com_delete_reply_success));
                        EventBus.getDefault().post(new EmptyMarkerItem());
                        // Reloads from page 1 so the deleted reply leaves the list and the total
                        // is fetched again.
                        page = 1;
                        loadReplies();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    public final void loadReplies() {
        // No comment id means nothing to request.
        if (commentBean == null) return;
        // The page size 15 here must match the 15 in onLoadMore, or the has-more check will skip
        // or repeat pages.
        HttpClient.create(PoemService.class).showWorkReply(commentBean.getId(), page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ReplyListInfo>() {

                    @Override
                    public void onFailure(int code, String response) {
                        Logger.log("CommentDetailAdapter", " onFailure: " + response);
                        hideLoading();
                        // A 204 counts as "no replies": it shows a count of 0 and the no-data view
                        // in place of the default failure handling.
                        if (code == 204) {
                            binding.tvNum.setText(String.format(getString(R.string.com_total_reply_num_), 0));
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "暂无回复内容");
                        } else {
                            super.onFailure(code, response);
                        }
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        // Undoes the raise from onLoadMore so the next load-more asks for the same
                        // page again. For example, a failed page 3 sets page back to 2, and the
                        // next load-more requests page 3 again.
                        if (page > 1) {
                            page--;
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onSuccess(ReplyListInfo data) {
                        super.onSuccess(data);
                        hideLoading();
                        hideLoadNoData();
                        replyCount = data.getData().getReplyCount();
                        binding.tvNum.setText(String.format(getString(R.string.com_total_reply_num_), replyCount));
                        // The first page replaces the whole list, including after a reset from a
                        // post or delete.
                        if (page == 1) {
                            adapter.submitList(data.getData().getReply());
                            // A reload from page 1 may follow an "all loaded" footer.
                            binding.refreshLayout.setNoMoreData(false);
                        } else {
                            // When the adapter already holds replyCount items, the fetched page is
                            // not appended and the footer switches to no-more-data. For example,
                            // 30 shown with replyCount 30 ends paging.
                            if (adapter.getItems().size() == replyCount) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(data.getData().getReply());
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    // Loads the next page while the server reports more replies than already requested
    private void onLoadMore(RefreshLayout refreshLayout) {
        // A next page exists only if the total exceeds the replies already requested. With
        // replyCount 40 and page 2, 40 > 30 moves to page 3. With replyCount 30 and page 2, it
        // shows no-more-data instead.
        if (replyCount > page * 15) {
            page++;
            loadReplies();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
