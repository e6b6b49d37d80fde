/*
 * Appends timestamped action lines to a per-user log file only while openLog is true, resolving
 * the path lazily from the user id and deleting the file once it reaches 4 MB.
 */
package com.calnebex.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Calendar;

public class ActionLogUtils {

    public static String path;
    public static boolean openLog = false;

    public static void initFilePath(Context context) {
        long userId = UserInforUtils.getUserId(context);
        path = context.getExternalFilesDir("log").getAbsolutePath() + "/" + userId + "/action_log.txt";
    }

    public static void saveActionLog(Context context, String action) {
        if (!openLog) return;

        // The path is resolved once and cached until clearLogPath nulls it, so the next save
        // re-resolves it for the current user.
        if (TextUtils.isEmpty(path)) initFilePath(context);
        // 最大保存临时日志不超过4MB
        if (FileUtil.getFileSize(path) / (1024 * 1024) >= 4) FileUtil.delFile(new File(path));

        FileUtil.appendToFile(path, TimerUtils.stampToHTime(Calendar.getInstance().getTimeInMillis()) + ": " + action + "\n");
    }

    public static void clearLogPath() {
        path = null;
    }
}
