/*
 * Holds the (character, pinyin) pairs and lays them out itself instead of using TextView's text
 * layout. setPinyinSpans stores the pairs and reloads the plain text. onMeasure calls layoutCells,
 * which builds one RectF per pair (null for a line break) and lets alignLine shift each finished
 * line. onDraw paints pinyin and character centred in each cell, and onTouchEvent maps a tap back
 * to a pair. pairs and cells share indexes, and most of the class relies on that.
 */
package com.galdevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view that draws each character in a cell with its pinyin above it. The pairs are
 * (character, pinyin); mode 1 hides the pinyin, mode 2 shows it. In wrap mode a line ends after
 * each sentence mark (。！？；), else only at the text's own line breaks and at the view's edge.
 * Lines follow the view's horizontal gravity. getText() gives the plain characters.
 */
public class PinyinTextView extends AppCompatTextView {
    /**
     * In wrap mode any pair whose character is contained in this string ends the line after it.
     */
    public static final String SENTENCE_ENDS = "。！？；";

    public interface OnCharClickListener {
        void onCharClick(int index, String word, String pinyin);
    }

    public final List<Pair<String, String>> pairs = new ArrayList<>();
    /**
     * Rebuilt by layoutCells; entry i belongs to pairs entry i, with null for line-break pairs,
     * which drawing and tapping skip.
     */
    public final List<RectF> cells = new ArrayList<>();
    public final TextPaint pinyinPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only 2 shows pinyin; every other value hides it.
     */
    public int mode = 1;
    public boolean wrapMode;
    public OnCharClickListener charClickListener;

    public PinyinTextView(Context context) {
        this(context, null);
    }

    public PinyinTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null list clears the view; the joined characters are set as the text so that getText
     * returns them, and layout is requested because the cells depend on the content.
     */
    public void setPinyinSpans(List<Pair<String, String>> list, int mode) {
        pairs.clear();
        if (list != null) {
            pairs.addAll(list);
        }
        this.mode = mode;
        StringBuilder text = new StringBuilder();
        for (Pair<String, String> pair : pairs) {
            text.append(pair.first);
        }
        setText(text);
        requestLayout();
        invalidate();
    }

    public void setPinyinText(List<Pair<String, String>> list, int mode) {
        setPinyinSpans(list, mode);
    }

    public void setData(List<Pair<String, String>> list, int mode) {
        setPinyinSpans(list, mode);
    }

    /**
     * Switching mode changes the line height and cell widths, hence the new layout.
     */
    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
        invalidate();
    }

    public void setWrapMode(boolean wrapMode) {
        this.wrapMode = wrapMode;
        requestLayout();
        invalidate();
    }

    public void setOnCharClickListener(OnCharClickListener listener) {
        this.charClickListener = listener;
    }

    public final boolean showPinyin() {
        return mode == 2;
    }

    /**
     * Places the cells for the given width; returns the height the text needs.
     */
    public final int layoutCells(int width) {
        cells.clear();
        TextPaint paint = getPaint();
        // Pinyin is drawn at half the character size in the same typeface.
        pinyinPaint.setTextSize(paint.getTextSize() * 0.5f);
        pinyinPaint.setTypeface(paint.getTypeface());
        // gap is 10% of the text size, e.g. 4 px for 40 px text; it pads cells and separates rows.
        float gap = paint.getTextSize() * 0.1f;
        float charHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        float pinyinHeight = showPinyin() ? pinyinPaint.getFontMetrics().descent - pinyinPaint.getFontMetrics().ascent + gap : 0;
        // e.g. character height 50, pinyin row 25 + 4 and gap 4 give 50 + 29 + 8 = 87 per line;
        // with pinyin hidden it is 58.
        float lineHeight = charHeight + pinyinHeight + gap * 2;
        float left = getPaddingLeft();
        float right = width - getPaddingRight();
        float x = left;
        float y = getPaddingTop();
        int lineStart = 0;
        for (int i = 0; i < pairs.size(); i++) {
            String word = pairs.get(i).first;
            String pinyin = pairs.get(i).second == null ? "" : pairs.get(i).second;
            // A break pair gets a null cell so indexes stay aligned, and it closes the current
            // line.
            if ("\n".equals(word) || "\r".equals(word)) {
                cells.add(null);
                alignLine(lineStart, i, left, right);
                lineStart = i + 1;
                x = left;
                y += lineHeight;
                continue;
            }
            // The cell is as wide as the wider of character and pinyin, plus one gap; pinyin
            // counts only while shown.
            float cellWidth = Math.max(paint.measureText(word), showPinyin() ? pinyinPaint.measureText(pinyin) : 0) + gap;
            // The x > left test keeps at least one cell on each line, even if that cell is wider
            // than the view.
            if (x + cellWidth > right && x > left) {
                alignLine(lineStart, i, left, right);
                lineStart = i;
                x = left;
                y += lineHeight;
            }
            cells.add(new RectF(x, y, x + cellWidth, y + lineHeight));
            x += cellWidth;
            // Skipping the break after the last pair avoids counting an empty final line.
            if (wrapMode && SENTENCE_ENDS.contains(word) && i + 1 < pairs.size()) {
                alignLine(lineStart, i + 1, left, right);
                lineStart = i + 1;
                x = left;
                y += lineHeight;
            }
        }
        alignLine(lineStart, pairs.size(), left, right);
        // y is the top of the current line, and lineHeight is added only if that line holds cells,
        // e.g. two full lines of 87 with no padding give 87 + 87 = 174.
        return (int) Math.ceil(y + (x > left ? lineHeight : 0) + getPaddingBottom());
    }

    /**
     * Shifts the cells of one line for centre or end gravity.
     */
    public final void alignLine(int from, int to, float left, float right) {
        // end becomes the right edge of the line's last cell; an empty line leaves it at left and
        // moves nothing.
        float end = left;
        for (int i = from; i < to; i++) {
            if (cells.get(i) != null) {
                end = Math.max(end, cells.get(i).right);
            }
        }
        int gravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Centre shifts by half the free space, e.g. right 300 and end 200 give 50; right gravity
        // shifts by all of it, anything else leaves cells in place.
        float shift = gravity == Gravity.CENTER_HORIZONTAL ? (right - end) / 2 : gravity == Gravity.RIGHT ? right - end : 0;
        for (int i = from; i < to; i++) {
            if (cells.get(i) != null) {
                cells.get(i).offset(shift, 0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no pairs the view measures as an ordinary TextView.
        if (pairs.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width falls back to the screen width so lines still wrap.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int height = layoutCells(width);
        // resolveSize keeps the computed height within an exact or at-most limit.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pairs.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Cells are stale if the pairs changed without a new measure, so they are rebuilt against
        // the current width.
        if (cells.size() != pairs.size()) {
            layoutCells(getWidth());
        }
        TextPaint paint = getPaint();
        // Colours are read on each draw so text colour state changes apply to both rows.
        paint.setColor(getCurrentTextColor());
        pinyinPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics pinyinMetrics = pinyinPaint.getFontMetrics();
        Paint.FontMetrics charMetrics = paint.getFontMetrics();
        float gap = paint.getTextSize() * 0.1f;
        for (int i = 0; i < pairs.size(); i++) {
            RectF cell = cells.get(i);
            if (cell == null) {
                continue;
            }
            // Rows within a cell go gap, pinyin row, pinyin gap, then character, the same sum
            // layoutCells used for lineHeight.
            float top = cell.top + gap;
            String pinyin = pairs.get(i).second;
            if (showPinyin()) {
                if (pinyin != null && !pinyin.isEmpty()) {
                    canvas.drawText(pinyin, cell.centerX() - pinyinPaint.measureText(pinyin) / 2, top - pinyinMetrics.ascent, pinyinPaint);
                }
                top += pinyinMetrics.descent - pinyinMetrics.ascent + gap;
            }
            String word = pairs.get(i).first;
            canvas.drawText(word, cell.centerX() - paint.measureText(word) / 2, top - charMetrics.ascent, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pairs.isEmpty() || charClickListener == null) {
            return super.onTouchEvent(event);
        }
        // Only the up event reports a click, to the first cell containing the point; returning
        // true for every event keeps the gesture arriving after the down.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < cells.size(); i++) {
                if (cells.get(i) != null && cells.get(i).contains(event.getX(), event.getY())) {
                    charClickListener.onCharClick(i, pairs.get(i).first, pairs.get(i).second);
                    break;
                }
            }
        }
        return true;
    }
}
