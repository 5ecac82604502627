/*
 * Lays text out in vertical columns. onMeasure splits the text into the columns list and sizes the
 * view from it. onDraw then paints those stored columns one code point at a time, from the right
 * edge leftwards, so a drawing shows the text of the last measure.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排文字：每个字从上到下排，列从右到左排；文本里的换行另起一列，一列放不下时接着下一列。
 */
public class SVerticalTextView extends AppCompatTextView {

    private final List<String> columns = new ArrayList<>();

    public SVerticalTextView(Context context) {
        super(context);
    }

    public SVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Row height is the font's full height scaled by the line-spacing multiplier, plus half of the
     * extra spacing.
     */
    private float charHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return (fm.descent - fm.ascent) * getLineSpacingMultiplier() + getLineSpacingExtra() / 2f;
    }

    private float columnWidth() {
        return getPaint().getTextSize() * 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String text = getText() == null ? "" : getText().toString();
        // The -1 limit keeps trailing empty lines, so "A\n" gives two lines and two columns.
        String[] lines = text.split("\n", -1);
        // Starts at 1, so an empty text still measures one row.
        int longest = 1;
        for (String line : lines) {
            longest = Math.max(longest, line.codePointCount(0, line.length()));
        }
        int padV = getPaddingTop() + getPaddingBottom();
        int perColumn = longest;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int room = (int) ((MeasureSpec.getSize(heightMeasureSpec) - padV) / charHeight());
            // When the height is bounded, a column holds as many rows as fit, at least 1 and at
            // most the longest line; for example, lines "ABCDE" and "FG" with room for 3 give the
            // columns "ABC", "DE" and "FG".
            perColumn = Math.max(1, Math.min(longest, room));
        }
        columns.clear();
        for (String line : lines) {
            int[] cps = line.codePoints().toArray();
            // An empty line still takes a column, which is left blank.
            if (cps.length == 0) {
                columns.add("");
            }
            for (int i = 0; i < cps.length; i += perColumn) {
                columns.add(new String(cps, i, Math.min(perColumn, cps.length - i)));
            }
        }
        int width = (int) Math.ceil(columns.size() * columnWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(perColumn * charHeight()) + padV;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        float charHeight = charHeight();
        float x = getWidth() - getPaddingRight() - columnWidth() / 2f;
        for (String column : columns) {
            // ascent is negative, so the top of the first character sits at the top padding.
            float y = getPaddingTop() - paint.getFontMetrics().ascent;
            for (int i = 0; i < column.length(); ) {
                // Steps by code point, so a surrogate pair is drawn as one character.
                int end = column.offsetByCodePoints(i, 1);
                canvas.drawText(column, i, end, x, y, paint);
                y += charHeight;
                i = end;
            }
            x -= columnWidth();
        }
    }
}
