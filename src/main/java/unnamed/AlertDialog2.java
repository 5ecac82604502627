/*
 * Builds and shows a configurable alert dialog. Callers set the public fields through the chained
 * setters before the view is created, because onViewCreated reads them only once: updateViews
 * fills the title, icon, buttons, message, radio choices and input field, then setupListeners
 * wires the clicks, the dismiss listener and the optional countdown. onStart widens the window.
 * Button clicks go through onClick, which notifies the callback and dismisses. An optional
 * countdown keeps the sure button disabled until it ends. onDestroyView drops the binding and
 * stops the timer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutDialogAlertBinding;

import java.util.List;

public class AlertDialog2 extends BaseDialog implements View.OnClickListener {
    /**
     * Set in onCreateView and nulled in onDestroyView; updateViews, setupListeners, onClick and
     * the Countdown callbacks all dereference it, so they must run only while the view exists.
     */
    public ComLayoutDialogAlertBinding binding;
    public CharSequence title;
    @Nullable
    public CharSequence message;
    public String cancelText, neutralText, sureText;
    @Nullable
    public Countdown countDownTimer;
    /**
     * Defaults to ten seconds; setCountdownSeconds(3) makes it 3000. A value of zero or less keeps
     * the countdown from starting even when countdownEnabled is true.
     */
    public int countdownMillis = 10 * 1000;
    // 单选选择
    public List<NameCountPair> choices;
    /**
     * Compared with each choice's count field, not with its position; the default of -1 checks no
     * button unless a pair has a count of -1.
     */
    public int selectedIndex = -1;
    /**
     * Shared by the three buttons and the radio choices; when it is null, a click only dismisses
     * the dialog.
     */
    public Callback callback;
    @Nullable
    public DialogInterface.OnDismissListener dismissListener;
    public boolean inputEnabled;
    public String hint;
    public int maxInputLength;
    public boolean singleLine;
    public boolean countdownEnabled;
    @Nullable
    public InputListener inputListener;
    @DrawableRes
    public int iconRes;

    public static AlertDialog2 newInstance() {
        return new AlertDialog2();
    }

    public AlertDialog2 setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public AlertDialog2 setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public AlertDialog2 withCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, because the style must be set before
        // the dialog is created to take effect.
        setStyle(STYLE_NO_FRAME, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ComLayoutDialogAlertBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = (int) (0.84 * dm.widthPixels);
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // updateViews must run first: it creates the countdown timer that setupListeners may
        // start.
        super.onViewCreated(view, savedInstanceState);
        updateViews();
        setupListeners();
    }

    @SuppressLint("SetTextI18n")
    public final void updateViews() {
        countDownTimer = new Countdown(countdownMillis, 1000);
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
            if (iconRes != 0) {
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), iconRes, requireContext().getTheme());
                if (drawable != null) {
                    // The icon is drawn as a square whose side is the smaller of the drawable's
                    // minimum width and the converted dp_4 dimension; setCompoundDrawables uses
                    // the bounds already on the drawable, so they must be set first.
                    int side = Math.min(drawable.getMinimumWidth(), DeviceUtils.dpToPx(requireContext(), getResources().getDimension(R.dimen.dp_4)));
                    drawable.setBounds(0, 0, side, side);
                    binding.tvTitle.setCompoundDrawables(drawable, null, null, null);
                    binding.tvTitle.setCompoundDrawablePadding(DeviceUtils.dpToPx(requireContext(), getResources().getDimension(R.dimen.dp_01)));
                }
            }
        }
        if (!TextUtils.isEmpty(neutralText)) {
            binding.btNeutral.setVisibility(View.VISIBLE);
            binding.btNeutral.setText(neutralText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            binding.btSure.setVisibility(View.VISIBLE);
            binding.btSure.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.btCancel.setVisibility(View.VISIBLE);
            binding.btCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.tvMsg.setVisibility(View.VISIBLE);
            binding.tvMsg.setText(message);
        }

        if (choices != null && !choices.isEmpty()) {
            RadioGroup radioGroup = binding.radioGroup;
            // The listener is detached before the buttons are cleared and re-added, so a button
            // added already checked does not report a selection to the callback; it is reattached
            // after the loop so that only the user's changes reach it.
            radioGroup.removeAllViews();
            radioGroup.setOnCheckedChangeListener(null);

            // Add the option views
            for (int i = 0; i < choices.size(); i++) {
                AppCompatRadioButton radioButton = (AppCompatRadioButton) LayoutInflater.from(getContext()).inflate(R.layout.com_item_dialog_choice, null);
                radioButton.setText(choices.get(i).name);
                //check selecting
                if (selectedIndex == choices.get(i).count)
                    radioButton.setChecked(true);
                else
                    radioButton.setChecked(false);
                // The id equals the index, so the checkedId passed to onChoiceChecked is the
                // position in choices; for example, the third item reports 2.
                radioButton.setId(i);
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(radioButton);
            }

            radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) ->
                    onChoiceChecked(group, checkedId));
        }

        if (inputEnabled) {
            binding.etInput.setVisibility(View.VISIBLE);
            // A null or empty hint falls back to the default hint string resource.
            if (!TextUtils.isEmpty(hint))
                binding.etInput.setHint(hint);
            else
                binding.etInput.setHint(getString(R.string.com_edit_hint));
            // A length of zero or less adds no limit; when a limit is set, setFilters replaces any
            // filters the field already had.
            if (maxInputLength > 0)
                binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
            if (singleLine)
                binding.etInput.setMaxLines(1);
        }
    }

    public final void setupListeners() {
        binding.btNeutral.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.btCancel.setOnClickListener(this);
        // Applied only when a listener was set before the view was created. It takes the place of
        // the fragment's own listener, so it tells the fragment first: a back press or an outside
        // touch then removes the fragment as well as closing the dialog.
        if (dismissListener != null) {
            DialogInterface.OnDismissListener listener = dismissListener;
            getDialog().setOnDismissListener(d -> {
                onDismiss(d);
                listener.onDismiss(d);
            });
        }
        // The countdown runs only when it is enabled, has a positive length and the sure button
        // has text; the button stays disabled until Countdown.onFinish.
        if (countdownEnabled && countdownMillis > 0 && !TextUtils.isEmpty(sureText)) {
            binding.btSure.setEnabled(false);
            countDownTimer.start();
        }
    }

    /**
     * checkedId is the radio button's index, which is set in updateViews.
     */
    private void onChoiceChecked(RadioGroup group, int checkedId) {
        if (callback != null)
            callback.onChoiceSelected(this, checkedId);
    }

    /**
     * All methods are empty, so callers override only the events they need.
     */
    public static class Callback {
        public void onNeutralClick() {
        }

        public void onCancelClick() {
        }

        public void onSureClick() {
        }

        public void onChoiceSelected(BaseDialog dialog, int position) {

        }
    }

    /**
     * Returns false before the dialog has been created, when getDialog() is still null.
     */
    public boolean isDialogShowing() {
        if (getDialog() == null) return false;
        return getDialog().isShowing();
    }

    public AlertDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialog2 setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialog2 setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public AlertDialog2 setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /**
     * Converts the seconds to milliseconds with no range check; zero or a negative value keeps the
     * countdown from starting.
     */
    public AlertDialog2 setCountdownSeconds(int seconds) {
        countdownMillis = seconds * 1000;
        return this;
    }

    /**
     * selected is matched against each pair's count field when the buttons are built.
     */
    public AlertDialog2 setChoices(List<NameCountPair> values, int selected, Callback callback) {
        choices = values;
        selectedIndex = selected;
        this.callback = callback;
        return this;
    }

    public AlertDialog2 setInputListener(Callback callback) {
        this.callback = callback;
        return this;
    }

    public static class InputListener {
        public void onInput(BaseDialog dialog, String input) {
        }
    }

    /**
     * Turns the input field on; the listener receives the typed text when the sure button is
     * clicked.
     */
    public AlertDialog2 setInput(String hint, int maxInputLength, boolean singleLine, InputListener listener) {
        this.hint = hint;
        this.maxInputLength = maxInputLength;
        this.singleLine = singleLine;
        this.inputListener = listener;
        this.inputEnabled = true;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each id is checked separately; every branch notifies the callback before it dismisses
        // the dialog.
        if (v.getId() == R.id.bt_neutral) {
            if (callback != null)
                callback.onNeutralClick();
            countDownTimer.cancel();
            dismiss();
        }
        if (v.getId() == R.id.bt_sure) {
            if (callback != null)
                callback.onSureClick();
            if (inputListener != null) {
                // The text is read before dismiss(), while the binding still holds the input view.
                String input = binding.etInput.getText().toString();
                inputListener.onInput(AlertDialog2.this, input);
            }
            dismiss();
        }
        if (v.getId() == R.id.bt_cancel) {
            if (callback != null)
                callback.onCancelClick();
            countDownTimer.cancel();
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled here because onTick and onFinish write to the binding, which is
        // now null.
        super.onDestroyView();
        binding = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public AlertDialog2 setCountdownEnabled(boolean countdownEnabled) {
        this.countdownEnabled = countdownEnabled;
        return this;
    }

    /**
     * An inner class, so its ticks read the enclosing dialog's binding and sureText.
     */
    public class Countdown extends CountDownTimer {
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onFinish() {
            // When the time runs out, the sure button is enabled again and its plain text replaces
            // the seconds label.
            binding.btSure.setEnabled(true);
            binding.btSure.setText(sureText);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds are shown rounded up; for example, 9400 ms and 10000 ms left both show 10.
            binding.btSure.setText(String.format(getString(R.string.time_button),
                    sureText, (millisUntilFinished + 999) / 1000));
        }
    }

}
