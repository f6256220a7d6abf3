/*
 * Persists video tracking events in the video_tracking_data table and reads them back. Inserts go
 * through a reusable insertion adapter that flattens the optional payload into the video_id and
 * video_position columns, and the read path rebuilds the payload from those same two columns.
 * emptyDataBase deletes every row through a shared statement. Both writes run in their own
 * transaction on the shared database, and each statement and cursor is released in a finally block
 * so a failure does not leak it.
 */
package com.ixvobex.studyedge.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvobex.studyedge.data.entity.VideoTrackingDataEntity;
import com.ixvobex.studyedge.data.entity.VideoTrackingInfoEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoTrackingDataDAO_Impl implements VideoTrackingDataDAO {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; its bind method fills the five
   * placeholders in the order of the column list in createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVideoTrackingDataEntity;

  /**
   * Shared DELETE statement compiled once; each acquire must be paired with a release so the same
   * statement can be handed to the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfEmptyDataBase;

  public VideoTrackingDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoTrackingDataEntity = new EntityInsertionAdapter<VideoTrackingDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, as the DAO declares: a row with the same id is replaced.
        return "INSERT OR REPLACE INTO `video_tracking_data`(`id`,`time_stamp`,`video_action`,`video_id`,`video_position`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoTrackingDataEntity value) {
        // A null id is bound as NULL, because passing it to bindLong would fail while unboxing
        // with a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getTimeStamp());
        if (value.getVideoAction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoAction());
        }
        // A null payload writes NULL to both video columns, and a payload whose two fields are
        // both null stores exactly the same row, so either case reads back as a null payload.
        final VideoTrackingInfoEntity _tmpPayload = value.getPayload();
        if (_tmpPayload != null) {
          if (_tmpPayload.getVideoID() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmpPayload.getVideoID());
          }
          if (_tmpPayload.getVideoPosition() == null) {
            stmt.bindNull(5);
          } else {
            // The Float is widened to double for binding; the read path narrows it back with
            // getFloat.
            stmt.bindDouble(5, _tmpPayload.getVideoPosition());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    this.__preparedStmtOfEmptyDataBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_tracking_data";
        return _query;
      }
    };
  }

  @Override
  public void insertVideoTrackingDataObject(VideoTrackingDataEntity videoTrackingDataEntity) {
    // The insert is kept only if setTransactionSuccessful runs before endTransaction; an exception
    // from the adapter skips that call, so a failed insert leaves no row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoTrackingDataEntity.insert(videoTrackingDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void emptyDataBase() {
    // Acquired before the transaction and released only after endTransaction in the finally block,
    // so the statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEmptyDataBase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfEmptyDataBase.release(_stmt);
    }
  }

  @Override
  public List<VideoTrackingDataEntity> getVideoTrackingData() {
    final String _sql = "SELECT * FROM video_tracking_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name and throw if one is missing, instead of reading a wrong
      // index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfVideoAction = _cursor.getColumnIndexOrThrow("video_action");
      final int _cursorIndexOfVideoID = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfVideoPosition = _cursor.getColumnIndexOrThrow("video_position");
      final List<VideoTrackingDataEntity> _result = new ArrayList<VideoTrackingDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoTrackingDataEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpVideoAction;
        _tmpVideoAction = _cursor.getString(_cursorIndexOfVideoAction);
        final VideoTrackingInfoEntity _tmpPayload;
        // The payload is null only when both video columns are NULL; for example video_id 7 with
        // video_position NULL gives a payload of (7, null).
        if (((_cursor.isNull(_cursorIndexOfVideoID)) && (_cursor.isNull(_cursorIndexOfVideoPosition)))) {
          _tmpPayload = null;
        } else {
          final Long _tmpVideoID;
          if (_cursor.isNull(_cursorIndexOfVideoID)) {
            _tmpVideoID = null;
          } else {
            _tmpVideoID = _cursor.getLong(_cursorIndexOfVideoID);
          }
          final Float _tmpVideoPosition;
          if (_cursor.isNull(_cursorIndexOfVideoPosition)) {
            _tmpVideoPosition = null;
          } else {
            _tmpVideoPosition = _cursor.getFloat(_cursorIndexOfVideoPosition);
          }
          _tmpPayload = new VideoTrackingInfoEntity(_tmpVideoID,_tmpVideoPosition);
        }
        _item = new VideoTrackingDataEntity(_tmpId,_tmpTimeStamp,_tmpVideoAction,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
