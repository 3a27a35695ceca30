/*
 * Implements LocationDao on a RoomDatabase with two prepared-statement adapters built in the
 * constructor: one inserts a LocationBean and one deletes by id. Each write runs in its own
 * transaction. The list query reads every column by name into LocationBean objects, then closes
 * its cursor and releases the pooled statement in a finally block.
 */
package com.mirilin.fog.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mirilin.fog.bean.LocationBean;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationBean> __insertionAdapterOfLocationBean;

  private final EntityDeletionOrUpdateAdapter<LocationBean> __deletionAdapterOfLocationBean;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationBean = new EntityInsertionAdapter<LocationBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so AUTOINCREMENT assigns one above the highest id
        // ever used: after ids 1 and 2, a new bean with id 0 is stored as 3.
        return "INSERT OR ABORT INTO `location` (`id`,`city`,`province`,`playType`,`timeCuo`,`todayDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationBean value) {
        stmt.bindLong(1, value.id);
        bindString(stmt, 2, value.getCity());
        bindString(stmt, 3, value.getProvince());
        bindString(stmt, 4, value.getPlayType());
        // timeCuo is bound as a number, matching its NOT NULL column.
        stmt.bindLong(5, value.getTimeCuo());
        bindString(stmt, 6, value.getTodayDate());
      }
    };
    this.__deletionAdapterOfLocationBean = new EntityDeletionOrUpdateAdapter<LocationBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationBean value) {
        // Only id is bound, so the bean's other fields play no part; an id with no row deletes
        // nothing.
        stmt.bindLong(1, value.id);
      }
    };
  }

  // Maps null to SQL NULL, since bindString does not take null; all four text columns use it.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertLocationInfo(final LocationBean locationBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on a clashing id under ABORT, setTransactionSuccessful
      // is skipped and endTransaction rolls back before the exception propagates.
      __insertionAdapterOfLocationBean.insert(locationBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocationInfo(final LocationBean locationBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationBean.handle(locationBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationBean> getLocationBeanList() {
    final String _sql = "SELECT * FROM location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "playType");
      final int _cursorIndexOfTimeCuo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCuo");
      final int _cursorIndexOfTodayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "todayDate");
      final List<LocationBean> _result = new ArrayList<LocationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationBean _item;
        // Arguments follow the constructor's order of id, city, province, playType, timeCuo,
        // todayDate; NULL text columns come back as null.
        _item = new LocationBean(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfCity),
            _cursor.getString(_cursorIndexOfProvince), _cursor.getString(_cursorIndexOfPlayType),
            _cursor.getLong(_cursorIndexOfTimeCuo), _cursor.getString(_cursorIndexOfTodayDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
