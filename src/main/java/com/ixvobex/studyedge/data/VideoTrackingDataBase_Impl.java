/*
 * Creates, opens and checks the SQLite schema of the video tracking database and hands out its
 * DAO. createOpenHelper wraps a RoomOpenHelper delegate around the helper that the configuration's
 * factory builds. A first open runs createAllTables, and later opens compare the live table with
 * the expected one in onValidateSchema. The invalidation tracker follows that single table,
 * clearAllTables empties it, and getVideoTrackingDAO lazily builds one DAO shared by all callers.
 */
package com.ixvobex.studyedge.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvobex.studyedge.data.dao.VideoTrackingDataDAO;
import com.ixvobex.studyedge.data.dao.VideoTrackingDataDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room-backed VideoTrackingDataBase, loaded by Room by name. The columns are the ones
 * VideoTrackingDataDAO_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoTrackingDataBase_Impl extends VideoTrackingDataBase {
  // Written once under the lock in getVideoTrackingDAO; volatile so that a thread reading it
  // outside the lock sees a fully built DAO.
  private volatile VideoTrackingDataDAO _videoTrackingDataDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 9. The first hash after the delegate is the same value that createAllTables
    // writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves an existing table untouched. id is a nullable AUTOINCREMENT key, so
        // a row inserted with a null id gets the next id from SQLite. video_id and video_position
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_tracking_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time_stamp` INTEGER NOT NULL, `video_action` TEXT NOT NULL, `video_id` INTEGER, `video_position` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7fbd48350294054b5e8fc1c9fcae812')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped here; each registered callback is then told that its
        // data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `video_tracking_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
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
        // The database and the invalidation tracker are set up before any callback runs, so a
        // callback's onOpen can already work through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsVideoTrackingData = new HashMap<String, TableInfo.Column>(5);
        // The fourth argument is the column's position in the primary key: 1 for id and 0 for
        // every other column. The not-null flags match the CREATE statement.
        _columnsVideoTrackingData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTrackingData.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTrackingData.put("video_action", new TableInfo.Column("video_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTrackingData.put("video_id", new TableInfo.Column("video_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTrackingData.put("video_position", new TableInfo.Column("video_position", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoTrackingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoTrackingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoTrackingData = new TableInfo("video_tracking_data", _columnsVideoTrackingData, _foreignKeysVideoTrackingData, _indicesVideoTrackingData);
        final TableInfo _existingVideoTrackingData = TableInfo.read(_db, "video_tracking_data");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation. Both table descriptions go into the message, and the open fails.
        if (! _infoVideoTrackingData.equals(_existingVideoTrackingData)) {
          return new RoomOpenHelper.ValidationResult(false, "video_tracking_data(com.ixvobex.studyedge.data.entity.VideoTrackingDataEntity).\n"
                  + " Expected:\n" + _infoVideoTrackingData + "\n"
                  + " Found:\n" + _existingVideoTrackingData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e7fbd48350294054b5e8fc1c9fcae812", "61e731c538871735ee67a21481d4ede5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only video_tracking_data itself is tracked
    // for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_tracking_data");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_tracking_data`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if the delete fails. It ends the transaction and forces a full
      // WAL checkpoint. VACUUM runs only when no outer transaction is still open, because SQLite
      // refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoTrackingDataDAO getVideoTrackingDAO() {
    // Double-checked: later calls are served by the unlocked read, and the second check under the
    // lock stops two first callers from each building a DAO.
    if (_videoTrackingDataDAO != null) {
      return _videoTrackingDataDAO;
    } else {
      synchronized(this) {
        if(_videoTrackingDataDAO == null) {
          _videoTrackingDataDAO = new VideoTrackingDataDAO_Impl(this);
        }
        return _videoTrackingDataDAO;
      }
    }
  }
}
