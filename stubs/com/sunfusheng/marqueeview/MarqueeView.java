// Stands in for com.sunfusheng.marqueeview.MarqueeView (MarqueeView, JCenter/JitPack only): a
// ViewFlipper of one-line TextViews, one per message, scrolling up in turn. Callers: HomeFragment,
// WorkTypeFragment and their bindings.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarqueeMessageProvider;

public class MarqueeView<T> extends ViewFlipper {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, TextView textView, T item);
    }

    private List<T> messages = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes reach the superclass but are not read here, so the interval, slide
     * direction, animation length and text style stay fixed, unlike MarqueeView, which takes them
     * from its mv attributes.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public List<T> getMessages() {
        return messages;
    }

    /** Shows the messages; more than one flips in turn. */
    public void startWithList(List<T> messages) {
        this.messages = messages;
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            final int position = i;
            final T item = messages.get(i);
            final TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            textView.setText(item instanceof CharSequence ? (CharSequence) item
                    : item instanceof MarqueeMessageProvider ? ((MarqueeMessageProvider) item).marqueeMessage() : String.valueOf(item));
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView, item);
                }
            });
            addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    /** A single message stays still. */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(500);
        return animation;
    }
}
