/*
 * Date helpers built on Calendar instances that getCalendar creates for Locale.CHINA in the
 * default time zone. buildSelectionForRange turns a date range into a set of zero-based day
 * indices within one month. It counts days across year boundaries so that ranges spanning several
 * years still compare correctly. The other methods compute month differences, month lists, a day's
 * date, today's index and the weekday offset of a month's first day.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarUtil {


    /**
     * A null month or range returns an empty selection. A missing range start defaults to the
     * first of the month, and a missing end to the month's last day number.
     */
    public static CalendarSelection buildSelectionForRange(Date month, FramePair<Date> range) {
        CalendarSelection selection = new CalendarSelection();
        if (month == null || range == null) {
            return selection;
        }
        int maxDays = CalendarUtil.getMaxDayOfMonth(month);
        Date startDate = range.getStartFrame();
        if (startDate == null) {
            Calendar cal = getCalendar(month);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            startDate = cal.getTime();
        } else {
            // Copies the supplied date, so changes here never reach the range object.
            startDate = new Date(startDate.getTime());
        }
        Date endDate = range.getEnd();
        if (endDate == null) {
            // The open end uses the day count of month, applied to whichever of start and month is
            // later.
            Calendar cal = getCalendar(getLaterDate(startDate, month));
            cal.set(Calendar.DAY_OF_MONTH, maxDays);
            endDate = cal.getTime();
        } else {
            endDate = new Date(endDate.getTime());
        }
        // Ordering start and end lets a reversed range select the same days as a forward one.
        Date earlierDate = CalendarUtil.getEarlierDate(startDate, endDate);
        Date laterDate = CalendarUtil.getLaterDate(startDate, endDate);
        Calendar[] ca = new Calendar[3];
        ca[0] = getCalendar(month);
        ca[1] = getCalendar(earlierDate);
        ca[2] = getCalendar(laterDate);
        // Year comparison to determine the year that starts first.
        Calendar firstYear = ca[0];
        for (int i = 1; i < ca.length; i++) {
            if (firstYear.get(Calendar.YEAR) > ca[i].get(Calendar.YEAR)) {
                firstYear = ca[i];
            }
        }
        // Compute the offset of the days of all dates from the year that starts first.
        long firstFullYear = firstYear.getTime().getTime();
        long[] offset = new long[3];

        for (int i = 0; i < ca.length; i++) {
            // Count days in all years from firstYear until "ca[i].year".
            Calendar count = CalendarUtil.getCalendar(new Date(firstFullYear));
            int diff = ca[i].get(Calendar.YEAR) - count.get(Calendar.YEAR);
            for (int count2 = 0; count2 < diff; count2++) {
                // Adds the full length of each year from the earliest year up to the date's year.
                // For example, a date two years after the earliest year, where those years have
                // 365 and then 366 days, gets an offset of 731.
                offset[i] += count.getActualMaximum(Calendar.DAY_OF_YEAR);
                count.add(Calendar.YEAR, 1);
            }
        }
        // The number of days between 1st January of the relevant year
        // and the current day in every date (month, start, end).
        ca[0].set(Calendar.DAY_OF_MONTH, 1);
        // The month is moved to its first day so that index 0 lines up with the first. For
        // example, if the month starts on absolute day 32 and the range starts on day 40, the
        // first selected index is 8.
        long monthFirstDayOfYear = ca[0].get(Calendar.DAY_OF_YEAR) + offset[0];
        long startFirstDayOfYear = ca[1].get(Calendar.DAY_OF_YEAR) + offset[1];
        long endFirstDayOfYear = ca[2].get(Calendar.DAY_OF_YEAR) + offset[2];
        for (int day = 0; day < maxDays; day++) {
            long thisDayInYear = monthFirstDayOfYear + day;
            boolean inRange = thisDayInYear >= startFirstDayOfYear && thisDayInYear <= endFirstDayOfYear;
            if (!inRange) {
                continue;
            }
            // A negative start day is treated as "not set yet", so the first in-range index wins.
            if (selection.getStartDay() < 0) {
                selection.setStartDay(day);
            }
            selection.addSelectedDay(day);
            if (startFirstDayOfYear == thisDayInYear) {
                selection.setRangeStart(day);
            }
            if (endFirstDayOfYear == thisDayInYear) {
                selection.setRangeEnd(day);
            }
        }
        return selection;
    }

    public static Date getEarlierDate(Date month, Date any) {
        // Equal times return the first argument.
        return month.getTime() > any.getTime() ? any : month;
    }

    public static int monthsBetween(Date startMonth, Date endMonth) {
        Calendar start = getCalendar(getEarlierDate(startMonth, endMonth));
        Calendar end = getCalendar(getLaterDate(startMonth, endMonth));
        // Counts calendar months and ignores the days. For example, November to the following
        // February gives 12 + 1 - 10 = 3, and the 31st of one month to the 1st of the next gives
        // 1.
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
    }

    public static Calendar getCalendar(Date date) {
        // Every helper goes through here, so this locale decides calendar details such as the
        // first day of the week throughout.
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        instance.setTime(date);
        return instance;
    }

    public static Date getLaterDate(Date month, Date date) {
        // Equal times return the second argument.
        return month.getTime() > date.getTime() ? month : date;
    }

    public static int getMaxDayOfMonth(Date month) {
        return getCalendar(month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static List<Date> getMonthsInRange(Date monthA, Date monthB) {
        List<Date> monthRange = new ArrayList<>();
        if (monthA == null || monthB == null) {
            // A null bound yields a list with only the current time.
            monthRange.add(new Date());
            return monthRange;
        }
        Calendar firstCal = getCalendar(getEarlierDate(monthA, monthB));
        int monthCount = monthsBetween(monthA, monthB);
        // The bound is inclusive, so two dates in the same month give one entry. Each entry keeps
        // the earlier date's day and time, with Calendar clamping the day in shorter months.
        for (int i = 0; i <= monthCount; i++) {
            monthRange.add(firstCal.getTime());
            firstCal.add(Calendar.MONTH, 1);
        }
        return monthRange;
    }

    public static Date getDateAtDay(Date month, int offsetDays) {
        Calendar monthCal = getCalendar(month);
        // offsetDays is zero-based. The default lenient Calendar rolls values past the month end
        // into the next month.
        monthCal.set(Calendar.DAY_OF_MONTH, offsetDays + 1);
        // Ensure that 00:00:00 is the time, while the date is the one from monthCal.
        monthCal.set(Calendar.HOUR_OF_DAY, 0);
        monthCal.set(Calendar.MINUTE, 0);
        monthCal.set(Calendar.SECOND, 0);
        return monthCal.getTime();
    }

    /**
     * Returns today's zero-based day index when month is the current month and year, and -1
     * otherwise.
     */
    public static int getDayOfMonthOffset(Date month) {
        Calendar today = getCalendar(new Date());
        Calendar monthCal = getCalendar(month);
        if (CalendarUtil.isFieldDifferent(today, monthCal, Calendar.YEAR)) {
            return -1; // If the month isn't the current, just return -1.
        }
        if (CalendarUtil.isFieldDifferent(today, monthCal, Calendar.MONTH)) {
            return -1; // Safety check to ensure that the month passed is the current.
        }
        return today.get(Calendar.DAY_OF_MONTH) - 1; // Day of month is 1-based.
    }

    public static int getFirstWeekdayOffset(Date month) {
        Calendar cal = getCalendar(month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this gives 0 for a Sunday start through 6 for Saturday.
        // A month beginning on a Wednesday (4) gives 3.
        int firstWeekday = cal.get(Calendar.DAY_OF_WEEK) - 1; // 1-based 0=sunday
        return firstWeekday;
    }

    public static Calendar getCalendarFromMillis(long milliseconds) {
        return CalendarUtil.getCalendar(new Date(milliseconds));
    }

    /**
     * Any exception from get, such as one caused by an invalid field, counts as a difference.
     */
    public static boolean isFieldDifferent(Calendar cal, Calendar other, int field) {
        boolean same;
        try {
            same = cal.get(field) == other.get(field);
        } catch (Exception e) {
            same = false;
        }
        return !same;
    }


}
