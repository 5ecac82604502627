/*
 * Provides the chat input bar: a text field, a button that opens a popup of quick phrases, an
 * image button and a send button. A TextWatcher keeps inputEnabled and lineCount in step with the
 * field. Touching the field raises the keyboard and later notifies the FocusListener and
 * QuickListener, while one debounced click listener routes all three buttons. Sending trims the
 * text, rejects empty or over-400-character input, hands the rest to MessageSender and clears the
 * field. The host context must be an AppCompatActivity, and methods that use binding need it
 * non-null, which holds from construction until detach.
 */
package com.galdevex.common.view.chatroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutChatInputBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DebouncedClickListener;
import unnamed.ResourceHelper;
import unnamed.ToastUtils;

/**
 * <p>
 * 聊天输入区域，包含：输入框、快捷选择、图片选择和消息发送
 */
public class InputLayout extends LinearLayout {

    /**
     * Rebuilt on every showQuickList call; dismissQuickList and onQuickItemClick act on the popup
     * created most recently.
     */
    public PopupWindow quickPopup;
    public ComLayoutChatInputBinding binding;

    // 快捷列表
    public final List<String> quickItems = new ArrayList<>();

    // 输入行数
    public int lineCount;

    // 输入框是否有可发送的内容
    public boolean inputEnabled;

    // 消息发送接口
    public MessageSender messageSender;
    // 快捷列表选中回调接口
    public QuickListener quickListener;
    // 聚焦输入回调接口
    public FocusListener focusListener;

    public AppCompatActivity activity;

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        activity = (AppCompatActivity) this.getContext();
        View view = View.inflate(this.getContext(), R.layout.com_layout_chat_input, this);
        binding = ComLayoutChatInputBinding.bind(view);
        binding.chatMessageInput.addTextChangedListener(textWatcher);
        binding.chatMessageInput.setOnTouchListener(touchListener);
        binding.chatMessageInput.setOnKeyListener(InputLayout::onInputKey);
        binding.chatMessageInput.setOnEditorActionListener(InputLayout::onEditorAction);
        binding.imageQuick.setOnClickListener(clickListener);
        binding.imageSwitch.setOnClickListener(clickListener);
        binding.sendBtn.setOnClickListener(clickListener);
    }

    /**
     * 隐藏快捷列表
     *
     * @return true-隐藏成功 false-隐藏失败
     */
    public boolean dismissQuickList() {
        // Returns true only when a popup exists and was showing at the time of the call.
        if (quickPopup != null && quickPopup.isShowing()) {
            quickPopup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 展示快捷列表
     *
     * @param anchor 锚点控件
     */
    public final void showQuickList(View anchor) {
        View view = LayoutInflater.from(activity).inflate(R.layout.com_layout_chat_input_quick_list, null);
        quickPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with a background drawable lets a touch outside the popup
        // close it.
        quickPopup.setOutsideTouchable(true);
        Drawable background = ResourceHelper.getInstance().getDrawable(R.drawable.dialog_shape);
        quickPopup.setBackgroundDrawable(background);
        ListView listView = view.findViewById(R.id.list);
        ListAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, quickItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onQuickItemClick);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int xOffset = location[0];
        // The popup is lifted above the anchor by the anchor's height plus 56 dp per item: anchor
        // top at y 1000, height 100 and three items at density 2 give 1000 - 100 - 3 × 112 = 564.
        int yOffset = location[1] - anchor.getHeight() - dpToPx(activity, 56.0F) * quickItems.size();
        quickPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    public void setQuickItems(String[] items) {
        // A null or empty array leaves the current items in place rather than clearing them; the
        // list is read each time showQuickList builds its adapter.
        if (items != null && items.length != 0) {
            quickItems.clear();
            quickItems.addAll(Arrays.asList(items));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The watcher is removed and the keyboard hidden while binding is still set, since binding
        // is nulled right after.
        binding.chatMessageInput.removeTextChangedListener(textWatcher);
        hideKeyboard();
        super.onDetachedFromWindow();
        binding = null;
    }

    /**
     * 隐藏软件盘
     */
    public void hideKeyboard() {
        // Focus is cleared first so the field stops holding input, then the keyboard is hidden
        // using the field's window token.
        binding.chatMessageInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.chatMessageInput.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested before showSoftInput, which acts on the focused view.
        binding.chatMessageInput.requestFocus();
        imm.showSoftInput(binding.chatMessageInput, 0);
        // The callbacks run at least 200 ms later on this view's queue; notifyQuickOpen and
        // notifyInputFocus dereference their listeners with no check, so these null tests are the
        // only guard.
        if (quickListener != null) {
            postDelayed(this::notifyQuickOpen, 200);
        }
        if (focusListener != null) {
            postDelayed(this::notifyInputFocus, 200);
        }
    }


    /**
     * 输入框回车事件监听
     */
    public static boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action unconsumed, so the field's default handling still
        // runs.
        return false;
    }

    /**
     * 输入框按键事件监听
     */
    public static boolean onInputKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 输入框输入监听
     */
    public final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 当没有输入内容时，不能发送
            if (TextUtils.isEmpty(s.toString().trim())) {
                // Whitespace-only text counts as empty because it is trimmed first; lineCount is
                // left untouched on this branch.
                inputEnabled = false;
            } else {
                inputEnabled = true;
                // 行数发生变化时，通知快捷列表回调
                if (binding.chatMessageInput.getLineCount() != lineCount) {
                    // lineCount is not reset when the field empties, so clearing two-line text and
                    // typing one character compares 1 with 2 and fires onQuickOpen again.
                    lineCount = binding.chatMessageInput.getLineCount();
                    if (quickListener != null) {
                        quickListener.onQuickOpen();
                    }
                }
            }
        }
    };

    /**
     * 输入框点击监听
     */
    public final View.OnTouchListener touchListener = (v, event) -> {
        // Runs for every touch event the field receives, down, move and up alike, so showKeyboard
        // and its delayed callbacks can fire several times per tap.
        showKeyboard();
        performClick();
        // Returning false lets the field still handle the touch, so cursor placement and selection
        // keep working.
        return false;
    };


    /**
     * 各种点击事件监听
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // The same listener serves all three buttons and branches on the view id.
            int id = v.getId();
            // 点击图片选择按钮
            if (id == R.id.image_switch) {
                hideKeyboard();
                // 存在快捷列表回调时，延时200ms后通知快捷列表隐藏
                if (quickListener != null) {
                    // Here this is the anonymous listener, whose notifyQuickDismiss is posted
                    // through the InputLayout's postDelayed.
                    postDelayed(this::notifyQuickDismiss, 200);
                }
            }
            // 点击快捷列表按钮
            else if (id == R.id.image_quick) {
                hideKeyboard();
                // The clicked button itself becomes the popup's anchor.
                showQuickList(v);
            }
            // 点击发送按钮
            else if (id == R.id.send_btn) {
                // A false inputEnabled means the watcher last saw blank text; returning here
                // leaves the field unchanged.
                if (!inputEnabled) {
                    return;
                }
                if (messageSender != null) {
                    String text = binding.chatMessageInput.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    // The limit applies to the trimmed text: 400 characters pass, while 401 show
                    // the toast and keep the text for editing.
                    if (text.length() > 400) {
                        ToastUtils.showToast("内容过长");
                        return;
                    }
                    messageSender.onMessageSend(text);
                }
                // Reached after a send, or when no sender is set, in which case the text is
                // dropped without being sent.
                binding.chatMessageInput.setText("");
            }
        }

        /**
         * 通知隐藏快捷列表
         */
        private void notifyQuickDismiss() {
            quickListener.onQuickDismiss();
        }
    };

    /**
     * 快捷列表选项监听
     */
    private void onQuickItemClick(AdapterView parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        if (TextUtils.isEmpty(item)) {
            // quickPopup::dismiss binds the popup when the click is handled, so a later
            // showQuickList replacing the field does not change which popup closes; both branches
            // dismiss after 200 ms.
            postDelayed(quickPopup::dismiss, 200L);
            return;
        }
        if (quickListener != null) {
            quickListener.onQuickSelect(item);
        }
        postDelayed(quickPopup::dismiss, 200L);
    }


    /**
     * 延时通知快捷列表打开
     */
    private void notifyQuickOpen() {
        quickListener.onQuickOpen();
    }

    /**
     * 延时通知焦点输入
     */
    private void notifyInputFocus() {
        focusListener.onInputFocus();
    }

    public final int dpToPx(Context c, float dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 56 dp at density 1.33 is 74.48, and adding 0.5 gives 74.98, which
        // truncates to 74.
        return (int) (dp * scale + 0.5f);
    }

    // 聚焦输入回调接口
    public interface FocusListener {

        void onInputFocus();

    }

    /**
     * 聚焦输入回调
     */
    public void setFocusListener(FocusListener listener) {
        this.focusListener = listener;
    }


    /**
     * 快捷列表操作接口
     */
    public interface QuickListener {

        void onQuickOpen();

        void onQuickSelect(String text);

        void onQuickDismiss();

    }

    /**
     * 快捷列表回调
     */
    public void setQuickListener(QuickListener listener) {
        this.quickListener = listener;
    }

    /**
     * 消息发送接口
     */
    public interface MessageSender {

        void onMessageSend(String content);

    }


    /**
     * 消息发送回调
     */
    public void setMessageSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }


    /**
     * 隐藏图片发送入口
     */
    public void hideImageSwitch() {
        binding.imageSwitch.setVisibility(GONE);
    }


    /**
     * 设置编辑框是否可用
     */
    public void setInputEnable(boolean enable) {
        binding.chatMessageInput.setEnabled(enable);
    }


    /**
     * 设置编辑框提示文字
     */
    public void setInputHint(String hint) {
        binding.chatMessageInput.setHint(hint);
    }

    /**
     * 发送按钮
     */
    public void setSendBTEnable(boolean enable) {
        binding.sendBtn.setEnabled(enable);
    }


    /**
     * 系统快捷列表功能开关。可用于隐藏快捷列表功能
     *
     * @param enable 是否显示
     */
    public void setQuickEnable(boolean enable) {
        // With GONE the quick button takes no layout space and cannot be clicked.
        binding.imageQuick.setVisibility(enable ? VISIBLE : GONE);
    }

}
