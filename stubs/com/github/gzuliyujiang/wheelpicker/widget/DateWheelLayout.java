// Stands in for com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (AndroidPicker): year, month
// and day wheels kept inside a range. Caller: SurveyActivity (through DatePicker).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends BaseWheelLayout {
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context) {
        super(context);
        yearLabel = new TextView(context);
        monthLabel = new TextView(context);
        dayLabel = new TextView(context);
        yearWheel = addWheel(yearLabel);
        monthWheel = addWheel(monthLabel);
        dayWheel = addWheel(dayLabel);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateBounds(monthWheel.getValue(), dayWheel.getValue());
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setRange(DateEntity.target(year - 10, 1, 1), DateEntity.target(year + 10, 12, 31), DateEntity.today());
    }

    /** 0: year, month and day; 1: year and month; 2: month and day. */
    public void setDateMode(int dateMode) {
        // A mode of -1, which AndroidPicker's DateMode uses to hide every wheel, shows all three
        // wheels here, as does any value other than 1 or 2.
        int yearVisibility = dateMode == 2 ? View.GONE : View.VISIBLE;
        int dayVisibility = dateMode == 1 ? View.GONE : View.VISIBLE;
        yearWheel.setVisibility(yearVisibility);
        yearLabel.setVisibility(yearVisibility);
        dayWheel.setVisibility(dayVisibility);
        dayLabel.setVisibility(dayVisibility);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setBounds(yearWheel, startValue.getYear(), endValue.getYear(), defaultValue.getYear());
        updateBounds(defaultValue.getMonth(), defaultValue.getDay());
    }

    public void setDateLabel(String year, String month, String day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    /** Narrows the month and day wheels to what the range allows in the chosen year and month. */
    private void updateBounds(int month, int day) {
        int year = yearWheel.getValue();
        boolean firstYear = year == startValue.getYear();
        boolean lastYear = year == endValue.getYear();
        setBounds(monthWheel, firstYear ? startValue.getMonth() : 1, lastYear ? endValue.getMonth() : 12, month);
        month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = firstYear && month == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = lastYear && month == endValue.getMonth() ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setBounds(dayWheel, minDay, maxDay, day);
    }
}
