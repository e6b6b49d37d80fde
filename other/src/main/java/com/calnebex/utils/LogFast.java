/*
 * Throttles and splits messages sent to the L logger and turns exceptions into text. log keeps a
 * per-tag last-printed time in one static map, locked so concurrent callers see consistent
 * timestamps, and prints only once a tag's interval has passed. longLog cuts oversized messages
 * into fixed-length pieces. getExceptionString renders a stack trace as a string.
 */
package com.calnebex.utils;

import android.text.TextUtils;

import com.rayvision.core.log.L;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 *description :日志辅助
 */
public class LogFast {
    /**
     * Logger 单条日志最大长度
     */
    public static final int LOGGER_ENTRY_MAX_LEN = 3600;
    /**
     * 1秒
     */
    public  static final long LOG_EXPIRATION_TIME_MS_1 = 1000L;
    /**
     * 5秒
     */
    public  static final long LOG_EXPIRATION_TIME_MS_5 = 5000L;

    /**
     * Tag 对应的时间戳映射集合
     */
    private static final Map<String, Long> logTimeMap = new HashMap<>();

    /**
     * 过期多久打印一次日志
     * @param logTag
     *        Tag
     * @param msg
     *        msg
     * @param expirationTime
     *        expirationTime
     */
    public static void log(String logTag, String msg, long expirationTime) {
        long time = System.currentTimeMillis();

        boolean expire = false;
        synchronized (logTimeMap) {
            Long tagTime = logTimeMap.get(logTag);

            // A tag seen for the first time is recorded and printed at once. Otherwise, with
            // expirationTime 1000 and a last print at t=0, a call at t=500 is skipped and a call
            // at t=1000 prints.
            if (tagTime != null) {
                // 判断日志间隔是否超过预期
                expire = (time - tagTime) < expirationTime;

                // Only a printed message refreshes the stamp, so skipped calls don't push the
                // quiet period forward; the t=500 call above leaves the stamp at 0.
                if (!expire) {
                    logTimeMap.put(logTag, time);
                }
            } else {
                logTimeMap.put(logTag, time);
            }

        }
        if (!expire) {
            L.i(logTag, msg);
        }
    }

    /**
     * 长打印管理
     * @param tag
     *        tag 标签
     * @param msg
     *        msg 大数据打印
     */
    public static void longLog(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        int start;
        int end ;
        if (msg.length() > LOGGER_ENTRY_MAX_LEN) {
            // An 8000-character message prints as 0–3600, 3600–7200 and 7200–8000; the last piece
            // is cut at the string's end so substring stays in range.
            for (start = 0; start < msg.length(); start += LOGGER_ENTRY_MAX_LEN) {
                if (msg.length() <= start + LOGGER_ENTRY_MAX_LEN) {
                    end = msg.length();
                    L.i(tag, msg.substring(start, end));
                } else {
                    end = start + LOGGER_ENTRY_MAX_LEN;
                    L.i(tag, msg.substring(start, end));
                }
            }

        } else {
            L.i(tag, msg);
        }
    }

    /**
     * 输出具体异常堆栈信息
     */
    public static String getExceptionString(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }
}
