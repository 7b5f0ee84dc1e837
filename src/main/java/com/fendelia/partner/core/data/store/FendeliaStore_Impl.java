/*
 * Implements the Room database declared by FendeliaStore at schema version 3, with four tables:
 * trip_activity, trip_info, request_data and log_data. createOpenHelper hands a RoomOpenHelper
 * delegate to the configured SQLite open helper factory. RoomOpenHelper calls createAllTables for
 * a new file, validateMigration after migrations run, and onOpen whenever the file is opened;
 * onOpen records the connection and starts invalidation tracking before user callbacks run.
 * clearAllTables empties all four tables in one transaction and then compacts the file. Each DAO
 * accessor builds its implementation on first use and returns that same object afterwards.
 */
package com.fendelia.partner.core.data.store;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.fendelia.partner.core.data.store.dao.LogDataDAO;
import com.fendelia.partner.core.data.store.dao.LogDataDAO_Impl;
import com.fendelia.partner.core.data.store.dao.RequestDataDAO;
import com.fendelia.partner.core.data.store.dao.RequestDataDAO_Impl;
import com.fendelia.partner.core.data.store.dao.TripActivityDAO;
import com.fendelia.partner.core.data.store.dao.TripActivityDAO_Impl;
import com.fendelia.partner.core.data.store.dao.TripInfoDAO;
import com.fendelia.partner.core.data.store.dao.TripInfoDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;

public final class FendeliaStore_Impl extends FendeliaStore {
  /**
   * Cached DAO, set by tripActivityDao. It is volatile so the unlocked null check there sees an
   * object fully built inside the synchronized block. The three fields below are cached the same
   * way by their accessors.
   */
  public volatile TripActivityDAO _tripActivityDAO;

  public volatile TripInfoDAO _tripInfoDAO;

  public volatile RequestDataDAO _requestDataDAO;

  public volatile LogDataDAO _logDataDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 is the schema version. Each time the database opens, the identity hash stored in
    // room_master_table is checked against the two strings after the delegate, and RoomOpenHelper
    // throws IllegalStateException if it matches neither. Any change to the table SQL below
    // therefore needs new hashes and a version change.
    final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column may be null. id is declared INTEGER PRIMARY KEY, which SQLite treats as the
        // rowid, so a row inserted with a null id gets the next free integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_activity` (`id` INTEGER, `trip_id` TEXT, `activity_id` INTEGER, `start_time` TEXT, `end_time` TEXT, `location` TEXT, `distance` REAL, `event_type` TEXT, `is_updated` INTEGER, `accuracy` INTEGER, `activity_status` INTEGER, PRIMARY KEY(`id`))");
        // Unlike the other tables, trip_info is keyed by a TEXT trip_id, and both trip_id and
        // driver_id are NOT NULL. Inserting a row without either one fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_info` (`trip_id` TEXT NOT NULL, `driver_id` INTEGER NOT NULL, `driver_auth_id` TEXT, `trip_json` TEXT, PRIMARY KEY(`trip_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_data` (`id` INTEGER, `api_type` TEXT, `request_type` TEXT, `payload` TEXT, `trip_id` TEXT, `driver_id` TEXT, `enterprise_id` TEXT, `hierarchy_id` TEXT, `file_key` TEXT, `type` TEXT, `shipment_id` TEXT, `file_path` TEXT, `uri` TEXT, `activity_id` INTEGER, `isDocumentUpdated` INTEGER, `is_complete_activity` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_data` (`id` INTEGER, `t` TEXT, `d` TEXT, `v` TEXT, `u` TEXT, `l` TEXT, `m` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, even when
        // createAllTables runs again after dropAllTables.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c059a417af6dccbe65c730b4eec06e5e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped. When Room rebuilds the schema it calls createAllTables
        // next, which replaces that table's row.
        _db.execSQL("DROP TABLE IF EXISTS `trip_activity`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_info`");
        _db.execSQL("DROP TABLE IF EXISTS `request_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_data`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder and is null
        // when none were added. The callbacks are invoked in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is set up before any callback runs,
        // so callbacks can already use the database and its change notifications.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, builds the schema Room expects and compares it with what TableInfo.read
        // finds in the file. In each Column, the boolean is NOT NULL and the int is the column's
        // position in the primary key, with 0 meaning not part of it. For example, trip_info's
        // trip_id is TEXT, true, 1, matching TEXT NOT NULL and PRIMARY KEY(trip_id). The map
        // capacity equals the column count, 11 here.
        final HashMap<String, TableInfo.Column> _columnsTripActivity = new HashMap<String, TableInfo.Column>(11);
        _columnsTripActivity.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTripActivity.put("trip_id", new TableInfo.Column("trip_id", "TEXT", false, 0));
        _columnsTripActivity.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", false, 0));
        _columnsTripActivity.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnsTripActivity.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
        _columnsTripActivity.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsTripActivity.put("distance", new TableInfo.Column("distance", "REAL", false, 0));
        _columnsTripActivity.put("event_type", new TableInfo.Column("event_type", "TEXT", false, 0));
        _columnsTripActivity.put("is_updated", new TableInfo.Column("is_updated", "INTEGER", false, 0));
        _columnsTripActivity.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", false, 0));
        _columnsTripActivity.put("activity_status", new TableInfo.Column("activity_status", "INTEGER", false, 0));
        // No foreign keys or indices are expected on any of the four tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripActivity = new TableInfo("trip_activity", _columnsTripActivity, _foreignKeysTripActivity, _indicesTripActivity);
        final TableInfo _existingTripActivity = TableInfo.read(_db, "trip_activity");
        // A mismatch stops the open, with the expected and found schemas in the message, instead
        // of letting DAOs run against columns that differ.
        if (! _infoTripActivity.equals(_existingTripActivity)) {
          throw new IllegalStateException("Migration didn't properly handle trip_activity(com.fendelia.partner.core.data.store.entity.TripActivityInfo).\n"
                  + " Expected:\n" + _infoTripActivity + "\n"
                  + " Found:\n" + _existingTripActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsTripInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsTripInfo.put("trip_id", new TableInfo.Column("trip_id", "TEXT", true, 1));
        _columnsTripInfo.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0));
        _columnsTripInfo.put("driver_auth_id", new TableInfo.Column("driver_auth_id", "TEXT", false, 0));
        _columnsTripInfo.put("trip_json", new TableInfo.Column("trip_json", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripInfo = new TableInfo("trip_info", _columnsTripInfo, _foreignKeysTripInfo, _indicesTripInfo);
        final TableInfo _existingTripInfo = TableInfo.read(_db, "trip_info");
        if (! _infoTripInfo.equals(_existingTripInfo)) {
          throw new IllegalStateException("Migration didn't properly handle trip_info(com.fendelia.partner.core.data.store.entity.TripInfo).\n"
                  + " Expected:\n" + _infoTripInfo + "\n"
                  + " Found:\n" + _existingTripInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsRequestData = new HashMap<String, TableInfo.Column>(16);
        _columnsRequestData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsRequestData.put("api_type", new TableInfo.Column("api_type", "TEXT", false, 0));
        _columnsRequestData.put("request_type", new TableInfo.Column("request_type", "TEXT", false, 0));
        _columnsRequestData.put("payload", new TableInfo.Column("payload", "TEXT", false, 0));
        _columnsRequestData.put("trip_id", new TableInfo.Column("trip_id", "TEXT", false, 0));
        _columnsRequestData.put("driver_id", new TableInfo.Column("driver_id", "TEXT", false, 0));
        _columnsRequestData.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", false, 0));
        _columnsRequestData.put("hierarchy_id", new TableInfo.Column("hierarchy_id", "TEXT", false, 0));
        _columnsRequestData.put("file_key", new TableInfo.Column("file_key", "TEXT", false, 0));
        _columnsRequestData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsRequestData.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", false, 0));
        _columnsRequestData.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsRequestData.put("uri", new TableInfo.Column("uri", "TEXT", false, 0));
        _columnsRequestData.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", false, 0));
        // isDocumentUpdated is camel case, unlike its neighbours. Names are compared exactly, so a
        // migrated column must keep this spelling.
        _columnsRequestData.put("isDocumentUpdated", new TableInfo.Column("isDocumentUpdated", "INTEGER", false, 0));
        _columnsRequestData.put("is_complete_activity", new TableInfo.Column("is_complete_activity", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestData = new TableInfo("request_data", _columnsRequestData, _foreignKeysRequestData, _indicesRequestData);
        final TableInfo _existingRequestData = TableInfo.read(_db, "request_data");
        if (! _infoRequestData.equals(_existingRequestData)) {
          throw new IllegalStateException("Migration didn't properly handle request_data(com.fendelia.partner.core.data.store.entity.RequestData).\n"
                  + " Expected:\n" + _infoRequestData + "\n"
                  + " Found:\n" + _existingRequestData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogData = new HashMap<String, TableInfo.Column>(7);
        _columnsLogData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsLogData.put("t", new TableInfo.Column("t", "TEXT", false, 0));
        _columnsLogData.put("d", new TableInfo.Column("d", "TEXT", false, 0));
        _columnsLogData.put("v", new TableInfo.Column("v", "TEXT", false, 0));
        _columnsLogData.put("u", new TableInfo.Column("u", "TEXT", false, 0));
        _columnsLogData.put("l", new TableInfo.Column("l", "TEXT", false, 0));
        _columnsLogData.put("m", new TableInfo.Column("m", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogData = new TableInfo("log_data", _columnsLogData, _foreignKeysLogData, _indicesLogData);
        final TableInfo _existingLogData = TableInfo.read(_db, "log_data");
        if (! _infoLogData.equals(_existingLogData)) {
          throw new IllegalStateException("Migration didn't properly handle log_data(com.fendelia.partner.core.data.store.entity.LogData).\n"
                  + " Expected:\n" + _infoLogData + "\n"
                  + " Found:\n" + _existingLogData);
        }
      }
    }, "c059a417af6dccbe65c730b4eec06e5e", "378770d1caafb41ec82043d6f36035ca");
    // config.name is the database file name, and Room passes null for an in-memory database. Which
    // SQLite open helper implementation is used comes from config.sqliteOpenHelperFactory.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(openCallback);
    final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_config);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above, since Room watches only these tables when
    // telling observers that data changed.
    return new InvalidationTracker(this, "trip_activity","trip_info","request_data","log_data");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException when called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction. If any delete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trip_activity`");
      _db.execSQL("DELETE FROM `trip_info`");
      _db.execSQL("DELETE FROM `request_data`");
      _db.execSQL("DELETE FROM `log_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In WAL mode, the checkpoint writes pending pages back into the main file so VACUUM can
      // shrink it. VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
      // transaction is still open after endTransaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TripActivityDAO tripActivityDao() {
    // Double-checked lazy creation: the unlocked read serves the common case, and the second check
    // under the lock stops two threads from each building a TripActivityDAO_Impl. The other three
    // accessors follow the same pattern.
    if (_tripActivityDAO != null) {
      return _tripActivityDAO;
    } else {
      synchronized(this) {
        if(_tripActivityDAO == null) {
          _tripActivityDAO = new TripActivityDAO_Impl(this);
        }
        return _tripActivityDAO;
      }
    }
  }

  @Override
  public TripInfoDAO tripInfoDAO() {
    if (_tripInfoDAO != null) {
      return _tripInfoDAO;
    } else {
      synchronized(this) {
        if(_tripInfoDAO == null) {
          _tripInfoDAO = new TripInfoDAO_Impl(this);
        }
        return _tripInfoDAO;
      }
    }
  }

  @Override
  public RequestDataDAO requestDataDAO() {
    if (_requestDataDAO != null) {
      return _requestDataDAO;
    } else {
      synchronized(this) {
        if(_requestDataDAO == null) {
          _requestDataDAO = new RequestDataDAO_Impl(this);
        }
        return _requestDataDAO;
      }
    }
  }

  @Override
  public LogDataDAO logDataDAO() {
    if (_logDataDAO != null) {
      return _logDataDAO;
    } else {
      synchronized(this) {
        if(_logDataDAO == null) {
          _logDataDAO = new LogDataDAO_Impl(this);
        }
        return _logDataDAO;
      }
    }
  }
}
