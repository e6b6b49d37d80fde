// Stand-in for the vendor core library's logger (com.rayvision.core.log.L): logcat, plus a daily file when enabled.
package com.rayvision.core.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class L {
    private static boolean show = true;
    private static File dir;

    public static void initWriteLog(Context context, boolean isShowLog, boolean isWriteLog, String logDir) {
        show = isShowLog;
        dir = isWriteLog && logDir != null ? new File(logDir) : null;
    }

    public static void i(String tag, Object... msg) {
        log(Log.INFO, tag, msg);
    }

    public static void e(String tag, Object... msg) {
        log(Log.ERROR, tag, msg);
    }

    public static String getExceptionString(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }

    private static void log(int level, String tag, Object... msg) {
        StringBuilder sb = new StringBuilder();
        if (msg != null) for (Object o : msg) sb.append(o instanceof Throwable ? getExceptionString((Throwable) o) : o);
        String text = sb.toString();
        if (show) Log.println(level, String.valueOf(tag), text);
        if (dir != null) write(tag + ": " + text);
    }

    private static synchronized void write(String line) {
        Date now = new Date();
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        try (FileWriter w = new FileWriter(new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log"), true)) {
            w.write(new SimpleDateFormat("HH:mm:ss.SSS ", Locale.US).format(now) + line + "\n");
        } catch (Exception ignored) {
        }
    }
}
