/*
 * Shows one feedback entry, fetched by feedbackId from PoemService, and lets the user delete it.
 * initView sets up the header with the menu button disabled. loadFeedback stores the response in
 * feedback, and bindFeedback fills the views and enables the menu. The menu click shows a
 * confirmation dialog whose wording depends on state. Confirming calls deleteFeedback, which posts
 * FeedbackChangedEvent and closes the screen after a short delay.
 */
package com.galdevex.poem.mine.ui.third;

import unnamed.DebouncedClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.FeedbackInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityFeedbackDetailBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.AlertDialog2;
import unnamed.DateUtils2;
import unnamed.FeedbackChangedEvent;
import unnamed.HttpClient;
import unnamed.ResourceHelper;
import unnamed.PoemService;

/**
 * 反馈详情
 */
@Route(group = "mine", path = "/mine/FeedbackDetailActivity")
public class FeedbackDetailActivity extends BaseActivity {
    public FeedbackInfo.DataBean feedback;
    public MineActivityFeedbackDetailBinding binding;
    /**
     * Copy of feedback's state, read by the delete dialog. It stays 0 until bindFeedback runs, but
     * the menu is disabled until then.
     */
    public int state = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityFeedbackDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.feedback_detail));
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable deleteDrawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_clear);
        binding.layoutHead.ivPageMenu.setImageDrawable(deleteDrawable);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        // Delete stays disabled until a feedback item has been loaded and bound, so no delete can
        // be requested before the screen has data.
        binding.layoutHead.ivPageMenu.setEnabled(false);
        loadFeedback();
    }

    /**
     * Filled from the int intent extra "id" by the generated ARouter injector. It must be set
     * before initView calls loadFeedback, or the request uses 0.
     */
    @Autowired(name = "id")
    public int feedbackId;

    public final void loadFeedback() {
        // Failures only go through DefaultObserver's own handling, which leaves the menu disabled
        // and the views unfilled.
        HttpClient.create(PoemService.class).queryFeedbackDetail(feedbackId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<FeedbackInfo>() {
                    @Override
                    public void onSuccess(FeedbackInfo feedbackInfo) {
                        super.onSuccess(feedbackInfo);
                        feedback = feedbackInfo.getData();
                        bindFeedback();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                    }
                });
    }

    public final void bindFeedback() {
        if (feedback == null) return;
        binding.layoutHead.ivPageMenu.setEnabled(true);
        state = feedback.getState();
        // State 0 shows the pending look with the reply card hidden. Every other state is treated
        // as replied and shows the reply card.
        if (feedback.getState() == 0) {
            binding.rlState.setBackgroundColor(getResources().getColor(R.color.b_orange));
            binding.tvState.setText(getString(R.string.wait_deal));
            binding.tvStateDesc.setText(getString(R.string.wait_deal_feedback_tip));
            binding.cvReply.setVisibility(View.GONE);
        } else {
            binding.rlState.setBackgroundColor(getResources().getColor(R.color.b_green));
            binding.tvState.setText(getString(R.string.has_reply));
            binding.tvStateDesc.setText(getString(R.string.has_reply_feedback_tip));
            binding.cvReply.setVisibility(View.VISIBLE);
        }
        // Reply time and text are set in both cases, even while the reply card is hidden.
        binding.tvReplyTime.setText(DateUtils2.toDateString(feedback.getReplyTime()));
        binding.tvReplyContent.setText(feedback.getReply());

        // Types 0, 1 and 2 map to the bug, function and product-suggestion labels; any other type
        // leaves tvFdType unchanged.
        if (feedback.getType() == 0) {
            binding.tvFdType.setText(getString(R.string.bug_feedback));
        } else if (feedback.getType() == 1) {
            binding.tvFdType.setText(getString(R.string.function_feedback));
        } else if (feedback.getType() == 2) {
            binding.tvFdType.setText(getString(R.string.product_suggest));
        }

        // Source 1 gets the first fixed label, and every other value gets the second.
        if (feedback.getS_from() == 1) {
            binding.tvFdFrom.setText("诗兮歌兮APP意见反馈");
        } else {
            binding.tvFdFrom.setText("诗兮歌兮PC留言咨询");
        }
        binding.tvFdTime.setText(DateUtils2.toDateString(feedback.getCreateTime()));

        String content = feedback.getContent();
        // Content is stored as "##"-separated parts, with index 1 as the tag and index 2 as the
        // text. For example, "x##crash##app closes" shows tag "crash" and content "app closes".
        // With fewer parts, the matching view keeps its old text.
        String[] contentArray = content.split("##");
        if (contentArray.length > 1) {
            String tag = contentArray[1];
            binding.tvFdTag.setText(tag);
        }
        if (contentArray.length > 2) {
            String text = contentArray[2];
            binding.tvFdContent.setText(text);
        }
    }

    /**
     * Deletes the feedback using the same feedbackId that was used to load it.
     */
    public final void deleteFeedback() {
        HttpClient.create(PoemService.class).deleteFeedback(feedbackId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        // Disables the menu so a second delete cannot be started while the screen
                        // is closing.
                        binding.layoutHead.ivPageMenu.setEnabled(false);
                        EventBus.getDefault().post(new FeedbackChangedEvent());
                        // The Handler is created in onSuccess, which runs on the main thread
                        // because of observeOn, so finishPage runs there 300 ms later.
                        new Handler().postDelayed(this::finishPage, 300);
                    }

                    private void finishPage() {
                        FeedbackDetailActivity.this.finishAfterTransition();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Debounced, so rapid repeated taps are filtered out. Back finishes the screen, and the menu
     * asks for confirmation before deleting.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            } else if (v.getId() == R.id.iv_page_menu) {
                String content = getString(R.string.delete_note_asking);
                // A separate message is used when the feedback is still unhandled (state 0), and
                // only the sure button goes on to call deleteFeedback.
                if (state == 0) {
                    content = getString(R.string.delete_not_deal_feedback_asking);
                }
                AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(getString(R.string.com_notice))
                        .setMessage(content).setSureText(getString(R.string.com_sure)).setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                deleteFeedback();
                            }
                        }).show(getSupportFragmentManager(), "VerifyFeedbackDetailActivity");
            }
        }
    };
}
