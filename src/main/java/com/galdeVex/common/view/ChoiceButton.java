/*
 * A selectable answer button for quiz questions. A touch-down changes a checked flag according to
 * mode. Each real change of that flag switches the look between Default and Selected and is
 * reported to two listeners. A later grading step can force Right or Wrong through setState, and
 * every state maps to a background, text color and typeface chosen in the constructor. Pass and
 * fail sounds come from a SoundPool that is released on detach and rebuilt by the next playSound,
 * and they play only while soundEnabled is true.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.galdevex.common.R;

import unnamed.ResourceHelper;

/***
 * 对答模式下，设置组件的属性当前选择状态为true即可及setChecked(true);
 * 组件在单选框下，再次点击被选中组件相当于在没被选中前点击一次，所以判断该组件isChecked()==true,播放选错音效
 */
public class ChoiceButton extends AppCompatButton implements Checkable {

    /**
     * Values other than 0 and 1 make toggle do nothing, so touching such a button never changes
     * its checked state.
     */
    public int mode; // 0：未选中时选中并播放选对音效，已选中时播放选错音效   1：切换选中状态并播放选对音效

    public final int defaultTextColor;
    public final int selectedTextColor;
    public final int rightTextColor;
    public final int wrongTextColor;

    /**
     * Read from the tag attribute and handed unchanged to both listeners; it is null when the
     * attribute is absent.
     */
    public String choiceTag;

    public String options;//当前选项对应的答案
    /**
     * Starts false and changes only through setChecked, which is also the only place that fires
     * the listeners.
     */
    public boolean checked;
    public OnCheckedChangeListener checkedListener;
    /**
     * Mirrors the value passed to setEnabled and gates toggling in onTouchEvent; it starts true
     * once the constructor finishes.
     */
    public boolean enabled;//选项是否能被点击

    public Drawable defaultBg; //默认背景
    public Drawable selectedBg; //选中背景
    public Drawable wrongBg; //选错背景
    public Drawable rightBg; //选对背景



    public String getChoiceTag() {
        return choiceTag;
    }

    public String getContent(){
        return getText().toString();
    }


    /**
     * Second listener slot, kept apart from checkedListener so a ChoiceButtonGroup can attach its
     * own listener without replacing the caller's; setChecked notifies checkedListener first, then
     * this one.
     */
    public OnCheckedChangeListener widgetCheckedListener;

    public int getMode() {
        return mode;
    }

    /**
     *
     * @param mode 0：未选中时选中并播放选对音效，已选中时播放选错音效   1：切换选中状态并播放选对音效
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param view       The compound button view whose state has changed.
         * @param isChecked  The new checked state of view.
         * @param choiceTag  The choice tag of view
         */
        void onCheckedChanged(View view, boolean isChecked, String choiceTag);
    }

    public enum State {Default, Selected, Wrong, Right}

    /**
     * 1、默认：无选中状态
     * <p>
     * 2、选择状态：选中某项但未交卷
     * <p>
     * 3、答案状态：交卷后根据正真答案和用户选择显示答案
     */
    public State state = State.Default;

    /**
     * Left at the Java default of false, so playSound does nothing until a caller sets this to
     * true.
     */
    public boolean soundEnabled;


    public SoundPool soundPool;
    public int passSoundId;
    public int failSoundId;


    public ChoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoiceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChoiceButton);

        defaultBg = typedArray.getDrawable(R.styleable.ChoiceButton_default_bg);
        Resources.Theme theme = context.getTheme();
        if (defaultBg == null) {
            defaultBg = ResourcesCompat.getDrawable(getResources(), R.drawable.choice_bt_default_bg, theme);
        }
        // The fallback order is reversed from defaultBg: the fixed drawable comes first, and the
        // default_bg attribute is used only when that drawable cannot be loaded.
        selectedBg = ResourcesCompat.getDrawable(getResources(), R.drawable.choice_bt_selected_bg, theme);
        if (selectedBg == null) {
            selectedBg = typedArray.getDrawable(R.styleable.ChoiceButton_default_bg);
        }
        wrongBg = ResourcesCompat.getDrawable(getResources(), R.drawable.choice_bt_wrong_bg, theme);
        if (wrongBg == null) {
            wrongBg = typedArray.getDrawable(R.styleable.ChoiceButton_default_bg);
        }
        rightBg = ResourcesCompat.getDrawable(getResources(), R.drawable.choice_bt_right_bg, theme);
        if (rightBg == null) {
            rightBg = typedArray.getDrawable(R.styleable.ChoiceButton_default_bg);
        }
        // The mode attribute defaults to 0, which means touch can select a button but never
        // deselect it.
        mode = typedArray.getInt(R.styleable.ChoiceButton_mode, 0);

        defaultTextColor = typedArray.getColor(R.styleable.ChoiceButton_default_textColor, ResourceHelper.getInstance().getColor(R.color.question_tv));
        // This reads the same default_textColor attribute as defaultTextColor, so when that
        // attribute is set both colors match; the question_tv_s color applies only when the
        // attribute is absent.
        selectedTextColor = typedArray.getColor(R.styleable.ChoiceButton_default_textColor, ResourceHelper.getInstance().getColor(R.color.question_tv_s));
        rightTextColor = typedArray.getColor(R.styleable.ChoiceButton_right_textColor, ResourceHelper.getInstance().getColor(R.color.question_tv_r));
        wrongTextColor = typedArray.getColor(R.styleable.ChoiceButton_wrong_textColor, ResourceHelper.getInstance().getColor(R.color.question_tv_w));
        choiceTag = typedArray.getString(R.styleable.ChoiceButton_tag);
        options = typedArray.getString(R.styleable.ChoiceButton_options);
        typedArray.recycle();
        // The values are raw pixels and are not scaled by screen density.
        setPadding(36,34,36,34);
        // The state is still Default here, so this applies the default background, color and
        // normal typeface.
        setState(state);
        enabled = true;
        loadSounds();
    }

    public final void applyDefaultStyle() {
        setBackground(defaultBg);
        setTextColor(defaultTextColor);
        setTypeface(Typeface.DEFAULT);
    }

    public final void loadSounds() {

        soundPool = new SoundPool.Builder().build();
        // load returns the sample id that play needs; both samples are loaded with priority 1.
        passSoundId = soundPool.load(getContext(), R.raw.answer_pass, 1);
        failSoundId = soundPool.load(getContext(), R.raw.answer_fail, 1);

    }

    /**
     * @param what 0: 答案不对  1：答案正确
     */
    public final void playSound(int what) {
        if (!soundEnabled) {
            return;
        }
        // After onDetachedFromWindow the pool is null, so the first sound after reattaching
        // rebuilds it; SoundPool loads in the background, so a sample may not yet be ready for
        // this call.
        if (soundPool == null) {
            loadSounds();
        }

        // A what of 0 selects the fail sound and any other value selects the pass sound; both
        // channels play at 0.3 volume, priority 0, no loop and normal rate 1.
        soundPool.play(what == 0 ? failSoundId : passSoundId,
                .3f,
                .3f,
                0,
                0,
                1f);
    }

    public final void applySelectedStyle() {
        setBackground(selectedBg);
        setTextColor(selectedTextColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public final void applyRightStyle() {
        setBackground(rightBg);
        setTextColor(rightTextColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public final void applyWrongStyle() {
        setBackground(wrongBg);
        setTextColor(wrongTextColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            // Nulling the field is what lets playSound detect the release and reload.
            soundPool = null;
        }
    }

    public String getOptions() {
        // A null or empty options value reads as "", so the group's equals and contains checks
        // never receive null.
        return TextUtils.isEmpty(options) ? "" : options;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggling happens on press, before super handles the event and before any click listener
        // runs; once setEnabled(false) has been called, touches no longer toggle.
        if (event.getAction() == MotionEvent.ACTION_DOWN && enabled) {
            toggle();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Selected:
                applySelectedStyle();
                break;
            case Wrong:
                applyWrongStyle();
                break;
            case Right:
                applyRightStyle();
                break;
            case Default:
            default:
                applyDefaultStyle();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change restyles and notifies, so calling setChecked(true) twice fires the
        // listeners once. A change also overwrites any Right or Wrong state set during grading,
        // for example Wrong becomes Default on setChecked(false).
        if (this.checked != checked) {
            this.checked = checked;
            setState(checked ? State.Selected : State.Default);
            if (checkedListener != null) {
                this.checkedListener.onCheckedChanged(this, this.checked, getChoiceTag());
            }
            if (widgetCheckedListener != null) {
                this.widgetCheckedListener.onCheckedChanged(this, this.checked, getChoiceTag());
            }
        }

    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        //mode==0：未选中时选中并播放选对音效，已选中时播放选错音效
        //mode==1：切换选中状态并播放选对音效
        switch (mode) {
            case 0:
                // In mode 0, tapping an unchecked button checks it and plays the pass sound, while
                // tapping a checked one leaves it checked and plays the fail sound.
                if (!isChecked()) {
                    setChecked(!checked);
                    playSound(1);
                } else {
                    playSound(0);
                }
                break;
            case 1:
                // In mode 1 each tap flips the state in both directions and always plays the pass
                // sound.
                setChecked(!checked);
                playSound(1);
                break;
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        checkedListener = onCheckedChangeListener;
    }

    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener onCheckedChangeListener) {
        widgetCheckedListener = onCheckedChangeListener;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
