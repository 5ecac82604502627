/*
 * Callback receiving the non-null start and end of a changed date range.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Date;

public interface DateRangeListener2 {
    void onDateRangeChanged(@NonNull Date start, @NonNull Date end);
}
