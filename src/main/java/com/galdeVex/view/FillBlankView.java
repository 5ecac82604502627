/*
 * Shows a sentence in which each 【…】 pair becomes a square box that holds one typed character, and
 * grades the filled boxes against a list of expected answers. setText runs parseText, which turns
 * the string into an ordered list of text and box segments plus a parallel list of Blank records.
 * onMeasure then calls layoutSegments to place every segment on wrapped lines, and onDraw paints
 * the text first and the boxes over it. A tap on a box sets currentBlankIndex and raises the soft
 * keyboard, and the nested input connection writes each typed non-space character into the focused
 * box and moves focus to the next box. checkAnswers stores the expected list, so later draws color
 * each box green or red.
 */
package com.galdevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题自定义View
 * 支持在文本中显示填空位置，点击空位可以填写内容
 * 格式：普通文本【】未填写时显示空框，填写后显示答案
 * 
 * 使用示例：
 * fillBlankView.setText("这是一道填空题【】，请填写答案");
 * 
 * 或使用setAnswer方法设置第一个空位的答案：
 * fillBlankView.setAnswer("示例答案");
 * 
 * 获取答案字符串（多个答案用英文逗号分隔）：
 * fillBlankView.getAnswerString();
 */
public class FillBlankView extends View {

    // 文本内容
    private String text = "";
    
    // 分段列表（普通文本段和空位段）
    private List<Segment> segments = new ArrayList<>();
    
    // 空位列表
    private List<Blank> blanks = new ArrayList<>();
    
    // 当前焦点空位索引（-1表示无焦点）
    private int currentBlankIndex = -1;
    
    // 是否已检查答案
    private boolean checked = false;
    
    // 检查后的答案列表
    private List<String> checkedAnswers;
    
    // 画笔和样式
    private TextPaint textPaint;          // 文本画笔
    private Paint borderPaint;            // 边框画笔
    private Paint blankFillPaint;         // 空位填充画笔
    private Paint focusedFillPaint;       // 焦点空位填充画笔
    private Paint correctBorderPaint;     // 正确答案边框画笔
    private Paint correctFillPaint;       // 正确答案填充画笔
    private Paint wrongBorderPaint;       // 错误答案边框画笔
    private Paint wrongFillPaint;         // 错误答案填充画笔
    
    // 样式配置
    private float textSize;               // 文字大小
    private int textColor;                // 文字颜色
    private int borderColor;              // 边框颜色
    private int blankFillColor;           // 空位填充颜色
    private int focusedFillColor;         // 焦点空位填充颜色
    private int correctColor;             // 正确答案颜色
    private int correctFillColor;         // 正确答案填充颜色
    private int wrongColor;               // 错误答案颜色
    private int wrongFillColor;           // 错误答案填充颜色
    private float borderWidth;            // 边框宽度
    private float blankPadding;           // 空位padding
    private float lineHeight;             // 行高
    private float lineSpacing;            // 行间距
    private float wordSpacing;            // 词间距
    private float blankGap;               // 空位与文字的间距
    private float paddingLeft;            // 左内边距
    private float paddingTop;             // 上内边距
    private float paddingRight;           // 右内边距
    private float paddingBottom;          // 下内边距
    
    /**
     * Can be null if the service is unavailable; showKeyboard and hideKeyboard both check for that
     * before using it.
     */
    private InputMethodManager inputMethodManager;
    
    /**
     * attrs is passed on to initPaints, but no attribute is read there, so every style comes from
     * the fixed defaults set in that method.
     */
    public FillBlankView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillBlankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    /**
     * 判断字符是否为可输入的普通字符（用于InputConnection）
     * @param c 字符
     * @return 是否为可输入字符
     */
    private boolean isInputChar(char c) {
        // Accepts any character that is neither whitespace nor an ISO control code, so letters,
        // digits, CJK characters and punctuation all count, while a space or newline from the
        // keyboard never reaches a blank.
        return !Character.isWhitespace(c) && !Character.isISOControl(c);
    }
    
    /**
     * 判断字符串是否为拉丁字母单词
     */
    private boolean isLatinWord(String word) {
        // Returns false for null or empty input. Every character must be a letter and must lie
        // outside U+4E00 to U+9FFF, so 'word' passes while '答案' fails on its first character even
        // though Character.isLetter accepts it. A digit or hyphen anywhere makes the word fail.
        if (TextUtils.isEmpty(word)) return false;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (!Character.isLetter(c)) return false;
            if (c >= '\u4e00' && c <= '\u9fff') return false;
        }
        return true;
    }
    
    /**
     * 初始化画笔和样式
     */
    private void initPaints(Context context, @Nullable AttributeSet attrs) {
        // 默认样式
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textColor = Color.parseColor("#000000");
        borderColor = Color.parseColor("#333333");
        blankFillColor = Color.parseColor("#FFFFFF");
        focusedFillColor = Color.parseColor("#E3F2FD");
        correctColor = Color.parseColor("#4CAF50");
        correctFillColor = Color.parseColor("#E8F5E9");
        wrongColor = Color.parseColor("#F44336");
        wrongFillColor = Color.parseColor("#FFEBEE");
        // These sizes are given in dp and converted to pixels for the current density, so at a
        // density of 2.0 the 1.5dp border is 3 px and each 12dp padding is 24 px.
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics());
        blankPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        wordSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        blankGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        // 初始化文本画笔
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // 初始化边框画笔
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // 初始化空位填充画笔
        blankFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blankFillPaint.setStyle(Paint.Style.FILL);
        blankFillPaint.setColor(blankFillColor);

        // 初始化焦点空位填充画笔
        focusedFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusedFillPaint.setStyle(Paint.Style.FILL);
        focusedFillPaint.setColor(focusedFillColor);

        // 初始化正确答案画笔
        correctBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        correctBorderPaint.setStyle(Paint.Style.STROKE);
        correctBorderPaint.setColor(correctColor);
        correctBorderPaint.setStrokeWidth(borderWidth);

        correctFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        correctFillPaint.setStyle(Paint.Style.FILL);
        correctFillPaint.setColor(correctFillColor);

        // 初始化错误答案画笔
        wrongBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wrongBorderPaint.setStyle(Paint.Style.STROKE);
        wrongBorderPaint.setColor(wrongColor);
        wrongBorderPaint.setStrokeWidth(borderWidth);

        wrongFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wrongFillPaint.setStyle(Paint.Style.FILL);
        wrongFillPaint.setColor(wrongFillColor);

        // 计算行高
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // One line step is the font's ascent-to-descent height plus lineSpacing. Ascent is
        // negative, so with ascent -20, descent 5 and lineSpacing 8 the step is 5 - (-20) + 8 = 33
        // px. It is computed once here and does not follow later changes to textPaint's size.
        lineHeight = fm.descent - fm.ascent + lineSpacing;

        // 获取输入法管理器
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Being focusable in touch mode lets a tap give this view focus, which the soft keyboard
        // needs before it asks for an input connection.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
    
    /**
     * 解析文本内容，识别【】作为空位
     */
    private void parseText() {
        // Both lists are rebuilt from scratch, so blank indexes restart at 0 and any answers,
        // positions or split segments from the previous text are dropped.
        segments.clear();
        blanks.clear();
        
        if (TextUtils.isEmpty(text)) {
            return;
        }
        
        int start = 0;
        while (start < text.length()) {
            // Whatever sits between 【 and 】 is skipped, so '【abc】' and '【】' both become one empty
            // blank; the bracket content is never shown and never used as an answer.
            int blankStart = text.indexOf("【", start);
            if (blankStart == -1) {
                // 没有更多的空位，添加剩余文本
                if (start < text.length()) {
                    String remainingText = text.substring(start);
                    if (!TextUtils.isEmpty(remainingText)) {
                        addTextSegment(remainingText);
                    }
                }
                break;
            }
            
            // 添加空位前的文本
            if (blankStart > start) {
                // Text before a blank is kept whole, surrounding spaces included. Only the text
                // after the last blank, or after an unmatched 【, goes through addTextSegment,
                // which trims it.
                String beforeText = text.substring(start, blankStart);
                if (!TextUtils.isEmpty(beforeText)) {
                    // 添加这段文本（不按词分割，因为只是空位前的文本）
                    segments.add(new Segment(beforeText, false));
                }
            }
            
            // 查找空位结束位置
            int blankEnd = text.indexOf("】", blankStart);
            // A 【 with no later 】 ends parsing, and it and everything after it are shown as plain
            // text, brackets included.
            if (blankEnd == -1) {
                // 没有找到结束标记，当作普通文本添加
                String blankText = text.substring(blankStart);
                if (!TextUtils.isEmpty(blankText)) {
                    addTextSegment(blankText);
                }
                break;
            }
            
            // 创建空位
            Blank blank = new Blank();
            // A blank's index equals its position in blanks, and the box segment stores that same
            // index so layout and drawing can find its Blank record.
            blank.index = blanks.size();
            blanks.add(blank);
            
            // 添加空位段
            segments.add(new Segment("", true, blank.index));
            
            // Scanning resumes just after 】. When 】 is the last character, start reaches
            // text.length() and the loop ends without a trailing segment.
            start = blankEnd + 1;
        }
    }
    
    /**
     * 添加文本段（末尾的拉丁单词单独成段）
     */
    private void addTextSegment(String textSegment) {
        if (TextUtils.isEmpty(textSegment)) return;
        
        // 分离最后一个词
        String trimmed = textSegment.trim();
        // The segment is trimmed first, so leading and trailing spaces are lost. The last word is
        // whatever follows the final ASCII space; tabs and other whitespace do not separate words
        // here.
        int lastSpaceIndex = trimmed.lastIndexOf(' ');
        
        String lastWord;
        if (lastSpaceIndex >= 0) {
            lastWord = trimmed.substring(lastSpaceIndex + 1);
        } else {
            lastWord = trimmed;
        }
        
        // 如果最后一个词是拉丁单词，则分离出来
        boolean isLatin = isLatinWord(lastWord);
        
        // Trace for 'see you': the last space is at 3 and lastWord is 'you', which is Latin, so
        // 'see ' (with its space) becomes a plain segment and 'you' a word segment. 'hello'
        // becomes a single word segment, and in '再见 bye!' the last word holds '!', so the whole
        // text stays in one plain segment.
        if (isLatin && lastWord.length() > 0) {
            // 分离最后一个拉丁词
            if (lastSpaceIndex >= 0) {
                String beforeWord = trimmed.substring(0, lastSpaceIndex + 1);
                if (!TextUtils.isEmpty(beforeWord)) {
                    segments.add(new Segment(beforeWord, false));
                }
                Segment wordSegment = new Segment(lastWord, false);
                wordSegment.isWord = true;
                segments.add(wordSegment);
            } else {
                Segment wordSegment = new Segment(trimmed, false);
                wordSegment.isWord = true;
                segments.add(wordSegment);
            }
        } else {
            // 最后一个词不是拉丁词，整个添加
            segments.add(new Segment(trimmed, false));
        }
    }
    
    /**
     * 获取文本内容
     */
    public String getText() {
        // Returns the raw string with its 【】 markers, not the text that is drawn.
        return text;
    }
    
    /**
     * 设置文本内容
     * @param newText 新的文本内容，包含【】作为空位标记，例如："这是一道填空题【】，请填写答案"
     */
    public void setText(String newText) {
        // Null or empty text clears the segments, the blanks and the focus, so the next measure
        // falls back to the padding-only size.
        if (TextUtils.isEmpty(newText)) {
            this.text = "";
            segments.clear();
            blanks.clear();
            currentBlankIndex = -1;
            requestLayout();
            invalidate();
            return;
        }
        
        // Non-empty text clears any earlier grading, so boxes draw uncolored until checkAnswers is
        // called again. Earlier answers are lost because parseText creates new Blank objects.
        this.text = newText;
        this.checked = false;
        this.checkedAnswers = null;
        
        // 解析文本，识别空位
        parseText();
        
        // 重新布局和重绘
        requestLayout();
        // requestLayout is needed because the number of boxes and line breaks changes the measured
        // height; invalidate repaints even when the size stays the same.
        invalidate();
    }
    
    /**
     * 设置第一个空位的答案
     * @param answer 答案文本
     */
    public void setAnswer(String answer) {
        // Null is ignored, but an empty string is stored. The whole string is kept even though
        // onDraw shows only its first character, and getAnswerString returns it in full.
        if (answer == null || blanks.isEmpty()) {
            return;
        }
        
        blanks.get(0).answer = answer;
        invalidate();
    }
    
    /**
     * 设置所有空位的答案
     * @param answers 答案列表，按空位顺序设置
     */
    public void setAnswers(List<String> answers) {
        if (answers == null) {
            return;
        }
        
        // Answers beyond the blank count are ignored, and blanks beyond the list keep their
        // current answers: with 3 blanks and ["a","b"], blank 2 is left untouched.
        for (int i = 0; i < blanks.size() && i < answers.size(); i++) {
            blanks.get(i).answer = answers.get(i);
        }
        invalidate();
    }
    
    /**
     * 获取答案字符串（多个空位的答案用逗号分隔）
     */
    public String getAnswerString() {
        // Answers are joined in blank order without escaping, and empty blanks leave empty fields:
        // answers a, empty and c give "a,,c", and no blanks at all give "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < blanks.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            Blank blank = blanks.get(i);
            sb.append(TextUtils.isEmpty(blank.answer) ? "" : blank.answer);
        }
        return sb.toString();
    }
    
    /**
     * 获取答案列表
     */
    public List<String> getAnswers() {
        // A new list is built on each call, with null answers turned into "", so changing the
        // returned list does not change the blanks.
        List<String> answers = new ArrayList<>();
        for (Blank blank : blanks) {
            answers.add(TextUtils.isEmpty(blank.answer) ? "" : blank.answer);
        }
        return answers;
    }
    
    /**
     * 检查答案
     * @param correctAnswers 正确答案列表
     * @return 检查结果
     */
    public CheckResult checkAnswers(List<String> correctAnswers) {
        // The expected list is stored and checked is set before comparing. Every later onDraw
        // colors the boxes from this list until setText is given new non-empty text.
        this.checkedAnswers = correctAnswers;
        this.checked = true;
        
        boolean allCorrect = true;
        List<AnswerMismatch> mismatches = new ArrayList<>();
        
        // A null list, or one whose size differs from the blank count, reports every blank as a
        // mismatch even where the answer happens to match. With 2 blanks and ["x"], both indexes
        // are listed and index 1 expects "".
        if (correctAnswers == null || correctAnswers.size() != blanks.size()) {
            // 答案数量不匹配，标记所有为错误
            for (int i = 0; i < blanks.size(); i++) {
                Blank blank = blanks.get(i);
                String currentAnswer = TextUtils.isEmpty(blank.answer) ? "" : blank.answer;
                String correctAnswer = (correctAnswers != null && i < correctAnswers.size()) ? correctAnswers.get(i) : "";
                mismatches.add(new AnswerMismatch(i, currentAnswer, correctAnswer));
            }
            allCorrect = false;
        } else {
            // 检查每个答案
            for (int i = 0; i < blanks.size(); i++) {
                Blank blank = blanks.get(i);
                String currentAnswer = TextUtils.isEmpty(blank.answer) ? "" : blank.answer;
                String correctAnswer = correctAnswers.get(i);
                
                // The comparison is exact and case-sensitive over the whole answer string, with an
                // unfilled blank compared as "". A multi-character answer set through setAnswers
                // is compared in full.
                if (!correctAnswer.equals(currentAnswer)) {
                    allCorrect = false;
                    mismatches.add(new AnswerMismatch(i, currentAnswer, correctAnswer));
                }
            }
        }
        
        invalidate();
        return new CheckResult(allCorrect, mismatches);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        
        // With nothing to show, the view asks only for its padding, and resolveSize still honors
        // an exact or at-most size from the parent.
        if (segments.isEmpty()) {
            // 没有文本，设置最小尺寸
            int minWidth = (int) (paddingLeft + paddingRight);
            int minHeight = (int) (paddingTop + paddingBottom);
            setMeasuredDimension(
                    resolveSize(minWidth, widthMeasureSpec),
                    resolveSize(minHeight, heightMeasureSpec)
            );
            return;
        }
        
        float availableWidth = widthSize - paddingLeft - paddingRight;
        // UNSPECIFIED width means the parent sets no limit, so layout uses an unbounded line and
        // places everything on one line.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            availableWidth = Float.MAX_VALUE;
        }
        
        // 布局各段
        layoutSegments(availableWidth);
        
        // 计算总高度
        float totalHeight = paddingTop + paddingBottom;
        // Positions already include paddingTop because layoutSegments starts at y = paddingTop. A
        // box segment keeps baseline 0, since its position is written into its Blank, so taking
        // the max lets the last box's bottom count when the text ends with a box. One more
        // lineHeight is then added.
        if (!blanks.isEmpty()) {
            Blank lastBlank = blanks.get(blanks.size() - 1);
            Segment lastSegment = segments.get(segments.size() - 1);
            totalHeight += Math.max(lastBlank.bounds.bottom, lastSegment.baseline) + lineHeight;
        } else if (!segments.isEmpty()) {
            Segment lastSegment = segments.get(segments.size() - 1);
            totalHeight += lastSegment.baseline + lineHeight;
        }
        
        // 设置测量尺寸
        int width = resolveSize(widthSize, widthMeasureSpec);
        // Under UNSPECIFIED, the width grows to the rightmost drawn edge plus the right padding: a
        // box contributes its bounds.right, and text contributes its startX plus its measured
        // width.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            float contentRight = paddingLeft;
            for (Segment segment : segments) {
                contentRight = Math.max(contentRight, segment.isBlank
                        ? blanks.get(segment.blankIndex).bounds.right
                        : segment.startX + textPaint.measureText(segment.text));
            }
            width = Math.max(width, (int) Math.ceil(contentRight + paddingRight));
        }
        // resolveSize keeps an EXACTLY height, caps an AT_MOST height at the parent's size, and
        // otherwise uses the computed height.
        int height = resolveSize((int) totalHeight, heightMeasureSpec);
        
        setMeasuredDimension(width, height);
    }
    
    /**
     * 布局文本段和空位段
     */
    private void layoutSegments(float availableWidth) {
        // Walks the segments in order with a pen position x and a line top y, writing startX and
        // baseline into text segments and bounds into Blank records. onMeasure must run it before
        // onDraw or onTouchEvent can use those positions.
        float x = paddingLeft;
        float y = paddingTop;
        
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Each box is square: its side is the text height plus blankPadding on both sides. With
        // ascent -20, descent 5 and 4 px padding, every box is 33 px wide and tall.
        float blankHeight = fm.descent - fm.ascent + blankPadding * 2;
        float baselineOffset = fm.descent;
        
        // The baseline sits one descent above the bottom of the line step, so lineSpacing appears
        // as space above the glyphs. With y 12, lineHeight 33 and descent 5, the baseline is at
        // 40.
        float baseline = y + lineHeight - baselineOffset;
        
        float maxX = paddingLeft + availableWidth;
        
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            
            if (segment.isBlank) {
                Blank blank = blanks.get(segment.blankIndex);
                
                // 检查是否需要换行
                if (x + blankHeight > maxX && x > paddingLeft) {
                    x = paddingLeft;
                    y += lineHeight;
                    baseline = y + lineHeight - baselineOffset;
                }
                
                // 空位的baseline应该与文字baseline对齐
                float blankTop = baseline + fm.ascent - blankPadding;
                float blankBottom = baseline + fm.descent + blankPadding;
                blank.bounds.set(x, blankTop, x + blankHeight, blankBottom);
                blank.baseline = baseline;
                // 保存空位的开始X坐标
                blank.startX = x;
                // blankGap separates a box from whatever follows it; text segments use wordSpacing
                // instead.
                x += blankHeight + blankGap;
            } else {
                String textToMeasure = segment.text;
                float segmentWidth = textPaint.measureText(textToMeasure);
                
                // 检查是否需要换行
                if (x + segmentWidth > maxX && x > paddingLeft) {
                    // Plain text wraps as soon as it overflows. A word segment, or text that is a
                    // single Latin word, wraps when it together with the following wordSpacing
                    // passes maxX.
                    if (!segment.isWord && !isLatinWord(textToMeasure)) {
                        x = paddingLeft;
                        y += lineHeight;
                        baseline = y + lineHeight - baselineOffset;
                    } else {
                        // 对于单词，检查是否适合换行
                        // 如果单词太长，强制换行
                        if (x + segmentWidth + wordSpacing > maxX) {
                            x = paddingLeft;
                            y += lineHeight;
                            baseline = y + lineHeight - baselineOffset;
                        }
                    }
                }
                
                // Text still too wide here is wider than a whole line: it is cut where the line
                // ends and the rest goes on as the next segment, which starts the next line.
                if (x + segmentWidth > maxX && !segment.isWord && !isLatinWord(textToMeasure)) {
                    // breakText counts how many leading characters fit in the room left on the
                    // line. With 15 characters and room for 10, this segment keeps 10, and a new
                    // segment holding the other 5 is inserted after it; the loop reaches it next
                    // because it rereads segments.size() on every pass. If not even one character
                    // fits, the segment is left whole and drawn past the edge.
                    int fit = textPaint.breakText(textToMeasure, true, maxX - x, null);
                    if (fit > 0 && fit < textToMeasure.length()) {
                        // The split changes segments itself and stays in place until parseText
                        // runs again, so a later layout at a wider width keeps the pieces apart.
                        segments.add(i + 1, new Segment(textToMeasure.substring(fit), false));
                        segment.text = textToMeasure.substring(0, fit);
                        segmentWidth = textPaint.measureText(segment.text);
                    }
                }
                
                segment.startX = x;
                segment.baseline = baseline;
                // wordSpacing follows every text segment, including the last one on a line and
                // each piece of a split segment.
                x += segmentWidth + wordSpacing;
            }
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (segments.isEmpty()) {
            return;
        }
        
        // 绘制文本段（空位段跳过）
        for (Segment segment : segments) {
            // Text is drawn first, so the boxes, painted afterwards, cover any text that overlaps
            // them.
            if (!segment.isBlank) {
                // 绘制普通文本（包括空格等字符）
                canvas.drawText(segment.text, segment.startX, segment.baseline, textPaint);
            }
        }
        
        // 绘制空位
        for (int i = 0; i < blanks.size(); i++) {
            Blank blank = blanks.get(i);
            RectF bounds = blank.bounds;
            
            // 确定绘制样式
            Paint fillPaint = blankFillPaint;
            Paint borderPaint = this.borderPaint;
            
            // Grading colors take priority over focus. Once checked, a box within the expected
            // list's size is green when its answer equals the expected string exactly and red
            // otherwise, and the focused box gets no highlight. Boxes past the end of the list
            // fall back to the focus or plain style.
            if (checked && checkedAnswers != null && i < checkedAnswers.size()) {
                // 已检查，根据正确性设置样式
                String answer = TextUtils.isEmpty(blank.answer) ? "" : blank.answer;
                if (checkedAnswers.get(i).equals(answer)) {
                    fillPaint = correctFillPaint;
                    borderPaint = correctBorderPaint;
                } else {
                    fillPaint = wrongFillPaint;
                    borderPaint = wrongBorderPaint;
                }
            } else if (i == currentBlankIndex) {
                // 当前焦点空位
                fillPaint = focusedFillPaint;
                borderPaint = this.borderPaint;
            }
            
            // 绘制空位填充
            canvas.drawRect(bounds, fillPaint);
            
            // 绘制空位边框
            canvas.drawRect(bounds, borderPaint);
            
            // 在空位中心绘制答案字符
            if (!TextUtils.isEmpty(blank.answer)) {
                // 保存当前画笔的文本对齐方式
                Paint.Align originalAlign = textPaint.getTextAlign();
                // textPaint is shared with the text segments, which are drawn from their left
                // edge, so the CENTER alignment set here is restored after each answer.
                textPaint.setTextAlign(Paint.Align.CENTER);
                
                // 计算居中位置
                float answerX = bounds.centerX();
                
                // 计算垂直居中位置
                float answerY = bounds.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f;
                
                // 绘制答案字符（取第一个字符）
                String answerChar = blank.answer.length() > 0 ? String.valueOf(blank.answer.charAt(0)) : "";
                // Only the first char is drawn, so a longer answer from setAnswer or setAnswers
                // appears cut down to one character.
                canvas.drawText(answerChar, answerX, answerY, textPaint);
                
                // 恢复文本对齐方式
                textPaint.setTextAlign(originalAlign);
            }
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete and Back act only while a box has focus. A filled box has its whole answer
        // cleared in one step, and an empty box passes focus to the previous one. When the first
        // box is focused and empty, the event goes to super, so Back then behaves as usual.
        if (currentBlankIndex >= 0 && currentBlankIndex < blanks.size()
                && (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_BACK)) {
            Blank blank = blanks.get(currentBlankIndex);
            if (!TextUtils.isEmpty(blank.answer)) {
                // 清空当前空位
                blank.answer = "";
                invalidate();
                return true;
            }
            if (currentBlankIndex > 0) {
                // 当前空位为空，移动到上一个空位
                setCurrentBlankIndex(currentBlankIndex - 1);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_DOWN inside a box's bounds is handled and consumed; taps elsewhere, and
        // every other action, go to View's default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            
            // 检查点击了哪个空位
            for (int i = 0; i < blanks.size(); i++) {
                Blank blank = blanks.get(i);
                if (blank.bounds.contains(x, y)) {
                    // The index is set before the keyboard is requested so that
                    // onCreateInputConnection finds a valid currentBlankIndex. When focus is
                    // granted, showKeyboard is posted to run after the current event so the view
                    // is already the focused target; when focus is refused, it is called at once.
                    setCurrentBlankIndex(i);
                    // 确保 View 获得焦点，然后显示键盘
                    if (requestFocus()) {
                        // 延迟显示键盘
                        post(new Runnable() {
                            @Override
                            public void run() {
                                showKeyboard();
                            }
                        });
                    } else {
                        // 如果焦点请求失败，直接显示键盘
                        showKeyboard();
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
    
    /**
     * Out-of-range indexes are ignored and nothing changes; a valid index triggers a repaint so
     * the focus fill moves to the new box.
     */
    private void setCurrentBlankIndex(int index) {
        if (index >= 0 && index < blanks.size()) {
            currentBlankIndex = index;
            invalidate();
        }
    }
    
    private void showKeyboard() {
        if (inputMethodManager != null) {
            // 显示键盘，SHOW_IMPLICIT 表示隐式显示
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    
    /**
     * Public so callers can close the keyboard; fillCurrentBlank also calls it after the last box
     * is filled.
     */
    public void hideKeyboard() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
    
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Without a focused box no connection is returned, so the keyboard cannot type into the
        // view; a tap sets the index before the keyboard is requested.
        if (currentBlankIndex < 0 || currentBlankIndex >= blanks.size()) {
            // 没有焦点空位，不创建InputConnection
            return null;
        }
        
        // Plain text input with a Done action. The reported selection starts at 0, while the
        // editable places its cursor after the current answer.
        outAttrs.inputType = android.text.InputType.TYPE_CLASS_TEXT;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        outAttrs.initialSelStart = 0;
        outAttrs.initialSelEnd = 0;
        
        // Passing true for fullEditor makes BaseInputConnection treat this as a full editor backed
        // by getEditable.
        return new FillBlankInputConnection(this, true);
    }
    
    /**
     * 自定义InputConnection，用于处理键盘输入
     */
    private class FillBlankInputConnection extends BaseInputConnection {
        /**
         * Mirrors the focused box's answer for the keyboard to read. refreshEditable must run
         * after any change to an answer or to the focus, or the keyboard works from stale text.
         */
        private Editable editable;
        
        public FillBlankInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
            // 创建 Editable，用于输入法交互
            editable = new SpannableStringBuilder();
            refreshEditable();
        }
        
        private void refreshEditable() {
            if (currentBlankIndex >= 0 && currentBlankIndex < blanks.size()) {
                Blank blank = blanks.get(currentBlankIndex);
                String answer = TextUtils.isEmpty(blank.answer) ? "" : blank.answer;
                editable.clear();
                editable.append(answer);
                // The cursor goes after the answer, which matches getTextBeforeCursor returning
                // the whole answer.
                Selection.setSelection(editable, answer.length());
            } else {
                editable.clear();
            }
        }
        
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Each accepted character fills the focused box and moves focus forward, so committing
            // "ab" with focus on box 0 of 3 puts a in box 0 and b in box 1 and leaves focus on box
            // 2. Whitespace and control characters are skipped.
            if (text != null && text.length() > 0) {
                boolean hasValidInput = false;
                
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (isInputChar(c)) {
                        if (currentBlankIndex >= 0 && currentBlankIndex < blanks.size()) {
                            // wasLast is read before filling because fillCurrentBlank leaves the
                            // index on the last box; without the break, each further character
                            // would overwrite that box again.
                            boolean wasLast = currentBlankIndex == blanks.size() - 1;
                            fillCurrentBlank(c);
                            hasValidInput = true;
                            if (wasLast) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                
                // When no character was accepted, for example a commit of only spaces, the text
                // goes to BaseInputConnection's default handling instead of to any box.
                if (hasValidInput) {
                    refreshEditable();
                    return true;
                }
            }
            return super.commitText(text, newCursorPosition);
        }
        
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // The lengths are ignored. A filled box is cleared entirely and an empty one hands
            // focus back without clearing anything, the same rule as in onKeyDown and
            // sendKeyEvent.
            if (currentBlankIndex >= 0 && currentBlankIndex < blanks.size()) {
                Blank blank = blanks.get(currentBlankIndex);
                if (!TextUtils.isEmpty(blank.answer)) {
                    blank.answer = "";
                    invalidate();
                    refreshEditable();
                    return true;
                } else if (currentBlankIndex > 0) {
                    // 如果当前空位为空，移动到上一个空位
                    setCurrentBlankIndex(currentBlankIndex - 1);
                    refreshEditable();
                    return true;
                }
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        
        @Override
        public CharSequence getTextBeforeCursor(int n, int flags) {
            // The whole answer is returned whatever n is, so a keyboard asking for one character
            // still gets the full string.
            if (currentBlankIndex >= 0 && currentBlankIndex < blanks.size()) {
                Blank blank = blanks.get(currentBlankIndex);
                String answer = TextUtils.isEmpty(blank.answer) ? "" : blank.answer;
                return answer;
            }
            return "";
        }
        
        @Override
        public CharSequence getTextAfterCursor(int n, int flags) {
            // The cursor is always treated as sitting at the end of the answer, so nothing follows
            // it.
            return "";
        }
        
        @Override
        public Editable getEditable() {
            return editable;
        }
        
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // A keyboard that sends Delete as a key event instead of calling deleteSurroundingText
            // gets the same clear-or-step-back rule here. Every other key, and Delete on an empty
            // first box, goes to BaseInputConnection's default handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (currentBlankIndex >= 0 && currentBlankIndex < blanks.size()) {
                        Blank blank = blanks.get(currentBlankIndex);
                        if (!TextUtils.isEmpty(blank.answer)) {
                            // 清空当前空位
                            blank.answer = "";
                            invalidate();
                            refreshEditable();
                            return true;
                        } else if (currentBlankIndex > 0) {
                            setCurrentBlankIndex(currentBlankIndex - 1);
                            refreshEditable();
                            return true;
                        }
                    }
                }
            }
            return super.sendKeyEvent(event);
        }
    }
    
    /**
     * 向当前空位填充字符
     */
    private void fillCurrentBlank(char c) {
        if (currentBlankIndex >= 0 && currentBlankIndex < blanks.size()) {
            // A box holds at most one character this way, because filling replaces the answer
            // instead of appending to it.
            if (!isInputChar(c)) {
                return;
            }
            
            Blank blank = blanks.get(currentBlankIndex);
            blank.answer = String.valueOf(c);
            invalidate();
            
            // 自动跳到下一个空位
            if (currentBlankIndex < blanks.size() - 1) {
                setCurrentBlankIndex(currentBlankIndex + 1);
            } else {
                // 最后一个空位，完成输入
                hideKeyboard();
                clearFocus();
            }
        }
    }
    
    /**
     * 空位信息
     */
    private static class Blank {
        int index;              // 空位索引
        String answer = "";     // 答案
        /**
         * In view coordinates; all zeros until the first layout. Written by layoutSegments and
         * read by onDraw, onTouchEvent and onMeasure.
         */
        RectF bounds = new RectF();  // 空位边界
        float baseline;         // 空位baseline（与文字baseline对齐）
        float startX;            // 空位开始的X坐标
    }
    
    /**
     * 文本段信息
     */
    private static class Segment {
        /**
         * Empty for a box segment; layoutSegments may shorten a text segment when it splits it.
         */
        String text;            // 文本内容
        boolean isBlank;        // 是否是空位
        boolean isWord;         // 是否是完整单词（拉丁字母单词不可分割）
        /**
         * Meaningful only when isBlank is true; text segments leave it at 0.
         */
        int blankIndex;         // 如果是空位，存储空位索引
        float startX;           // 文本开始的X坐标
        /**
         * Set only for text segments; box segments keep 0.
         */
        float baseline;         // 文本baseline
        
        Segment(String text, boolean isBlank) {
            this.text = text;
            this.isBlank = isBlank;
            this.isWord = false;
        }
        
        Segment(String text, boolean isBlank, int blankIndex) {
            this.text = text;
            this.isBlank = isBlank;
            this.blankIndex = blankIndex;
            this.isWord = false;
        }
    }
    
    /**
     * 答案不匹配信息
     */
    public static class AnswerMismatch {
        /**
         * index is the blank's position in order, and currentAnswer is "" for an unfilled box.
         */
        public int index;               // 空位索引
        public String currentAnswer;    // 当前答案
        public String expectedAnswer;   // 期望答案
        
        public AnswerMismatch(int index, String currentAnswer, String expectedAnswer) {
            this.index = index;
            this.currentAnswer = currentAnswer;
            this.expectedAnswer = expectedAnswer;
        }
    }
    
    /**
     * 检查结果
     */
    public static class CheckResult {
        /**
         * false whenever mismatches is non-empty, and also when the answer count is wrong even
         * though there are no blanks and so no mismatches.
         */
        public boolean allCorrect;                      // 所有答案是否都正确
        public List<AnswerMismatch> mismatches;         // 不匹配信息列表
        
        public CheckResult(boolean allCorrect, List<AnswerMismatch> mismatches) {
            this.allCorrect = allCorrect;
            this.mismatches = mismatches;
        }
    }
}
