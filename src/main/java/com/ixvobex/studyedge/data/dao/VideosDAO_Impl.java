/*
 * Stores download records in the videos table, where updates and single deletes identify a record
 * by its owner, video and tutor ids. Writes use two reusable entity adapters, insert-or-replace
 * and update matched on those three ids, plus two shared DELETE statements, each wrapped in its
 * own transaction. loadAll and loadVideosByStatus return LiveData that reruns its query on the
 * database's query executor whenever the videos table is invalidated. loadVideosByOwnerAndId and
 * checkVideoByOwnerAndId run once on the calling thread and read only the first column of the
 * first matching row.
 */
package com.ixvobex.studyedge.data.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvobex.studyedge.model.videodownload.DownloadData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class VideosDAO_Impl implements VideosDAO {
  /**
   * Shared by every method: writes open transactions on it, and the LiveData queries run on its
   * query executor and register with its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL uses OR REPLACE, so a row that conflicts on a key or unique
   * constraint is replaced rather than raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDownloadData;

  /**
   * Update adapter whose WHERE clause takes the three ids from the same object it writes.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDownloadData;

  /**
   * Both shared DELETE statements are compiled once; each caller acquires one before binding and
   * releases it after endTransaction.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInProgressVideos;

  public VideosDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters and statements are built once here and hold no per-call state, so one instance
    // can serve every call.
    this.__insertionAdapterOfDownloadData = new EntityInsertionAdapter<DownloadData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `videos`(`video_owner_id`,`video_id`,`video_display_name`,`video_src`,`video_status`,`video_progress`,`video_tutor_id`,`video_path`,`tutor_display_name`,`video_position`,`video_duration`,`section_id`,`video_section`,`subject_id`,`subject_display_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadData value) {
        // Placeholders bind in the order of the column list in createQuery, so adding a column
        // means changing both together; primitive fields are bound directly, while object fields
        // bind NULL when null.
        stmt.bindLong(1, value.getOwnerId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getVideoSource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoSource());
        }
        stmt.bindLong(5, value.getVideoStatus());
        stmt.bindLong(6, value.getVideoProgress());
        stmt.bindLong(7, value.getVideoTutorId());
        if (value.getVideoPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoPath());
        }
        if (value.getTutorName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTutorName());
        }
        stmt.bindLong(10, value.getPosition());
        if (value.getDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDuration());
        }
        stmt.bindLong(12, value.getSectionId());
        if (value.getSectionName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSectionName());
        }
        stmt.bindLong(14, value.getSubjectId());
        if (value.getSubjectDisplayName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSubjectDisplayName());
        }
      }
    };
    this.__updateAdapterOfDownloadData = new EntityDeletionOrUpdateAdapter<DownloadData>(__db) {
      @Override
      public String createQuery() {
        // Because the WHERE ids come from the same object as the SET values, this statement can
        // rewrite every other column but never moves a row to new ids; OR ABORT makes a constraint
        // violation fail the statement.
        return "UPDATE OR ABORT `videos` SET `video_owner_id` = ?,`video_id` = ?,`video_display_name` = ?,`video_src` = ?,`video_status` = ?,`video_progress` = ?,`video_tutor_id` = ?,`video_path` = ?,`tutor_display_name` = ?,`video_position` = ?,`video_duration` = ?,`section_id` = ?,`video_section` = ?,`subject_id` = ?,`subject_display_name` = ? WHERE `video_owner_id` = ? AND `video_id` = ? AND `video_tutor_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadData value) {
        stmt.bindLong(1, value.getOwnerId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getVideoSource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoSource());
        }
        stmt.bindLong(5, value.getVideoStatus());
        stmt.bindLong(6, value.getVideoProgress());
        stmt.bindLong(7, value.getVideoTutorId());
        if (value.getVideoPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoPath());
        }
        if (value.getTutorName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTutorName());
        }
        stmt.bindLong(10, value.getPosition());
        if (value.getDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDuration());
        }
        stmt.bindLong(12, value.getSectionId());
        if (value.getSectionName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSectionName());
        }
        stmt.bindLong(14, value.getSubjectId());
        if (value.getSubjectDisplayName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSubjectDisplayName());
        }
        // Bound from the same getters as placeholders 1, 2 and 7, so the update targets the row
        // whose ids equal the object's current ids.
        stmt.bindLong(16, value.getOwnerId());
        stmt.bindLong(17, value.getId());
        stmt.bindLong(18, value.getVideoTutorId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from videos where video_owner_id= ? and video_id= ? and video_tutor_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInProgressVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only this owner's rows whose status is 1 or 2; rows with any other status are
        // kept.
        final String _query = "delete from videos where video_owner_id= ? and (video_status= 1 or video_status= 2)";
        return _query;
      }
    };
  }

  @Override
  public long insert(DownloadData data) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the new row; under OR REPLACE a conflicting row is
      // deleted first, so the id belongs to the replacement.
      long _result = __insertionAdapterOfDownloadData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DownloadData data) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so the result is 0 when no row matches the
      // three ids, and in that case nothing is inserted.
      _total +=__updateAdapterOfDownloadData.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(long owner_id, long video_id, long video_tutor_id) {
    // Acquired outside the transaction and released after endTransaction in finally, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, owner_id);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, video_id);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, video_tutor_id);
      // Number of deleted rows, 0 when nothing matches the three ids.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deleteInProgressVideos(long owner_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInProgressVideos.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, owner_id);
      // Returns how many of the owner's rows with status 1 or 2 were deleted, 0 if none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInProgressVideos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DownloadData>> loadAll() {
    final String _sql = "select * from videos";
    // Acquired once for the whole life of the LiveData and reused for every recompute; it is
    // released in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not on the caller's thread, and each result
    // is posted to the returned LiveData.
    return new ComputableLiveData<List<DownloadData>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DownloadData> compute() {
        // The observer is created on the first compute and registered as weak, so the tracker does
        // not keep this LiveData alive; any change to the videos table calls invalidate, which
        // schedules another compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("videos") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the full query each time; the cursor is closed in finally, but the statement stays
        // acquired for later recomputes.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("video_owner_id");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("video_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("video_display_name");
          final int _cursorIndexOfVideoSource = _cursor.getColumnIndexOrThrow("video_src");
          final int _cursorIndexOfVideoStatus = _cursor.getColumnIndexOrThrow("video_status");
          final int _cursorIndexOfVideoProgress = _cursor.getColumnIndexOrThrow("video_progress");
          final int _cursorIndexOfVideoTutorId = _cursor.getColumnIndexOrThrow("video_tutor_id");
          final int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("video_path");
          final int _cursorIndexOfTutorName = _cursor.getColumnIndexOrThrow("tutor_display_name");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("video_position");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("video_duration");
          final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("section_id");
          final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("video_section");
          final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
          final int _cursorIndexOfSubjectDisplayName = _cursor.getColumnIndexOrThrow("subject_display_name");
          final List<DownloadData> _result = new ArrayList<DownloadData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadData _item;
            _item = new DownloadData();
            // Each row fills a new DownloadData through its setters; columns were located by name,
            // so the order of SELECT * does not matter.
            _item.setOwnerId(_cursor.getInt(_cursorIndexOfOwnerId));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setVideoSource(_cursor.getString(_cursorIndexOfVideoSource));
            _item.setVideoStatus(_cursor.getInt(_cursorIndexOfVideoStatus));
            _item.setVideoProgress(_cursor.getInt(_cursorIndexOfVideoProgress));
            _item.setVideoTutorId(_cursor.getInt(_cursorIndexOfVideoTutorId));
            _item.setVideoPath(_cursor.getString(_cursorIndexOfVideoPath));
            _item.setTutorName(_cursor.getString(_cursorIndexOfTutorName));
            _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
            _item.setSectionId(_cursor.getInt(_cursorIndexOfSectionId));
            _item.setSectionName(_cursor.getString(_cursorIndexOfSectionName));
            _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
            _item.setSubjectDisplayName(_cursor.getString(_cursorIndexOfSubjectDisplayName));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when this object is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int loadVideosByOwnerAndId(long owner_id, long video_id) {
    // Runs synchronously on the calling thread, with the two ids bound in order.
    final String _sql = "select * from videos where video_owner_id= ? and video_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, owner_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, video_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Returns the integer in column 0 of the first matching row, ignoring any further rows, or 0
      // when nothing matches; for example, no row for owner 3 and video 9 gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in finally here too, since it is not reused across calls.
      _statement.release();
    }
  }

  @Override
  public boolean checkVideoByOwnerAndId(long owner_id, long video_id, long video_tutor_id) {
    final String _sql = "select * from videos where video_owner_id= ? and video_id= ? and video_tutor_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, owner_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, video_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, video_tutor_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // True only when a row matches all three ids and its first column is non-zero; no match
      // gives false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }

  }

  @Override
  public LiveData<List<DownloadData>> loadVideosByStatus(int owner_id, int video_status) {
    final String _sql = "select * from videos where video_owner_id= ? and video_status= ?";
    // Both arguments are bound once here, so the returned LiveData always filters by this owner
    // and status; a different filter needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, owner_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, video_status);
    return new ComputableLiveData<List<DownloadData>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DownloadData> compute() {
        // Same lazy weak observer as in loadAll: any write to videos, even to another owner's
        // rows, triggers a recompute of this filtered query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("videos") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("video_owner_id");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("video_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("video_display_name");
          final int _cursorIndexOfVideoSource = _cursor.getColumnIndexOrThrow("video_src");
          final int _cursorIndexOfVideoStatus = _cursor.getColumnIndexOrThrow("video_status");
          final int _cursorIndexOfVideoProgress = _cursor.getColumnIndexOrThrow("video_progress");
          final int _cursorIndexOfVideoTutorId = _cursor.getColumnIndexOrThrow("video_tutor_id");
          final int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("video_path");
          final int _cursorIndexOfTutorName = _cursor.getColumnIndexOrThrow("tutor_display_name");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("video_position");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("video_duration");
          final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("section_id");
          final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("video_section");
          final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
          final int _cursorIndexOfSubjectDisplayName = _cursor.getColumnIndexOrThrow("subject_display_name");
          final List<DownloadData> _result = new ArrayList<DownloadData>(_cursor.getCount());
          // No matching rows yields an empty list, which is still posted to observers.
          while(_cursor.moveToNext()) {
            final DownloadData _item;
            _item = new DownloadData();
            _item.setOwnerId(_cursor.getInt(_cursorIndexOfOwnerId));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setVideoSource(_cursor.getString(_cursorIndexOfVideoSource));
            _item.setVideoStatus(_cursor.getInt(_cursorIndexOfVideoStatus));
            _item.setVideoProgress(_cursor.getInt(_cursorIndexOfVideoProgress));
            _item.setVideoTutorId(_cursor.getInt(_cursorIndexOfVideoTutorId));
            _item.setVideoPath(_cursor.getString(_cursorIndexOfVideoPath));
            _item.setTutorName(_cursor.getString(_cursorIndexOfTutorName));
            _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
            _item.setSectionId(_cursor.getInt(_cursorIndexOfSectionId));
            _item.setSectionName(_cursor.getString(_cursorIndexOfSectionName));
            _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
            _item.setSubjectDisplayName(_cursor.getString(_cursorIndexOfSubjectDisplayName));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, as in loadAll.
        _statement.release();
      }
    }.getLiveData();
  }
}
