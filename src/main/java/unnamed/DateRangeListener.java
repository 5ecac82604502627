/*
 * Callback with one method for a single chosen date and one for a start and end date, none of them
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Date;

public interface DateRangeListener
{
    // 如果当前只支持单个日期
    void onDateSelected(@NonNull Date date);
    // 如果当前支持日期区间
    void onDateRangeSelected(@NonNull Date startDate, @NonNull Date endDate);
}
