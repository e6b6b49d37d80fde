/*
 * Supplies the schema version 1 open helper for RaysyncLocalDatabase, which has one table,
 * raysync_local. Its open callback creates the tables and records the identity hash, and after a
 * migration it checks that the table on disk matches the expected columns exactly. The
 * invalidation tracker watches raysync_local. clearAllTables empties the table and compacts the
 * file. basicDataDao lazily creates a single DAO for each database instance.
 */
package com.calnebex.ui.raysync;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RaysyncLocalDatabase_Impl extends RaysyncLocalDatabase {
  private volatile RaysyncLocalDao _raysyncLocalDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two hash strings passed at the end are what RoomOpenHelper
    // compares against the hash stored in room_master_table when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the autoincrementing key. The six TEXT columns may hold NULL, while every numeric
        // column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `raysync_local` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_name` TEXT, `db_file` TEXT, `source_file` TEXT, `target_file` TEXT, `local_path` TEXT, `remote_path` TEXT, `isFolder` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `file_pos` INTEGER NOT NULL, `file_state` INTEGER NOT NULL, `progress` REAL NOT NULL, `completeTime` INTEGER NOT NULL, `task_state` INTEGER NOT NULL, `taskMarkTime` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `remainNum` INTEGER NOT NULL, `taskNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 is replaced, so repeated creation keeps exactly one stored
        // identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"846b538b71a4de838c5f6060169d75a3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only raysync_local is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `raysync_local`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored before the callbacks run, so RoomDatabase methods used
        // inside them have a database to work on.
        mDatabase = _db;
        // The tracker is attached to this connection before the user callbacks run, so changes
        // made by those callbacks are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // The schema created above has no FTS tables, so this finds no triggers to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 18 equals the number of columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRaysyncLocal = new HashMap<String, TableInfo.Column>(18);
        // The arguments are name, type, not-null and primary-key position. uid is key column 1,
        // and every other column uses 0, meaning it is not part of the key.
        _columnsRaysyncLocal.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsRaysyncLocal.put("task_name", new TableInfo.Column("task_name", "TEXT", false, 0));
        _columnsRaysyncLocal.put("db_file", new TableInfo.Column("db_file", "TEXT", false, 0));
        _columnsRaysyncLocal.put("source_file", new TableInfo.Column("source_file", "TEXT", false, 0));
        _columnsRaysyncLocal.put("target_file", new TableInfo.Column("target_file", "TEXT", false, 0));
        _columnsRaysyncLocal.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0));
        _columnsRaysyncLocal.put("remote_path", new TableInfo.Column("remote_path", "TEXT", false, 0));
        _columnsRaysyncLocal.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("file_pos", new TableInfo.Column("file_pos", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("file_state", new TableInfo.Column("file_state", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("progress", new TableInfo.Column("progress", "REAL", true, 0));
        _columnsRaysyncLocal.put("completeTime", new TableInfo.Column("completeTime", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("task_state", new TableInfo.Column("task_state", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("taskMarkTime", new TableInfo.Column("taskMarkTime", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("remainNum", new TableInfo.Column("remainNum", "INTEGER", true, 0));
        _columnsRaysyncLocal.put("taskNumber", new TableInfo.Column("taskNumber", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRaysyncLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRaysyncLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRaysyncLocal = new TableInfo("raysync_local", _columnsRaysyncLocal, _foreignKeysRaysyncLocal, _indicesRaysyncLocal);
        final TableInfo _existingRaysyncLocal = TableInfo.read(_db, "raysync_local");
        // The comparison covers columns, foreign keys and indices. A renamed column or a changed
        // nullability makes the migration fail, and the message shows both the expected and the
        // found layout.
        if (! _infoRaysyncLocal.equals(_existingRaysyncLocal)) {
          throw new IllegalStateException("Migration didn't properly handle raysync_local(com.calnebex.raysync.bean.RaysyncLocalDBBean).\n"
                  + " Expected:\n" + _infoRaysyncLocal + "\n"
                  + " Found:\n" + _existingRaysyncLocal);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "846b538b71a4de838c5f6060169d75a3", "7680c011cd1d0dc96b67c09394af71f3");
    // configuration.name is the user and region based name set in
    // RaysyncLocalDatabase.getInstance, so each pair opens its own file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only raysync_local is tracked. There are no shadow tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "raysync_local");
  }

  @Override
  public void clearAllTables() {
    // This check is skipped when main-thread queries are allowed, which getInstance enables.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction in the finally block rolls it back if
      // anything fails before setTransactionSuccessful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `raysync_local`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the write-ahead log into the main file, so that VACUUM can
      // compact it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still has an outer transaction open,
      // compaction is skipped and the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RaysyncLocalDao basicDataDao() {
    // Double-checked lazy creation on the volatile field. Each database instance gets one DAO, so
    // after releaseRaysyncLocalDao the next database builds a new one.
    if (_raysyncLocalDao != null) {
      return _raysyncLocalDao;
    } else {
      synchronized(this) {
        if(_raysyncLocalDao == null) {
          _raysyncLocalDao = new RaysyncLocalDao_Impl(this);
        }
        return _raysyncLocalDao;
      }
    }
  }
}
