// Stands in for com.github.gzuliyujiang.calendarpicker.CalendarPicker (AndroidPicker): a bottom dialog
// for picking a date range. Caller: VipActivity.
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;

import com.github.gzuliyujiang.calendarpicker.core.CalendarView;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.dialog.ModalDialog;

import java.util.Date;

public class CalendarPicker extends ModalDialog {
    private final CalendarView calendarView;
    private OnRangeDatePickListener onRangeDatePickListener;

    public CalendarPicker(Activity activity) {
        super(activity);
        calendarView = new CalendarView(activity);
        setBody(calendarView);
    }

    public CalendarView getCalendarView() {
        return calendarView;
    }

    /** Times in milliseconds; 0 leaves that end unpicked. */
    public void setSelectedDate(long startTimeInMillis, long endTimeInMillis) {
        calendarView.getAdapter().setRange(startTimeInMillis > 0 ? new Date(startTimeInMillis) : null,
                endTimeInMillis > 0 ? new Date(endTimeInMillis) : null);
    }

    public void setColorScheme(ColorScheme colorScheme) {
        calendarView.getAdapter().setColorScheme(colorScheme);
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        calendarView.setRangeDate(minDate, maxDate);
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener onRangeDatePickListener) {
        this.onRangeDatePickListener = onRangeDatePickListener;
    }

    /** A lone picked day is a one-day range; with no day picked nothing is reported. */
    @Override
    protected void onOk() {
        Date start = calendarView.getAdapter().getStartDate();
        if (onRangeDatePickListener != null && start != null) {
            Date end = calendarView.getAdapter().getEndDate();
            onRangeDatePickListener.onRangeDatePicked(start, end != null ? end : start);
        }
    }
}
