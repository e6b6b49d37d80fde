/*
 * Converts between epoch milliseconds, date strings and duration text. Most parsing and formatting
 * methods build a new SimpleDateFormat per call and use the device's default time zone unless they
 * set UTC. The server pattern yyyy-MM-dd'T'HH:mm:ss.SSS is read or written as UTC wherever it
 * appears. Duration helpers take seconds, minutes or milliseconds depending on the method and
 * build their text from integer division and remainders. millis2String alone goes through
 * getSafeDateFormat, which reuses one formatter per pattern on each thread.
 */
package com.calnebex.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class TimerUtils {

    /**
     * Holds one pattern-to-formatter map per thread, because a SimpleDateFormat keeps mutable
     * state and must not be shared across threads; only getSafeDateFormat reads it.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> SDF_THREAD_LOCAL = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    /**
     * 该方法用于将字符串类型的日期转换为时间戳，这里日期精度单位为秒
     *
     * @return
     */
    public static long dateToStamp(String dateString) throws ParseException {
        // Returns milliseconds since the epoch, not seconds, and parses in the default zone; null
        // or empty input gives 0, and malformed text throws ParseException to the caller.
        if (TextUtils.isEmpty(dateString))
            return 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.parse(dateString).getTime();
    }

    /**
     * 字符串日期转为毫秒
     *
     * @return
     * @throws ParseException
     */
    public static String dateToYear(String date) throws ParseException {
        // Reads a yyyy-MM-dd date as midnight in the default zone and returns its millisecond
        // value as a decimal string; with a UTC default zone, the day after the epoch gives
        // "86400000".
        DateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd");
        return String.valueOf(inFmt.parse(date).getTime());
    }

    public static String stampToDate(String dateString, String format) {
        try {
            // Reparses a yyyy-MM-dd HH:mm:ss string and prints it in the caller's pattern; a parse
            // failure is logged and returns an empty string instead of throwing.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.format(dateFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 时间戳转日期
     */
    public static String stampToDate(String timestamp) {
        // Treats the string as epoch milliseconds and shows only the time of day in the default
        // zone, so the date part is dropped; non-numeric text throws NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        long time = Long.valueOf(timestamp);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 分钟转换 小时:分钟
     *
     * @param timestamp
     */
    public static String stempToHour(double timestamp) {
        // Input is minutes; only values strictly above 60 split into hours and minutes, with
        // fractions truncated: 125 gives "2时5分", 90.7 gives "1时30分", while exactly 60 stays "60分".
        if (timestamp > 60) {
            return (int) Math.floor(timestamp / 60) + "时" + (int) (timestamp % 60) + "分";
        } else {
            return (int) timestamp + "分";
        }
    }

    /**
     * 将时间戳转换为时间
     */
    public static String stampToTime(long s) {
        // Formats in UTC with milliseconds and no zone suffix, the same pattern getDateTimeMills
        // parses, so the two round-trip.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date(s));
    }

    /**
     * 毫秒转为年月日 时间戳转日期
     */
    public static String stampToHTime(long s) {
        // Uses the device's default time zone, unlike stampToTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(s));
    }


    /**
     * 该方法用于将UTC时间转换为time zone时间，这里date为服务器返回时间格式，现默认time zone时间格式为:yyyy-MM-dd HH:mm:ss
     *
     * @param date
     * @return
     */
    public static String getDateTimeInDeviceLocale(String date) {
        return getDateTimeInDeviceLocale(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 该方法用于将UTC时间转换为time zone时间，这里date为服务器返回时间格式，格式可自定义
     *
     * @param date
     * @param timeZoneDatePattern
     * @return
     */
    public static String getDateTimeInDeviceLocale(String date, String timeZoneDatePattern) {
        if (TextUtils.isEmpty(date))
            return "";
        // The server value is read as UTC and printed in the device zone, so 00:30:00.000 UTC
        // shows as 08:30 on a device set to UTC+8; empty or unparsable input returns an empty
        // string rather than throwing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parse = null;
        try {
            parse = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parse == null)
            return "";
        SimpleDateFormat newDateFormat = new SimpleDateFormat(timeZoneDatePattern);
        newDateFormat.setTimeZone(TimeZone.getDefault());
        return newDateFormat.format(parse.getTime());
    }

    /**
     * 毫秒 返回格式化的时间
     *
     * @param time
     * @param timeZoneDatePattern
     * @return
     */
    public static String getDateTimeInDeviceLocale(long time, String timeZoneDatePattern) {
        // No zone is set, so the pattern is applied in the device's default zone.
        SimpleDateFormat newDateFormat = new SimpleDateFormat(timeZoneDatePattern);
        return newDateFormat.format(new Date(time));
    }

    public static long getDateTimeMills(String date) {
        // Parses the same UTC server pattern as getDateTimeInDeviceLocale; empty or unparsable
        // input returns 0, which cannot be told apart from the epoch instant itself.
        if (TextUtils.isEmpty(date))
            return 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parse = null;
        try {
            parse = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parse == null)
            return 0;
        return parse.getTime();
    }


    /**
     * Returns the age of a given date of birth
     */
    public static int getAge(Date dateOfBirth) {

        Calendar today = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();

        today.setTime(new Date());
        dob.setTime(dateOfBirth);

        // Compares full instants, so a birth time later today also counts as the future and
        // throws.
        if (dob.after(today)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }

        // Born in month 6 on day 15 and checked in month 6 on day 14, the year difference drops by
        // one; a 29 February birthday counts the new year only from 1 March in non-leap years.
        int year1 = today.get(Calendar.YEAR);
        int year2 = dob.get(Calendar.YEAR);
        int age = year1 - year2;

        // Subtracts one when today's month and day come before the birth month and day.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        return age;
    }

    /**
     * 毫秒转为年月日
     */
    public static String stampToYear(long s) {
        // Date only, in the default zone.
        DateFormat partenFmt = new SimpleDateFormat("yyyy-MM-dd");
        return partenFmt.format(new Date(s));
    }

    /**
     * 秒数转换为 时:分:秒
     */
    public static String format(long second) {
        long hours,
                remainder,
                minutes,
                seconds;
        // Input is seconds and no part is padded: 3725 gives "1:2:5", 3630 gives "1:0:30", and 125
        // gives "0:2:5"; hours are not capped at 24.
        if (second >= 60 * 60) {
            hours = second / 3600;
            remainder = second % 3600;
            // A leftover under one minute becomes the seconds, with minutes set to 0.
            if (remainder != 0) {
                if (remainder >= 60) {
                    minutes = remainder / 60;
                    remainder = remainder % 60;
                    if (remainder == 0) {
                        remainder = 0;
                    }
                } else {
                    minutes = 0;
                }
            } else {
                minutes = 0;
                remainder = 0;
            }
            seconds = remainder;
        } else {
            hours = 0;
            minutes = second / 60;
            seconds = second % 60;
            if (seconds == 0) {
                seconds = 0;
            }
        }
        return hours + ":" + minutes + ":" + seconds;
    }

    public static String formatTimeS(long time) {
        StringBuffer buffer = new StringBuffer();
        // Hours appear only from one hour up: 3725 gives "01:02:05", 125 gives "02:05"; each part is
        // padded to two digits.
        if (time >= 60 * 60) {
            long hours = time / 3600;
            // Hours of 100 or more print in full, so 360000 gives "100:00:00".
            buffer.append(hours < 10 ? "0" + (int) hours + ":" : (int) hours + ":");
            int minute = (int) (time % 3600) / 60;
            changeSeconds(time, minute, buffer);
        } else {
            int minute = (int) (time % 3600) / 60;
            changeSeconds(time, minute, buffer);
        }
        return buffer.toString();
    }

    /**
     * Appends the two-digit minutes with a trailing colon, then the two-digit seconds; (time %
     * 3600) % 60 equals time % 60.
     */
    private static void changeSeconds(long time, int minute, StringBuffer buffer) {
        buffer.append(minute < 10 ? "0" + minute + ":" : minute + ":");
        int second = (int) ((time % 3600) % 60);
        buffer.append(second < 10 ? "0" + second : second + "");
    }

    /**
     * 毫秒 返回 HH:MM:SS
     *
     * @param mSec
     * @return
     */
    public static String mSec2hms(long mSec) {
        // Keeps whole seconds and drops leftover milliseconds.
        long second = mSec / 1000;
        StringBuilder sb = new StringBuilder();
        // Two passes build the text from the right: the first inserts seconds with no separator,
        // the second inserts minutes followed by a colon, and what is left is hours. 3725000 gives
        // "1:2:5", with no padding; hours past 24 are kept, so 90000000 gives "25:0:0".
        for (int i = 2; i > 0; i--) {
            sb.insert(0, (second % 60) + (i % 2 == 1 ? ":" : ""));
            second = second / 60;
        }
        sb.insert(0, second + ":");
        return sb.toString();
    }

    public static String formattime(long t) {
        // Despite the variable names, t is milliseconds, the first part is whole minutes and the
        // second is the leftover seconds, each padded to at least two digits: 125000 gives
        // "02:05", 6000000 gives "100:00".
        String hours = (t / (60 * 1000)) + "";
        String minutes = (t % (60 * 1000) / 1000) + "";
        if (hours.length() < 2) {
            hours = "0" + hours;
        }
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }
        return hours + ":" + minutes;
    }

    /**
     * 获取以系统当前时间为参照 一天后的日期
     */
    public static String getDayLater() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year ends in the default zone.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return stampToYear(calendar.getTimeInMillis());
    }

    /**
     * 获取以系统当前时间为参照 一周后的日期
     */
    public static String getWeekLater() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return stampToYear(calendar.getTimeInMillis());
    }

    /**
     * 获取以系统当前时间为参照 一月后的日期
     */
    public static String getMonthLater() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add keeps the day of month but clamps it to the target month's length, so from
        // the 31st a month later can land on the 30th or at the end of February.
        calendar.add(Calendar.MONTH, 1);
        return stampToYear(calendar.getTimeInMillis());
    }

    /**
     * 获取以系统当前时间为参照 一年后的日期
     */
    public static String getYearLater() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return stampToYear(calendar.getTimeInMillis());
    }

    public static String setLongTimeShow(long time) {
        // Input is seconds; minutes are left out when zero, which leaves a leading colon: 125
        // gives "2:05", 45 gives ":45", 5 gives ":05". Minutes are not capped at 60.
        int minute = (int) (time / 60);
        int seconds = (int) (time % 60);
        String str = "";
        if (minute > 0) {
            str = String.valueOf(minute);
        }
        if (seconds >= 10) {
            str = str + ":" + seconds;
        } else {
            str = str + ":0" + seconds;
        }
        return str;
    }

    public static String setSecondTimeShow(long time) {
        // Same split as setLongTimeShow but with unit words: 125 gives "2分钟05秒", 5 gives "05秒".
        int minute = (int) (time / 60);
        int seconds = (int) (time % 60);
        String str = "";
        if (minute > 0) {
            str = minute + "分钟";
        }
        if (seconds >= 10) {
            str = str + seconds + "秒";
        } else {
            str = str + "0" + seconds + "秒";
        }
        return str;
    }

    public static String generateTime(long time, int aheadTime) {
        // time is milliseconds; minutes are taken within the hour and aheadTime is added to the
        // hours only, so 5400000 with aheadTime 0 gives "1小时30分钟", and a sum of zero or less shows
        // minutes alone.
        int totalSeconds = (int) (time / 1000);
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600 + aheadTime;
        if (hours > 0) {
            return String.format("%d小时%d分钟", hours, minutes);
        } else {
            return String.format("%d分钟", minutes);
        }
    }

    public static String minutesTime(int time) {
        // Input is minutes and zero parts are left out: 90 gives "1小时30分钟", 120 gives "2小时", 45
        // gives "45分钟", and zero or any negative value gives an empty string.
        int minutes = time % 60;
        int hous = time / 60;
        if (hous > 0 && minutes > 0) {
            return String.format("%d小时%d分钟", hous, minutes);
        } else if (hous > 0 && minutes == 0) {
            return String.format("%d小时", hous);
        } else if (hous == 0 && minutes > 0) {
            return String.format("%d分钟", minutes);
        } else {
            return "";
        }
    }

    /**
     * Milliseconds to the date string.
     *
     * @param millis The milliseconds.
     * @param format The format of date.
     * @return the date string
     */
    public static String millis2String(final long millis, final String format) {
        // Reuses this thread's cached formatter for the pattern instead of building one per call.
        return millis2String(millis, getSafeDateFormat(format));
    }

    /**
     * Milliseconds to the date string.
     *
     * @param millis The milliseconds.
     * @param format The format.
     * @return the date string
     */
    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * Return the thread-local date format.
     *
     * @param pattern The pattern of date format.
     * @return the thread-local date format
     */
    public static SimpleDateFormat getSafeDateFormat(final String pattern) {
        // Looks up or creates the formatter in the current thread's map, so each thread has its
        // own instance per pattern; later calls on that thread get the same instance, so changing
        // its zone or other settings affects every later user on that thread.
        Map<String, SimpleDateFormat> sdfMap = SDF_THREAD_LOCAL.get();
        SimpleDateFormat simpleDateFormat = sdfMap.get(pattern);
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(pattern);
            sdfMap.put(pattern, simpleDateFormat);
        }
        return simpleDateFormat;
    }
}
