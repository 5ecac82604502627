/*
 * A Builder collects colors and size, and build wires a long-click listener onto the TextView.
 * From then on, a long click on non-empty text highlights all of it with a background span and
 * shows a two-item popup under the view. The selection state is the span, the popup and the
 * selected text, which clearSelection empties together. Tapping a menu item copies the text (for
 * 复制), clears the selection and calls the listener; release clears the selection and unhooks the
 * view and the listener.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 长按文字时整段选中(高亮背景), 弹出"复制""查询"菜单; 复制写入剪贴板后回调 onCopy, 查询回调 onLookup.
 */
public class TextStyleHelper {

    public static class Builder {
        private final TextView textView;
        /**
         * textColor and textSize style the popup menu items, not the watched TextView; textSize is
         * in sp, as TextView.setTextSize takes it.
         */
        private int textColor = 0xFF333333;
        private float textSize = 14;
        private int highlightColor = 0x6633B5E5;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setHighlightColor(int highlightColor) {
            this.highlightColor = highlightColor;
            return this;
        }

        public TextStyleHelper build() {
            return new TextStyleHelper(this);
        }
    }

    private final TextView textView;
    private final int textColor;
    private final float textSize;
    private final int highlightColor;
    private OnTextActionListener listener;
    private PopupWindow popupWindow;
    private BackgroundColorSpan selectionSpan;
    private CharSequence selectedText;

    private TextStyleHelper(Builder builder) {
        this.textView = builder.textView;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.highlightColor = builder.highlightColor;
        // Returning true consumes the long click, so the view's default long-press handling does
        // not also run.
        textView.setOnLongClickListener(v -> {
            selectAll();
            return true;
        });
    }

    public void setActionListener(OnTextActionListener listener) {
        this.listener = listener;
    }

    private void selectAll() {
        CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Clears any earlier selection first, which dismisses a popup still showing and drops its
        // span before new ones are made.
        clearSelection();
        selectedText = text.toString();
        SpannableString spannable = new SpannableString(text);
        selectionSpan = new BackgroundColorSpan(highlightColor);
        spannable.setSpan(selectionSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the text with a spannable copy that carries the span, so clearSelection can
        // later remove that span from the view's text.
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        showMenu();
    }

    private void showMenu() {
        Context context = textView.getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.addView(menuItem(context, "复制", true));
        menu.addView(menuItem(context, "查询", false));
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(textView, 0, 0, Gravity.START);
    }

    private TextView menuItem(Context context, String title, boolean copy) {
        TextView item = new TextView(context);
        item.setText(title);
        item.setTextColor(textColor);
        item.setTextSize(textSize);
        item.setPadding(30, 20, 30, 20);
        item.setOnClickListener(v -> {
            // Read before clearSelection sets selectedText to null, so the listener still receives
            // the selected text.
            CharSequence text = selectedText;
            if (copy) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            }
            clearSelection();
            if (listener != null) {
                if (copy) {
                    listener.onCopy(text);
                } else {
                    listener.onLookup(text);
                }
            }
        });
        return item;
    }

    public void clearSelection() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        // Skipped when the view's text is no longer Spannable; the span reference is dropped
        // either way.
        if (selectionSpan != null && textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(selectionSpan);
        }
        selectionSpan = null;
        selectedText = null;
    }

    public void release() {
        clearSelection();
        // Unhooking the long-click listener means no new selection can start after release.
        textView.setOnLongClickListener(null);
        listener = null;
    }
}
