/*
 * Room's concrete database: it builds the SQLite open helper carrying the schema of the wanfa and
 * location tables, registers those two tables for change tracking, and creates each DAO lazily,
 * once. Room calls createOpenHelper and createInvalidationTracker while building the database.
 * When the file is opened, onOpen stores the connection and starts tracking, and DAO calls then
 * run against that connection.
 */
package com.mirilin.fog.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.mirilin.fog.db.dao.LocationDao;
import com.mirilin.fog.db.dao.LocationDao_Impl;
import com.mirilin.fog.db.dao.WanFaDao;
import com.mirilin.fog.db.dao.WanFaDao_Impl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDataBase_Impl extends MyDataBase {
  // Created on the first call of wanfaDao under the database lock; volatile lets the unlocked read
  // in the fast path see it.
  private volatile WanFaDao _wanFaDao;

  private volatile LocationDao _locationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the @Database version; the two strings after the delegate are passed as
    // the identity and legacy hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wanfa` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pic` INTEGER NOT NULL, `title` TEXT, `js` INTEGER NOT NULL)");
        // Both ids are AUTOINCREMENT, which the DAO inserts rely on when they turn an id of 0 into
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT, `province` TEXT, `playType` TEXT, `timeCuo` INTEGER NOT NULL, `todayDate` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `wanfa`");
        _db.execSQL("DROP TABLE IF EXISTS `location`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracking is set up on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports a match without reading the existing tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "mydatabase_v1", "mydatabase_v1");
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
    // Only these two tables are tracked; there are no shadow tables or views, so both maps are
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wanfa","location");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread regardless of allowMainThreadQueries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `wanfa`");
      _db.execSQL("DELETE FROM `location`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, then VACUUM only when no outer
      // transaction is open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WanFaDao wanfaDao() {
    if (_wanFaDao != null) {
      return _wanFaDao;
    } else {
      // Both DAO getters lock the database instance, so they share one monitor.
      synchronized(this) {
        if(_wanFaDao == null) {
          _wanFaDao = new WanFaDao_Impl(this);
        }
        return _wanFaDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
