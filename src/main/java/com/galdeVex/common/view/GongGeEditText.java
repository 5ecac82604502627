/*
 * Draws three rows of tappable text cells (three or four columns) on an edit text and lets the
 * user select and deselect cells, up to answerLength at a time. cellRects, cellSelected and
 * cellTexts are parallel arrays indexed by cell: onSizeChanged fills the rects, setShowView fills
 * the texts, and onDraw paints all three. onTouchEvent records each tapped cell in selectedTexts
 * in tap order, notifies the listener and plays a sound. isAnswerCorrect joins those texts and
 * compares them with the answer from setAnswer, then turns taps off until setShowView loads the
 * next question. Call setGongGeType before setShowView, because setShowView only accepts an array
 * whose length matches the current cell count.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.SoundPool;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.galdevex.common.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResourceHelper;
import unnamed.StringUtils;

/**
 * 描述：描述：功格
 */
public class GongGeEditText extends AppCompatEditText {

    /**
     * 点击事件监听器
     */
    public interface OnCellChangeListener {
        /**
         * Called from onTouchEvent after the cell's text goes into selectedTexts and before
         * cellSelected is set and the sound plays.
         */
        void onCellSelected(int index, String selectedText);
        /**
         * Called after the cell's entry is removed from selectedTexts and before cellSelected is
         * cleared.
         */
        void onCellDeselected(int index, String deSelectedText);
    }

    /**
     * Maps a cell index to its text in insertion order, so getSelectedData joins texts in the
     * order the cells were tapped.
     */
    public final Map<Integer, String> selectedTexts = new LinkedHashMap<>();
    /**
     * Entries stay null until onSizeChanged fills them for the current size.
     */
    public RectF[] cellRects = new RectF[9]; // 默认9个格子
    /**
     * Entries start false for the default nine cells, and setGongGeType fills them with false
     * again. setGongGeType gives cellRects, cellSelected and cellTexts the same length.
     */
    public Boolean[] cellSelected = {false, false, false, false, false, false, false, false, false};
    /**
     * Holds the trimmed value from setAnswer and is null before it is called; isAnswerCorrect
     * compares against it.
     */
    public String answer;
    /**
     * The text shown in each cell; setShowView replaces every entry at once or none.
     */
    public String[] cellTexts = new String[9];
    public int passSoundId;
    /**
     * Used as both the x and y radius of each cell; the default of 0 gives square corners.
     */
    public float cornerRadius; // 圆角半径
    public float lineWidth;
    public Paint linePaint, fillPaint;
    public TextPaint textPaint;
    public float textSize;
    public int textColor, lineColor, pressColor;
    /**
     * Limit on simultaneous selections, checked by canSelectMore; initView sets it to 7 and
     * setAnswer sets it to the answer's length.
     */
    public int answerLength;
    /**
     * Cells per row; the row count is fixed at three.
     */
    public int columns = 3; // 默认为3列
    public OnCellChangeListener listener;
    /**
     * Gap between neighbouring cells in both directions; onMeasure also adds it once to the
     * height.
     */
    public float spacing ;
    public SoundPool soundPool;
    public int failSoundId;
    /**
     * While false, onTouchEvent consumes every event without changing any selection.
     */
    public boolean inputEnabled = true;
    /**
     * playSound returns at once while this is false, and it starts false.
     */
    public boolean soundEnabled;

    // 构造方法
    public GongGeEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GongGeEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttributes must run before initPaints, because the paints copy the colours, line
        // width and text size when they are created.
        initAttributes(context, attrs);
        initView();
        initPaints();
        loadSounds();
    }

    /**
     * 初始化属性
     * @param context 上下文
     * @param attrs 属性集
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GongGeEditText);
        textColor = ta.getColor(R.styleable.GongGeEditText_customTableTextColor,
                ResourceHelper.getInstance().getColor(R.color.item_title_color));
        lineColor = ta.getColor(R.styleable.GongGeEditText_customTableLineColor,
                Color.parseColor("#000000"));
        pressColor = ta.getColor(R.styleable.GongGeEditText_customTablePressColor,
                ResourceHelper.getInstance().getColor(R.color.b_green));
        textSize = ta.getDimension(R.styleable.GongGeEditText_customTableTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, this.getResources().getDisplayMetrics()));
        lineWidth = ta.getDimension(R.styleable.GongGeEditText_customTableLineWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics()));
        spacing = ta.getDimension(R.styleable.GongGeEditText_customTableSpace,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics()));
        cornerRadius = ta.getDimension(R.styleable.GongGeEditText_customTableAngle,
                0);
        // The TypedArray is recycled only after every value has been read from it.
        ta.recycle();
    }

    /**
     * 初始化音乐池和音效初始化
     */
    public final void loadSounds() {
        // Builds a new pool on each call; playSound calls this again after onDetachedFromWindow
        // has released the pool and set it to null.
        soundPool = new SoundPool.Builder().build();
        passSoundId = soundPool.load(getContext(), R.raw.answer_pass, 1);
        failSoundId = soundPool.load(getContext(), R.raw.answer_fail, 1);
    }

    /**
     * 初始化默认点击格子为 7个
     */
    public final void initView() {
        this.setCursorVisible(false);
        this.setSingleLine(true);
        this.setBackground(null);
        // The selection limit used until setAnswer replaces it.
        answerLength = 7;
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // pressColor fills the background of selected cells.
        fillPaint.setColor(pressColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // Centre alignment makes the x passed to drawText the horizontal middle of the text, which
        // onDraw sets to the cell's centre.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 该方法用于校验答案是否正确
     * @return true：正确； false: 错误
     */
    public boolean isAnswerCorrect(){
        // Taps are turned off whether or not the answer matches.
        inputEnabled = false; // 结束后，无法再点击
        // Example: selections "A" then "B" give "A  B  ", which trim and space removal turn into
        // "AB" before the comparison; a null answer gives false.
        return getSelectedData().trim().replaceAll(" ", "").equals(answer);
    }

    /**
     * 获取到所有的选中的数据
     * @return 返回所有的选中的答案，格式：A B C D
     */
    public String getSelectedData() {
        // Each value is followed by two spaces, and the result keeps the trailing pair.
        StringBuilder result = new StringBuilder();
        for (Map.Entry<Integer, String> entry : selectedTexts.entrySet()) {
            result.append(entry.getValue());
            result.append("  ");
        }
        return result.toString();
    }

// -----------------------------------    外部方法    -----------------------------------
    // --------------------------------------------------------------------------------

    /**
     * 比较答案，并修改UI
     * @param answer 答案
     */
    public boolean checkAnswer(String answer) {
        inputEnabled = false; // 结束后，无法再点击

        // The user's selections are replaced by the characters of the given answer, keyed by their
        // position in that string, so isAnswerCorrect then joins those characters.
        selectedTexts.clear();
        String[] answers = new String[answer.length()];
        for (int i = 0; i < answer.length(); i++) {
            String substring = answer.substring(i, i + 1);
            selectedTexts.put(i, substring);
            answers[i] = substring;
        }

        // Marks every cell whose text equals any character of the answer, so cells with duplicate
        // texts are all marked; every cellTexts entry must be non-null here.
        for (int i = 0; i < cellTexts.length; i++) {
            for (String text : answers) {
                if (cellTexts[i].equals(text)) {
                    cellSelected[i] = true;
                    break;
                }
            }
        }
        // Requests a redraw so the marked cells show before the result is returned.
        invalidate();
        return isAnswerCorrect();
    }

    /**
     * 设置答案
     * @param answer 答案
     */
    public void setAnswer(String answer){
        // Example: " ABC " is stored as "ABC", and answerLength becomes 3, which then limits how
        // many cells can be selected.
        this.answer = answer.trim();
        this.answerLength = this.answer.length();
    }

    /**
     * 设置 - 功格类型
     * @param type 1：4*3，其他：默认的3*3
     */
    public void setGongGeType(int type) {
        // Rows are always three and only the column count changes, so type 1 gives 12 cells and
        // any other type gives 9. The new cellRects are filled at the end for the current size.
        int size;
        if (type == 1) {
            size = 12;
            cellRects = new RectF[size];
            cellSelected = new Boolean[size];
            cellTexts = new String[size];
            columns = 4;
        } else {
            size = 9;
            cellRects = new RectF[size];
            cellSelected = new Boolean[size];
            cellTexts = new String[size];
            columns = 3;
        }

        // Elements of a new Boolean array are null, so they are set to false before onDraw or
        // canSelectMore unbox them.
        for (int i = 0; i < cellRects.length; i++) {
            cellSelected[i] = false;
        }
        // The width follows columns, so the view is measured again. A relayout calls onSizeChanged
        // only when the size changes, so the rects are filled here for the current size as well.
        requestLayout();
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }

    /**
     * 快速设置 - 动态题目选项
     * @param text 题目选项
     */
    public void setShowView(String text) {
        setShowViewChars(text, true);
    }

    /**
     * 快速设置 - 动态题目选项
     * @param text 题目选项
     * @param isRandom true: 随机打乱；false：保持原样式
     */
    public void setShowViewChars(String text, boolean isRandom) {
        // Null or empty text leaves the cells as they are.
        if (text == null || text.isEmpty()) return;
        // Each character of the trimmed text becomes one cell, so the length must be 9 or 12 to
        // match the grid; for example, "ABCDEFGHI" fills a 3x3 grid.
        int length = text.trim().length();
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = String.valueOf(text.trim().charAt(i));
        }
        if (isRandom) {
            // The array is shuffled before it is copied into the cells.
            StringUtils.shuffle(strings);
        }
        setShowView(strings);
    }

    /**
     * 快速设置 - 动态题目选项
     * @param strings 题目选项
     */
    public void setShowView(String[] strings) {
        // A null array or one of the wrong length is ignored, leaving the current question and
        // selections in place.
        if (strings == null || strings.length != cellTexts.length) return;
        System.arraycopy(strings, 0, cellTexts, 0, cellTexts.length);
        // A new question starts with no cell selected. Turns taps back on after checkAnswer or
        // isAnswerCorrect turned them off.
        selectedTexts.clear();
        Arrays.fill(cellSelected, false);
        inputEnabled = true;
        invalidate();
    }

    /**
     * 获取答案
     */
    public String getQuestionResult() {
        // Returns the trimmed answer from setAnswer, or null if it has not been called.
        return answer;
    }

    /**
     * 添加监听
     */
    public void setTextSelectedListener(OnCellChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 是否还可以继续选择
     */
    public final boolean canSelectMore() {
        // Counts marked cells in cellSelected rather than the entries in selectedTexts.
        int selectedCount = 0;
        for (int i = 0; i < cellSelected.length; i++) {
            if (cellSelected[i]) {
                selectedCount++;
            }
        }
        // Example: with answerLength 3 and three cells marked, this returns false, so a tap on a
        // fourth cell only plays the fail sound.
        return selectedCount < answerLength; // 此处需要根据答案决定
    }

// --------------------------------   特殊唯一的方法    ----------------------------------
    // -------------------------------------------------------------------------------

    /**
     * 播放音效
     * @param result 0：选择错误，其他正确
     */
    public final void playSound(int result) {
        if (!soundEnabled) return;
        // Reloads the pool if onDetachedFromWindow has released it.
        if (soundPool == null) {
            loadSounds();
        }
        // A result of 0 picks the fail sound; both channels play at volume 0.3 with priority 0, no
        // loop and normal rate.
        soundPool.play(result == 0 ? failSoundId : passSoundId, 0.3f, 0.3f, 0, 0, 1.0f);
    }

    /**
     * 测量文字的边界
     * @param text 需要测量的文本
     * @return 测量到的矩形，文本为空时返回 null
     */
    public final Rect measureText(String text) {
        // Returns null for empty text or before initPaints has created textPaint.
        if (TextUtils.isEmpty(text) || textPaint == null) return null;
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (soundPool != null) {
            // Setting the field to null after release lets playSound build a new pool if the view
            // is used again.
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * 绘制格子
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Every rect must already be set by onSizeChanged, because each one is drawn without a
        // null check.
        for (int i = 0; i < cellRects.length; i++) {
            RectF rect = this.cellRects[i];
            // Colours are reset for each cell because a selected cell changes both paints.
            textPaint.setColor(textColor);
            linePaint.setColor(lineColor);
            if (cellSelected[i]) { // 如果处于选中状态
                textPaint.setColor(Color.WHITE);
                // A selected cell gets a filled background in pressColor with white text.
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
                linePaint.setColor(pressColor);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, linePaint);
            }

            // For a selected cell linePaint still holds pressColor, so the same outline is drawn
            // again; other cells get lineColor.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, linePaint);
            String text = this.cellTexts[i];
            if (!TextUtils.isEmpty(text)) {
                Rect textBounds = measureText(text);
                // 根据坐标的中心点和偏移实时纵坐标，确保绘制点正确
                canvas.drawText(text, rect.centerX(), rect.centerY() + (textBounds.height()) / 2f, textPaint);
            }
        }
    }

    /**
     * 系统调用 - 测量总布局的宽高
     * @param widthMeasureSpec 宽
     * @param heightMeasureSpec 高
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base width W from super sets both sizes: the width becomes W*columns/5 and the
        // height W*3/5+spacing, for example 300 by 300+spacing when W is 500 with three columns.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth() * columns / 5,
                 (int) ((getMeasuredWidth() * 3) / 5 + spacing));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int startX = this.getPaddingLeft();
        // Example: measured width 300, spacing 10, three columns and no padding give (300-20)/3 =
        // 93 after integer division.
        int gridSize = (int) (this.getMeasuredWidth() - spacing * (columns - 1) - startX - this.getPaddingRight()) / columns;

        // columns*3 cells, which matches the cellRects length that setGongGeType sets.
        for (int i = 0; i < columns * 3; i++) {
            // The column is i % columns, and each column moves right by gridSize plus spacing.
            float left = startX + (i % columns) * gridSize + (i % columns) * spacing;
            if ((i % columns) == 0) {
                // The first column's left edge, the last column's right edge and the first row's
                // top edge move inward by lineWidth; the bottom row's edge is not moved.
                left += lineWidth;
            }
            float right = left + gridSize;
            if ((i % columns) == columns - 1) {
                right -= lineWidth;
            }
            // The row is i / columns, and each row moves down by gridSize plus spacing.
            float top = this.getPaddingTop() + (i / columns) * gridSize + (i / columns) * spacing;
            if (i < columns) {
                top += lineWidth;
            }
            // The height is always gridSize, while edge columns are narrower by the lineWidth
            // insets.
            this.cellRects[i] = new RectF(left, top, right, top + gridSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event without calling super.
        if (!inputEnabled) return true; // 事件拦截

        // The limit is read once, before the tap changes any selection.
        boolean canSelect = canSelectMore();
        // Only a finger lift selects or deselects a cell; other actions go straight to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            for (int i = 0; i < cellRects.length; i++) {
                // The first rect containing the point wins, and the loop stops there.
                if (cellRects[i].contains(x, y)) {
                    // 点击的格子还未选中
                    if (!selectedTexts.containsKey(i)) {
                        if (canSelect) { // 且还可以继续选择
                            selectedTexts.put(i, cellTexts[i]); // 保存选中的文本
                            if (listener != null) {
                                listener.onCellSelected(i, cellTexts[i]);
                            }
                            cellSelected[i] = true;
                            playSound(1);
                        } else { // 已经选择满了
                            // When the limit is reached, the tap only plays the fail sound and
                            // changes nothing.
                            playSound(0);
                        }
                    } else { // 点击的格子已经选择，那么取消勾选
                        selectedTexts.remove(i);
                        if (listener != null) {
                            listener.onCellDeselected(i, cellTexts[i]);
                        }
                        cellSelected[i] = false;
                        playSound(1);
                    }
                    invalidate(); // 重绘以显示勾选状态
                    break;
                }
            }
        }
        // After a tap is handled, the event still goes to the edit text's own handling.
        return super.onTouchEvent(event);
    }
}
