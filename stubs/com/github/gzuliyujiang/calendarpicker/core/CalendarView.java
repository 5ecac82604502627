// Stands in for com.github.gzuliyujiang.calendarpicker.core.CalendarView (AndroidPicker): a month grid
// whose taps pick a date range, above the line that shows it. Caller: VipActivity (through CalendarPicker).
package com.github.gzuliyujiang.calendarpicker.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class CalendarView extends LinearLayout {
    private final android.widget.CalendarView monthView;
    private final CalendarAdapter adapter;

    public CalendarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView rangeView = new TextView(context);
        rangeView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        rangeView.setPadding(padding, padding, padding, padding);
        adapter = new CalendarAdapter(rangeView);
        monthView = new android.widget.CalendarView(context);
        monthView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            adapter.select(calendar.getTime());
        });
        addView(monthView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rangeView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public CalendarAdapter getAdapter() {
        return adapter;
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        monthView.setMinDate(minDate.getTime());
        monthView.setMaxDate(maxDate.getTime());
    }
}
