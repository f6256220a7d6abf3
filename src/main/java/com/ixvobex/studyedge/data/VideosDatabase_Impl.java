/*
 * Creates, opens and checks the SQLite schema of the downloaded-videos database and hands out its
 * DAO. createOpenHelper wraps a RoomOpenHelper delegate around the helper that the configuration's
 * factory builds. The first open runs createAllTables, and later opens run onValidateSchema
 * against the expected fifteen-column videos table. The invalidation tracker follows that table,
 * clearAllTables empties it, and videos() lazily builds the one DAO shared by every caller of this
 * instance.
 */
package com.ixvobex.studyedge.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvobex.studyedge.data.dao.VideosDAO;
import com.ixvobex.studyedge.data.dao.VideosDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room-backed VideosDatabase, loaded by Room by name. The columns are the ones VideosDAO_Impl
 * reads and writes; owner, video and tutor id together are the key its updates and deletes use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideosDatabase_Impl extends VideosDatabase {
  // Written once under the lock in videos(); volatile so that a reader outside the lock sees a
  // fully built DAO.
  private volatile VideosDAO _videosDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed after the delegate is the value that createAllTables
    // stores in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Because the key is a triple, one video id can appear in several rows for different
        // owners or tutors, but the table cannot hold two rows with the same owner, video and
        // tutor id. TEXT columns may be null; INTEGER columns may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`video_owner_id` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, `video_display_name` TEXT, `video_src` TEXT, `video_status` INTEGER NOT NULL, `video_progress` INTEGER NOT NULL, `video_tutor_id` INTEGER NOT NULL, `video_path` TEXT, `tutor_display_name` TEXT, `video_position` INTEGER NOT NULL, `video_duration` TEXT, `section_id` INTEGER NOT NULL, `video_section` TEXT, `subject_id` INTEGER NOT NULL, `subject_display_name` TEXT, PRIMARY KEY(`video_owner_id`, `video_id`, `video_tutor_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0d3f9f8dec740c5a4dd35baabf87e1f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the videos table, then tells each registered callback that its data is gone.
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, so the callbacks see
        // the new, empty table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and the tracker are ready before the callbacks' onOpen runs, so a callback
        // can already query through Room.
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
        // Clears FTS sync triggers before a migration. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(15);
        // Primary-key positions follow the PRIMARY KEY order, not the column order: owner is 1,
        // video is 2 and tutor is 3, even though tutor is the seventh column. A position of 0
        // marks a non-key column.
        _columnsVideos.put("video_owner_id", new TableInfo.Column("video_owner_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_display_name", new TableInfo.Column("video_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_src", new TableInfo.Column("video_src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_status", new TableInfo.Column("video_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_progress", new TableInfo.Column("video_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_tutor_id", new TableInfo.Column("video_tutor_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_path", new TableInfo.Column("video_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("tutor_display_name", new TableInfo.Column("tutor_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_position", new TableInfo.Column("video_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_duration", new TableInfo.Column("video_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("video_section", new TableInfo.Column("video_section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("subject_display_name", new TableInfo.Column("subject_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation. Both descriptions go into the message, and the open fails.
        if (! _infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(com.ixvobex.studyedge.model.videodownload.DownloadData).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0d3f9f8dec740c5a4dd35baabf87e1f", "3274f018b3ecead4b5c9813838580412");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the videos table itself is watched for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "videos");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `videos`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if the delete throws. It ends the transaction and forces a
      // full WAL checkpoint. VACUUM is skipped while an outer transaction is still open, because
      // SQLite does not allow it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideosDAO videos() {
    // Double-checked: the unlocked read serves every call after the first, and the second check
    // under the lock stops two racing first callers from building two DAOs.
    if (_videosDAO != null) {
      return _videosDAO;
    } else {
      synchronized(this) {
        if(_videosDAO == null) {
          _videosDAO = new VideosDAO_Impl(this);
        }
        return _videosDAO;
      }
    }
  }
}
