/*
 * Shows text cut to a set number of lines with a tappable "展开" tail, and on tap swaps in the full
 * text followed by a tappable "收起". Each size change posts checkLinesRunnable, which calls
 * collapseIfNeeded. When the text runs past maxLineCount lines and is not expanded,
 * applyCollapsedText finds the cut point with a StaticLayout and installs two SpannableStrings
 * whose click spans switch to each other. The expanded flag and lastCollapsedText are shared state
 * that stop the collapsed text from being cut again on later size changes.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.galdevex.common.R;

/**
 * 可折叠文本
 */
public class ExtendTextView extends AppCompatTextView {

    //默认不展开
    public boolean expanded = false;
    //是否显示省略号
    public boolean shouldShowEllipse = false;
    //最大折叠行数
    public int maxLineCount = 5;
    //展开状态下收起字体颜色
    public int collapseTxtColor;
    //折叠状态下展开字体颜色
    public int showMoreTxtColor;
    //收起字体大小
    public float collapseTxtSize = 14;
    //展开字体大小
    public float showMoreTxtSize = 14;
    //最近一次生成的折叠文本
    private String lastCollapsedText;

    public ExtendTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read right after super, so the styled values replace the field initializers
     * before the first layout.
     */
    public ExtendTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    //初始化自定义属性
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both link colors default to the same parsed color, and both text sizes default to 20 px
        // when unset, which replaces the 14 from the field initializers.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ExtendTextView,
                defStyleAttr, 0);
        maxLineCount = typedArray.getColor(R.styleable.ExtendTextView_maxLineCount, 5);
        collapseTxtColor = typedArray.getColor(R.styleable.ExtendTextView_collapseTxtColor, Color.parseColor("#CA917A"));
        showMoreTxtColor = typedArray.getColor(R.styleable.ExtendTextView_showMoreTxtColor, Color.parseColor("#CA917A"));
        collapseTxtSize = typedArray.getDimension(R.styleable.ExtendTextView_collapseTxtSize, 20);
        showMoreTxtSize = typedArray.getDimension(R.styleable.ExtendTextView_showMoreTxtSize, 20);
        shouldShowEllipse = typedArray.getBoolean(R.styleable.ExtendTextView_shouldShowEllipse, false);
        // The TypedArray is recycled after the last read, so nothing may read from it past this
        // point.
        typedArray.recycle();
        // Caps the visible lines at the configured count until applyCollapsedText lifts the cap.
        setMaxLines(maxLineCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Deferred to the view's message queue, so the line count and width are read after this
        // size change has been applied.
        post(checkLinesRunnable);
    }

    public final Runnable checkLinesRunnable = new Runnable() {
        @Override
        public void run() {
            collapseIfNeeded();
        }
    };

    private void collapseIfNeeded() {
        // Collapses only when the text needs more lines than allowed, the text is not expanded,
        // and the current text is not the collapsed string this view produced last; without that
        // check the collapsed text would be cut again on each size change.
        if (getLineCount() > maxLineCount) {
            if (!expanded && !getText().toString().equals(lastCollapsedText)) {
                applyCollapsedText();
            }
        }
    }

    public final void applyCollapsedText() {
        //清除最大行限制
        setMaxLines(Integer.MAX_VALUE);
        TextPaint paint = getPaint();
        // Content width without padding, so the StaticLayout breaks lines at the same places as
        // this view.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();

        CharSequence originalText = getText();
        // Re-lays out the full text at the view's content width with its paint to find where line
        // maxLineCount ends.
        StaticLayout staticLayout = new StaticLayout(originalText, paint,
                width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
        // Offset just past the last character of line maxLineCount, counted from 1; with
        // maxLineCount 5 this reads line index 4.
        int lineEnd = staticLayout.getLineEnd(maxLineCount - 1);
        //0~lineEnd换行
        lineEnd -= 1;
        //超出显示点点点样式
        String shouldShowEllipseSection;
        if (shouldShowEllipse) {
            shouldShowEllipseSection = "...展开";
        } else {
            shouldShowEllipseSection = "\n展开";
        }
        // Ellipsis mode trims 5 more characters so "...展开" fits on the last line; the end is
        // clamped at 0 so short lines do not make it negative. Newline mode keeps all of it and
        // puts "展开" on its own line.
        String collapseSubSeq = originalText.subSequence(0, Math.max(0, lineEnd - (shouldShowEllipse ? shouldShowEllipseSection.length() : 0))).toString();
        // Example: a cut of 120 after the decrement keeps subSequence(0, 115) plus "...展开" in
        // ellipsis mode, or subSequence(0, 120) plus "\n展开" otherwise.
        final String collapsedText = collapseSubSeq + shouldShowEllipseSection;
        // Remembered so collapseIfNeeded can tell that the current text is already the collapsed
        // form.
        lastCollapsedText = collapsedText;
        SpannableString collapseSpannableString = new SpannableString(collapsedText);

        // The last two characters, "收起", carry the span that switches back to the collapsed string
        // built in this same call.
        final String expandedText = originalText.toString() + "收起";
        SpannableString expandSpannableString = new SpannableString(expandedText);
        ClickableSpan expandSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //收起样式
                expanded = false;
                setOnClickListener(null);
                setText(collapseSpannableString);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Applies the custom link style only while expanded; otherwise the default
                // ClickableSpan drawing from super is kept.
                if (expanded) {
                    ds.setUnderlineText(false);
                    ds.setAntiAlias(true);
                    ds.setColor(collapseTxtColor);
                    ds.setTextSize(collapseTxtSize);
                }
            }
        };

        //展开样式
        expandSpannableString.setSpan(expandSpan, expandedText.length() - 2, expandedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //折叠点击之后字体
        ClickableSpan collapseSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Sets expanded before setText, so later collapseIfNeeded calls leave the full
                // text alone.
                expanded = true;
                setOnClickListener(null);
                setText(expandSpannableString);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setAntiAlias(true);
                ds.setColor(showMoreTxtColor);
                ds.setTextSize(showMoreTxtSize);
            }
        };
        // The span starts where the kept text ends and covers the whole appended tail, including
        // the dots or the newline.
        collapseSpannableString.setSpan(collapseSpan, collapseSubSeq.length(), collapsedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(collapseSpannableString);
    }
}
