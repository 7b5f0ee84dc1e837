/*
 * Implements TripActivityDAO over the trip_activity table with fixed SQL strings. Rows go in and
 * out through one shared column order: __bind writes a TripActivityInfo to statement positions 1
 * to 11 for both insert and update, and __readRows reads the same eleven columns back by name.
 * Inserts and updates go through Room adapters, the two fixed deletes through pooled shared
 * statements acquired and released around each call, and the delete by activity ids compiles its
 * SQL on each call. Every method is synchronous and runs on the caller's thread.
 */
package com.fendelia.partner.core.data.store.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendelia.partner.core.data.store.entity.TripActivityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the trip_activity table. Every write runs in its own transaction ended in a
 * finally block; every read maps the rows through __readRows, which closes the cursor and releases
 * the query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripActivityDAO_Impl implements TripActivityDAO {
  // The database every adapter and shared statement here was built on; all transactions begin and
  // end on it.
  public final RoomDatabase __db;

  // Inserts with OR ABORT: a row that breaks a constraint, such as an id already stored, makes the
  // insert throw instead of replacing the existing row.
  public final EntityInsertionAdapter<TripActivityInfo> __insertionAdapterOfTripActivityInfo;

  // Updates the row whose id matches the record's id, overwriting all eleven columns, the id
  // included.
  public final EntityDeletionOrUpdateAdapter<TripActivityInfo> __updateAdapterOfTripActivityInfo;

  // Pooled statement: acquire hands out a compiled statement and release returns it, so each
  // delete method releases it in finally even when execution throws.
  public final SharedSQLiteStatement __preparedStmtOfDeleteTripActivities;

  public final SharedSQLiteStatement __preparedStmtOfDeletePreviousRecords;

  public TripActivityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripActivityInfo = new EntityInsertionAdapter<TripActivityInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `trip_activity`(`id`,`trip_id`,`activity_id`,`start_time`,`end_time`,`location`,`distance`,`event_type`,`is_updated`,`accuracy`,`activity_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripActivityInfo value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfTripActivityInfo = new EntityDeletionOrUpdateAdapter<TripActivityInfo>(__db) {
      @Override
      public String createQuery() {
        // A record read back from the table carries its id; one that was never read has a null id
        // and updates no row.
        return "UPDATE OR ABORT `trip_activity` SET `id` = ?,`trip_id` = ?,`activity_id` = ?,`start_time` = ?,`end_time` = ?,`location` = ?,`distance` = ?,`event_type` = ?,`is_updated` = ?,`accuracy` = ?,`activity_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripActivityInfo value) {
        __bind(stmt, value);
        // Position 12 is the WHERE id, bound after the eleven SET values that __bind fills.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTripActivities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from trip_activity";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePreviousRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the given trip's rows; rows with a NULL trip_id stay as well.
        final String _query = "delete from trip_activity where trip_id != ?";
        return _query;
      }
    };
  }

  // Binds the eleven columns in table order at positions 1 to 11; a Boolean is stored as 1 or 0.
  private static void __bind(SupportSQLiteStatement stmt, TripActivityInfo value) {
    // The order here must match both column lists above; a new column shifts the WHERE position 12
    // used by the update binder.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getTripId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTripId());
    }
    if (value.getActivityId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getActivityId());
    }
    if (value.getStartTime() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getStartTime());
    }
    if (value.getEndTime() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getEndTime());
    }
    if (value.getLocation() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getLocation());
    }
    if (value.getDistance() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindDouble(7, value.getDistance());
    }
    if (value.getEventType() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getEventType());
    }
    if (value.getIsUpdated() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getIsUpdated() ? 1 : 0);
    }
    if (value.getAccuracy() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, value.getAccuracy());
    }
    if (value.getActivityStatus() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getActivityStatus());
    }
  }

  @Override
  public void saveTripActivityInfo(final TripActivityInfo tripActivityInfo) {
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back; every write below follows this pattern.
      __insertionAdapterOfTripActivityInfo.insert(tripActivityInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addTripActivityInfos(final List<TripActivityInfo> tripActivityInfo) {
    __db.beginTransaction();
    try {
      // All rows share one transaction, so one failing row rolls back the whole list and none is
      // kept.
      __insertionAdapterOfTripActivityInfo.insert(tripActivityInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTripActivityInfo(final TripActivityInfo tripActivityInfo) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an update whose id
      // matches no row passes silently.
      __updateAdapterOfTripActivityInfo.handle(tripActivityInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTripActivities() {
    // Empties the whole table; nothing is bound, as the query has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripActivities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTripActivities.release(_stmt);
    }
  }

  @Override
  public void deletePreviousRecords(final String tripId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreviousRecords.acquire();
    __db.beginTransaction();
    try {
      // A null tripId makes the condition trip_id != NULL, which SQL never counts as true, so
      // nothing is deleted.
      if (tripId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, tripId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePreviousRecords.release(_stmt);
    }
  }

  @Override
  public void deleteActivities(final List<Integer> activityId) {
    // One placeholder per id, so the text is built on each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from trip_activity where activity_id in(");
    // Writes one ? per id, comma-separated: three ids give "in(?,?,?)", bound below in list order
    // from position 1.
    StringUtil.appendPlaceholders(_stringBuilder, activityId.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Integer _item : activityId) {
      // A null id binds NULL, which IN never matches, so that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only execution runs inside the transaction; compiling and binding happen before it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // When several rows match, the first one returned is mapped; no row gives null.
  @Override
  public TripActivityInfo getTripActivity(final String tripId, final Integer activityId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from trip_activity where trip_id=? and activity_id=?", 2);
    // A null tripId or activityId binds NULL, and a comparison with NULL is never true, so the
    // result is then null.
    if (tripId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tripId);
    }
    if (activityId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, activityId);
    }
    final List<TripActivityInfo> _result = __readRows(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<TripActivityInfo> getTripActivitiesByTripId(final String tripId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from trip_activity where trip_id=?", 1);
    // A null tripId likewise matches no row and gives an empty list.
    if (tripId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tripId);
    }
    return __readRows(_statement);
  }

  @Override
  public List<TripActivityInfo> getTripActivities() {
    // Zero arguments, since this query has no placeholders.
    return __readRows(RoomSQLiteQuery.acquire("select * from trip_activity", 0));
  }

  // Rows never marked as updated, whether is_updated is 0 or NULL.
  @Override
  public List<TripActivityInfo> getUnUpdatedActivities(final String tripId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from trip_activity where trip_id=? and (is_updated is null or is_updated=0)", 1);
    if (tripId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tripId);
    }
    return __readRows(_statement);
  }

  @Override
  public List<TripActivityInfo> getTripActivityById(final Integer activityId) {
    // Matches activity_id across every trip, so one id can return rows from several trips.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from trip_activity where activity_id=?", 1);
    if (activityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, activityId);
    }
    return __readRows(_statement);
  }

  // Runs the query and maps every row; NULL integers stay null and a nonzero is_updated is true.
  private List<TripActivityInfo> __readRows(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the query's result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("event_type");
      final int _cursorIndexOfIsUpdated = _cursor.getColumnIndexOrThrow("is_updated");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfActivityStatus = _cursor.getColumnIndexOrThrow("activity_status");
      // Sized to the row count up front; zero rows give an empty list, never null.
      final List<TripActivityInfo> _result = new ArrayList<TripActivityInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripActivityInfo _item = new TripActivityInfo();
        // getInt would read NULL as 0, hence the isNull check on numeric columns; getString
        // already returns null for NULL.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
        _item.setTripId(_cursor.getString(_cursorIndexOfTripId));
        _item.setActivityId(_cursor.isNull(_cursorIndexOfActivityId) ? null : _cursor.getInt(_cursorIndexOfActivityId));
        _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setDistance(_cursor.isNull(_cursorIndexOfDistance) ? null : _cursor.getDouble(_cursorIndexOfDistance));
        _item.setEventType(_cursor.getString(_cursorIndexOfEventType));
        _item.setIsUpdated(_cursor.isNull(_cursorIndexOfIsUpdated) ? null : _cursor.getInt(_cursorIndexOfIsUpdated) != 0);
        _item.setAccuracy(_cursor.isNull(_cursorIndexOfAccuracy) ? null : _cursor.getInt(_cursorIndexOfAccuracy));
        _item.setActivityStatus(_cursor.isNull(_cursorIndexOfActivityStatus) ? null : _cursor.getInt(_cursorIndexOfActivityStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before release hands the query back to Room's pool; the statement
      // must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }
}
