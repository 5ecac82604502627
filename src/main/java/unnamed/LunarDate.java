package unnamed;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * A day of the Chinese lunar calendar, worked out by the platform's ChineseCalendar: the
 * sexagenary year (甲辰), the month name (正月 … 冬月, 腊月, with 闰 for a leap month) and the day name
 * (初一 … 三十).
 */
public class LunarDate {
    public static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    public static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    public static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static final String[] DAYS = {"初", "十", "廿", "三"};
    public static final String NUMBERS = "一二三四五六七八九十";

    public final int cycleYear;
    public final int month;
    public final boolean leapMonth;
    public final int day;

    public LunarDate(int cycleYear, int month, boolean leapMonth, int day) {
        this.cycleYear = cycleYear;
        this.month = month;
        this.leapMonth = leapMonth;
        this.day = day;
    }

    public static LunarDate from(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        return new LunarDate(chinese.get(ChineseCalendar.YEAR), chinese.get(ChineseCalendar.MONTH) + 1,
                chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1, chinese.get(ChineseCalendar.DAY_OF_MONTH));
    }

    public String getGanzhiYear() {
        return "" + STEMS.charAt((cycleYear - 1) % 10) + BRANCHES.charAt((cycleYear - 1) % 12);
    }

    public String getMonthName() {
        return (leapMonth ? "闰" : "") + MONTHS[month - 1] + "月";
    }

    /** The month and the day, for example 冬月初九. */
    public String getDayName() {
        return getMonthName() + this;
    }

    /** The day alone, for example 初九, 二十, 廿一. */
    @Override
    public String toString() {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAYS[day / 10] + NUMBERS.charAt((day - 1) % 10);
    }
}
