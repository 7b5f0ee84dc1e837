/*
 * Stores and reads rows of the request_data table as RequestData objects through Room,
 * implementing RequestDataDAO over the single RoomDatabase handed to the constructor. Writes go
 * through one insertion adapter, one update adapter and eight reusable delete statements, each run
 * inside its own transaction so that a failing statement rolls the change back. Deletes and reads
 * that take a caller-supplied list build their SQL on every call, with one placeholder per
 * element. Reads bind their arguments to a pooled query, walk the cursor and copy all sixteen
 * columns into fresh RequestData objects, then close the cursor and return the query in a finally
 * block. Every null argument value is bound as SQL NULL, and because comparing with NULL is never
 * true, most filters then match no rows.
 */
package com.fendelia.partner.core.data.store.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendelia.partner.core.data.store.entity.RequestData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.StringUtil;

/**
 * Holds one insertion adapter, one update adapter and eight shared delete statements. All of them
 * are built in the constructor and reused by every call on this instance. The remaining reads and
 * the list-based deletes prepare their statement or query inside the method on each call, because
 * either their SQL or their argument count can vary.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestDataDAO_Impl implements RequestDataDAO {
  // Every statement, query and transaction in the class runs on this database. The adapters and
  // shared statements are bound to the same instance, so a transaction begun here covers the
  // writes they make.
  public final RoomDatabase __db;

  // Supplies the INSERT SQL and the binding of one entity. Only insertRequestData and
  // insertRequestDataList use it, each inside its own transaction.
  public final EntityInsertionAdapter<RequestData> __insertionAdapterOfRequestData;

  // Rewrites every column of the row whose id equals the entity's id. Both updateRequestData
  // overloads use it.
  public final EntityDeletionOrUpdateAdapter<RequestData> __updateAdapterOfRequestData;

  // Deletes one row by its id column. Callers acquire the statement, bind it and execute it, then
  // release it so the compiled statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRequestData;

  // Takes no parameters and removes every row. It is used by deleteAllRequestData.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllRequestData;

  // Removes all rows of one api_type, whatever their trip or shipment. It is used by
  // deleteTrackerRequestData.
  public final SharedSQLiteStatement __preparedStmtOfDeleteTrackerRequestData;

  // Matches rows on shipment_id, not on the id column, so one call can remove several rows. It is
  // used by deleteRequestDataById.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRequestDataById;

  // A row is removed only when api_type, activity_id and shipment_id all equal their bound values.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRequestDataBasedOnApiAndActivityType;

  // Removes every row whose trip_id differs from the bound value. It is used by
  // deletePreviousRecords.
  public final SharedSQLiteStatement __preparedStmtOfDeletePreviousRecords;

  // Removes the rows of one api_type and shipment_id, except any row whose activity_id equals the
  // bound value.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRequestDataByApiTypeAndId;

  // Removes the rows of one api_type whose trip is missing or differs from the bound trip. It is
  // used by deleteNonActivityTrackerInfo.
  public final SharedSQLiteStatement __preparedStmtOfDeleteNonActivityTrackerInfo;

  // Creates objects only: no SQL is compiled here. Each adapter and shared statement compiles the
  // text from its createQuery override the first time it is acquired, and afterwards keeps reusing
  // that compiled statement.
  public RequestDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL and the per-entity binding. The adapter compiles the
    // statement once per insert call and binds each entity into it in turn, so a list insert
    // reuses a single statement.
    this.__insertionAdapterOfRequestData = new EntityInsertionAdapter<RequestData>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the order of the column list, and bind below must fill
        // indexes 1 to 16 in the same order. OR ABORT makes a constraint violation fail the
        // statement with an exception, and the enclosing transaction then rolls back.
        return "INSERT OR ABORT INTO `request_data`(`id`,`api_type`,`request_type`,`payload`,`trip_id`,`driver_id`,`enterprise_id`,`hierarchy_id`,`file_key`,`type`,`shipment_id`,`file_path`,`uri`,`activity_id`,`isDocumentUpdated`,`is_complete_activity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each getter into its placeholder. Whenever a getter returns null it binds SQL NULL,
      // so optional fields are stored as NULL and not as an empty string or zero.
      @Override
      public void bind(SupportSQLiteStatement stmt, RequestData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApiType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiType());
        }
        if (value.getRequestType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestType());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayload());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTripId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDriverId());
        }
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnterpriseId());
        }
        if (value.getHierarchyId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHierarchyId());
        }
        if (value.getFileKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getShipmentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShipmentId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFilePath());
        }
        if (value.getUri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUri());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(14);
        } else {
          // activity_id is written as a number. Several filters further down bind activity values
          // as text instead.
          stmt.bindLong(14, value.getActivityId());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL,
        // so all three states survive a round trip. For example, isDocumentUpdated set to false
        // binds 0 at index 15, and null binds NULL there.
        final Integer _tmp;
        if (value.getIsDocumentUpdated() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsDocumentUpdated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        // is_complete_activity uses the same three-state mapping at index 16.
        // getInCompleteActivityRequestData filters on exactly these 1 and 0 values.
        final Integer _tmp_1;
        if (value.getIsCompleteActivity() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIsCompleteActivity() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
      }
    };
    // The update adapter works like the insertion adapter: handle binds one entity and executes
    // the statement, and handleMultiple repeats that for each element of a list.
    this.__updateAdapterOfRequestData = new EntityDeletionOrUpdateAdapter<RequestData>(__db) {
      @Override
      public String createQuery() {
        // The statement sets all sixteen columns, id included, and then matches on id through a
        // seventeenth placeholder, so the id is rewritten with its own value. A null id produces
        // WHERE id = NULL, which is never true, so nothing is updated and no error is raised.
        return "UPDATE OR ABORT `request_data` SET `id` = ?,`api_type` = ?,`request_type` = ?,`payload` = ?,`trip_id` = ?,`driver_id` = ?,`enterprise_id` = ?,`hierarchy_id` = ?,`file_key` = ?,`type` = ?,`shipment_id` = ?,`file_path` = ?,`uri` = ?,`activity_id` = ?,`isDocumentUpdated` = ?,`is_complete_activity` = ? WHERE `id` = ?";
      }

      // Binds indexes 1 to 16 exactly as the insertion adapter does. A column added to the table
      // has to be added here, in the insert binding, and in every reader below, or the positions
      // shift.
      @Override
      public void bind(SupportSQLiteStatement stmt, RequestData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApiType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiType());
        }
        if (value.getRequestType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestType());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayload());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTripId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDriverId());
        }
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnterpriseId());
        }
        if (value.getHierarchyId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHierarchyId());
        }
        if (value.getFileKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getShipmentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShipmentId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFilePath());
        }
        if (value.getUri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUri());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getActivityId());
        }
        final Integer _tmp;
        if (value.getIsDocumentUpdated() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsDocumentUpdated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (value.getIsCompleteActivity() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIsCompleteActivity() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        // Index 17 repeats the id for the WHERE clause. If columns are added or reordered above,
        // this must remain the last index.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
      }
    };
    // Each shared statement below returns fixed SQL from createQuery. Once released, the compiled
    // statement is reused by the next call, and a second acquire made while the first is still
    // held gets a separate new statement.
    this.__preparedStmtOfDeleteRequestData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null id the condition id = NULL is never true, so deleteRequestData(null) removes
        // nothing.
        final String _query = "delete from request_data where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRequestData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row goes, regardless of trip, shipment or type.
        final String _query = "DELETE from request_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTrackerRequestData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null apiType matches nothing, so rows whose api_type is NULL cannot be removed through
        // this statement.
        final String _query = "delete from request_data where api_type=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRequestDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filter is on shipment_id, so every request tied to that shipment is removed,
        // whatever its api_type or activity.
        final String _query = "Delete from request_data where shipment_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRequestDataBasedOnApiAndActivityType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three equalities must hold. A NULL in any of the matched columns, or a null
        // argument, leaves the row in place.
        final String _query = "delete from request_data where api_type =? and activity_id=? and shipment_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePreviousRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of the given trip are kept. Rows with a NULL trip_id also survive, because
        // NULL != value is not true, and a null tripId deletes nothing. For example, with rows on
        // trips T1, T2 and NULL, passing T1 removes only the T2 row.
        final String _query = "Delete from request_data where trip_id !=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRequestDataByApiTypeAndId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // <> spares the row whose activity_id equals the bound value and also any row whose
        // activity_id is NULL. For example, with activities 3, 5 and NULL under the same type and
        // shipment, passing 5 deletes only the row with 3.
        final String _query = "Delete from request_data where api_type=? and shipment_id=? and activity_id<>?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonActivityTrackerInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The explicit is-null test catches rows that != alone would skip. With rows on T1, T2 and
        // NULL and a tripId of T1, the T2 and NULL rows go. With a null tripId the != test is
        // never true, so only the NULL-trip rows of that type go.
        final String _query = "Delete from request_data where api_type=? and (trip_id is null or trip_id!=?)";
        return _query;
      }
    };
  }

  // setTransactionSuccessful is reached only if the insert returns normally. When the insert
  // aborts, the exception skips it, endTransaction rolls back, and the exception propagates to the
  // caller.
  @Override
  public void insertRequestData(final RequestData requestData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRequestData.insert(requestData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in one transaction. If any element aborts, endTransaction rolls
  // back the elements already inserted, so either the full list is stored or none of it is. An
  // empty list commits an empty transaction.
  @Override
  public void insertRequestDataList(final List<RequestData> requestData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRequestData.insert(requestData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the single row whose id equals requestData's id. A missing row or a null id changes
  // nothing and raises no error, because the affected-row count is not checked.
  @Override
  public void updateRequestData(final RequestData requestData) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRequestData.handle(requestData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overload for a list. handleMultiple updates each element in turn inside one transaction, so a
  // failure partway through also rolls back the updates already applied to earlier elements.
  @Override
  public void updateRequestData(final List<RequestData> requestData) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRequestData.handleMultiple(requestData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins and released after endTransaction. It
  // therefore goes back for reuse only once the delete has been committed or rolled back.
  @Override
  public void deleteRequestData(final Integer requestDataId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequestData.acquire();
    __db.beginTransaction();
    try {
      if (requestDataId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, requestDataId);
      }
      // executeUpdateDelete returns the number of rows affected. That count is discarded here, so
      // callers cannot tell whether a matching row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRequestData.release(_stmt);
    }
  }

  // If the delete fails, the missing setTransactionSuccessful makes endTransaction roll back, and
  // the table is left as it was.
  @Override
  public void deleteAllRequestData() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRequestData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRequestData.release(_stmt);
    }
  }

  // Removes every row of the given api_type across all trips. Pass a non-null type, since null
  // matches nothing.
  @Override
  public void deleteTrackerRequestData(final String apiType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrackerRequestData.acquire();
    __db.beginTransaction();
    try {
      if (apiType == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, apiType);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTrackerRequestData.release(_stmt);
    }
  }

  // The argument is a shipment id, and the method removes every row of that shipment, whatever
  // their id column holds.
  @Override
  public void deleteRequestDataById(final String shipmentId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequestDataById.acquire();
    __db.beginTransaction();
    try {
      if (shipmentId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, shipmentId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRequestDataById.release(_stmt);
    }
  }

  // The three arguments go to placeholders 1, 2 and 3 as api_type, activity_id and shipment_id,
  // which is also the parameter order. activityType is bound as text against activity_id.
  @Override
  public void deleteRequestDataBasedOnApiAndActivityType(final String api_type,
      final String activityType, final String shipment_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequestDataBasedOnApiAndActivityType.acquire();
    __db.beginTransaction();
    try {
      if (api_type == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, api_type);
      }
      if (activityType == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, activityType);
      }
      if (shipment_id == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, shipment_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRequestDataBasedOnApiAndActivityType.release(_stmt);
    }
  }

  // Runs a single not-equal delete, so rows with no trip survive it. For one api_type,
  // deleteNonActivityTrackerInfo is the method here that also clears rows with a NULL trip.
  @Override
  public void deletePreviousRecords(final String tripId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreviousRecords.acquire();
    __db.beginTransaction();
    try {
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

  // activityId is an Integer bound as a number and names the one activity to keep. A null
  // activityId makes every <> comparison NULL, so nothing is deleted.
  @Override
  public void deleteRequestDataByApiTypeAndId(final String apiType, final String shipmentId,
      final Integer activityId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequestDataByApiTypeAndId.acquire();
    __db.beginTransaction();
    try {
      if (apiType == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, apiType);
      }
      if (shipmentId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, shipmentId);
      }
      if (activityId == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindLong(3, activityId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRequestDataByApiTypeAndId.release(_stmt);
    }
  }

  // The SQL is built on each call because the IN list depends on the list size: three ids give
  // "shipment_id IN (?,?,?)". A null list throws at size(). An empty list yields IN (), which
  // SQLite treats as false, so nothing is deleted.
  @Override
  public void deleteRequestDataByIds(final List<String> shipmentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete from request_data where shipment_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, shipmentIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled directly from the built SQL rather than taken from a shared
    // statement, so a new one is prepared on every call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are numbered from 1 in list order. A null element binds NULL, which matches no
    // row, and a repeated id only repeats a value.
    int _argIndex = 1;
    for (String _item : shipmentIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding is done before the transaction begins, and only the execution runs inside it. A
    // binding failure therefore never opens a transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRequestDataByIdsAndApiType(final List<String> shipmentIds,
      final String apiType) {
    // Builds the same per-call IN list as deleteRequestDataByIds and appends an api_type condition
    // after it, so apiType takes the last placeholder.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete from request_data where shipment_id IN (");
    final int _inputSize = shipmentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" and api_type=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : shipmentIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // apiType's index comes after all the ids: with three ids the ids use 1 to 3 and apiType is
    // bound at 4. An empty list puts apiType at index 1.
    _argIndex = 1 + _inputSize;
    if (apiType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apiType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The api_type condition always applies, so rows of other types are untouched, even when their
  // trip is NULL or differs.
  @Override
  public void deleteNonActivityTrackerInfo(final String apiType, final String tripId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonActivityTrackerInfo.acquire();
    __db.beginTransaction();
    try {
      if (apiType == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, apiType);
      }
      if (tripId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, tripId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNonActivityTrackerInfo.release(_stmt);
    }
  }

  // Returns every row of one trip in ascending id order. The list is empty, never null, when
  // nothing matches, and that includes a null tripId, because trip_id = NULL is never true.
  @Override
  public List<RequestData> getAllRequestData(final String tripId) {
    final String _sql = "Select * from request_data where trip_id = ? order by id";
    // Takes a pooled query sized for one argument. The finally block hands it back with release
    // after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // The try/finally encloses all of the mapping, so the cursor is closed and the query released
    // even if a column lookup or a setter throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once per query, not once per row.
      // getColumnIndexOrThrow throws when a column is absent, so renaming a column means updating
      // this list in every reader.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      // The list is presized to the cursor's row count, so it does not need to grow while it is
      // filled.
      final List<RequestData> _result = new ArrayList<RequestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestData _item;
        _item = new RequestData();
        final Integer _tmpId;
        // Numeric columns are checked for NULL before they are read. getInt would otherwise give a
        // number for a NULL value, and the entity keeps null instead.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApiType;
        // Text columns are passed straight from getString to their setters, without a separate
        // NULL check.
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _item.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _item.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _item.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _item.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _item.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        // Reading reverses the boolean mapping: NULL stays null and any non-zero value is true. A
        // stored 0 reads as false, and a stored 2 would read as true.
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _item.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _item.setIsCompleteActivity(_tmpIsCompleteActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same trip filter as the one-argument overload but drops rows whose api_type equals
  // activityType. Rows with a NULL api_type are dropped as well, because <> involving NULL is
  // never true. Rows come back in ascending id order.
  @Override
  public List<RequestData> getAllRequestData(final String tripId, final String activityType) {
    final String _sql = "Select * from request_data where trip_id = ? and api_type <>? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Placeholder 2 holds the excluded type. A null activityType makes every <> comparison NULL,
    // so the list comes back empty.
    _argIndex = 2;
    if (activityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      // The same column-by-column copy as getAllRequestData(String) follows, so any change to the
      // entity mapping must be repeated in both places.
      final List<RequestData> _result = new ArrayList<RequestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestData _item;
        _item = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _item.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _item.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _item.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _item.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _item.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _item.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _item.setIsCompleteActivity(_tmpIsCompleteActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single row by shipment and activity, with the activity bound as text. Only the
  // first cursor row is mapped, and there is no ORDER BY, so when several rows match, SQLite
  // decides which one comes first. Returns null when nothing matches.
  @Override
  public RequestData getRequestData(final String shipmentId, final String activityId) {
    final String _sql = "select * from request_data where shipment_id=? and activity_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (shipmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentId);
    }
    _argIndex = 2;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      final RequestData _result;
      // moveToFirst returns false on an empty cursor, which is how the null return arises. Any
      // further rows are never visited.
      if(_cursor.moveToFirst()) {
        _result = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _result.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _result.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _result.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _result.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _result.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _result.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _result.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _result.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _result.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _result.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _result.setIsCompleteActivity(_tmpIsCompleteActivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows of one trip. An aggregate query always yields one row, so the result is 0, not
  // null, when nothing matches. A null tripId also gives 0, because trip_id = NULL excludes every
  // row.
  @Override
  public Long getRequestDataCount(final String tripId) {
    final String _sql = "select count(trip_id) from request_data where trip_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // The count has no alias, so it is read from column position 0 rather than by name.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one api_type across all trips. The query has no ORDER BY, so the list
  // order is not fixed, and a null apiType returns an empty list.
  @Override
  public List<RequestData> getRequestDataBasedOnApiType(final String apiType) {
    final String _sql = "select * from request_data where api_type =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (apiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      // The list is presized to the cursor count and filled with one new RequestData per row, so
      // callers own the returned objects.
      final List<RequestData> _result = new ArrayList<RequestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestData _item;
        _item = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _item.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _item.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _item.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _item.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _item.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _item.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _item.setIsCompleteActivity(_tmpIsCompleteActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The query's LIMIT 1 caps the list at one element, taken from an unordered scan of the table.
  // An empty table gives an empty list.
  @Override
  public List<RequestData> getAllRequestDataList() {
    final String _sql = "Select * from request_data limit 1";
    // The query takes zero arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      // The capacity here is at most one, because the query returns no more than one row.
      final List<RequestData> _result = new ArrayList<RequestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestData _item;
        _item = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _item.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _item.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _item.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _item.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _item.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _item.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _item.setIsCompleteActivity(_tmpIsCompleteActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose api_type differs from apiType, across all trips and shipments. Rows
  // whose api_type is NULL are left out, and a null argument yields an empty list.
  @Override
  public List<RequestData> getTripActivityRequestData(final String apiType) {
    final String _sql = "select * from request_data where api_type <>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (apiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      final List<RequestData> _result = new ArrayList<RequestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestData _item;
        _item = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _item.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _item.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _item.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _item.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _item.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _item.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _item.setIsCompleteActivity(_tmpIsCompleteActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on the stored 1/0 value: true binds 1 and false binds 0. Passing false therefore finds
  // rows written with false but not rows whose flag is NULL, and a null argument binds NULL and
  // finds nothing.
  @Override
  public List<RequestData> getInCompleteActivityRequestData(final Boolean isCompleteActivity) {
    final String _sql = "select * from request_data where is_complete_activity =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Converts the Boolean argument with the same mapping the adapters use when writing, so the
    // filter compares like with like.
    final Integer _tmp;
    if (isCompleteActivity == null) {
      _tmp = null;
    } else {
      _tmp = isCompleteActivity ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      final List<RequestData> _result = new ArrayList<RequestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestData _item;
        _item = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _item.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _item.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _item.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _item.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _item.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        // The temporaries here start at _tmp_1 because _tmp already holds the converted argument.
        // The column mapping itself matches the other readers.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp_1 == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp_1 != 0;
        }
        _item.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_2 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_2 != 0;
        }
        _item.setIsCompleteActivity(_tmpIsCompleteActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists each distinct shipment_id on the trip, reading the single result column by position. If
  // some rows on the trip have no shipment, the list contains exactly one null entry for them.
  @Override
  public List<String> getShipmentIds(final String tripId) {
    final String _sql = "select  distinct shipment_id from request_data where trip_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The strings are copied out of the cursor before it is closed, so the returned list stays
      // usable afterwards.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row matching both apiType and shipmentId, or null. With several matches,
  // which one is returned is not fixed by the query.
  @Override
  public RequestData getRequestDataBasedOnApiTypeAndShipmentId(final String apiType,
      final String shipmentId) {
    final String _sql = "select * from request_data where api_type =? and shipment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (apiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiType);
    }
    _argIndex = 2;
    if (shipmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      final RequestData _result;
      // Only the first matching row is mapped into the returned object.
      if(_cursor.moveToFirst()) {
        _result = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _result.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _result.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _result.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _result.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _result.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _result.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _result.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _result.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _result.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _result.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _result.setIsCompleteActivity(_tmpIsCompleteActivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a shipment in shipmentIds that has exactly one row of the given api_type and returns
  // that row. Rows are grouped by shipment_id, and HAVING keeps only groups with a count of 1, so
  // the plain columns come from that single row. For example, with ids A and B, where A has two
  // rows of this type and B has one, B's row is returned.
  @Override
  public RequestData getRequestDataBasedOnApiTypeAndShipmentIds(final String apiType,
      final List<String> shipmentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select *,count(*) as total_count from request_data where api_type =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and shipment_id in (");
    final int _inputSize = shipmentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // total_count is an extra result column that the mapping below ignores. SQLite accepts == as
    // equality. Shipments with zero rows produce no group at all.
    _stringBuilder.append(") group by shipment_id having total_count == 1");
    final String _sql = _stringBuilder.toString();
    // One placeholder for apiType plus one for each shipment id, so two ids give three arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (apiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiType);
    }
    // The ids start at placeholder 2 because apiType, the first condition in the SQL, holds 1. A
    // null id matches no group, and an empty list gives IN (), which matches nothing, so the
    // method returns null.
    _argIndex = 2;
    for (String _item : shipmentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      final RequestData _result;
      // Only the first qualifying group is mapped, and the query sets no order. When several
      // shipments qualify, which one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _result.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _result.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _result.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _result.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _result.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _result.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _result.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _result.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _result.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _result.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _result.setIsCompleteActivity(_tmpIsCompleteActivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row of the given type on the given trip, or null when there is none. When several
  // rows match, which one comes first is not fixed.
  @Override
  public RequestData getRequestDataBasedOnApiTypeAndTripId(final String apiType,
      final String tripId) {
    final String _sql = "select * from request_data where api_type =? and trip_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (apiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiType);
    }
    _argIndex = 2;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      final RequestData _result;
      if(_cursor.moveToFirst()) {
        _result = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _result.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _result.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _result.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _result.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _result.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _result.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _result.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _result.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _result.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _result.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _result.setIsCompleteActivity(_tmpIsCompleteActivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns any one row whose api_type is not in apiTypes, or null. NOT IN is never true for a
  // NULL api_type. A null element in the list makes the test false or NULL for every row, so then
  // nothing qualifies. An empty list gives NOT IN (), which SQLite treats as true for every row,
  // so the first row found is returned.
  @Override
  public RequestData getRequestDataOtherThanGivenTypes(final List<String> apiTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from request_data where api_type NOT IN (");
    final int _inputSize = apiTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // LIMIT 1 stops the scan at the first qualifying row. With no ORDER BY, which row that is
    // depends on how SQLite reads the table.
    _stringBuilder.append(")  limit 1");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count is just the list size and
    // binding starts at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : apiTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      final RequestData _result;
      // An empty result leaves _result null, which the method returns to signal that no other type
      // exists.
      if(_cursor.moveToFirst()) {
        _result = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _result.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _result.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _result.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _result.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _result.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _result.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _result.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _result.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _result.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _result.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _result.setIsCompleteActivity(_tmpIsCompleteActivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows matching both api_type and activity_id, across trips and shipments, in no
  // fixed order. The activity is bound as text, and a null in either argument yields an empty
  // list.
  @Override
  public List<RequestData> getRequestDataBasedOnApiAndActivityType(final String apiType,
      final String activityType) {
    final String _sql = "select * from request_data where api_type =? and activity_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (apiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiType);
    }
    _argIndex = 2;
    if (activityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      // Each matching row becomes its own RequestData in the list. An empty cursor leaves an empty
      // list, not null.
      final List<RequestData> _result = new ArrayList<RequestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestData _item;
        _item = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _item.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _item.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _item.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _item.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _item.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _item.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _item.setIsCompleteActivity(_tmpIsCompleteActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one shipment in ascending id order. A null shipmentId gives an empty
  // list.
  @Override
  public List<RequestData> getRequestDataFromShipmentId(final String shipmentId) {
    final String _sql = "select * from request_data where shipment_id=? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shipmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      // ORDER BY id makes the list order follow the ids, in contrast to the unordered type-based
      // readers above.
      final List<RequestData> _result = new ArrayList<RequestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestData _item;
        _item = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _item.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _item.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _item.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _item.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _item.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _item.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _item.setIsCompleteActivity(_tmpIsCompleteActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by shipment, activity and type together. The placeholders run shipment_id,
  // activity_id, api_type, matching the parameter order, and the activity is bound as text.
  // Returns null when nothing matches.
  @Override
  public RequestData getDocRequestData(final String shipmentId, final String activityType,
      final String apiType) {
    final String _sql = "select * from request_data where shipment_id=? and activity_id=? and api_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (shipmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentId);
    }
    _argIndex = 2;
    if (activityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityType);
    }
    _argIndex = 3;
    if (apiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiType = _cursor.getColumnIndexOrThrow("api_type");
      final int _cursorIndexOfRequestType = _cursor.getColumnIndexOrThrow("request_type");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("trip_id");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfEnterpriseId = _cursor.getColumnIndexOrThrow("enterprise_id");
      final int _cursorIndexOfHierarchyId = _cursor.getColumnIndexOrThrow("hierarchy_id");
      final int _cursorIndexOfFileKey = _cursor.getColumnIndexOrThrow("file_key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfShipmentId = _cursor.getColumnIndexOrThrow("shipment_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfActivityId = _cursor.getColumnIndexOrThrow("activity_id");
      final int _cursorIndexOfIsDocumentUpdated = _cursor.getColumnIndexOrThrow("isDocumentUpdated");
      final int _cursorIndexOfIsCompleteActivity = _cursor.getColumnIndexOrThrow("is_complete_activity");
      final RequestData _result;
      // When several rows satisfy all three conditions, only the first one the cursor yields is
      // mapped, and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RequestData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpApiType;
        _tmpApiType = _cursor.getString(_cursorIndexOfApiType);
        _result.setApiType(_tmpApiType);
        final String _tmpRequestType;
        _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        _result.setRequestType(_tmpRequestType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final String _tmpDriverId;
        _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        _result.setDriverId(_tmpDriverId);
        final String _tmpEnterpriseId;
        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        _result.setEnterpriseId(_tmpEnterpriseId);
        final String _tmpHierarchyId;
        _tmpHierarchyId = _cursor.getString(_cursorIndexOfHierarchyId);
        _result.setHierarchyId(_tmpHierarchyId);
        final String _tmpFileKey;
        _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
        _result.setFileKey(_tmpFileKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpShipmentId;
        _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        _result.setShipmentId(_tmpShipmentId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _result.setUri(_tmpUri);
        final Integer _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        }
        _result.setActivityId(_tmpActivityId);
        final Boolean _tmpIsDocumentUpdated;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDocumentUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDocumentUpdated);
        }
        if (_tmp == null) {
          _tmpIsDocumentUpdated = null;
        } else {
          _tmpIsDocumentUpdated = _tmp != 0;
        }
        _result.setIsDocumentUpdated(_tmpIsDocumentUpdated);
        final Boolean _tmpIsCompleteActivity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCompleteActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleteActivity);
        }
        if (_tmp_1 == null) {
          _tmpIsCompleteActivity = null;
        } else {
          _tmpIsCompleteActivity = _tmp_1 != 0;
        }
        _result.setIsCompleteActivity(_tmpIsCompleteActivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled query goes back only
      // after its results are no longer read. The same order is kept in every reader in this
      // class.
      _cursor.close();
      _statement.release();
    }
  }
}
