/*
 * Static helpers that parse and format dates with Locale.CHINA or Locale.CHINESE patterns, mostly
 * "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss", and build relative labels such as elapsed days or
 * chat-style times. Parsers catch the parse exception, print it, and fall back to a sentinel:
 * "--", "", 0 or, in parseDateParts, the current date. isPast and isFuture go through
 * parseDateMillis to parseToMillis, formatSmartTime parses and then hands off to formatChatTime,
 * and formatTimeAgo calls formatTime for its yesterday label. The two ThreadLocal formatters give
 * each thread its own SimpleDateFormat, because one instance cannot be shared across threads,
 * while most other methods build a new formatter per call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日期组件类
 */
public class DateUtils2 {
    /** 日期输出格式 */
    public static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        // initialValue runs once per thread on that thread's first get, so each thread holds a
        // separate formatter.
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    };

    /** 日期输出格式 */
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
    };

    /**
     * 是否是今天，今天的定义，同年同月同日
     * 
     * @param compareTime
     *            时间戳
     * @return true为同一天，false为不同天
     */
    public static boolean isSameDay(long compareTime) {
        Date date = new Date(compareTime);
        Date now = new Date();

        // Both sides are rendered as yyyy-MM-dd in the default time zone, so times on the same
        // calendar date compare equal whatever the hour; 00:01 and 23:59 of one day give true.
        return DATE_FORMAT.get().format(now).equals(DATE_FORMAT.get().format(date));
    }

    /**
     * 指定日期，比如上架日期、下架日期
     * 
     * @param dateStr
     *            日期格式 2019-07-15
     * @return true为早于当前时间，false为不早于当前时间或参数为空
     */
    public static boolean isPast(String dateStr) {
        if (TextUtils.isEmpty(dateStr))
            return false;

        // parseDateMillis yields midnight at the start of the date, so today's date already counts
        // as past once the day has begun; an unparseable string gives 0 and so also counts as
        // past.
        long targetDate = parseDateMillis(dateStr);

        return targetDate < System.currentTimeMillis();
    }

    /**
     * 指定日期是否还没到，比如下架日期
     *
     * @param dateStr 日期格式 2019-07-15
     * @return true为晚于当前时间，false为不晚于当前时间或参数为空
     */
    public static boolean isFuture(String dateStr) {
        if (TextUtils.isEmpty(dateStr))
            return false;
        // The date parses to its midnight, so today's date is never future; unparseable input
        // yields 0 and returns false.
        return parseDateMillis(dateStr) > System.currentTimeMillis();
    }

    /**
     * @param dateStr
     * @return yyyy-MM-dd 2021-03-05
     */
    public static String toDateString(String dateStr) {
        if (TextUtils.isEmpty(dateStr))
            return "";

        // The input must carry a time part; a bare date such as 2021-03-05 fails to parse and the
        // method returns an empty string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date != null) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date.getTime());
        }

        return "";
    }

    /**
     * 已经几天了
     * 
     * @param compareDateStr
     *            2019-07-15 00:00:00
     * @return 天数，--为参数错误
     */
    public static String formatDaysAgo(String compareDateStr) {
        if (TextUtils.isEmpty(compareDateStr))
            return "--";

        long time = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Date date = null;
        try {
            date = sdf.parse(compareDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null)
            return "--";

        long compareTime = date.getTime();

        // Both times drop to whole seconds before subtracting; the added 2 seconds lets a time up
        // to 2 seconds ahead of now count as zero days rather than returning --.
        compareTime = compareTime / 1000;
        time = time / 1000;
        //差了几秒
        long differ = time + 2 - compareTime;

        String ret = "--";

        if (differ < 0) //负数说明发表时间还没到
            return ret;

        //表示几天
        long day = differ / 60 / 60 / 24;
        
        ret = day + "天";

        return ret;
    }
    
    /**
     * 时间戳距离现在几秒几分钟几小时等。
     * 
     * @param compareDateStr
     *            2019-07-15 00:00:00
     * @return 几天几小时前等，--为参数错误
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTimeAgo(String compareDateStr) {
        if (TextUtils.isEmpty(compareDateStr))
            return "--";

        long time = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Date date = null;
        try {
            date = sdf.parse(compareDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null)
            return "--";

        long compareTime = date.getTime();

        time = time / 1000;
        //差了几秒
        long differ = time + 2 - compareTime / 1000;
        
        String ret = "--";

        if (differ < 0) //负数说明发表时间还没到
            return ret;

        //刚刚、几秒前、几分钟前、几小时前、昨天、几天前、几个月前、几年前

        long minute = differ / 60;  //表示几分钟
        long hour = minute / 60;  //表示几小时
        long day = hour / 24;
        // Months are 30-day blocks and years are 12 such blocks, so 359 days gives 11个月前 while 360
        // or 365 days gives 1年前.
        long month = day / 30;
        long year = month / 12;
        // Exactly one elapsed 24-hour period shows 昨天 with the original HH:mm even when that time
        // fell two calendar dates back, e.g. 23:00 two dates ago seen at 01:00 today is 26 hours.
        if (year > 0)
            ret = year + "年前";
        else if (month > 0)
            ret = month + "个月前";
        else if (day > 0)
            ret = day == 1 ? "昨天 " + formatTime(compareTime, "HH:mm") : day + "天前";
        else if( hour > 0)
            ret = hour + "小时前";
        else if( minute > 0)
            ret = minute + "分钟前";
        else {
            //当前时间+2s，所以差在2秒以内算刚刚
            ret = "刚刚";
            // differ here is 0 to 59; because of the 2-second offset, values up to 2 stay 刚刚 and 3
            // or more become N秒前.
            if (differ > 0 && differ > 2)
                ret = differ + "秒前";
        }

        return ret;
    }

    /**
     * 格式化时间
     *
     * @param timeMillis    时间戳，不大于0时取当前时间
     * @param formatPattern 时间格式
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long timeMillis, String formatPattern) {
        // A timestamp of zero or below formats the current time instead, so formatTime(0, "HH:mm")
        // gives the present hour and minute.
        return new SimpleDateFormat(formatPattern, Locale.CHINA).format(timeMillis > 0 ? new Date(timeMillis) : new Date());
    }

    /**
     * 格式化时长
     * @param duration 秒数
     * @return
     */
    public static String formatDuration(long duration) {
        String s = duration + "秒";
        // The thresholds are strictly greater, so exactly 60 seconds stays 60秒 and exactly 3600
        // seconds becomes 60分0秒.
        if (duration > 60) {
            long second = duration % 60;
            long min = duration / 60;
            s = min + "分" + second + "秒";

            if (min > 60) {
                long m = min % 60;
                long h = min / 60;

                s = h + "小时" + m + "分" + second + "秒";

                long hour = h % 24;
                // A whole number of days collapses to N天, e.g. 86400 gives 1天; 90061 gives
                // 1天1小时1分1秒; under 24 hours the hour form such as 2小时0分0秒 is kept.
                if (hour == 0 && m == 0 && second == 0)
                    s = h / 24 + "天";
                else if (h >= 24)
                    s = h / 24 + "天" + hour + "小时" + m + "分" + second + "秒";
            }
        }

        return s;
    }


    /**
     * Picks the today, yesterday, same-year or full-date form by comparing the date's year and day
     * of year with now. The hour is not zero-padded but the minute is, giving e.g. 9:05. A later
     * date in the same year, or 31 December viewed on 1 January, falls to the full-date branch.
     */
    public static String formatChatTime(Date date) {
        Calendar instance = Calendar.getInstance();
        int today = instance.get(Calendar.DAY_OF_YEAR);
        int todayYear = instance.get(Calendar.YEAR);

        // The same Calendar is reused, so today's values must be read before setTime overwrites
        // it.
        instance.setTime(date);
        int year = instance.get(Calendar.YEAR);
        int day = instance.get(Calendar.DAY_OF_YEAR);

        String result;
        int minute = instance.get(Calendar.MINUTE);
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String time = instance.get(Calendar.HOUR_OF_DAY) + ":" + minuteStr;
        // MONTH is zero-based, hence the + 1 in both dated branches.
        if (today == day && todayYear == year)
            result = time;
        else if (today - day == 1 && todayYear == year)
            result = "昨天  " + time;
        else if (today - day > 1 && todayYear == year)
            result = instance.get(Calendar.MONTH) + 1 + "月" + instance.get(Calendar.DATE) + "日" + "  " + time;
        else
            result = year + "年" + (instance.get(Calendar.MONTH) + 1) + "月" + instance.get(Calendar.DATE) + "日" + "  " + time;

        return result;
    }

    /**
     * 时间追加几天
     *
     * @param days
     * @return
     */
    public static Date addDays(int days) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        // The lenient Calendar rolls an overflowing day into the next month, e.g. day 30 plus 5 in
        // a 31-day month lands on the 4th; the time of day is kept.
        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + days);
        return now.getTime();
    }

    /**
     * 时间追加几个月
     *
     * @param months
     * @return
     */
    public static Date addMonths(int months) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        // Month overflow carries into the year, and a day the target month lacks rolls forward, so
        // 31 January plus one month becomes early March.
        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + months);
        return now.getTime();
    }

    /**
     * 时间追加几年
     *
     * @param years
     * @return
     */
    public static Date addYears(int years) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        // 29 February plus one year rolls over to 1 March.
        now.set(Calendar.YEAR, now.get(Calendar.YEAR) + years);
        return now.getTime();
    }

    /**
     * 今天
     *
     * @return
     */
    public static String getToday() {
        SimpleDateFormat SdfDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return SdfDay.format(new Date());
    }

    /**
     * 现在
     *
     * @return
     */
    public static String getNowDateTime() {
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdFormat.format(new Date());
    }

    /**
     * 时间格式化
     * @param time
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(long time){
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        Date date = new Date(time);
        return dft.format(date);
    }

    /**
     * 日期格式化
     * @param time
     * @return
     */
    public static String formatDay(long time){
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        return dft.format(time);
    }

    /**
     * 当月第一天和最后一天
     * @return
     */
    public static String[] getCurrentMonthRange() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        String first = sdf.format(c.getTime());
        // getActualMaximum follows the current month and year, giving 28 or 29 for February.
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, last);
        String lastDay = sdf.format(c.getTime());
        return new String[]{first,lastDay};
    }



    /**
     * 转成时分秒
     *
     * @param timeInterval 秒单位
     * @return 时分秒
     */
    public static String formatHms(long timeInterval) {
        // Hours are not wrapped at 24; each step removes the larger unit before taking the next,
        // so 90061 seconds gives 25:01:01.
        long hours = TimeUnit.SECONDS.toHours(timeInterval);
        long mSeconds = timeInterval - TimeUnit.HOURS.toSeconds(hours);
        long minutes = TimeUnit.SECONDS.toMinutes(mSeconds);
        long seconds = mSeconds - TimeUnit.MINUTES.toSeconds(minutes);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 字符串转时间戳，返回秒
     * @param dateStr
     * @return
     */
    public static long parseToSeconds(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date d = null;
        try {
            d = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds are truncated to whole seconds; 0 marks empty or unparseable input and
        // cannot be told apart from the epoch itself.
        return d != null ? d.getTime() / 1000 : 0;
    }

    /**
     * 字符串转时间戳，返回毫秒
     * @param dateStr
     * @return
     */
    public static long parseDateMillis(String dateStr) {
        return parseToMillis(dateStr, false);
    }

    /**
     * 字符串转时间戳，返回毫秒
     * @param dateStr
     * @param minute
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static long parseToMillis(String dateStr, boolean minute) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }

        SimpleDateFormat simpleDateFormat;
        // Without the minute flag any time in the input is dropped, since parse reads only the
        // leading date and returns its midnight in the default time zone.
        if (minute) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }

        Date d = null;
        try {
            d = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d != null ? d.getTime() : 0;
    }

    /**
     * 按指定格式，获取当前时间
     *
     * @param format
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatNow(String format) {
        Calendar cal = Calendar.getInstance();
        // No locale is passed, so the default locale shapes text fields; an invalid pattern makes
        // this constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cal.getTime());
    }

    /**
     * 时间显示规则同 {@link #formatChatTime(Date)}：
     * 今天 12:05
     * 昨天 12:05
     * N月N日 12:05
     * 年月日 12:05
     *
     * @param timeString 2019-11-27 16:05:08
     * @return --为参数错误
     */
    public static String formatSmartTime(String timeString) {
        if (TextUtils.isEmpty(timeString))
            return "--";

        // The input must include seconds; a date-only string fails to parse and yields --.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Date date = null;
        try {
            date = sdf.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null)
            return "--";

        return formatChatTime(date);
    }

    /**
     * Returns year, zero-based month and day of month; when parsing fails the Calendar keeps its
     * current-time value, so today's parts come back instead.
     */
    public static int[] parseDateParts(String dateString, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = sdf.parse(dateString);
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        };
    }
}
