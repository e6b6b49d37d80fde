/*
 * File helpers built on java.io.File and Android content APIs: existence checks, recursive delete
 * and size, readable size text, resolving a content Uri to a path, zipping a folder, opening a
 * file in another app and appending text. Delete, size and zip all recurse the same way, treating
 * a null listFiles result as a plain file.
 */
package com.calnebex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtil {

    public static boolean fileIsExists(String path) {
        // A null path gives false instead of an exception.
        return path != null && new File(path).exists();
    }

    public static boolean isDirectory(String path) {
        return new File(path).isDirectory();
    }

    public static void createDir(String path) {
        // Missing parents are created too, and the boolean result is ignored, so a failure goes
        // unnoticed.
        new File(path).mkdirs();
    }

    /** Deletes a file or a folder with its content. */
    public static void delFile(File file) {
        // Children are deleted first because a folder must be empty before it can be removed.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delFile(child);
        file.delete();
    }

    /** Size in bytes; a folder counts everything in it. */
    public static long getFileSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // A null list means a plain file, whose length is its size.
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += size(child);
        return total;
    }

    /** e.g. 512B, 1.50KB, 2.00MB, 1.00GB */
    public static String convertFileSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        // Example: 1536 gives 1.5, shown as 1.50KB; 3145728 gives 3072, is divided once to 3, and
        // shows as 3.00MB.
        double value = size / 1024.0;
        int i = 0;
        // Division stops at TB, so bigger sizes show as thousands of TB instead of running past
        // the unit array.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Locale.US keeps the dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.2f%s", value, units[i]);
    }

    public static String getFilePathFromContentUri(Uri uri, ContentResolver resolver) {
        String path = null;
        // Asks the provider for the DATA column; try-with-resources closes the cursor, and a null
        // cursor is skipped.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) path = cursor.getString(0);
        }
        // Falls back to the Uri's own path when the query yields nothing.
        return path != null ? path : uri.getPath();
    }

    /** Zips the folder srcPath into destDir/&lt;folder name&gt;.zip and returns the zip. */
    public static File ZipFolder(String srcPath, String destDir) {
        File src = new File(srcPath), zip = new File(destDir, src.getName() + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Entry names start with the folder name, so unzipping recreates the folder itself.
            zip(out, src, src.getName());
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partial zip is deleted and null is returned.
            zip.delete();
            return null;
        }
        return zip;
    }

    private static void zip(ZipOutputStream out, File file, String name) throws Exception {
        File[] children = file.listFiles();
        if (children != null) {
            // A folder gets its own entry ending in a slash, so empty folders survive in the
            // archive.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            for (File child : children) zip(out, child, name + "/" + child.getName());
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        out.closeEntry();
    }

    /** Opens the file in an app the user picks. */
    public static void openFile(String path, Context context) {
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, "com.calnebex.fileprovider", file), type != null ? type : "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets a non-activity context start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void appendToFile(String path, String content) {
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        // Parent folders are created first, and write errors are swallowed, so a failed append
        // leaves no trace.
        try (java.io.FileWriter w = new java.io.FileWriter(f, true)) { w.write(content); } catch (java.io.IOException ignored) { }
    }
}
