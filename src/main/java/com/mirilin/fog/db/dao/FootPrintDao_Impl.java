/*
 * Implements FootPrintDao on a RoomDatabase. Inserts go through one adapter that binds a
 * FootprintInfo into a prepared INSERT inside a transaction. Each query acquires a pooled
 * RoomSQLiteQuery and reads the cursor, then closes the cursor and releases the statement in a
 * finally block. queryCount and queryCityCount share queryInt.
 */
package com.mirilin.fog.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mirilin.fog.info.FootprintInfo;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FootPrintDao_Impl implements FootPrintDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FootprintInfo> __insertionAdapterOfFootprintInfo;

  public FootPrintDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFootprintInfo = new EntityInsertionAdapter<FootprintInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns a new id; a non-zero id is inserted
        // as given, and ABORT makes a clash with an existing id throw.
        return "INSERT OR ABORT INTO `footprint` (`id`,`address`,`city`,`data`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FootprintInfo value) {
        stmt.bindLong(1, value.id);
        // A null address or city becomes SQL NULL, since bindString does not take null.
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        stmt.bindLong(4, value.getData());
      }
    };
  }

  @Override
  public void insertFootprint(final FootprintInfo footprintInfo) {
    // The insert runs in its own transaction, committed only when the adapter returns without
    // throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFootprintInfo.insert(footprintInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FootprintInfo> queryByData() {
    final String _sql = "SELECT * FROM footprint ORDER BY data ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // An empty table gives an empty list, not null.
      final List<FootprintInfo> _result = new ArrayList<FootprintInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FootprintInfo _item;
        // The four-argument constructor carries over the stored id; NULL text columns come back as
        // null.
        _item = new FootprintInfo(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfAddress),
            _cursor.getString(_cursorIndexOfCity), _cursor.getLong(_cursorIndexOfData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryCount() {
    return queryInt("SELECT COUNT(*) FROM footprint");
  }

  @Override
  public int queryCityCount() {
    return queryInt("SELECT COUNT(DISTINCT city) FROM footprint");
  }

  // Returns column 0 of the first row, or 0 when the cursor has no row. For rows with cities A, A
  // and B, queryCount gives 3 and queryCityCount gives 2.
  private int queryInt(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> queryCity() {
    final String _sql = "SELECT DISTINCT city FROM footprint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // A NULL city is returned as a null element, while COUNT(DISTINCT city) skips NULL: cities
        // A, A and NULL give a list of two entries but a count of 1.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
