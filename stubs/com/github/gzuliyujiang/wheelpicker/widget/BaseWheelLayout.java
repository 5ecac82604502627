// Stands in for com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout (AndroidPicker): a row of
// NumberPicker wheels, each followed by its unit label. Base of the wheel layouts SurveyActivity uses.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BaseWheelLayout extends LinearLayout {

    public BaseWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    protected NumberPicker addWheel(TextView label) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        return wheel;
    }

    /** Narrows a wheel to min..max and keeps its value inside. */
    protected static void setBounds(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
