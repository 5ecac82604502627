/*
 * Image button that shows a play or pause icon and reports clicks to one listener; the icon never
 * changes on its own.
 */
package com.galdevex.poem.book.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galdevex.poem.book.R;

/**
 * 诗词朗读的播放/暂停按钮: 点击交给 OnToggleListener, 图标随 setPlaying 切换.
 */
public class PlayerVoiceView extends AppCompatImageView {

    public interface OnToggleListener {
        void onToggle();
    }

    private OnToggleListener toggleListener;

    public PlayerVoiceView(Context context) {
        this(context, null);
    }

    public PlayerVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_play_72);
        // The click only notifies; the owner must call setPlaying to change the icon.
        setOnClickListener(v -> {
            if (toggleListener != null) {
                toggleListener.onToggle();
            }
        });
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.toggleListener = listener;
    }

    /**
     * Does not call the toggle listener, so calling it from playback state changes does not loop
     * back into onToggle.
     */
    public void setPlaying(boolean playing) {
        setImageResource(playing ? R.drawable.ic_pause_72 : R.drawable.ic_play_72);
    }
}
