/*
 * Stores and reads RaysyncLocalDBBean rows in the raysync_local table through Room and SQLite. The
 * constructor builds three statement adapters over the shared database handle. insertBean, delete
 * and updateRaysyncLocal each run one of those adapters inside their own transaction. The read
 * methods borrow a pooled query, run it, copy every column of each row into a new bean, and in a
 * finally block close the cursor and release the query. The eighteen columns are bound and read in
 * one fixed order everywhere, so a column change has to be made in the insert binder, the update
 * binder and every reader together.
 */
package com.calnebex.ui.raysync;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnebex.ui.raysync.bean.RaysyncLocalDBBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and set once in the constructor, and each method opens its own transaction
 * or cursor per call. One instance can therefore serve repeated calls without carrying state from
 * one call to the next.
 */
public final class RaysyncLocalDao_Impl implements RaysyncLocalDao {
  /**
   * Database handle used by every method. It opens and ends the write transactions, runs the read
   * queries, and backs the three adapters, which run their SQL against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a complete row with INSERT OR REPLACE. Only insertBean uses it.
   */
  private final EntityInsertionAdapter<RaysyncLocalDBBean> __insertionAdapterOfRaysyncLocalDBBean;

  /**
   * Deletes by uid alone. Only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter<RaysyncLocalDBBean> __deletionAdapterOfRaysyncLocalDBBean;

  /**
   * Rewrites all eighteen columns of the row whose uid matches. Only updateRaysyncLocal uses it.
   */
  private final EntityDeletionOrUpdateAdapter<RaysyncLocalDBBean> __updateAdapterOfRaysyncLocalDBBean;

  /**
   * Only wires the three adapters to the given database. No SQL is run here, so building the DAO
   * does not touch the table.
   */
  public RaysyncLocalDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRaysyncLocalDBBean = new EntityInsertionAdapter<RaysyncLocalDBBean>(__db) {
      @Override
      protected String createQuery() {
        // The uid slot goes through nullif(?, 0). A bean whose uid is 0 therefore binds NULL,
        // which for an integer primary key makes SQLite choose the next key. Any other uid is
        // written as given. OR REPLACE means a row that already holds that uid, or clashes on
        // another unique constraint, is deleted and replaced rather than making the insert fail.
        // Example: inserting two beans with uid 0 adds two rows, while inserting uid 7 when row 7
        // exists overwrites row 7.
        return "INSERT OR REPLACE INTO `raysync_local` (`uid`,`task_name`,`db_file`,`source_file`,`target_file`,`local_path`,`remote_path`,`isFolder`,`file_size`,`file_pos`,`file_state`,`progress`,`completeTime`,`task_state`,`taskMarkTime`,`speed`,`remainNum`,`taskNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RaysyncLocalDBBean value) {
        // Bound straight from the public field. A 0 here is the value that nullif turns into NULL
        // in the SQL.
        stmt.bindLong(1, value.uid);
        // Each text column binds SQL NULL when its getter returns null, because bindString does
        // not accept a null value. The same pattern repeats for the five text columns that follow.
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
        final int _tmp;
        // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for false.
        // Every reader in this class turns any non-zero value back into true.
        _tmp = value.isFolder() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Sizes and positions are bound as longs, so values beyond the int range survive the round
        // trip. The readers fetch them back with getLong.
        stmt.bindLong(9, value.getFileSize());
        stmt.bindLong(10, value.getFilePos());
        stmt.bindLong(11, value.getFileState());
        // progress is widened to double for binding. The readers pass it back to the bean as a
        // float with getFloat.
        stmt.bindDouble(12, value.getProgress());
        stmt.bindLong(13, value.getCompleteTime());
        stmt.bindLong(14, value.getTaskState());
        stmt.bindLong(15, value.getTaskMarkTime());
        stmt.bindLong(16, value.getSpeed());
        stmt.bindLong(17, value.getRemainNum());
        // taskNumber fills placeholder 18, the last one, matching the eighteenth name in the
        // column list.
        stmt.bindLong(18, value.getTaskNumber());
      }
    };
    this.__deletionAdapterOfRaysyncLocalDBBean = new EntityDeletionOrUpdateAdapter<RaysyncLocalDBBean>(__db) {
      @Override
      protected String createQuery() {
        // Only uid appears in the WHERE clause, so every other field of the bean passed to delete
        // is ignored. A uid that matches no row deletes nothing and raises no error.
        return "DELETE FROM `raysync_local` WHERE `uid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RaysyncLocalDBBean value) {
        // The single placeholder takes the bean's uid. A bean whose uid is still 0 deletes a row
        // only if a row with uid 0 exists.
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfRaysyncLocalDBBean = new EntityDeletionOrUpdateAdapter<RaysyncLocalDBBean>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE uid = ? needs a nineteenth value beyond the eighteen SET values. Both the SET
        // uid and the WHERE uid come from the same field, so this statement cannot move a row to a
        // different uid. A bean whose uid matches no row changes nothing. OR REPLACE lets the
        // update remove another row it collides with on a unique constraint instead of failing.
        return "UPDATE OR REPLACE `raysync_local` SET `uid` = ?,`task_name` = ?,`db_file` = ?,`source_file` = ?,`target_file` = ?,`local_path` = ?,`remote_path` = ?,`isFolder` = ?,`file_size` = ?,`file_pos` = ?,`file_state` = ?,`progress` = ?,`completeTime` = ?,`task_state` = ?,`taskMarkTime` = ?,`speed` = ?,`remainNum` = ?,`taskNumber` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RaysyncLocalDBBean value) {
        // Bindings 1 to 18 follow the insert binder slot for slot. The difference is that uid here
        // has no nullif around it, so a 0 stays 0 and simply finds no row unless one has uid 0.
        stmt.bindLong(1, value.uid);
        // A null text field overwrites the stored value with NULL. Nothing is merged, so a caller
        // that wants to keep a stored value must pass it in the bean.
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
        final int _tmp;
        // Same 1/0 encoding as the insert binder, so rows written by either path store the flag
        // identically and read back the same way.
        _tmp = value.isFolder() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getFileSize());
        stmt.bindLong(10, value.getFilePos());
        stmt.bindLong(11, value.getFileState());
        // As in the insert binder, progress is widened to double. A stored value of 0.5 reads back
        // as 0.5 through getFloat.
        stmt.bindDouble(12, value.getProgress());
        stmt.bindLong(13, value.getCompleteTime());
        stmt.bindLong(14, value.getTaskState());
        stmt.bindLong(15, value.getTaskMarkTime());
        stmt.bindLong(16, value.getSpeed());
        stmt.bindLong(17, value.getRemainNum());
        stmt.bindLong(18, value.getTaskNumber());
        // Placeholder 19 is the WHERE key. It must carry the same uid as placeholder 1 for the
        // intended row to be found and rewritten.
        stmt.bindLong(19, value.uid);
      }
    };
  }

  /**
   * Writes one bean in its own transaction. The bean's uid field is not updated with any key
   * SQLite assigns. A caller that inserted with uid 0 must read the row back, for example with
   * findByTaskName, to learn the key that delete and updateRaysyncLocal need.
   */
  @Override
  public void insertBean(final RaysyncLocalDBBean raysyncLocalDBBeans) {
    // Fails fast when called from inside a suspending Room transaction, which this blocking method
    // is not meant to join. The same check opens every method in this class.
    __db.assertNotSuspendingTransaction();
    // Wraps the insert so it is all or nothing. If an outer transaction is already open on this
    // thread, this one nests inside it, and a failure here also marks the outer one as
    // unsuccessful.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE built in the constructor with this bean's values bound. It
      // throws on a constraint that OR REPLACE does not resolve, such as a NOT NULL column
      // receiving NULL.
      __insertionAdapterOfRaysyncLocalDBBean.insert(raysyncLocalDBBeans);
      // Reached only when the insert did not throw. Without this call, endTransaction would roll
      // the write back even on success.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. It commits when the transaction was marked successful
      // and rolls back otherwise, so a failed insert leaves the table as it was.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the bean's uid in one transaction. The count of removed rows that
   * handle returns is dropped, so the caller cannot tell whether a row existed.
   */
  @Override
  public void delete(final RaysyncLocalDBBean raysyncLocalDBBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the uid and runs the DELETE once for this single bean.
      __deletionAdapterOfRaysyncLocalDBBean.handle(raysyncLocalDBBeans);
      // Marks the delete for commit. An exception from handle skips this line, so the delete is
      // rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row that has the bean's uid with every field of the bean, in one transaction.
   * Fields left at their defaults overwrite stored data as well, so partial beans are not merged.
   * The affected-row count from handle is discarded, so a uid that matches nothing passes
   * silently.
   */
  @Override
  public void updateRaysyncLocal(final RaysyncLocalDBBean raysyncLocalDBBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all nineteen values and runs the UPDATE OR REPLACE once.
      __updateAdapterOfRaysyncLocalDBBean.handle(raysyncLocalDBBeans);
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the update succeeded and rolls back otherwise, following the same pattern as
      // insertBean.
      __db.endTransaction();
    }
  }

  /**
   * Returns every row as a new list of beans. There is no ORDER BY, so the order is whatever
   * SQLite produces and callers must not depend on it. An empty table gives an empty list, not
   * null.
   */
  @Override
  public List<RaysyncLocalDBBean> getAllTask() {
    final String _sql = "SELECT * FROM raysync_local";
    // Borrows a pooled query object sized for zero bind arguments. It must be handed back with
    // release once the cursor is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and blocks until the cursor is ready. No cancellation signal is passed, so
    // the query cannot be stopped partway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up by name once, before the loop, so the order in which
      // SELECT * returns columns does not matter. A missing column throws
      // IllegalArgumentException, and the finally block still closes the cursor.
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
      // getCount presizes the list to the number of rows, so adding each bean never forces the
      // list to grow.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. An empty
      // result skips the loop entirely.
      while (_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        // uid is read with getInt to match the bean's int field. This is the value delete and
        // updateRaysyncLocal later bind as the key.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTaskName;
        // The text columns are checked with isNull before getString, so a SQL NULL becomes a Java
        // null on the bean. The same check guards each of the six text columns.
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _item.setTaskName(_tmpTaskName);
        final String _tmpDbFile;
        if (_cursor.isNull(_cursorIndexOfDbFile)) {
          _tmpDbFile = null;
        } else {
          _tmpDbFile = _cursor.getString(_cursorIndexOfDbFile);
        }
        _item.setDbFile(_tmpDbFile);
        final String _tmpSourceFile;
        if (_cursor.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null;
        } else {
          _tmpSourceFile = _cursor.getString(_cursorIndexOfSourceFile);
        }
        _item.setSourceFile(_tmpSourceFile);
        final String _tmpTargetFile;
        if (_cursor.isNull(_cursorIndexOfTargetFile)) {
          _tmpTargetFile = null;
        } else {
          _tmpTargetFile = _cursor.getString(_cursorIndexOfTargetFile);
        }
        _item.setTargetFile(_tmpTargetFile);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _item.setRemotePath(_tmpRemotePath);
        final boolean _tmpIsFolder;
        // Reverses the 1/0 encoding. Any non-zero integer reads as true, so 1 gives true and 0
        // gives false.
        _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder) != 0;
        _item.setFolder(_tmpIsFolder);
        final long _tmpFileSize;
        // The numeric columns are read without a null check, so they are taken to hold values.
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpFilePos;
        _tmpFilePos = _cursor.getLong(_cursorIndexOfFilePos);
        _item.setFilePos(_tmpFilePos);
        final int _tmpFileState;
        _tmpFileState = _cursor.getInt(_cursorIndexOfFileState);
        _item.setFileState(_tmpFileState);
        final float _tmpProgress;
        // progress is read with getFloat, the counterpart of the bindDouble used when writing.
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final int _tmpTaskState;
        _tmpTaskState = _cursor.getInt(_cursorIndexOfTaskState);
        _item.setTaskState(_tmpTaskState);
        final long _tmpTaskMarkTime;
        _tmpTaskMarkTime = _cursor.getLong(_cursorIndexOfTaskMarkTime);
        _item.setTaskMarkTime(_tmpTaskMarkTime);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final int _tmpRemainNum;
        _tmpRemainNum = _cursor.getInt(_cursorIndexOfRemainNum);
        _item.setRemainNum(_tmpRemainNum);
        final int _tmpTaskNumber;
        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
        _item.setTaskNumber(_tmpTaskNumber);
        // Each row gets its own new bean, filled only through setters and the uid field, so the
        // beans stay usable after the cursor is closed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup or a read
      // throws, so neither resource stays open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with task_state 1 and file_state 2, largest taskMarkTime first. For example,
   * marks 300, 100 and 200 come back as 300, 200, 100. Rows that share a taskMarkTime have no
   * fixed order relative to each other.
   */
  @Override
  public List<RaysyncLocalDBBean> getUpLoadOverTask() {
    // getUpLoadTask takes the task_state 1 rows whose file_state is not 2, so together the two
    // queries cover every task_state 1 row whose file_state is not NULL.
    final String _sql = "SELECT * FROM raysync_local WHERE task_state = 1 AND file_state = 2 ORDER BY taskMarkTime desc";
    // The SQL has no placeholders, so the pooled query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indices are resolved against this cursor, using the same eighteen names every
      // reader in the class uses.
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
      // When nothing matches, the list comes back empty, so callers can iterate it without a null
      // check.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      // Rows are appended in cursor order, which keeps the descending taskMarkTime order set in
      // the SQL.
      while (_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        // Same int key read as in getAllTask, so a bean from this list can be passed straight to
        // delete or updateRaysyncLocal.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _item.setTaskName(_tmpTaskName);
        final String _tmpDbFile;
        if (_cursor.isNull(_cursorIndexOfDbFile)) {
          _tmpDbFile = null;
        } else {
          _tmpDbFile = _cursor.getString(_cursorIndexOfDbFile);
        }
        _item.setDbFile(_tmpDbFile);
        final String _tmpSourceFile;
        if (_cursor.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null;
        } else {
          _tmpSourceFile = _cursor.getString(_cursorIndexOfSourceFile);
        }
        _item.setSourceFile(_tmpSourceFile);
        final String _tmpTargetFile;
        if (_cursor.isNull(_cursorIndexOfTargetFile)) {
          _tmpTargetFile = null;
        } else {
          _tmpTargetFile = _cursor.getString(_cursorIndexOfTargetFile);
        }
        _item.setTargetFile(_tmpTargetFile);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _item.setRemotePath(_tmpRemotePath);
        final boolean _tmpIsFolder;
        // Same non-zero test for the folder flag as the other readers, so the flag comes back the
        // same whichever query loaded the row.
        _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder) != 0;
        _item.setFolder(_tmpIsFolder);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpFilePos;
        _tmpFilePos = _cursor.getLong(_cursorIndexOfFilePos);
        _item.setFilePos(_tmpFilePos);
        final int _tmpFileState;
        _tmpFileState = _cursor.getInt(_cursorIndexOfFileState);
        _item.setFileState(_tmpFileState);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final int _tmpTaskState;
        _tmpTaskState = _cursor.getInt(_cursorIndexOfTaskState);
        _item.setTaskState(_tmpTaskState);
        final long _tmpTaskMarkTime;
        _tmpTaskMarkTime = _cursor.getLong(_cursorIndexOfTaskMarkTime);
        _item.setTaskMarkTime(_tmpTaskMarkTime);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final int _tmpRemainNum;
        _tmpRemainNum = _cursor.getInt(_cursorIndexOfRemainNum);
        _item.setRemainNum(_tmpRemainNum);
        final int _tmpTaskNumber;
        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
        _item.setTaskNumber(_tmpTaskNumber);
        _result.add(_item);
      }
      // The finished list belongs to the caller. It holds no reference to the cursor or the pooled
      // query.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of getUpLoadOverTask for task_state 2. It returns rows with file_state 2, largest
   * taskMarkTime first.
   */
  @Override
  public List<RaysyncLocalDBBean> getDownLoadOverTask() {
    // Both state values are written into the SQL text rather than bound, so changing which states
    // match means editing this string.
    final String _sql = "SELECT * FROM raysync_local WHERE task_state = 2 AND file_state = 2 ORDER BY taskMarkTime desc";
    // Zero argument slots, since nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // An empty result gives an empty list, not null.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        // uid arrives as an int, the key the write methods match on.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _item.setTaskName(_tmpTaskName);
        final String _tmpDbFile;
        if (_cursor.isNull(_cursorIndexOfDbFile)) {
          _tmpDbFile = null;
        } else {
          _tmpDbFile = _cursor.getString(_cursorIndexOfDbFile);
        }
        _item.setDbFile(_tmpDbFile);
        final String _tmpSourceFile;
        if (_cursor.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null;
        } else {
          _tmpSourceFile = _cursor.getString(_cursorIndexOfSourceFile);
        }
        _item.setSourceFile(_tmpSourceFile);
        final String _tmpTargetFile;
        if (_cursor.isNull(_cursorIndexOfTargetFile)) {
          _tmpTargetFile = null;
        } else {
          _tmpTargetFile = _cursor.getString(_cursorIndexOfTargetFile);
        }
        _item.setTargetFile(_tmpTargetFile);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _item.setRemotePath(_tmpRemotePath);
        final boolean _tmpIsFolder;
        _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder) != 0;
        _item.setFolder(_tmpIsFolder);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpFilePos;
        _tmpFilePos = _cursor.getLong(_cursorIndexOfFilePos);
        _item.setFilePos(_tmpFilePos);
        final int _tmpFileState;
        _tmpFileState = _cursor.getInt(_cursorIndexOfFileState);
        _item.setFileState(_tmpFileState);
        final float _tmpProgress;
        // progress returns as a float, as bound by the write paths.
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final int _tmpTaskState;
        _tmpTaskState = _cursor.getInt(_cursorIndexOfTaskState);
        _item.setTaskState(_tmpTaskState);
        final long _tmpTaskMarkTime;
        _tmpTaskMarkTime = _cursor.getLong(_cursorIndexOfTaskMarkTime);
        _item.setTaskMarkTime(_tmpTaskMarkTime);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final int _tmpRemainNum;
        _tmpRemainNum = _cursor.getInt(_cursorIndexOfRemainNum);
        _item.setRemainNum(_tmpRemainNum);
        final int _tmpTaskNumber;
        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
        _item.setTaskNumber(_tmpTaskNumber);
        _result.add(_item);
      }
      // Rows appear in the order the ORDER BY produced.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with task_state 1 whose file_state is anything but 2, oldest taskMarkTime first.
   * A row whose file_state is NULL is left out, because NULL != 2 is not true in SQL.
   */
  @Override
  public List<RaysyncLocalDBBean> getUpLoadTask() {
    // Ascending order, the reverse of the two finished-state queries. Marks 300, 100 and 200 come
    // back as 100, 200, 300.
    final String _sql = "SELECT * FROM raysync_local WHERE task_state = 1 AND file_state != 2 ORDER BY taskMarkTime asc";
    // No placeholders are bound here either.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // The list is presized from getCount, like every list reader here.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      // Each match becomes one new bean. The loop ends when moveToNext returns false past the last
      // row.
      while (_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _item.setTaskName(_tmpTaskName);
        final String _tmpDbFile;
        if (_cursor.isNull(_cursorIndexOfDbFile)) {
          _tmpDbFile = null;
        } else {
          _tmpDbFile = _cursor.getString(_cursorIndexOfDbFile);
        }
        _item.setDbFile(_tmpDbFile);
        final String _tmpSourceFile;
        if (_cursor.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null;
        } else {
          _tmpSourceFile = _cursor.getString(_cursorIndexOfSourceFile);
        }
        _item.setSourceFile(_tmpSourceFile);
        final String _tmpTargetFile;
        if (_cursor.isNull(_cursorIndexOfTargetFile)) {
          _tmpTargetFile = null;
        } else {
          _tmpTargetFile = _cursor.getString(_cursorIndexOfTargetFile);
        }
        _item.setTargetFile(_tmpTargetFile);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _item.setRemotePath(_tmpRemotePath);
        final boolean _tmpIsFolder;
        // Any stored value other than 0 sets the folder flag.
        _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder) != 0;
        _item.setFolder(_tmpIsFolder);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpFilePos;
        _tmpFilePos = _cursor.getLong(_cursorIndexOfFilePos);
        _item.setFilePos(_tmpFilePos);
        final int _tmpFileState;
        _tmpFileState = _cursor.getInt(_cursorIndexOfFileState);
        _item.setFileState(_tmpFileState);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final int _tmpTaskState;
        _tmpTaskState = _cursor.getInt(_cursorIndexOfTaskState);
        _item.setTaskState(_tmpTaskState);
        final long _tmpTaskMarkTime;
        _tmpTaskMarkTime = _cursor.getLong(_cursorIndexOfTaskMarkTime);
        _item.setTaskMarkTime(_tmpTaskMarkTime);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final int _tmpRemainNum;
        _tmpRemainNum = _cursor.getInt(_cursorIndexOfRemainNum);
        _item.setRemainNum(_tmpRemainNum);
        final int _tmpTaskNumber;
        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
        _item.setTaskNumber(_tmpTaskNumber);
        _result.add(_item);
      }
      // The order follows ascending taskMarkTime.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of getUpLoadTask for task_state 2. It returns rows whose file_state is not 2,
   * oldest taskMarkTime first, and leaves out rows whose file_state is NULL.
   */
  @Override
  public List<RaysyncLocalDBBean> getDownLoadTask() {
    // The only difference from getUpLoadTask's SQL is the task_state constant.
    final String _sql = "SELECT * FROM raysync_local WHERE task_state = 2 AND file_state != 2 ORDER BY taskMarkTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // No matches give an empty list.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        // The int key is kept for later writes.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _item.setTaskName(_tmpTaskName);
        final String _tmpDbFile;
        if (_cursor.isNull(_cursorIndexOfDbFile)) {
          _tmpDbFile = null;
        } else {
          _tmpDbFile = _cursor.getString(_cursorIndexOfDbFile);
        }
        _item.setDbFile(_tmpDbFile);
        final String _tmpSourceFile;
        if (_cursor.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null;
        } else {
          _tmpSourceFile = _cursor.getString(_cursorIndexOfSourceFile);
        }
        _item.setSourceFile(_tmpSourceFile);
        final String _tmpTargetFile;
        if (_cursor.isNull(_cursorIndexOfTargetFile)) {
          _tmpTargetFile = null;
        } else {
          _tmpTargetFile = _cursor.getString(_cursorIndexOfTargetFile);
        }
        _item.setTargetFile(_tmpTargetFile);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _item.setRemotePath(_tmpRemotePath);
        final boolean _tmpIsFolder;
        _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder) != 0;
        _item.setFolder(_tmpIsFolder);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpFilePos;
        _tmpFilePos = _cursor.getLong(_cursorIndexOfFilePos);
        _item.setFilePos(_tmpFilePos);
        final int _tmpFileState;
        _tmpFileState = _cursor.getInt(_cursorIndexOfFileState);
        _item.setFileState(_tmpFileState);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final int _tmpTaskState;
        _tmpTaskState = _cursor.getInt(_cursorIndexOfTaskState);
        _item.setTaskState(_tmpTaskState);
        final long _tmpTaskMarkTime;
        _tmpTaskMarkTime = _cursor.getLong(_cursorIndexOfTaskMarkTime);
        _item.setTaskMarkTime(_tmpTaskMarkTime);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final int _tmpRemainNum;
        _tmpRemainNum = _cursor.getInt(_cursorIndexOfRemainNum);
        _item.setRemainNum(_tmpRemainNum);
        final int _tmpTaskNumber;
        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
        _item.setTaskNumber(_tmpTaskNumber);
        _result.add(_item);
      }
      // Rows come back in ascending taskMarkTime order.
      return _result;
    } finally {
      // Resources are returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose file_state is 1 or 4, whatever their task_state. There is no ORDER BY, so
   * the list order is not fixed and callers must not rely on it.
   */
  @Override
  public List<RaysyncLocalDBBean> getLoadingTask() {
    // The OR tests only file_state, so rows with different task_state values come back mixed
    // together. Rows with file_state 3 or 5 are counted by getOtherTaskNumber instead.
    final String _sql = "SELECT * FROM raysync_local WHERE file_state = 1 or file_state = 4";
    // Zero argument slots, since the SQL binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // An empty match yields an empty list.
      final List<RaysyncLocalDBBean> _result = new ArrayList<RaysyncLocalDBBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RaysyncLocalDBBean _item;
        _item = new RaysyncLocalDBBean();
        // The int uid of each loaded row is kept as its key.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _item.setTaskName(_tmpTaskName);
        final String _tmpDbFile;
        if (_cursor.isNull(_cursorIndexOfDbFile)) {
          _tmpDbFile = null;
        } else {
          _tmpDbFile = _cursor.getString(_cursorIndexOfDbFile);
        }
        _item.setDbFile(_tmpDbFile);
        final String _tmpSourceFile;
        if (_cursor.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null;
        } else {
          _tmpSourceFile = _cursor.getString(_cursorIndexOfSourceFile);
        }
        _item.setSourceFile(_tmpSourceFile);
        final String _tmpTargetFile;
        if (_cursor.isNull(_cursorIndexOfTargetFile)) {
          _tmpTargetFile = null;
        } else {
          _tmpTargetFile = _cursor.getString(_cursorIndexOfTargetFile);
        }
        _item.setTargetFile(_tmpTargetFile);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _item.setRemotePath(_tmpRemotePath);
        final boolean _tmpIsFolder;
        _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder) != 0;
        _item.setFolder(_tmpIsFolder);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpFilePos;
        _tmpFilePos = _cursor.getLong(_cursorIndexOfFilePos);
        _item.setFilePos(_tmpFilePos);
        final int _tmpFileState;
        _tmpFileState = _cursor.getInt(_cursorIndexOfFileState);
        _item.setFileState(_tmpFileState);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final int _tmpTaskState;
        _tmpTaskState = _cursor.getInt(_cursorIndexOfTaskState);
        _item.setTaskState(_tmpTaskState);
        final long _tmpTaskMarkTime;
        _tmpTaskMarkTime = _cursor.getLong(_cursorIndexOfTaskMarkTime);
        _item.setTaskMarkTime(_tmpTaskMarkTime);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final int _tmpRemainNum;
        _tmpRemainNum = _cursor.getInt(_cursorIndexOfRemainNum);
        _item.setRemainNum(_tmpRemainNum);
        final int _tmpTaskNumber;
        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
        _item.setTaskNumber(_tmpTaskNumber);
        _result.add(_item);
      }
      // The list reflects the rows at the moment of the query. Later table changes do not update
      // it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose task_name equals the argument, or null when none matches. If
   * several rows share the name, only one is returned, and which one is not fixed because the
   * query has no ORDER BY.
   */
  @Override
  public RaysyncLocalDBBean findByTaskName(final String taskName) {
    final String _sql = "SELECT * FROM raysync_local WHERE task_name = ?";
    // One placeholder, so the pooled query is acquired with one argument slot, which is index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and task_name = NULL is never true. A null argument therefore
    // always yields null, even when rows with a NULL task_name exist.
    if (taskName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // Declared without a value so that both branches below must assign it exactly once.
      final RaysyncLocalDBBean _result;
      // moveToFirst is false for an empty result and sends control to the null branch. Only the
      // first row is ever read, and any other matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RaysyncLocalDBBean();
        // The found row's int key, ready for updateRaysyncLocal or delete.
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _result.setTaskName(_tmpTaskName);
        final String _tmpDbFile;
        if (_cursor.isNull(_cursorIndexOfDbFile)) {
          _tmpDbFile = null;
        } else {
          _tmpDbFile = _cursor.getString(_cursorIndexOfDbFile);
        }
        _result.setDbFile(_tmpDbFile);
        final String _tmpSourceFile;
        if (_cursor.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null;
        } else {
          _tmpSourceFile = _cursor.getString(_cursorIndexOfSourceFile);
        }
        _result.setSourceFile(_tmpSourceFile);
        final String _tmpTargetFile;
        if (_cursor.isNull(_cursorIndexOfTargetFile)) {
          _tmpTargetFile = null;
        } else {
          _tmpTargetFile = _cursor.getString(_cursorIndexOfTargetFile);
        }
        _result.setTargetFile(_tmpTargetFile);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _result.setRemotePath(_tmpRemotePath);
        final boolean _tmpIsFolder;
        // The folder flag is decoded with the same non-zero test as elsewhere.
        _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder) != 0;
        _result.setFolder(_tmpIsFolder);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final long _tmpFilePos;
        _tmpFilePos = _cursor.getLong(_cursorIndexOfFilePos);
        _result.setFilePos(_tmpFilePos);
        final int _tmpFileState;
        _tmpFileState = _cursor.getInt(_cursorIndexOfFileState);
        _result.setFileState(_tmpFileState);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _result.setCompleteTime(_tmpCompleteTime);
        final int _tmpTaskState;
        _tmpTaskState = _cursor.getInt(_cursorIndexOfTaskState);
        _result.setTaskState(_tmpTaskState);
        final long _tmpTaskMarkTime;
        _tmpTaskMarkTime = _cursor.getLong(_cursorIndexOfTaskMarkTime);
        _result.setTaskMarkTime(_tmpTaskMarkTime);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
        final int _tmpRemainNum;
        _tmpRemainNum = _cursor.getInt(_cursorIndexOfRemainNum);
        _result.setRemainNum(_tmpRemainNum);
        final int _tmpTaskNumber;
        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
        _result.setTaskNumber(_tmpTaskNumber);
      } else {
        // No match is reported as null, not as a bean with default fields, so callers must check
        // for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findByTaskName, but the row must also have the given task_state. The same name can
   * therefore be looked up separately for each task_state, and a name stored only under another
   * state gives null.
   */
  @Override
  public RaysyncLocalDBBean findByTaskNameState(final String taskName, final int taskState) {
    final String _sql = "SELECT * FROM raysync_local WHERE task_name = ? AND task_state = ?";
    // Two placeholders, so the pooled query gets two argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in findByTaskName, a null name binds NULL and can never match, so the result is null.
    if (taskName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskName);
    }
    // The second slot takes taskState as a long. For example, taskState 2 binds 2 and matches only
    // rows whose task_state is 2.
    _argIndex = 2;
    _statement.bindLong(_argIndex, taskState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // Only the first matching row is copied. With duplicates of the same name and state, which
      // one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new RaysyncLocalDBBean();
        // The int key of the match, for later writes.
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _result.setTaskName(_tmpTaskName);
        final String _tmpDbFile;
        if (_cursor.isNull(_cursorIndexOfDbFile)) {
          _tmpDbFile = null;
        } else {
          _tmpDbFile = _cursor.getString(_cursorIndexOfDbFile);
        }
        _result.setDbFile(_tmpDbFile);
        final String _tmpSourceFile;
        if (_cursor.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null;
        } else {
          _tmpSourceFile = _cursor.getString(_cursorIndexOfSourceFile);
        }
        _result.setSourceFile(_tmpSourceFile);
        final String _tmpTargetFile;
        if (_cursor.isNull(_cursorIndexOfTargetFile)) {
          _tmpTargetFile = null;
        } else {
          _tmpTargetFile = _cursor.getString(_cursorIndexOfTargetFile);
        }
        _result.setTargetFile(_tmpTargetFile);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _result.setRemotePath(_tmpRemotePath);
        final boolean _tmpIsFolder;
        _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder) != 0;
        _result.setFolder(_tmpIsFolder);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final long _tmpFilePos;
        _tmpFilePos = _cursor.getLong(_cursorIndexOfFilePos);
        _result.setFilePos(_tmpFilePos);
        final int _tmpFileState;
        _tmpFileState = _cursor.getInt(_cursorIndexOfFileState);
        _result.setFileState(_tmpFileState);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _result.setCompleteTime(_tmpCompleteTime);
        final int _tmpTaskState;
        _tmpTaskState = _cursor.getInt(_cursorIndexOfTaskState);
        _result.setTaskState(_tmpTaskState);
        final long _tmpTaskMarkTime;
        _tmpTaskMarkTime = _cursor.getLong(_cursorIndexOfTaskMarkTime);
        _result.setTaskMarkTime(_tmpTaskMarkTime);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
        final int _tmpRemainNum;
        _tmpRemainNum = _cursor.getInt(_cursorIndexOfRemainNum);
        _result.setRemainNum(_tmpRemainNum);
        final int _tmpTaskNumber;
        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
        _result.setTaskNumber(_tmpTaskNumber);
      } else {
        // Null signals that no row has both this name and this state.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows whose file_state is 3 or 5, across every task_state, without loading any
   * beans.
   */
  @Override
  public int getOtherTaskNumber() {
    // COUNT(*) returns exactly one row even when nothing matches. For example, a table with two
    // rows at file_state 3 and one at 5 gives 3, and an empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM raysync_local WHERE file_state = 3 or file_state = 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard against running inside a suspending transaction as the other methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With COUNT(*) a first row is always present. The else branch only covers a cursor that
      // returns no row.
      if (_cursor.moveToFirst()) {
        // The result has a single column at index 0, read as an int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when reading the count
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed. Every column maps straight to a string, a number
   * or the 1/0 folder flag, so the returned list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
