/*
 * Maps TripInfo to the SQLite table trip_info (columns trip_id, driver_id, driver_auth_id,
 * trip_json) through a Room database. Inserts and updates go through entity adapters, and the
 * fixed deletes go through reusable shared statements. Each write runs in its own transaction that
 * commits only after its statement succeeds. readTrips and the three lookups run a query and map
 * only the first row to a TripInfo, returning null when nothing matches. readTrips takes no
 * filter, so it returns whichever row the query yields first.
 */
package com.fendelia.partner.core.data.store.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendelia.partner.core.data.store.entity.TripInfo;

public final class TripInfoDAO_Impl implements TripInfoDAO {
    /**
     * The shared database handle; every transaction and query here runs through it, and all
     * adapters and statements are bound to it.
     */
    public final RoomDatabase __db;
    /**
     * Binds a TripInfo into INSERT OR ABORT, so a constraint conflict throws out of addTrip and
     * its transaction rolls back.
     */
    public final EntityInsertionAdapter __insertionAdapterOfTripInfo;
    /**
     * Binds a TripInfo into an UPDATE keyed on trip_id, and is used by update.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfTripInfo;
    /**
     * Cached statements for the three fixed deletes: every row, one trip_id, and every row except
     * one trip_id.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteTrips;
    public final SharedSQLiteStatement __preparedStmtOfDeleteTrip;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOtherTrips;

    public TripInfoDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTripInfo = new EntityInsertionAdapter<TripInfo>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 follow the column list, and bind below must use the same
                // order.
                return "INSERT OR ABORT INTO `trip_info`(`trip_id`,`driver_id`,`driver_auth_id`,`trip_json`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripInfo value) {
                if (value.getTripId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTripId());
                }
                // driver_id is a Long and binds as an integer, while the other three fields bind
                // as text.
                if (value.getDriverId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getDriverId());
                }
                if (value.getDriverAuthId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDriverAuthId());
                }
                if (value.getTripJson() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTripJson());
                }
            }
        };
        this.__updateAdapterOfTripInfo = new EntityDeletionOrUpdateAdapter<TripInfo>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders take the four new column values and then the trip_id of the
                // row to change, so a trip is found by its own id and rewritten in place.
                return "UPDATE OR ABORT `trip_info` SET `trip_id` = ?,`driver_id` = ?,`driver_auth_id` = ?,`trip_json` = ? WHERE `trip_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripInfo value) {
                // Slots 1 to 4 repeat the insert binding field for field.
                if (value.getTripId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTripId());
                }
                if (value.getDriverId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getDriverId());
                }
                if (value.getDriverAuthId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDriverAuthId());
                }
                if (value.getTripJson() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTripJson());
                }
                // The fifth slot is the WHERE key, read from the same getter as slot 1; if no row
                // has that trip_id, or it is null, the update changes nothing and does not throw.
                if (value.getTripId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTripId());
                }
            }
        };
        this.__preparedStmtOfDeleteTrips = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties trip_info.
                String _query = "DELETE from trip_info";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTrip = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from trip_info where trip_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOtherTrips = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keeps only the given trip: with rows A, B and C and argument B, rows A and C are
                // deleted. A NULL trip_id compares as unknown, so such rows stay, and a null
                // argument deletes nothing.
                String _query = "delete from trip_info where trip_id != ?";
                return _query;
            }
        };
    }

    @Override
    public void addTrip(TripInfo tripInfo) {
        // The insert commits only if it completes; a throw skips setTransactionSuccessful and
        // endTransaction rolls it back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTripInfo.insert(tripInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public TripInfo readTrips() {
        // There is no filter and no ORDER BY, so when several rows exist the one mapped is
        // whichever SQLite yields first.
        final String _sql = "Select * from trip_info";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are resolved by name once; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
            final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
            final int _cursorIndexOfDriverAuthId = _cursor.getColumnIndexOrThrow("driver_auth_id");
            final int _cursorIndexOfTripJson = _cursor.getColumnIndexOrThrow("trip_json");
            final TripInfo _result;
            // Only the first row is read, and an empty table returns null.
            if (_cursor.moveToFirst()) {
                _result = new TripInfo();
                final String _tmpTripId;
                _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                _result.setTripId(_tmpTripId);
                final Long _tmpDriverId;
                // driver_id is null-checked so a NULL column gives a null Long rather than a
                // number.
                if (_cursor.isNull(_cursorIndexOfDriverId)) {
                    _tmpDriverId = null;
                } else {
                    _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                }
                _result.setDriverId(_tmpDriverId);
                final String _tmpDriverAuthId;
                _tmpDriverAuthId = _cursor.getString(_cursorIndexOfDriverAuthId);
                _result.setDriverAuthId(_tmpDriverAuthId);
                final String _tmpTripJson;
                _tmpTripJson = _cursor.getString(_cursorIndexOfTripJson);
                _result.setTripJson(_tmpTripJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object is released after the cursor closes, and this also happens when
            // mapping throws.
            _statement.release();
        }
    }

    @Override
    public TripInfo getTripByTripId(String tripId) {
        // A null tripId binds NULL, and trip_id = NULL matches no row, so the method then returns
        // null.
        final String _sql = "select * from trip_info where trip_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (tripId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tripId);
        }
        final android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
            final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
            final int _cursorIndexOfDriverAuthId = _cursor.getColumnIndexOrThrow("driver_auth_id");
            final int _cursorIndexOfTripJson = _cursor.getColumnIndexOrThrow("trip_json");
            final TripInfo _result;
            // If more than one row matched, only the first is returned.
            if (_cursor.moveToFirst()) {
                _result = new TripInfo();
                final String _tmpTripId;
                _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                _result.setTripId(_tmpTripId);
                final Long _tmpDriverId;
                if (_cursor.isNull(_cursorIndexOfDriverId)) {
                    _tmpDriverId = null;
                } else {
                    _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                }
                _result.setDriverId(_tmpDriverId);
                final String _tmpDriverAuthId;
                _tmpDriverAuthId = _cursor.getString(_cursorIndexOfDriverAuthId);
                _result.setDriverAuthId(_tmpDriverAuthId);
                final String _tmpTripJson;
                _tmpTripJson = _cursor.getString(_cursorIndexOfTripJson);
                _result.setTripJson(_tmpTripJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TripInfo getTripByDriverAuthId(String authId) {
        // Several rows could share an auth id, so only the first one the query yields is mapped;
        // null comes back when none match or when authId is null.
        final String _sql = "select * from trip_info where driver_auth_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (authId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, authId);
        }
        final android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
            final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
            final int _cursorIndexOfDriverAuthId = _cursor.getColumnIndexOrThrow("driver_auth_id");
            final int _cursorIndexOfTripJson = _cursor.getColumnIndexOrThrow("trip_json");
            final TripInfo _result;
            if (_cursor.moveToFirst()) {
                _result = new TripInfo();
                final String _tmpTripId;
                _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                _result.setTripId(_tmpTripId);
                final Long _tmpDriverId;
                if (_cursor.isNull(_cursorIndexOfDriverId)) {
                    _tmpDriverId = null;
                } else {
                    _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                }
                _result.setDriverId(_tmpDriverId);
                final String _tmpDriverAuthId;
                _tmpDriverAuthId = _cursor.getString(_cursorIndexOfDriverAuthId);
                _result.setDriverAuthId(_tmpDriverAuthId);
                final String _tmpTripJson;
                _tmpTripJson = _cursor.getString(_cursorIndexOfTripJson);
                _result.setTripJson(_tmpTripJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TripInfo getTripByDriverId(String driverId) {
        // Uses the same single-row mapping as the other lookups: the first match or null, and a
        // null driverId matches nothing.
        final String _sql = "select * from trip_info where driver_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (driverId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, driverId);
        }
        final android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
            final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
            final int _cursorIndexOfDriverAuthId = _cursor.getColumnIndexOrThrow("driver_auth_id");
            final int _cursorIndexOfTripJson = _cursor.getColumnIndexOrThrow("trip_json");
            final TripInfo _result;
            if (_cursor.moveToFirst()) {
                _result = new TripInfo();
                final String _tmpTripId;
                _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                _result.setTripId(_tmpTripId);
                final Long _tmpDriverId;
                if (_cursor.isNull(_cursorIndexOfDriverId)) {
                    _tmpDriverId = null;
                } else {
                    _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                }
                _result.setDriverId(_tmpDriverId);
                final String _tmpDriverAuthId;
                _tmpDriverAuthId = _cursor.getString(_cursorIndexOfDriverAuthId);
                _result.setDriverAuthId(_tmpDriverAuthId);
                final String _tmpTripJson;
                _tmpTripJson = _cursor.getString(_cursorIndexOfTripJson);
                _result.setTripJson(_tmpTripJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteTrips() {
        // Deletes every trip row, and the shared statement goes back to its cache after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTrips.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteTrips.release(_stmt);
        }
    }

    @Override
    public void deleteTrip(String tripId) {
        // A null tripId binds NULL and deletes nothing, since trip_id = NULL is never true.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTrip.acquire();
        this.__db.beginTransaction();
        try {
            if (tripId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, tripId);
            }
            // The row count is ignored, so deleting an absent trip is not an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteTrip.release(_stmt);
        }
    }

    @Override
    public void deleteOtherTrips(String tripId) {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // next call can reuse it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOtherTrips.acquire();
        this.__db.beginTransaction();
        try {
            if (tripId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, tripId);
            }
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOtherTrips.release(_stmt);
        }
    }

    @Override
    public void update(TripInfo tripInfo) {
        this.__db.beginTransaction();
        try {
            // Runs the UPDATE for this one entity; zero matching rows is not an error, while a
            // constraint conflict throws and rolls the transaction back.
            this.__updateAdapterOfTripInfo.handle(tripInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
