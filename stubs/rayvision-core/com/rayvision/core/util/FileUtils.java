// Stand-in for the vendor core library's file helpers.
package com.rayvision.core.util;

import java.io.File;

public class FileUtils {
    public static boolean makeDirs(String path) {
        File f = new File(path);
        return f.isDirectory() || f.mkdirs();
    }

    public static boolean deleteFile(File file) {
        File[] kids = file.listFiles();
        if (kids != null) for (File k : kids) deleteFile(k);
        return file.delete();
    }
}
