/*
 * Reads transfer records from a SQLite file at a given path into RaysyncLoadDBBean objects.
 * getInstance lazily creates and returns one shared instance. queryRaysyncLoadDBBean opens the
 * database and walks every row of the files table, converting the folder flag and the timestamp.
 * It closes the cursor and the database in its finally block.
 */
package com.calnebex.ui.raysync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnebex.ui.raysync.bean.RaysyncLoadDBBean;

import java.util.ArrayList;
import java.util.List;

public class RaysyncDBManager {
    private static RaysyncDBManager instance;

    public static RaysyncDBManager getInstance() {
        if (RaysyncDBManager.instance == null)
            RaysyncDBManager.instance = new RaysyncDBManager();
        return RaysyncDBManager.instance;
    }

    private SQLiteDatabase openDB(String dbPath) {
        // Opens an existing file read-write without localized collators. No create flag is passed,
        // so a missing file throws, and because this call sits before the try block that exception
        // reaches the caller.
        return SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    public List<RaysyncLoadDBBean> queryRaysyncLoadDBBean(String dbPath) {
        List<RaysyncLoadDBBean> RaysyncLoadDBBeanList = new ArrayList<>();
        SQLiteDatabase db = openDB(dbPath);
        Cursor cursor = null;
        try {
            // Columns are looked up by name, so column order does not matter. A missing column
            // makes getColumnIndex return -1, and the read that follows throws into the catch.
            cursor = db.rawQuery("select * from files", null);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("id"));
                String source_file = cursor.getString(cursor.getColumnIndex("source_file"));
                String target_file = cursor.getString(cursor.getColumnIndex("target_file"));
                String local_path = cursor.getString(cursor.getColumnIndex("local_path"));
                String remote_path = cursor.getString(cursor.getColumnIndex("remote_path"));
                int isFolder = cursor.getInt(cursor.getColumnIndex("isFolder"));
                long size = cursor.getLong(cursor.getColumnIndex("size"));
                long time_stamp = cursor.getLong(cursor.getColumnIndex("time_stamp"));
                long file_pos = cursor.getLong(cursor.getColumnIndex("file_pos"));
                int file_state = cursor.getInt(cursor.getColumnIndex("file_state"));
                int err_code = cursor.getInt(cursor.getColumnIndex("err_code"));

                RaysyncLoadDBBean raysyncLoadDBBean = new RaysyncLoadDBBean();
                raysyncLoadDBBean.setId(id);
                raysyncLoadDBBean.setSource_file(source_file);
                raysyncLoadDBBean.setTarget_file(target_file);
                raysyncLoadDBBean.setLocal_path(local_path);
                raysyncLoadDBBean.setRemote_path(remote_path);
                // Only the value 1 marks a folder; 0 or any other integer becomes false.
                raysyncLoadDBBean.setFolder(isFolder == 1);
                raysyncLoadDBBean.setSize(size);
                // 10-digit timestamps are in seconds; convert to milliseconds
                if (String.valueOf(time_stamp).length() == 10) {
                    raysyncLoadDBBean.setTime_stamp(time_stamp * 1000);
                } else {
                    raysyncLoadDBBean.setTime_stamp(time_stamp);
                }
                raysyncLoadDBBean.setFile_pos(file_pos);
                raysyncLoadDBBean.setFile_state(file_state);
                raysyncLoadDBBean.setErr_code(err_code);
                RaysyncLoadDBBeanList.add(raysyncLoadDBBean);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null rather than an empty list when any read fails; an empty table
            // yields an empty list.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return RaysyncLoadDBBeanList;
    }
}
