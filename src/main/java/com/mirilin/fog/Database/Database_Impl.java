/*
 * Implements the Room database for the footprint table. It creates and drops the table through an
 * open-helper callback, tracks table changes for observers, can empty the table, and lazily
 * creates one shared DAO. The open helper is built from Room's configuration, so the file name and
 * helper factory come from whoever builds the database.
 */
package com.mirilin.fog.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.mirilin.fog.db.dao.FootPrintDao;
import com.mirilin.fog.db.dao.FootPrintDao_Impl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  private volatile FootPrintDao _footPrintDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The two identity strings below are stored by Room and checked on later
    // opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is auto-assigned, address and city may be null, and data is a required integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `footprint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `city` TEXT, `data` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `footprint`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeping the open database and starting the invalidation tracker here lets observers
        // learn of footprint changes.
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
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "database_v1", "database_v1");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "footprint");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only rows are deleted; the table stays.
      _db.execSQL("DELETE FROM `footprint`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, then VACUUM shrinks the file when
      // no outer transaction is open, because VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FootPrintDao footPrintDao() {
    // Double-checked locking on the volatile field: once the DAO is set, the fast path skips the
    // lock, and the lock makes sure only one DAO is created.
    if (_footPrintDao != null) {
      return _footPrintDao;
    } else {
      synchronized(this) {
        if(_footPrintDao == null) {
          _footPrintDao = new FootPrintDao_Impl(this);
        }
        return _footPrintDao;
      }
    }
  }
}
