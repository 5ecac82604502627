/*
 * Combines a ChatLayout and an InputLayout inflated from com_layout_chat_room and wires them
 * together. A tap on empty space in the message list hides the keyboard, and focus in the input
 * scrolls the messages to the bottom. The image picker button is hidden at setup, and the enable
 * methods pass through to the InputLayout.
 */
package com.galdevex.common.view.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutChatRoomBinding;

/**
 * <p>
 * 聊天界面布局，包含消息显示列表、输入区域、notice提示等。
 */
public class ChatRoomLayout extends RelativeLayout {
    public ComLayoutChatRoomBinding binding;

    public ChatLayout chatLayout;

    public InputLayout inputLayout;

    public ChatRoomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View view = View.inflate(context, R.layout.com_layout_chat_room, this);
        binding = ComLayoutChatRoomBinding.bind(view);
        inputLayout = binding.inputLayout;
        chatLayout = binding.chatLayout;
        chatLayout.setMsgEmptySpaceClickListener(this::onMessageEmptySpaceClick);
        binding.inputLayout.setFocusListener(inputListener);
        binding.inputLayout.hideImageSwitch();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-binding to this restores the binding cleared on detach; the views inflated at
        // construction are still children, so nothing is inflated a second time.
        binding = ComLayoutChatRoomBinding.bind(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, binding is null; it is bound again in onAttachedToWindow.
        binding = null;
    }

    public final InputLayout.FocusListener inputListener = new InputLayout.FocusListener() {
        @Override
        public void onInputFocus() {
            chatLayout.scrollToBottom();
        }
    };


    /**
     * Goes through binding, so it depends on the binding set in initView or onAttachedToWindow
     * being present when the click arrives.
     */
    private void onMessageEmptySpaceClick() {
        binding.inputLayout.hideKeyboard();
    }

    /**
     * 设置聊天输入界面是否可用
     *
     * @param enable 是否启用
     */
    public void setInputLayoutEnable(boolean enable) {
        // Disabling hides the keyboard first, so the soft input does not stay open over a field
        // that can no longer be edited.
        if (!enable) {
            inputLayout.hideKeyboard();
        }
        inputLayout.setInputEnable(enable);
        inputLayout.setSendBTEnable(enable);
    }

    public ChatLayout getChatLayout() {
        return this.chatLayout;
    }

    public InputLayout getInputLayout() {
        return this.inputLayout;
    }

    /**
     * Unlike setInputLayoutEnable, this and setSendEnable each change one control and leave the
     * keyboard as it is.
     */
    public void setInputEnable(boolean flag) {
        this.inputLayout.setInputEnable(flag);
    }

    public void setSendEnable(boolean flag) {
        this.inputLayout.setSendBTEnable(flag);
    }

}
