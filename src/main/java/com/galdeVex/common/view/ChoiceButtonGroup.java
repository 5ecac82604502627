/*
 * A LinearLayout that turns its ChoiceButton children into a single- or multiple-choice question.
 * A hierarchy relay gives each directly added ChoiceButton an id and attaches a shared listener.
 * In single-choice mode that listener unchecks the previously recorded button, then records the
 * reporting one through onCheckedIdChanged, which notifies the group listener, the cancel listener
 * and autofill. suppressCallback is raised around the group's own setChecked calls so the listener
 * ignores the changes it caused. After questionResult is set, verifyAnswer marks each button Right
 * or Wrong and disables it, and answers travel as option strings joined by ';'.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.galdevex.common.R;

/**
 * checkedId holds the id of the last button reported through the listener or checkById. In
 * multiple-choice mode that button may have just been unchecked, so the id is not proof that
 * anything is checked.
 */
public class ChoiceButtonGroup extends LinearLayout {

    // holds the checked id; the selection is empty by default
    public int checkedId = View.NO_ID;
    // tracks children radio buttons checked state
    public ChoiceButton.OnCheckedChangeListener buttonListener;
    // when true, buttonListener discards events
    public boolean suppressCallback = false;
    /**
     * Called from onCheckedIdChanged on every recorded report, even when the id is the same as
     * before.
     */
    public GroupCheckedChangeListener checkedChangeListener;
    /**
     * Used only in multiple-choice mode, when a button is unchecked and no ChoiceButton child is
     * left checked.
     */
    public OnCheckedCancelListener cancelListener;
    /**
     * Decides whether checking a button unchecks the previous one, and whether grading compares
     * options with equals or with contains.
     */
    public boolean singleChoice;//default true
    /**
     * Must be set before verifyAnswer runs. It holds one option for single choice, or options
     * joined by ';' in child order for multiple choice, for example "A;C".
     */
    public String questionResult;

    public ChoiceButtonGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are resolved against the theme's radioButtonStyle; singleChoice defaults to
        // true and orientation to vertical.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChoiceButtonGroup, R.attr.radioButtonStyle, 0);
        singleChoice = array.getBoolean(R.styleable.ChoiceButtonGroup_singleChoice, true);
        setOrientation(array.getInt(R.styleable.ChoiceButtonGroup_orientation, LinearLayout.VERTICAL));
        array.recycle();
        // Runs in the constructor, so the relay is installed before inflation adds any children.
        setupListeners();

    }

    public void setQuestionResult(String result) {
        // The result must not be null. It is trimmed so that surrounding whitespace does not break
        // the equals and contains comparisons in verifyAnswer.
        this.questionResult = result.trim();
    }

    public void clearCheck() {
        // Passes NO_ID to checkById. In single-choice mode this unchecks the recorded button; in
        // multiple-choice mode it only resets checkedId and leaves every button checked.
        // findViewById returns null for NO_ID, so no listener or autofill notification follows.
        checkById(View.NO_ID);
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public String getQuestionResult() {
        return this.questionResult;
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the
     * selection; such an operation is equivalent to invoking {@link #clearCheck()}.</p>
     *
     * @param id the unique id of the radio button to select in this group
     * @see #getCheckedRadioButtonId()
     * @see #clearCheck()
     */
    public void checkById(@IdRes int id) {
        // don't even bother
        if (id != View.NO_ID && (id == checkedId)) {
            return;
        }

        // Raised so that the group listener ignores the setChecked events fired by the calls
        // below.
        suppressCallback = true;
        // In multiple-choice mode the previously recorded button stays checked, because several
        // buttons may be checked at once.
        if (checkedId != View.NO_ID&&singleChoice) {
            setChildChecked(checkedId, false);
        }

        if (id != View.NO_ID) {
            // checkedId is updated later by onCheckedIdChanged, not by this call.
            setChildChecked(id, true);
        } else {
            checkedId = View.NO_ID;
        }
        suppressCallback = false;
        View cb = findViewById(id);
        // The notification is sent only when the id belongs to a ChoiceButton; another view type
        // or an unknown id updates nothing further.
        if (cb instanceof ChoiceButton) {
            onCheckedIdChanged(id, ((ChoiceButton) cb).getChoiceTag());
        }
    }

    /**
     * 验证答案正确性
     *
     * @return 返回答案是否正确：true：正确，false：错误
     */
    public boolean verifyAnswer() {
        boolean isCorrect = false;
        int childCount = getChildCount();
        // Single choice: a checked button becomes Right only if its option equals questionResult
        // exactly.
        if (singleChoice) {
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof ChoiceButton) {
                    ChoiceButton choiceBt = ((ChoiceButton) view);
                    if (choiceBt.isChecked()) {
                        if (questionResult.equals(choiceBt.getOptions())) {
                            choiceBt.setState(ChoiceButton.State.Right);
                            isCorrect = true;
                        } else {
                            choiceBt.setState(ChoiceButton.State.Wrong);
                        }
                    } else {//只有点正确答案才自动高亮，其他错误答案的，不选中不高亮
                        // The correct option is highlighted even when it was not chosen, while
                        // other unchosen options keep their current look.
                        if (questionResult.equals(choiceBt.getOptions())) {
                            choiceBt.setState(ChoiceButton.State.Right);
                        }
                    }
                }
                // Every child is disabled, including views that are not ChoiceButtons, so no
                // further touch can toggle an answer after grading.
                view.setEnabled(false);
            }
        } else {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof ChoiceButton) {
                    ChoiceButton choiceBt = ((ChoiceButton) view);
                    if (choiceBt.isChecked()) {
                        if (sb.length() > 0) {
                            sb.append(";");
                        }
                        sb.append(choiceBt.getOptions());
                        // contains is a substring test, so with questionResult "A;C" an option "A"
                        // is marked Right, and an option "A;" would be too.
                        if (questionResult.contains(choiceBt.getOptions())) {
                            choiceBt.setState(ChoiceButton.State.Right);
                        } else {
                            choiceBt.setState(ChoiceButton.State.Wrong);
                        }
                    } else {
                        if (questionResult.contains(choiceBt.getOptions())) {
                            choiceBt.setState(ChoiceButton.State.Right);
                        }
                    }
                }
                view.setEnabled(false);
            }
            // Correctness needs an exact match with the options joined in child order. For
            // example, with questionResult "A;C", checking A and C builds "A;C" and returns true.
            // Checking only C builds "C" and returns false, even though C is marked Right. If the
            // children are ordered C then A, the string becomes "C;A" and fails.
            isCorrect = questionResult.equals(sb.toString());
        }
        return isCorrect;
    }

    /**
     * 根据用户答案设置用户选择状态
     *
     * @param answer 选择的答案
     * @return 若答案正确返回true，否则返回false
     */
    public boolean setAnswerAndVerify(String answer) {
        // suppressCallback stays false during this pass, so each setChecked goes through the group
        // listener and updates checkedId just as a tap would.
        if (singleChoice) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof ChoiceButton) {
                    ChoiceButton choiceBt = ((ChoiceButton) view);
                    // A null answer matches no option, so every button is unchecked.
                    choiceBt.setChecked(choiceBt.getOptions().equals(answer));
                }
            }
        } else {
            // The answer must not be null here; "A;C" splits into {"A","C"}, and a button is
            // checked only when its option equals one of these parts exactly.
            final String[] split = answer.split(";");
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof ChoiceButton) {
                    ChoiceButton choiceBt = ((ChoiceButton) view);
                    // an option is checked when it is one of the answer's parts
                    boolean selected = false;
                    for (int j = 0; j < split.length; j++) {
                        if (choiceBt.getOptions().equals(split[j])) {
                            selected = true;
                            break;
                        }
                    }
                    choiceBt.setChecked(selected);
                }
            }
        }
        //选项状态设置完毕，显示对错
        return verifyAnswer();
    }

    /**
     * Builds the same format that setAnswerAndVerify accepts and that verifyAnswer compares with.
     * GONE children are skipped here, while verifyAnswer still grades them.
     */
    public String getMineAnswer() {
        if (singleChoice) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt.getVisibility() != GONE && childAt instanceof ChoiceButton) {
                    ChoiceButton cb = (ChoiceButton) childAt;
                    if (cb.isChecked()) {
                        // In single-choice mode the first checked visible button in child order
                        // wins, and "" means nothing is checked.
                        return cb.getOptions();
                    }
                }
            }
            return "";
        } else {
            int childCount = getChildCount();
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view.getVisibility() != GONE && view instanceof ChoiceButton) {
                    ChoiceButton choiceBt = ((ChoiceButton) view);
                    if (choiceBt.isChecked()) {
                        if (sb.length() > 0) {
                            sb.append(";");
                        }
                        sb.append(choiceBt.getOptions());
                    }
                }
            }

            return sb.toString();
        }
    }

    public final void setChildChecked(int id, boolean checked) {
        // findViewById searches this group and its descendants; a view that is not a ChoiceButton
        // is ignored.
        View v = findViewById(id);
        if (v instanceof ChoiceButton) {
            ((ChoiceButton) v).setChecked(checked);
        }
    }

    public final void onCheckedIdChanged(@IdRes int checkedId, String tag) {
        // The comparison must happen before the field is overwritten; only a changed id reaches
        // the autofill notification.
        boolean valueChanged = checkedId != this.checkedId;
        this.checkedId = checkedId;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checkedId, tag);
        }
        ChoiceButton button = findViewById(checkedId);
        // The cancel check runs only in multiple-choice mode, when the button just reported is now
        // unchecked.
        if (button != null && !button.isChecked() && !singleChoice) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof ChoiceButton) {
                    ChoiceButton choiceBt = ((ChoiceButton) view);
                    if (choiceBt.isChecked()) {
                        // Returning here also skips the autofill notification below whenever
                        // another button is still checked.
                        return;
                    }
                }
            }
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }

        if (valueChanged) {
            // Notify the AutofillManager that the value of this view changed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                AutofillManager afm = getContext().getSystemService(AutofillManager.class);
                if (afm != null) {
                    afm.notifyValueChanged(this);
                }
            }
        }
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    public interface GroupCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         * @param choiceTag the choice tag of the newly checked radio button
         */
        void onCheckedChanged(View group, @IdRes int checkedId, String choiceTag);
    }

    public interface OnCheckedCancelListener {
        /**
         * <p>Called when no choice remains checked in multiple choice mode.</p>
         */
        void onCancel();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof ChoiceButton) {
            final ChoiceButton choice = (ChoiceButton) child;
            // A child that arrives already checked becomes the recorded selection. In
            // single-choice mode the old one is unchecked first, with callbacks suppressed.
            if (choice.isChecked()) {
                suppressCallback = true;
                if (checkedId != View.NO_ID&&singleChoice) {
                    setChildChecked(checkedId, false);
                }
                suppressCallback = false;
                onCheckedIdChanged(choice.getId(), choice.getChoiceTag());
            }
        }

        // super.addView triggers the relay's onChildViewAdded, which assigns the id and attaches
        // the group listener only after the block above.
        super.addView(child, index, params);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the XML file
        int checkedId = this.checkedId;
        // checkedId is not NO_ID here only if a checked child was added, or checkById was called,
        // while the layout was being inflated.
        if (checkedId != View.NO_ID) {
            suppressCallback = true;
            setChildChecked(checkedId, true);
            suppressCallback = false;
            View cb = findViewById(this.checkedId);
            if (cb instanceof ChoiceButton) {
                onCheckedIdChanged(this.checkedId, ((ChoiceButton) cb).getChoiceTag());
            }
        }
    }

    /**
     * Overridden so that a caller's listener does not replace the relay; the relay forwards every
     * event to it.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        hierarchyRelay.delegateListener = listener;
    }

    public void setOnCheckedChangeListener(GroupCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public void setOnCheckedCancelListener(OnCheckedCancelListener listener) {
        cancelListener = listener;
    }

    public final void setupListeners() {
        // buttonListener is created before the relay because the relay hands this instance to
        // every added child.
        buttonListener = new GroupButtonCheckedListener();
        hierarchyRelay = new HierarchyChangeRelay();
        // Calls super directly because the override above would only store the relay as its own
        // delegate.
        super.setOnHierarchyChangeListener(hierarchyRelay);
    }

    /**
     * <p>This set up two things:</p>
     * <ol>
     * <li>Assign an id to the child if is not set</li>
     * <li>Register listener if the child is a radio button</li>
     * </ol>
     */
    public class HierarchyChangeRelay implements OnHierarchyChangeListener {

        public OnHierarchyChangeListener delegateListener;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct ChoiceButton children are wired; views inside nested layouts get neither
            // an id nor the listener.
            if (parent == ChoiceButtonGroup.this && child instanceof ChoiceButton) {
                int id = child.getId();
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    // A generated id gives every button a distinct id, which the findViewById
                    // lookups for checkedId depend on.
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((ChoiceButton) child).setOnCheckedChangeWidgetListener(buttonListener);
            }

            if (delegateListener != null) {
                delegateListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == ChoiceButtonGroup.this && child instanceof ChoiceButton) {
                ((ChoiceButton) child).setOnCheckedChangeWidgetListener(null);
            }

            if (delegateListener != null) {
                delegateListener.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Null until setupListeners runs in the constructor, and setOnHierarchyChangeListener
     * dereferences it.
     */
    public ChoiceButtonGroup.HierarchyChangeRelay hierarchyRelay = null;

    public class GroupButtonCheckedListener implements ChoiceButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(View buttonView, boolean isChecked, String tag) {
            // prevents from infinite recursion
            if (suppressCallback) {
                // Events caused by the group's own setChildChecked calls end here.
                return;
            }

            // In single-choice mode the previously recorded button is unchecked under suppression,
            // so its own event does not re-enter this listener.
            suppressCallback = true;
            if (checkedId != View.NO_ID&&singleChoice) {
                setChildChecked(checkedId, false);
            }
            suppressCallback = false;

            // Both checking and unchecking events reach onCheckedIdChanged, so an unchecked button
            // can become the recorded id.
            int id = buttonView.getId();
            if (buttonView instanceof ChoiceButton) {
                onCheckedIdChanged(id, ((ChoiceButton) buttonView).getChoiceTag());
            }
        }
    }
}
