package com.yy.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Date and
 * duration helpers; the callers of date.DateTimeUtil, time.TimeUtil(s), tools.TimeUtil,
 * tools/tool.DateUtil, utils.DateUtils and common.DateTimeUtils point here.
 * A number of milliseconds given as long is a duration ("mm:ss" of a recording); given as a
 * String it is a point in time (server timestamps).
 */
public class DateUtil {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private static final String[] CONSTELLATIONS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * First day of the sign that starts in each month: Aquarius from January 20, and so on.
     */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * Formats a duration: 75000 ms with "mm:ss" gives "01:15". Counted in UTC so that no time
     * zone offset is added.
     */
    public static String formatTime(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /**
     * Formats a timestamp in milliseconds since 1970, given as text, in the local time zone.
     */
    public static String formatTime(String millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /**
     * Same with "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(String millis) {
        return formatTime(millis, DATE_TIME_PATTERN);
    }

    public static Date parseDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    public static long parseToMillis(String date, String pattern) throws ParseException {
        return parseDate(date, pattern).getTime();
    }

    /**
     * Full years from the birth date to today: one less before this year's birthday.
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Western zodiac sign of a birthday, month 1-12: (3, 21) gives "白羊座".
     */
    public static String getConstellation(int month, int day) {
        int index = day < CONSTELLATION_START_DAYS[month - 1] ? month - 2 : month - 1;
        return CONSTELLATIONS[(index + 12) % 12];
    }
}
