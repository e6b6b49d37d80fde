/*
 * Reads the rows of the files table from a SQLite database file at a given path into
 * RaysyncLoadDBBean objects. A lazily created singleton opens the database on each query and
 * copies each row's columns into a bean. Along the way it turns 10-digit timestamps into
 * milliseconds, and it closes the cursor and database before returning. An exception while
 * querying yields null instead of a partial list.
 */
package com.calnebex.raysync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnebex.raysync.bean.RaysyncLoadDBBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 超高速文件缓存数据库管理
 */
public class RaysyncDBManager {

    private static RaysyncDBManager instance;

    /**
     * The instance is created on the first call. The manager keeps no per-query state, so callers
     * share this one.
     */
    public static RaysyncDBManager getInstance() {
        if (instance == null) {
            instance = new RaysyncDBManager();
        }
        return instance;
    }

    /**
     * 按路径打开数据库
     */
    private SQLiteDatabase openDB(String dbPath) {
        // The flags hold no create option, so openDatabase throws if no database exists at dbPath.
        return SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * 读取数据库文件中 files 表的记录，出错时返回 null
     */
    public List<RaysyncLoadDBBean> queryRaysyncLoadDBBean(String dbPath) {
        List<RaysyncLoadDBBean> entityList = new ArrayList<>();
        // The database is opened outside the try, so an open failure propagates to the caller
        // instead of returning null.
        SQLiteDatabase database = openDB(dbPath);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from files", null);
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a missing column, and the getter then fails. A
                // table lacking any of these columns therefore yields null overall.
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
                RaysyncLoadDBBean entity = new RaysyncLoadDBBean();
                entity.setId(id);
                entity.setSource_file(source_file);
                entity.setTarget_file(target_file);
                entity.setLocal_path(local_path);
                entity.setRemote_path(remote_path);
                // Only the stored value 1 maps to true. Any other integer means not a folder.
                entity.setFolder(isFolder == 1 ? true : false);
                entity.setSize(size);
                // 10 位时间戳为秒，转换为毫秒
                if (String.valueOf(time_stamp).length()==10){
                    entity.setTime_stamp(time_stamp*1000);
                }else{
                    entity.setTime_stamp(time_stamp);
                }
                entity.setFile_pos(file_pos);
                entity.setFile_state(file_state);
                entity.setErr_code(err_code);
                entityList.add(entity);
            }
            // The cursor is closed here on success. The finally block closes it only if it is
            // still open, as after an exception mid-loop.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // The database is closed on every path out of the try, including the null return.
            database.close();
        }

        return entityList;
    }
}
