/*
 * An answer input field that loads three looks from resources: default, right and wrong, each a
 * background drawable plus a text color. It starts with the default pair. The constructor runs
 * initTheme, which also attaches the text watcher, and getMineAnswer gives callers the typed text
 * trimmed of surrounding whitespace.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.galdevex.common.R;

import unnamed.ResourceHelper;

public class AnswerEditText extends AppCompatEditText {

    public String questionResult;
    /**
     * The right and wrong backgrounds and colors are loaded here, but this class never applies
     * them itself.
     */
    public Drawable defaultBackground;
    public Drawable wrongBackground;
    public Drawable rightBackground;
    public int defaultTextColor;
    public int rightTextColor;
    public int wrongTextColor;

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            s.toString().trim();
            AnswerEditText.getChangeListener(AnswerEditText.this);
        }
    };

    public AnswerEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTheme();
    }

    /**
     * Drawables are resolved against the view's current theme, while colors come from
     * ResourceHelper; the default pair is set before the watcher is added, so the view starts in
     * its neutral look.
     */
    public final void initTheme() {
        Resources.Theme theme = this.getContext().getTheme();
        this.defaultBackground = ResourcesCompat.getDrawable(this.getResources(), R.drawable.answer_edit_default_bg, theme);
        this.wrongBackground = ResourcesCompat.getDrawable(this.getResources(), R.drawable.answer_edit_wrong_bg, theme);
        this.rightBackground = ResourcesCompat.getDrawable(this.getResources(), R.drawable.answer_edit_right_bg, theme);
        this.defaultTextColor = ResourceHelper.getInstance().getColor(R.color.question_tv);
        this.rightTextColor = ResourceHelper.getInstance().getColor(R.color.question_tv_r);
        this.wrongTextColor = ResourceHelper.getInstance().getColor(R.color.question_tv_w);
        this.setBackground(this.defaultBackground);
        this.setTextColor(this.defaultTextColor);
        this.addTextChangedListener(this.textWatcher);
    }

    public String getQuestionResult() {
        return this.questionResult;
    }

    /**
     * Returns an empty string when there is no text and trims otherwise, so an entry of "  42 " is
     * returned as "42".
     */
    public String getMineAnswer() {
        return getText() == null ? "" : getText().toString().trim();
    }

    // No listener is kept, so this always yields null.
    public static ChangeListener getChangeListener(AnswerEditText text) {
        return null;
    }

    public void setChangeListener(ChangeListener changeListener) {
    }

    public interface ChangeListener {
    }
}
