/*
 * Stores and loads RaysyncLocalDBBean objects as rows of the raysync_local SQLite table through
 * Room. The constructor builds three statement adapters on one shared RoomDatabase, and the three
 * write methods each wrap a single adapter call in a transaction. The list and single-row read
 * methods share one path: acquire a pooled RoomSQLiteQuery, run it with DBUtil.query, resolve all
 * eighteen column indexes by name, copy each row into a new bean field by field, then close the
 * cursor and release the query. The count method reads only column 0. The column order in each
 * write statement must stay in step with its bind indexes, and the names read back must match the
 * table's columns.
 */
package com.calnebex.raysync;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnebex.raysync.bean.RaysyncLocalDBBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RaysyncLocalDao with hand-written SQL per method. Instances hold no per-call state
 * beyond the adapters, so every method works only through the database passed to the constructor.
 */
public final class RaysyncLocalDao_Impl implements RaysyncLocalDao {
  /**
   * Shared by the three adapters and every query below, so all reads and writes of this object go
   * to the same database and transaction context.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertBean call. It pairs the INSERT OR
   * REPLACE text with the bind routine that fills its eighteen placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRaysyncLocalDBBean;

  /**
   * Reused by every delete call. Its statement matches rows on uid alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRaysyncLocalDBBean;

  /**
   * Reused by every updateRaysyncLocal call. Its statement rewrites all eighteen columns of the
   * row whose uid matches.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRaysyncLocalDBBean;

  /**
   * The adapters must exist before any write method runs, and each is created with the same
   * database, so none of them can target a different store.
   */
  public RaysyncLocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind routine below writes values in the order of the column list in createQuery. Adding,
    // removing or reordering a column means changing both, or values land in the wrong columns.
    this.__insertionAdapterOfRaysyncLocalDBBean = new EntityInsertionAdapter<RaysyncLocalDBBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // constraint deletes the old row before inserting. nullif(?, 0) turns a bound 0 into NULL.
        // For example, uid 0 writes NULL into uid, while uid 7 writes 7 and replaces any stored
        // row that conflicts on it.
        return "INSERT OR REPLACE INTO `raysync_local`(`uid`,`task_name`,`db_file`,`source_file`,`target_file`,`local_path`,`remote_path`,`isFolder`,`file_size`,`file_pos`,`file_state`,`progress`,`completeTime`,`task_state`,`taskMarkTime`,`speed`,`remainNum`,`taskNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaysyncLocalDBBean value) {
        // Index 1 feeds the nullif(?, 0) placeholder, so a bean whose uid is still 0 does not
        // store 0 as its uid value.
        stmt.bindLong(1, value.uid);
        // The string setters here are never handed null. A null field is written as SQL NULL
        // through bindNull instead, and the same pattern repeats for indexes 3 to 7.
        if (value.getTaskName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskName());
        }
        if (value.getDbFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDbFile());
        }
        if (value.getSourceFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceFile());
        }
        if (value.getTargetFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTargetFile());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalPath());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemotePath());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        stmt.bindLong(8, value.isFolder() ? 1 : 0);
        // Size and position go in as 64-bit integers, so values beyond the int range keep their
        // full width.
        stmt.bindLong(9, value.getFileSize());
        stmt.bindLong(10, value.getFilePos());
        stmt.bindLong(11, value.getFileState());
        // Progress is widened to a double for storage. The readers take it back with getFloat, so
        // only float precision survives a round trip.
        stmt.bindDouble(12, value.getProgress());
        stmt.bindLong(13, value.getCompleteTime());
        stmt.bindLong(14, value.getTaskState());
        stmt.bindLong(15, value.getTaskMarkTime());
        stmt.bindLong(16, value.getSpeed());
        stmt.bindLong(17, value.getRemainNum());
        // Index 18 is the last placeholder in the VALUES list. A new column would need index 19
        // here and a matching entry in the column list.
        stmt.bindLong(18, value.getTaskNumber());
      }
    };
    // The delete statement takes the key alone, so the bean only has to carry the right uid. Its
    // other fields are ignored.
    this.__deletionAdapterOfRaysyncLocalDBBean = new EntityDeletionOrUpdateAdapter<RaysyncLocalDBBean>(__db) {
      @Override
      public String createQuery() {
        // A uid that matches no row deletes nothing and raises no error.
        return "DELETE FROM `raysync_local` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaysyncLocalDBBean value) {
        // Only the key is bound. A bean whose uid is 0 targets the row with uid 0, if there is
        // one.
        stmt.bindLong(1, value.uid);
      }
    };
    // Its bind routine fills nineteen placeholders: eighteen SET values in column order, then the
    // uid again for the WHERE clause.
    this.__updateAdapterOfRaysyncLocalDBBean = new EntityDeletionOrUpdateAdapter<RaysyncLocalDBBean>(__db) {
      @Override
      public String createQuery() {
        // Matches the row by its current uid and overwrites every column. OR REPLACE makes SQLite
        // delete any other row whose unique or primary key values would clash with the new ones,
        // rather than fail. If no row has that uid, nothing is updated and nothing is inserted.
        return "UPDATE OR REPLACE `raysync_local` SET `uid` = ?,`task_name` = ?,`db_file` = ?,`source_file` = ?,`target_file` = ?,`local_path` = ?,`remote_path` = ?,`isFolder` = ?,`file_size` = ?,`file_pos` = ?,`file_state` = ?,`progress` = ?,`completeTime` = ?,`task_state` = ?,`taskMarkTime` = ?,`speed` = ?,`remainNum` = ?,`taskNumber` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaysyncLocalDBBean value) {
        // uid is set to the same value it is matched on, so an update never moves a row to a new
        // key.
        stmt.bindLong(1, value.uid);
        // Same null handling as the insert binding. A null string field clears the stored value to
        // SQL NULL rather than leaving it unchanged.
        if (value.getTaskName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskName());
        }
        if (value.getDbFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDbFile());
        }
        if (value.getSourceFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceFile());
        }
        if (value.getTargetFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTargetFile());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalPath());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemotePath());
        }
        // Same 1/0 encoding as on insert, so rows written by either path read back the same way.
        stmt.bindLong(8, value.isFolder() ? 1 : 0);
        stmt.bindLong(9, value.getFileSize());
        stmt.bindLong(10, value.getFilePos());
        stmt.bindLong(11, value.getFileState());
        // Same double storage as the insert path, read back later with getFloat.
        stmt.bindDouble(12, value.getProgress());
        stmt.bindLong(13, value.getCompleteTime());
        stmt.bindLong(14, value.getTaskState());
        stmt.bindLong(15, value.getTaskMarkTime());
        stmt.bindLong(16, value.getSpeed());
        stmt.bindLong(17, value.getRemainNum());
        stmt.bindLong(18, value.getTaskNumber());
        // Placeholder 19 belongs to the WHERE clause. For a bean with uid 7, both index 1 and
        // index 19 receive 7, so the row keyed 7 is rewritten in place.
        stmt.bindLong(19, value.uid);
      }
    };
  }

  /**
   * Writes one bean, replacing a clashing row. A uid of 0 is stored as NULL through the nullif in
   * the insert statement.
   */
  @Override
  public void insertBean(final RaysyncLocalDBBean raysyncLocalDBBeans) {
    // Opens a transaction on the shared database so the insert either commits fully or not at all.
    __db.beginTransaction();
    try {
      // If the insert throws, control skips the next line and goes straight to the finally block.
      __insertionAdapterOfRaysyncLocalDBBean.insert(raysyncLocalDBBeans);
      // Reached only when the insert succeeded. Without this mark, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits when the transaction was marked successful and rolls back
      // otherwise, so the transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose uid equals the bean's uid, inside its own transaction.
   */
  @Override
  public void delete(final RaysyncLocalDBBean raysyncLocalDBBeans) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but it is not passed on. A caller cannot tell
      // whether a row was actually deleted.
      __deletionAdapterOfRaysyncLocalDBBean.handle(raysyncLocalDBBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row with the bean's values, keyed by uid. A bean never inserted before,
   * with no matching uid, changes nothing.
   */
  @Override
  public void updateRaysyncLocal(final RaysyncLocalDBBean raysyncLocalDBBeans) {
    __db.beginTransaction();
    try {
      // The same begin, mark-successful, end pattern as insertBean means a failed update is rolled
      // back, including any rows OR REPLACE removed.
      __updateAdapterOfRaysyncLocalDBBean.handle(raysyncLocalDBBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row as a new bean, in whatever order SQLite yields them, since the query has no
   * ORDER BY.
   */
  @Override
  public List<RaysyncLocalDBBean> getAllTask() {
    // There is no filter, so the result holds one bean per stored row.
    final String _sql = "SELECT * FROM raysync_local";
    // The second argument is the placeholder count. This query has none, so nothing is bound
    // before running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is closed in the finally block below, so no path leaves it open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each index is resolved by column name rather than position. A renamed or missing column
      // throws here, before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfDbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "db_file");
      final int _cursorIndexOfSourceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "source_file");
      final int _cursorIndexOfTargetFile = CursorUtil.getColumnIndexOrThrow(_cursor, "target_file");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFilePos = CursorUtil.getColumnIndexOrThrow(_cursor, "file_pos");
      final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "file_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMarkTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfRemainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "remainNum");
      final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNumber");
      // Sized to the row count to avoid growing the list while it is filled.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      // moveToNext starts before the first row. With an empty table the loop body never runs, and
      // an empty list, not null, is returned.
      while(_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        // uid is read with getInt and assigned directly to the field, unlike the other columns,
        // which go through setters.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // Strings are copied as returned by the cursor. A column stored as NULL by the write paths
        // comes back as whatever getString yields for NULL.
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setDbFile(_cursor.getString(_cursorIndexOfDbFile));
        _item.setSourceFile(_cursor.getString(_cursorIndexOfSourceFile));
        _item.setTargetFile(_cursor.getString(_cursorIndexOfTargetFile));
        _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        _item.setRemotePath(_cursor.getString(_cursorIndexOfRemotePath));
        final Integer _tmp;
        // The value is read as an int and boxed, then compared with 0 to rebuild the flag.
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        // Any nonzero value reads as true. For example, stored 1 gives true, 0 gives false, and 5
        // would also give true.
        _item.setFolder(_tmp != 0);
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setFilePos(_cursor.getLong(_cursorIndexOfFilePos));
        _item.setFileState(_cursor.getInt(_cursorIndexOfFileState));
        // Read as a float even though the value was written with bindDouble, matching the float
        // precision of the setter.
        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _item.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
        _item.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _item.setTaskMarkTime(_cursor.getLong(_cursorIndexOfTaskMarkTime));
        _item.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        _item.setRemainNum(_cursor.getInt(_cursorIndexOfRemainNum));
        _item.setTaskNumber(_cursor.getInt(_cursorIndexOfTaskNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first means the query object is no longer in use when it goes back to
      // the pool on the next line.
      _cursor.close();
      // release returns the RoomSQLiteQuery to Room's shared pool. The object must not be touched
      // afterwards, and this runs even when a column lookup above threw.
      _statement.release();
    }
  }

  /**
   * Returns rows whose task_state is 1 and file_state is 2, largest taskMarkTime first. The
   * row-copy steps are the same as in getAllTask.
   */
  @Override
  public List<RaysyncLocalDBBean> getUpLoadOverTask() {
    // Sorting is descending on taskMarkTime. For example, stored marks 100, 300 and 200 come back
    // as 300, 200, 100. Rows with an equal mark have no defined order between them.
    final String _sql = "SELECT * FROM raysync_local WHERE task_state = 1 AND file_state = 2 ORDER BY taskMarkTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfDbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "db_file");
      final int _cursorIndexOfSourceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "source_file");
      final int _cursorIndexOfTargetFile = CursorUtil.getColumnIndexOrThrow(_cursor, "target_file");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFilePos = CursorUtil.getColumnIndexOrThrow(_cursor, "file_pos");
      final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "file_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMarkTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfRemainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "remainNum");
      final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNumber");
      // An empty match still yields an empty list, because the loop below simply does not run.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setDbFile(_cursor.getString(_cursorIndexOfDbFile));
        _item.setSourceFile(_cursor.getString(_cursorIndexOfSourceFile));
        _item.setTargetFile(_cursor.getString(_cursorIndexOfTargetFile));
        _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        _item.setRemotePath(_cursor.getString(_cursorIndexOfRemotePath));
        final Integer _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _item.setFolder(_tmp != 0);
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setFilePos(_cursor.getLong(_cursorIndexOfFilePos));
        _item.setFileState(_cursor.getInt(_cursorIndexOfFileState));
        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _item.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
        _item.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _item.setTaskMarkTime(_cursor.getLong(_cursorIndexOfTaskMarkTime));
        _item.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        _item.setRemainNum(_cursor.getInt(_cursorIndexOfRemainNum));
        _item.setTaskNumber(_cursor.getInt(_cursorIndexOfTaskNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose task_state is 2 and file_state is 2, largest taskMarkTime first, copied
   * into beans the same way as the other list queries.
   */
  @Override
  public List<RaysyncLocalDBBean> getDownLoadOverTask() {
    // Differs from getUpLoadOverTask only in the task_state value, so the two lists never share a
    // row.
    final String _sql = "SELECT * FROM raysync_local WHERE task_state = 2 AND file_state = 2 ORDER BY taskMarkTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfDbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "db_file");
      final int _cursorIndexOfSourceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "source_file");
      final int _cursorIndexOfTargetFile = CursorUtil.getColumnIndexOrThrow(_cursor, "target_file");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFilePos = CursorUtil.getColumnIndexOrThrow(_cursor, "file_pos");
      final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "file_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMarkTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfRemainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "remainNum");
      final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNumber");
      // Capacity comes from the filtered row count, not the whole table.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setDbFile(_cursor.getString(_cursorIndexOfDbFile));
        _item.setSourceFile(_cursor.getString(_cursorIndexOfSourceFile));
        _item.setTargetFile(_cursor.getString(_cursorIndexOfTargetFile));
        _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        _item.setRemotePath(_cursor.getString(_cursorIndexOfRemotePath));
        final Integer _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _item.setFolder(_tmp != 0);
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setFilePos(_cursor.getLong(_cursorIndexOfFilePos));
        _item.setFileState(_cursor.getInt(_cursorIndexOfFileState));
        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _item.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
        _item.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _item.setTaskMarkTime(_cursor.getLong(_cursorIndexOfTaskMarkTime));
        _item.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        _item.setRemainNum(_cursor.getInt(_cursorIndexOfRemainNum));
        _item.setTaskNumber(_cursor.getInt(_cursorIndexOfTaskNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose task_state is 1 and whose file_state is anything but 2, smallest
   * taskMarkTime first.
   */
  @Override
  public List<RaysyncLocalDBBean> getUpLoadTask() {
    // Ascending order returns marks 300, 100 and 200 as 100, 200, 300. Under SQL rules a NULL
    // file_state makes != 2 unknown, so such rows are left out. Together with getUpLoadOverTask,
    // this covers the task_state 1 rows whose file_state is not NULL.
    final String _sql = "SELECT * FROM raysync_local WHERE task_state = 1 AND file_state != 2 ORDER BY taskMarkTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfDbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "db_file");
      final int _cursorIndexOfSourceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "source_file");
      final int _cursorIndexOfTargetFile = CursorUtil.getColumnIndexOrThrow(_cursor, "target_file");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFilePos = CursorUtil.getColumnIndexOrThrow(_cursor, "file_pos");
      final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "file_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMarkTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfRemainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "remainNum");
      final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNumber");
      // As in the other list queries, every returned bean is a fresh object, so changing one does
      // not touch the stored row until it is written back.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setDbFile(_cursor.getString(_cursorIndexOfDbFile));
        _item.setSourceFile(_cursor.getString(_cursorIndexOfSourceFile));
        _item.setTargetFile(_cursor.getString(_cursorIndexOfTargetFile));
        _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        _item.setRemotePath(_cursor.getString(_cursorIndexOfRemotePath));
        final Integer _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _item.setFolder(_tmp != 0);
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setFilePos(_cursor.getLong(_cursorIndexOfFilePos));
        _item.setFileState(_cursor.getInt(_cursorIndexOfFileState));
        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _item.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
        _item.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _item.setTaskMarkTime(_cursor.getLong(_cursorIndexOfTaskMarkTime));
        _item.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        _item.setRemainNum(_cursor.getInt(_cursorIndexOfRemainNum));
        _item.setTaskNumber(_cursor.getInt(_cursorIndexOfTaskNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose task_state is 2 and whose file_state is not 2, smallest taskMarkTime first.
   */
  @Override
  public List<RaysyncLocalDBBean> getDownLoadTask() {
    // Mirrors getUpLoadTask with task_state 2. Rows with a NULL file_state are again excluded by
    // the != test.
    final String _sql = "SELECT * FROM raysync_local WHERE task_state = 2 AND file_state != 2 ORDER BY taskMarkTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfDbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "db_file");
      final int _cursorIndexOfSourceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "source_file");
      final int _cursorIndexOfTargetFile = CursorUtil.getColumnIndexOrThrow(_cursor, "target_file");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFilePos = CursorUtil.getColumnIndexOrThrow(_cursor, "file_pos");
      final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "file_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMarkTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfRemainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "remainNum");
      final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNumber");
      // The row-to-bean copy below is identical to the other list methods. A new column has to be
      // added in each of them separately.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setDbFile(_cursor.getString(_cursorIndexOfDbFile));
        _item.setSourceFile(_cursor.getString(_cursorIndexOfSourceFile));
        _item.setTargetFile(_cursor.getString(_cursorIndexOfTargetFile));
        _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        _item.setRemotePath(_cursor.getString(_cursorIndexOfRemotePath));
        final Integer _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _item.setFolder(_tmp != 0);
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setFilePos(_cursor.getLong(_cursorIndexOfFilePos));
        _item.setFileState(_cursor.getInt(_cursorIndexOfFileState));
        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _item.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
        _item.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _item.setTaskMarkTime(_cursor.getLong(_cursorIndexOfTaskMarkTime));
        _item.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        _item.setRemainNum(_cursor.getInt(_cursorIndexOfRemainNum));
        _item.setTaskNumber(_cursor.getInt(_cursorIndexOfTaskNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose file_state is 1 or 4, regardless of task_state.
   */
  @Override
  public List<RaysyncLocalDBBean> getLoadingTask() {
    // There is no ORDER BY, so callers cannot rely on the order of the returned list. The OR spans
    // only file_state, so both values match across all task_state values.
    final String _sql = "SELECT * FROM raysync_local WHERE file_state = 1 or file_state = 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfDbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "db_file");
      final int _cursorIndexOfSourceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "source_file");
      final int _cursorIndexOfTargetFile = CursorUtil.getColumnIndexOrThrow(_cursor, "target_file");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFilePos = CursorUtil.getColumnIndexOrThrow(_cursor, "file_pos");
      final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "file_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMarkTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfRemainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "remainNum");
      final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNumber");
      // Duplicate states do not duplicate rows. Each row appears once even though two file_state
      // values match.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setDbFile(_cursor.getString(_cursorIndexOfDbFile));
        _item.setSourceFile(_cursor.getString(_cursorIndexOfSourceFile));
        _item.setTargetFile(_cursor.getString(_cursorIndexOfTargetFile));
        _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        _item.setRemotePath(_cursor.getString(_cursorIndexOfRemotePath));
        final Integer _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _item.setFolder(_tmp != 0);
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setFilePos(_cursor.getLong(_cursorIndexOfFilePos));
        _item.setFileState(_cursor.getInt(_cursorIndexOfFileState));
        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _item.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
        _item.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _item.setTaskMarkTime(_cursor.getLong(_cursorIndexOfTaskMarkTime));
        _item.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        _item.setRemainNum(_cursor.getInt(_cursorIndexOfRemainNum));
        _item.setTaskNumber(_cursor.getInt(_cursorIndexOfTaskNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single row by task_name and returns a bean, or null when nothing matches.
   */
  @Override
  public RaysyncLocalDBBean findByTaskName(final String taskName) {
    // task_name is not declared unique here, so more than one row may match. Only the first one
    // the cursor yields is used.
    final String _sql = "SELECT * FROM raysync_local WHERE task_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. Because task_name = NULL is never true in SQL, a null
    // argument matches no row, and the method returns null.
    if (taskName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskName);
    }
    // Placeholders are bound before the query runs. The query object owns the bound values until
    // it is released in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfDbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "db_file");
      final int _cursorIndexOfSourceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "source_file");
      final int _cursorIndexOfTargetFile = CursorUtil.getColumnIndexOrThrow(_cursor, "target_file");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFilePos = CursorUtil.getColumnIndexOrThrow(_cursor, "file_pos");
      final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "file_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMarkTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfRemainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "remainNum");
      final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNumber");
      final RaysyncLocalDBBean _result;
      // moveToFirst is false on an empty result, which selects the null branch. With several
      // matches, the rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RaysyncLocalDBBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _result.setDbFile(_cursor.getString(_cursorIndexOfDbFile));
        _result.setSourceFile(_cursor.getString(_cursorIndexOfSourceFile));
        _result.setTargetFile(_cursor.getString(_cursorIndexOfTargetFile));
        _result.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        _result.setRemotePath(_cursor.getString(_cursorIndexOfRemotePath));
        final Integer _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _result.setFolder(_tmp != 0);
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setFilePos(_cursor.getLong(_cursorIndexOfFilePos));
        _result.setFileState(_cursor.getInt(_cursorIndexOfFileState));
        _result.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _result.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
        _result.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _result.setTaskMarkTime(_cursor.getLong(_cursorIndexOfTaskMarkTime));
        _result.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        _result.setRemainNum(_cursor.getInt(_cursorIndexOfRemainNum));
        _result.setTaskNumber(_cursor.getInt(_cursorIndexOfTaskNumber));
      } else {
        // Null rather than an empty bean signals that no row has this name, so callers must check
        // for it.
        _result = null;
      }
      // The bean is fully filled before the cursor closes, so it stays usable after the finally
      // block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findByTaskName, but a row must also have the given task_state. A name stored under a
   * different state returns null.
   */
  @Override
  public RaysyncLocalDBBean findByTaskNameState(final String taskName, final int taskState) {
    // Both conditions must hold. For example, a row named "a" with task_state 1 is found for ("a",
    // 1) but not for ("a", 2).
    final String _sql = "SELECT * FROM raysync_local WHERE task_name = ? AND task_state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name matches nothing, for the same SQL NULL rule as in findByTaskName, whatever
    // taskState is.
    if (taskName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskName);
    }
    // The state goes into the second placeholder as a 64-bit integer. The int argument widens
    // without loss.
    _argIndex = 2;
    _statement.bindLong(_argIndex, taskState);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfDbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "db_file");
      final int _cursorIndexOfSourceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "source_file");
      final int _cursorIndexOfTargetFile = CursorUtil.getColumnIndexOrThrow(_cursor, "target_file");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFilePos = CursorUtil.getColumnIndexOrThrow(_cursor, "file_pos");
      final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "file_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMarkTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfRemainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "remainNum");
      final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNumber");
      final RaysyncLocalDBBean _result;
      // Only the first matching row becomes the result. Without an ORDER BY, which row that is
      // among several matches is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new RaysyncLocalDBBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _result.setDbFile(_cursor.getString(_cursorIndexOfDbFile));
        _result.setSourceFile(_cursor.getString(_cursorIndexOfSourceFile));
        _result.setTargetFile(_cursor.getString(_cursorIndexOfTargetFile));
        _result.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        _result.setRemotePath(_cursor.getString(_cursorIndexOfRemotePath));
        final Integer _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _result.setFolder(_tmp != 0);
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setFilePos(_cursor.getLong(_cursorIndexOfFilePos));
        _result.setFileState(_cursor.getInt(_cursorIndexOfFileState));
        _result.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _result.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
        _result.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _result.setTaskMarkTime(_cursor.getLong(_cursorIndexOfTaskMarkTime));
        _result.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        _result.setRemainNum(_cursor.getInt(_cursorIndexOfRemainNum));
        _result.setTaskNumber(_cursor.getInt(_cursorIndexOfTaskNumber));
      } else {
        // No row with both the name and the state yields null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose file_state is 3 or 5 and returns that count, without building any beans.
   */
  @Override
  public int getOtherTaskNumber() {
    // COUNT(*) counts matching rows across all task_state values. For example, two rows in state 3
    // and one in state 5 give 3.
    final String _sql = "SELECT COUNT(*) FROM raysync_local WHERE file_state = 3 or file_state = 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No column indexes are resolved here. The single result column is read by position 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // An aggregate query without GROUP BY always yields exactly one row, so this branch is the
      // one taken, including when the count is 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A fallback that would report 0 if the cursor had no row at all.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool the same way as in the list
      // readers, even when reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }
}
