/*
 * Maps LogData to the SQLite table log_data (columns id, t, d, v, u, l, m) through a Room
 * database. Every write (the insert and the three deletes) runs in its own transaction on the
 * shared handle. Each transaction is marked successful only after its statement runs, so a throw
 * rolls it back in the finally block. Reads acquire a RoomSQLiteQuery, walk the cursor, and always
 * close the cursor and release the query in finally. The two fixed delete queries are built once
 * as shared statements and reused, while the list delete compiles new SQL on each call because its
 * placeholder count varies.
 */
package com.fendelia.partner.core.data.store.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendelia.partner.core.data.store.entity.LogData;

import java.util.List;
import androidx.room.util.StringUtil;

public final class LogDataDAO_Impl implements LogDataDAO {
    /**
     * The single database handle used for every transaction, query and compiled statement below;
     * all adapters and shared statements are bound to it.
     */
    public final RoomDatabase __db;
    /**
     * Binds a LogData into the INSERT OR ABORT below, so a constraint conflict throws out of
     * insertLogData.
     */
    public final EntityInsertionAdapter __insertionAdapterOfLogData;
    /**
     * Cached statement for deleting one id; each acquire is paired with a release in the same
     * call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeletePreviousData;
    /**
     * Cached statement for deleting every row, used by the no-argument deletePreviousData.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeletePreviousData_1;

    public LogDataDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogData = new EntityInsertionAdapter<LogData>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order fixes the bind indices, with id at 1 and m at 7, so adding
                // a column means changing both this text and bind.
                return "INSERT OR ABORT INTO `log_data`(`id`,`t`,`d`,`v`,`u`,`l`,`m`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogData value) {
                // Each field maps null to bindNull so SQL NULL is stored instead of throwing; id
                // binds as a long and the six text fields bind as strings.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getT() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getT());
                }
                if (value.getD() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getD());
                }
                if (value.getV() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getV());
                }
                if (value.getU() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getU());
                }
                if (value.getL() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getL());
                }
                if (value.getM() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getM());
                }
            }
        };
        this.__preparedStmtOfDeletePreviousData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from log_data where id=? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeletePreviousData_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from log_data";
                return _query;
            }
        };
    }

    @Override
    public void insertLogData(LogData logData) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLogData.insert(logData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<LogData> getAllLogs() {
        final String _sql = "select * from log_data";
        // The query takes zero bind arguments; the pooled query object goes back to Room through
        // release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfT = _cursor.getColumnIndexOrThrow("t");
            final int _cursorIndexOfD = _cursor.getColumnIndexOrThrow("d");
            final int _cursorIndexOfV = _cursor.getColumnIndexOrThrow("v");
            final int _cursorIndexOfU = _cursor.getColumnIndexOrThrow("u");
            final int _cursorIndexOfL = _cursor.getColumnIndexOrThrow("l");
            final int _cursorIndexOfM = _cursor.getColumnIndexOrThrow("m");
            // The list is sized from the row count, so an empty table yields an empty list, never
            // null.
            final java.util.List<LogData> _result = new java.util.ArrayList<LogData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LogData _item;
                _item = new LogData();
                final Integer _tmpId;
                // The integer id is null-checked so a NULL column gives a null Integer; the string
                // columns are read with getString directly.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfT);
                _item.setT(_tmpT);
                final String _tmpD;
                _tmpD = _cursor.getString(_cursorIndexOfD);
                _item.setD(_tmpD);
                final String _tmpV;
                _tmpV = _cursor.getString(_cursorIndexOfV);
                _item.setV(_tmpV);
                final String _tmpU;
                _tmpU = _cursor.getString(_cursorIndexOfU);
                _item.setU(_tmpU);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfL);
                _item.setL(_tmpL);
                final String _tmpM;
                _tmpM = _cursor.getString(_cursorIndexOfM);
                _item.setM(_tmpM);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes before the query is released, and neither is used again after
            // this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Integer getMaxCount() {
        // Despite the method name, the query returns the largest id: rows with ids 3, 7 and 12
        // give 12.
        final String _sql = "select max(id) from log_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                // max over an empty table still returns one row holding NULL, so an empty table
                // reaches this branch and yields null.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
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
    public void deletePreviousData(Integer id) {
        // Takes the cached delete-by-id statement, which is handed back in finally after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePreviousData.acquire();
        this.__db.beginTransaction();
        try {
            // A null id binds NULL, and id = NULL is never true in SQL, so such a call deletes
            // nothing.
            if (id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindLong(1, id);
            }
            // The affected-row count is discarded, so deleting an absent id is not an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeletePreviousData.release(_stmt);
        }
    }

    @Override
    public void deletePreviousData(List<Integer> ids) {
        // Builds an IN list sized to the input; three ids give delete from log_data where id
        // in(?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from log_data where id in(");
        // A null list throws NullPointerException here, before any SQL runs.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call because the SQL text depends on the list length.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds one-based in list order; for [4, null, 9], rows 4 and 9 are deleted and the NULL
        // slot matches nothing.
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Binding happens outside the transaction, so only the execution is wrapped in it.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deletePreviousData() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePreviousData_1.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row of log_data in one statement.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeletePreviousData_1.release(_stmt);
        }
    }

    @Override
    public Long getLogsCount() {
        // count(*) always returns one non-null row, so an empty table gives 0 and the null
        // branches are not reached by this query.
        final String _sql = "select count(*) from log_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
