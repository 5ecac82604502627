// Stands in for com.github.gzuliyujiang.calendarpicker.core.CalendarAdapter (AndroidPicker): holds the
// picked range and shows it, each end with its note. Caller: VipActivity (through CalendarPicker).
package com.github.gzuliyujiang.calendarpicker.core;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarAdapter {
    private final TextView rangeView;
    private String startNote = "";
    private String endNote = "";
    private Date startDate;
    private Date endDate;

    CalendarAdapter(TextView rangeView) {
        this.rangeView = rangeView;
    }

    public void intervalNotes(String startNote, String endNote) {
        this.startNote = startNote;
        this.endNote = endNote;
        refresh();
    }

    public void setColorScheme(ColorScheme colorScheme) {
        rangeView.setBackgroundColor(colorScheme.getDaySelectBackgroundColor());
        rangeView.setTextColor(colorScheme.getDayStressTextColor());
    }

    public void setRange(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        refresh();
    }

    /** The first tap starts a range, the next one on or after it ends it; a third starts anew. */
    void select(Date day) {
        if (startDate == null || endDate != null || day.before(startDate)) {
            setRange(day, null);
        } else {
            setRange(startDate, day);
        }
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    private void refresh() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        rangeView.setText(startNote + " " + (startDate == null ? "" : format.format(startDate))
                + "    " + endNote + " " + (endDate == null ? "" : format.format(endDate)));
    }
}
