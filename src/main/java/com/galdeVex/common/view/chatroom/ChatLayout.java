/*
 * Hosts a message list and a notice banner inflated from com_layout_chat, and shows short coloured
 * alerts on that banner. showErrorNotice and showWarningNotice set the banner colour and text,
 * then startNoticeAnimation runs a slide-in, hold and slide-out sequence. The shared animator
 * listener switches the banner's visibility and clears the noticeAnimator field. Scrolling and
 * empty-space clicks are passed on to the MessageLayout.
 */
package com.galdevex.common.view.chatroom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutChatBinding;
import com.galdevex.common.view.MessageLayout;

/**
 * 聊天布局
 */
public class ChatLayout extends FrameLayout {

    public ComLayoutChatBinding binding;

    public MessageLayout messageLayout;

    /**
     * Holds the notice animation in flight, or null once it has ended or been cancelled;
     * startNoticeAnimation and onDetachedFromWindow read it to stop a previous run.
     */
    public AnimatorSet noticeAnimator;
    /**
     * Shows the banner when a set starts and hides it on end or cancel, clearing the field, so a
     * cancelled run does not leave the banner on screen.
     */
    public final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            binding.notice.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            binding.notice.setVisibility(GONE);
            noticeAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            binding.notice.setVisibility(GONE);
            noticeAnimator = null;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    public AppCompatActivity activity;

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException
        // during construction.
        activity = (AppCompatActivity) this.getContext();
        // Inflating with this as root attaches the layout's children here and returns this view,
        // which the binding then binds to.
        View view = View.inflate(this.getContext(), R.layout.com_layout_chat, this);
        binding = ComLayoutChatBinding.bind(view);
        messageLayout = binding.messageLayout;
    }

    public void scrollToBottom() {
        if (messageLayout != null) {
            messageLayout.scrollToBottom();
        }
    }


    public void showErrorNotice(String content) {
        binding.notice.setBackgroundColor(getResources().getColor(R.color.b_red));
        binding.notice.setText(content);
        startNoticeAnimation();
    }


    public void showWarningNotice(String content) {
        binding.notice.setBackgroundColor(getResources().getColor(R.color.b_orange));
        binding.notice.setText(content);
        startNoticeAnimation();
    }

    public void startNoticeAnimation() {
        // A previous run is stopped first, so two sets never drive the banner at once.
        if (noticeAnimator != null) {
            if (noticeAnimator.isRunning()) {
                noticeAnimator.pause();
            }
            noticeAnimator.cancel();
            noticeAnimator = null;
        }
        noticeAnimator = new AnimatorSet();
        int height = dpToPx(activity, 32F);
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(binding.notice, "translationY", height * -1F, 0F).setDuration(1000);
        // With a single value the animator starts from the current alpha, so this step mainly
        // holds the banner for 2000 ms between the 1000 ms slide-in and the 800 ms slide-out, 3.8
        // s in all.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(binding.notice, "alpha", 1F).setDuration(2000);
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(binding.notice, "translationY", 0F, height * -1F).setDuration(800);
        noticeAnimator.playSequentially(slideInAnimator, holdAnimator, slideOutAnimator);
        noticeAnimator.addListener(animatorListener);
        noticeAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (noticeAnimator != null && noticeAnimator.isRunning()) {
            noticeAnimator.pause();
            noticeAnimator.cancel();
            noticeAnimator = null;
        }
    }

    public final int dpToPx(Context c, float dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 32 dp at density 1.33 gives 42.56 + 0.5
        // = 43.06, returned as 43.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置消息区空白区域点击监听
     *
     * @param clickListener 空白区监听
     */
    public void setMsgEmptySpaceClickListener(MessageLayout.OnEmptySpaceClickListener clickListener) {
        if (messageLayout != null && clickListener != null) {
            messageLayout.setEmptySpaceClickListener(clickListener);
        }
    }

    public MessageLayout getMessageLayout() {
        return this.messageLayout;
    }

    /**
     * Replaces only the reference that scrollToBottom and setMsgEmptySpaceClickListener use; the
     * view held by the binding stays as it was.
     */
    public void setMessageLayout(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    public void setContent(String content) {
        binding.notice.setText(content);
    }

}
