/*
 * Static file helpers for stored schemes: writing a JSON string to a file, reading a file or asset
 * back into a string, creating directories, and deleting files or directory trees. I/O errors are
 * printed and swallowed, so callers learn of failure only through a null or false result.
 */
package com.module.qdpdesktop.customkey;

import android.content.Context;
import android.text.TextUtils;

import com.sylelio.utils.QJL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileUtil {

    public static void writeJson(String path, String fileName, String json) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        createDir(path);
        File file = new File(path, fileName);
        // FileOutputStream without append truncates an existing file. getBytes uses the platform
        // default charset, which toString also uses when getJson reads the file back.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(json.getBytes());
            QJL.e("FileUtil", "=== save success ===");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1; returns null if the file cannot be opened
     * or read.
     */
    public static String getJson(File file) {
        String json = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            byte[] bytes = new byte[1024];
            ByteArrayOutputStream jsonStream = new ByteArrayOutputStream();
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                jsonStream.write(bytes, 0, len);
            }
            json = jsonStream.toString();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String getAssetsJson(Context context, String jsonName) {
        String json = null;
        try {
            InputStream inputStream = context.getAssets().open(jsonName);
            byte[] bytes = new byte[1024];
            ByteArrayOutputStream jsonStream = new ByteArrayOutputStream();
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                jsonStream.write(bytes, 0, len);
            }
            json = jsonStream.toString();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void createDir(String destDirName) {
        File dir = new File(destDirName);
        if (dir.exists()) {          //判断目录是否存在
            return;
        }
        // The appended separator only changes the logged name; mkdirs also creates any missing
        // parent directories.
        if (!destDirName.endsWith(File.separator)) {   //结尾是否以"/"结束
            destDirName = destDirName + File.separator;
        }
        if (dir.mkdirs()) {           //创建目录
            QJL.e("FileUtil", "create directory [ " + destDirName + " ] success");
        }
    }

    public static boolean delFile(File tarFile) {
        if (tarFile == null || !tarFile.exists()) {
            return false;
        }

        // A file returns the result of delete. A directory has its children deleted recursively
        // and returns true even if its own delete fails. If listFiles returns null, the resulting
        // exception is caught and false is returned.
        if (tarFile.isFile()) {
            if (tarFile.delete()) {
                return true;
            }
        } else if (tarFile.isDirectory()) {
            try {
                for (File file : tarFile.listFiles()) {
                    delFile(file);
                }
                tarFile.delete();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
