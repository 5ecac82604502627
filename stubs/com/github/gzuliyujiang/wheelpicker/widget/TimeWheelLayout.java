// Stands in for com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout (AndroidPicker): hour,
// minute and second wheels on the 24-hour clock. Caller: SurveyActivity (through TimePicker).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends BaseWheelLayout {
    private final TextView hourLabel;
    private final TextView minuteLabel;
    private final TextView secondLabel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final NumberPicker secondWheel;

    public TimeWheelLayout(Context context) {
        super(context);
        hourLabel = new TextView(context);
        minuteLabel = new TextView(context);
        secondLabel = new TextView(context);
        hourWheel = addWheel(hourLabel);
        minuteWheel = addWheel(minuteLabel);
        secondWheel = addWheel(secondLabel);
        setDefaultValue(TimeEntity.now());
        setTimeMode(0);
    }

    /** 0: hour and minute, the second reads 0; 1: hour, minute and second. */
    public void setTimeMode(int timeMode) {
        // Only mode 1 shows seconds, and the hours always run 0 to 23 here, whereas in
        // AndroidPicker modes 2 and 3 use a 12-hour clock and -1 hides every wheel.
        int secondVisibility = timeMode == 1 ? View.VISIBLE : View.GONE;
        secondWheel.setVisibility(secondVisibility);
        secondLabel.setVisibility(secondVisibility);
    }

    public void setDefaultValue(TimeEntity defaultValue) {
        setBounds(hourWheel, 0, 23, defaultValue.getHour());
        setBounds(minuteWheel, 0, 59, defaultValue.getMinute());
        setBounds(secondWheel, 0, 59, defaultValue.getSecond());
    }

    public void setTimeLabel(String hour, String minute, String second) {
        hourLabel.setText(hour);
        minuteLabel.setText(minute);
        secondLabel.setText(second);
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    public int getSelectedSecond() {
        return secondWheel.getVisibility() == View.VISIBLE ? secondWheel.getValue() : 0;
    }
}
