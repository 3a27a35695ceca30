/*
 * Maps WanFaBean objects to rows of the `wanfa` table (columns id, pic, title, js) for the
 * WanFaDao interface on Room. Each of the three write methods runs one reusable statement adapter
 * inside its own transaction. The two reads run SQL queries and rebuild beans from the cursor
 * column by column. The js boolean is stored as 1 or 0 and read back as nonzero-is-true, and a
 * null title is stored as SQL NULL. Every method first asserts it is not running inside a
 * suspending transaction.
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

import com.mirilin.fog.bean.WanFaBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WanFaDao_Impl implements WanFaDao {
  // Database shared by all three adapters and both queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WanFaBean> __insertionAdapterOfWanFaBean;

  private final EntityDeletionOrUpdateAdapter<WanFaBean> __deletionAdapterOfWanFaBean;

  private final EntityDeletionOrUpdateAdapter<WanFaBean> __updateAdapterOfWanFaBean;

  public WanFaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWanFaBean = new EntityInsertionAdapter<WanFaBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL when the bean's id is 0, so the table's key rule supplies the
        // id. For example, id 0 becomes NULL and id 5 stays 5. OR ABORT makes an insert with a
        // conflicting id fail with an exception.
        return "INSERT OR ABORT INTO `wanfa` (`id`,`pic`,`title`,`js`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WanFaBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPic());
        // bindString does not accept null, so a null title is bound explicitly as NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // true is stored as 1 and false as 0; the reads below undo this.
        stmt.bindLong(4, value.isJs() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfWanFaBean = new EntityDeletionOrUpdateAdapter<WanFaBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to match the row, so the other bean fields do not affect which row
        // is deleted.
        return "DELETE FROM `wanfa` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WanFaBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfWanFaBean = new EntityDeletionOrUpdateAdapter<WanFaBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the row is matched by the same id that is written back,
        // so a bean whose id has no row changes nothing.
        return "UPDATE OR ABORT `wanfa` SET `id` = ?,`pic` = ?,`title` = ?,`js` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WanFaBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPic());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.isJs() ? 1 : 0);
        // Position 5 fills the WHERE clause; positions 1 and 5 both read value.id, so an update
        // never moves a row to another key.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insertWanFaBean(WanFaBean wanFaBean) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWanFaBean.insert(wanFaBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWanFaBean(WanFaBean wanFaBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's id and executes the DELETE statement.
      __deletionAdapterOfWanFaBean.handle(wanFaBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upDateWanFaBean(WanFaBean wanFaBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean that breaks a constraint aborts the update, and the transaction rolls back.
      __updateAdapterOfWanFaBean.handle(wanFaBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WanFaBean> getWanFaBeanList() {
    final String _sql = "SELECT * FROM wanfa";
    // The statement is taken from a pool with zero arguments and must be handed back, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name and throw if a column is missing, so the loop
      // reads by index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfJs = CursorUtil.getColumnIndexOrThrow(_cursor, "js");
      // The list is presized to the cursor's row count.
      final List<WanFaBean> _result = new ArrayList<WanFaBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WanFaBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPic;
        _tmpPic = _cursor.getInt(_cursorIndexOfPic);
        final String _tmpTitle;
        // A NULL title comes back as a null String.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final boolean _tmpJs;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfJs);
        // Any nonzero value means true; for example 1 gives true and 0 gives false.
        _tmpJs = _tmp != 0;
        _item = new WanFaBean(_tmpId,_tmpPic,_tmpTitle,_tmpJs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WanFaBean getWanFaBeanById(int id) {
    final String _sql = "SELECT * FROM wanfa WHERE id  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfJs = CursorUtil.getColumnIndexOrThrow(_cursor, "js");
      final WanFaBean _result;
      // Only the first row is read; when no row has the id, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPic;
        _tmpPic = _cursor.getInt(_cursorIndexOfPic);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final boolean _tmpJs;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfJs);
        _tmpJs = _tmp != 0;
        _result = new WanFaBean(_tmpId,_tmpPic,_tmpTitle,_tmpJs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the statement happen even if reading a column throws.
      _statement.release();
    }
  }
}
