/*
 * Turns an HTML question containing 【】 placeholders into fill-in blanks on a TextView and keeps
 * track of their answers. setHtml builds one EditSpan per placeholder and installs a movement
 * method that passes touches on a span to that span. The spans list holds the spans in order, and
 * each span's index equals its position in that list. Answers are stored as span text, joined with
 * ";", and compared by string equality with the value given to setAnswer. showEditor places the
 * EditText over a span's rectangle, and typing there is debounced before the EditListener is told.
 * setSpanClickListener must be called before setHtml.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galdevex.common.R;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.XMLReader;

/**
 * TextView EditSpan 化管理
 * <p>
 * 与 TextView 关联起来， 并控制他的显示与隐藏逻辑
 */

public class EditSpanManager {

    private final EditText editText;
    private final TextView textView;
    private final Context context;
    private EditListener editListener;
    /**
     * Filled by setHtml in placeholder order and cleared at the start of each setHtml call.
     */
    private List<EditSpan> spans;
    /*
     * 当前编辑的EditSpan
     * */
    private EditSpan currentSpan;
    public int selectedIndex = -1;
    /**
     * Read by checkAnswer and submitCurrentSpan through equals(), so setAnswer must be called
     * before either of them.
     */
    private String answer;
    /**
     * getSpanRect reuses and returns this one instance, so a caller that keeps the result will see
     * it overwritten by the next call.
     */
    private RectF spanRect;
    /**
     * Taken from the TextView paint on the first getSpanRect call and reused on every later call.
     */
    private int ascent, descent;
    private final InputViewController inputHelper = new InputViewController();
    private EditSpan.OnSpanClickListener spanClickListener;
    @NonNull
    private final LinkMovementMethod linkMovementMethod = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll, e.g. x 120 with 16 left padding and scrollX 0 gives 104.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only the first EditSpan at the touched offset is used, and returning true
                // consumes the event.
                EditSpan[] link = buffer.getSpans(off, off, EditSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // Passes false on ACTION_UP and true on ACTION_DOWN.
                        link[0].handleTouch(widget, buffer, false, x, y, line, off);
                    } else {
                        link[0].handleTouch(widget, buffer, true, x, y, line, off);
                    }
                    return true;
                }
            }
            // Other actions, or touches outside any EditSpan, are not consumed, and the superclass
            // handler is not called.
            return false;
        }
    };

    public EditSpanManager(Context context, TextView textView, EditText editText) {
        this.textView = textView;
        this.editText = editText;
        this.context = context;
        this.spans = new ArrayList<>();
    }

    /**
     * Any exception from the keyboard calls is printed and swallowed, so a failed show or hide
     * does not reach the caller.
     */
    private void setEditVisible(boolean visible, View view) {
        try {
            if (visible) {
                if (view != null) InputViewController.setSoftInputVisible(true, view);
                else {
                    inputHelper.showSoftInput(view);
                }
            } else {
                InputViewController.setSoftInputVisible(false, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures from the layout's current text and assumes the span is attached to it, with the
     * vertical bounds taken from the line of the span start.
     */
    public RectF getSpanRect(EditSpan span) {
        Layout layout = textView.getLayout();
        Spannable text = (Spannable) textView.getText();
        int spanStart = text.getSpanStart(span);
        int spanEnd = text.getSpanEnd(span);
        int line = layout.getLineForOffset(spanStart);
        layout.getLineForOffset(spanEnd);
        if (spanRect == null) {
            spanRect = new RectF();
            Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
            ascent = (int) fontMetrics.ascent;
            descent = (int) fontMetrics.descent;
        }
        spanRect.left = layout.getPrimaryHorizontal(spanStart);
        spanRect.right = layout.getSecondaryHorizontal(spanEnd);
        int baseLine = layout.getLineBaseline(line);
        // Font ascent is negative, so for example a baseline of 40 with ascent -15 and descent 4
        // gives a top of 25 and a bottom of 44.
        spanRect.top = baseLine + ascent;
        spanRect.bottom = baseLine + descent;
        return spanRect;
    }

    /**
     * Returns true as soon as any span has non-empty text; with no spans it returns false.
     */
    private boolean containsText() {
        for (int i = 0; i < spans.size(); i++) {
            if (!TextUtils.isEmpty(spans.get(i).text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes each part of the ";"-separated value into the span at the same position, locks the
     * text view, and then compares the whole value with the stored answer.
     */
    public boolean checkAnswer(String value) {
        // String.split drops trailing empty parts, so "a;;" gives ["a"], and spans beyond the
        // array receive "".
        String[] values = value.split(";");
        for (int i = 0; i < spans.size(); i++) {
            spans.get(i).text = values.length - 1 >= i ? values[i] != null ? values[i] : "" : "";
            spans.get(i).text = spans.get(i).text;
            textView.invalidate();
            editText.setVisibility(View.GONE);
            textView.setEnabled(false);
        }
        // Compares the raw input string with the stored answer, not span by span.
        return answer.equals(value);
    }

    /**
     * Spans holding "a", "" and "c" give "a;;c", and no spans give an empty string.
     */
    public String joinSpanTexts() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < spans.size(); i++) {
            if (stringBuilder.length() > 0) stringBuilder.append(";");
            stringBuilder.append(spans.get(i).text);
        }
        return stringBuilder.toString();
    }

    public void setCurrentSpanText(String text){
        if (currentSpan != null) {
            currentSpan.text = text;
        }
    }

    /**
     * Any index past the end clears the selection, so index 0 with no spans gives null; a negative
     * index is passed to spans.get.
     */
    public void selectSpan(int index){
        if (index > spans.size()-1) currentSpan = null;
        else currentSpan = spans.get(index);
    }

    /*
     * 在RectF的位置显示editText进行编辑操作
     * */
    protected void showEditor(RectF rect){
        // The cast requires the EditText to sit in a RelativeLayout, and the margins add the
        // TextView's left and top, so both views must share that parent's coordinates.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        layoutParams.width = (int) (rect.right - rect.left);
        layoutParams.height = (int) (rect.bottom - rect.top);
        layoutParams.leftMargin = (int) (textView.getLeft() + rect.left);
        layoutParams.topMargin = (int) (textView.getTop() + rect.top);
        editText.setLayoutParams(layoutParams);
        // Input is capped at 20 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setFocusable(true);
        editText.requestFocus();

        setEditVisible(true, editText);
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Does nothing if the list is empty or the index is outside 0..size-1; otherwise it redraws so
     * the span shows the new text.
     */
    public void setSpanText(String html, int index){
        if (textView == null || spans == null || spans.isEmpty() || index < 0 || index > spans.size()-1) return;
        spans.get(index).text = html;
        textView.invalidate();
    }

    public void setHtml(String html){
        textView.setMovementMethod(linkMovementMethod);
        textView.setText("");
        spans.clear();
        currentSpan = null;
        Spanned spanned = Html.fromHtml(html.trim().replaceAll("【】", "&nbsp;<edit>&nbsp;"), null, new Html.TagHandler() {
            // A new handler is created on every call, so numbering restarts at 0 and matches each
            // span's position in spans.
            int spanIndex = 0;
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if (tag.equalsIgnoreCase("edit") && opening){
                    TextPaint textPaint = new TextPaint(textView.getPaint());
                    textPaint.setColor(context.getResources().getColor(R.color.b_brown));
                    EditSpan span = new EditSpan(context, textPaint);
                    // This is thrown only when a placeholder is actually found, so HTML without
                    // blanks works even if no listener is set.
                    if (spanClickListener == null) throw new IllegalArgumentException("unImplements ReplaceSpan.OnClickListener");
                    span.clickListener = spanClickListener;
                    span.text = "";
                    span.index = spanIndex++;
                    spans.add(span);
                    // The span covers the single character just emitted, which is the non-breaking
                    // space placed before the tag.
                    output.setSpan(span, output.length()-1, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
        textView.setText(spanned);
    }

    /*
     * 提交词条
     * */
    public boolean submitCurrentSpan(String answer){
        // 未选中时默认选中第一个
        if (currentSpan == null){
            selectSpan(0);
        }
        // Still null after selecting index 0 means no spans exist, so nothing is submitted.
        if (currentSpan == null){
            return false;
        }
        // The index equals the list position, so this targets the same span object that is
        // selected.
        spans.get(currentSpan.index).text = currentSpan.text;
        textView.invalidate();
        editText.setVisibility(View.GONE);
        textView.setEnabled(false);
        setEditVisible(false, editText);
        // Returns whether the given string equals the stored answer, after the editor is hidden
        // and the text view is disabled.
        return this.answer.equals(answer);
    }

    public interface EditListener{
        void onEditChanged(EditText editText, boolean valueChange);
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSpanClickListener(EditSpan.OnSpanClickListener spanClickListener) {
        this.spanClickListener = spanClickListener;
    }

    /**
     * Runs on the main looper and handles only message 1, which is posted by textWatcher.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if (editListener != null){
                        // Reports a change if any span already holds text or the editor is
                        // non-empty.
                        editListener.onEditChanged(editText, containsText() || editText.getText().length() > 0);
                    }
                    break;
            }
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Debounces input: each edit cancels the pending message and schedules a new one, so
            // the listener fires once 300 ms after the last keystroke.
            delayHandler.removeMessages(1);
            delayHandler.sendMessageDelayed(delayHandler.obtainMessage(1), 300);
        }
    };

    public String getAnswer() {
        return answer;
    }
}
