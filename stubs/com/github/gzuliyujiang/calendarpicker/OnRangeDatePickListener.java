// Stands in for com.github.gzuliyujiang.calendarpicker.OnRangeDatePickListener (AndroidPicker). Caller: VipActivity.
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnRangeDatePickListener {
    void onRangeDatePicked(Date startDate, Date endDate);
}
