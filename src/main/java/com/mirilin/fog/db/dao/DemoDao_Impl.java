/*
 * Stores and loads VideoOneTypeResponse.RowsDTO objects in the SQLite table `entity` through Room,
 * as the implementation of DemoDao. The constructor builds three statement adapters over one
 * shared RoomDatabase. The insert and update adapters bind all 38 columns in the same positional
 * order, and the delete adapter binds only dbId. Each write method wraps its adapter call in its
 * own transaction, so the change is kept only if the adapter returns without throwing. The two
 * read methods run a SELECT *, resolve each column index by name, and rebuild objects from seven
 * constructor arguments, the dbId field and setters, releasing the cursor and the pooled query in
 * a finally block.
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

import com.mirilin.fog.bean.VideoOneTypeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in the four final fields set in the constructor. The suppressed warnings cover
 * unchecked generic use and calls to deprecated library methods in the bodies below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DemoDao_Impl implements DemoDao {
  // Every adapter and every query method runs against this database, which supplies the
  // transactions and compiles the statements.
  private final RoomDatabase __db;

  // Writes one entity per call using the INSERT built in the constructor, binding a fresh set of
  // values each time.
  private final EntityInsertionAdapter<VideoOneTypeResponse.RowsDTO> __insertionAdapterOfRowsDTO;

  // Chooses the row to remove by dbId alone, so no other field of the object passed in affects
  // which row goes.
  private final EntityDeletionOrUpdateAdapter<VideoOneTypeResponse.RowsDTO> __deletionAdapterOfRowsDTO;

  // Overwrites every column of the row whose key equals the object's dbId.
  private final EntityDeletionOrUpdateAdapter<VideoOneTypeResponse.RowsDTO> __updateAdapterOfRowsDTO;

  // Only wires the adapters to the database. No SQL runs here, because each adapter asks for its
  // query text when it first needs a statement.
  public DemoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRowsDTO = new EntityInsertionAdapter<VideoOneTypeResponse.RowsDTO>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n fills the n-th column named, so this list fixes the positions used in
        // bind. dbId passes through nullif(?, 0), which means a dbId of 0 is written as NULL
        // instead of as the key 0, and the table's own rules then decide the key. For example,
        // dbId 0 is stored as NULL and dbId 12 is stored as 12. OR ABORT makes any constraint
        // clash fail this statement with an exception, and nothing is replaced.
        return "INSERT OR ABORT INTO `entity` (`dbId`,`videoId`,`userId`,`title`,`keywords`,`description`,`coverImage`,`link`,`sourceLink`,`tags`,`upVote`,`shareNum`,`hit`,`replyNum`,`favourite`,`useNum`,`shareFlag`,`freeFlag`,`userName`,`avatar`,`collectionFlag`,`adId`,`adFlag`,`adType`,`categoryId`,`categoryName`,`duration`,`sort`,`author`,`status`,`priceTags`,`priceCode`,`extFlag`,`params1`,`params2`,`params3`,`params4`,`params5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 38 must follow the column list above exactly. If a column is added, removed
      // or reordered, this list, every index in this method, the update binder and both read
      // mappings all have to change together.
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoOneTypeResponse.RowsDTO value) {
        // dbId is a primitive field, so it is always bound and cannot be null here. A value of 0
        // reaches the database as NULL only because of the nullif in the query.
        stmt.bindLong(1, value.dbId);
        // Nullable Integer fields are bound with bindLong, and a null from the getter becomes SQL
        // NULL rather than 0. That lets the read methods' isNull checks hand back null again, so a
        // missing value survives the round trip.
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVideoId());
        }
        // Each String is checked before bindString, because the statement's string binder rejects
        // a null argument. A null field is stored as SQL NULL, not as an empty string.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getKeywords() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeywords());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverImage());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        if (value.getSourceLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSourceLink());
        }
        if (value.getTags() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTags());
        }
        // upVote through freeFlag are Integer counters and flags bound as longs. The same
        // treatment applies later to collectionFlag, adFlag and sort. Every other field from
        // videoId onward that is not an Integer is bound as text.
        if (value.getUpVote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpVote());
        }
        if (value.getShareNum() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getShareNum());
        }
        if (value.getHit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHit());
        }
        if (value.getReplyNum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getReplyNum());
        }
        if (value.getFavourite() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFavourite());
        }
        if (value.getUseNum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUseNum());
        }
        if (value.getShareFlag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getShareFlag());
        }
        if (value.getFreeFlag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getFreeFlag());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAvatar());
        }
        if (value.getCollectionFlag() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCollectionFlag());
        }
        // adId, categoryId and adType are text columns, unlike videoId. The read methods therefore
        // take them back with getString.
        if (value.getAdId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAdId());
        }
        if (value.getAdFlag() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getAdFlag());
        }
        if (value.getAdType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAdType());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCategoryName());
        }
        // duration is stored as text, not as a number. Any arithmetic on it has to parse it
        // outside this class.
        if (value.getDuration() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDuration());
        }
        if (value.getSort() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getSort());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAuthor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStatus());
        }
        if (value.getPriceTags() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPriceTags());
        }
        if (value.getPriceCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPriceCode());
        }
        if (value.getExtFlag() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExtFlag());
        }
        // The five params columns close the list. Position 38 is the last placeholder and matches
        // the 38 columns named in the query.
        if (value.getParams1() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getParams1());
        }
        if (value.getParams2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getParams2());
        }
        if (value.getParams3() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getParams3());
        }
        if (value.getParams4() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getParams4());
        }
        if (value.getParams5() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getParams5());
        }
      }
    };
    // Binds only the key. An object that was read from the table deletes its own row. An object
    // whose dbId was never set stays at 0 and matches only a row whose key is 0, because this
    // statement has no nullif.
    this.__deletionAdapterOfRowsDTO = new EntityDeletionOrUpdateAdapter<VideoOneTypeResponse.RowsDTO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `entity` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoOneTypeResponse.RowsDTO value) {
        // The primitive dbId is bound as a long at the single placeholder of the WHERE clause.
        stmt.bindLong(1, value.dbId);
      }
    };
    // The update adapter pairs a full SET list with a WHERE on dbId. Because both positions carry
    // the same value, the key of the matched row never changes through this statement.
    this.__updateAdapterOfRowsDTO = new EntityDeletionOrUpdateAdapter<VideoOneTypeResponse.RowsDTO>(__db) {
      @Override
      public String createQuery() {
        // All 38 columns are assigned, dbId included, and the 39th placeholder selects the row.
        // Unlike the insert there is no nullif here, so dbId 0 targets a row keyed 0 rather than
        // being turned into NULL. OR ABORT stops the statement on a constraint clash instead of
        // skipping or replacing rows.
        return "UPDATE OR ABORT `entity` SET `dbId` = ?,`videoId` = ?,`userId` = ?,`title` = ?,`keywords` = ?,`description` = ?,`coverImage` = ?,`link` = ?,`sourceLink` = ?,`tags` = ?,`upVote` = ?,`shareNum` = ?,`hit` = ?,`replyNum` = ?,`favourite` = ?,`useNum` = ?,`shareFlag` = ?,`freeFlag` = ?,`userName` = ?,`avatar` = ?,`collectionFlag` = ?,`adId` = ?,`adFlag` = ?,`adType` = ?,`categoryId` = ?,`categoryName` = ?,`duration` = ?,`sort` = ?,`author` = ?,`status` = ?,`priceTags` = ?,`priceCode` = ?,`extFlag` = ?,`params1` = ?,`params2` = ?,`params3` = ?,`params4` = ?,`params5` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoOneTypeResponse.RowsDTO value) {
        // Positions 1 to 38 are bound exactly as in the insert binder. The two binders must be
        // kept in step whenever the column set changes.
        stmt.bindLong(1, value.dbId);
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVideoId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getKeywords() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeywords());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverImage());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        if (value.getSourceLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSourceLink());
        }
        if (value.getTags() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTags());
        }
        if (value.getUpVote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpVote());
        }
        if (value.getShareNum() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getShareNum());
        }
        if (value.getHit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHit());
        }
        if (value.getReplyNum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getReplyNum());
        }
        if (value.getFavourite() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFavourite());
        }
        if (value.getUseNum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUseNum());
        }
        if (value.getShareFlag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getShareFlag());
        }
        if (value.getFreeFlag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getFreeFlag());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAvatar());
        }
        if (value.getCollectionFlag() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCollectionFlag());
        }
        if (value.getAdId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAdId());
        }
        if (value.getAdFlag() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getAdFlag());
        }
        if (value.getAdType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAdType());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCategoryName());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDuration());
        }
        if (value.getSort() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getSort());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAuthor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStatus());
        }
        if (value.getPriceTags() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPriceTags());
        }
        if (value.getPriceCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPriceCode());
        }
        if (value.getExtFlag() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExtFlag());
        }
        if (value.getParams1() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getParams1());
        }
        if (value.getParams2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getParams2());
        }
        if (value.getParams3() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getParams3());
        }
        if (value.getParams4() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getParams4());
        }
        if (value.getParams5() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getParams5());
        }
        // The WHERE key is bound last, at position 39. For dbId 5, positions 1 and 39 both carry
        // 5, giving SET dbId = 5, … WHERE dbId = 5.
        stmt.bindLong(39, value.dbId);
      }
    };
  }

  // Adds one row inside its own transaction. If the insert throws, for example on an OR ABORT
  // conflict, the success mark is skipped and the finally block rolls the insert back, and the
  // exception still reaches the caller. The adapter's insert returns nothing here, so the passed
  // object's dbId is left as it was and the new key is not handed back.
  @Override
  public void insertStudent(VideoOneTypeResponse.RowsDTO student) {
    // Throws when this blocking call is made from a coroutine context inherited from a suspending
    // Room transaction, which these synchronous methods do not support.
    __db.assertNotSuspendingTransaction();
    // On a thread that already holds a transaction, this one nests inside it. The outermost
    // transaction then decides whether the work is finally committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRowsDTO.insert(student);
      // The success mark must come after the write and before endTransaction. Without it,
      // endTransaction discards the insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is never left open, even when the adapter throws.
      __db.endTransaction();
    }
  }

  // Deletes the row whose key equals the object's dbId, inside its own transaction. The adapter's
  // count of removed rows is dropped, so deleting a row that does not exist is silent: zero rows
  // change and no error is raised.
  @Override
  public void deleteStudent(VideoOneTypeResponse.RowsDTO student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds dbId and runs the DELETE once for this single object.
      __deletionAdapterOfRowsDTO.handle(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the object's dbId, inside its own transaction. If no row has
  // that key, nothing changes and nothing is raised, because the affected-row count is not
  // checked. A constraint failure under OR ABORT throws, and endTransaction then rolls the update
  // back.
  @Override
  public void upDateStudent(VideoOneTypeResponse.RowsDTO student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 39 positions and runs the UPDATE once.
      __updateAdapterOfRowsDTO.handle(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of entity as a new list. The query has no ORDER BY, so list order is
  // whatever SQLite yields. An empty table gives an empty list, never null. No transaction is
  // opened around the read.
  @Override
  public List<VideoOneTypeResponse.RowsDTO> getStudentList() {
    final String _sql = "SELECT * FROM entity";
    // Takes a pooled query object sized for zero arguments. It is returned to the pool by release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor and the null argument means the read cannot be
    // cancelled. All rows are therefore read from this live cursor before it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name, before any row is read. A column missing from the
      // result throws IllegalArgumentException at this point, so the table and these names must
      // agree. Resolving by name keeps the mapping independent of the column order in the table.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfSourceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLink");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUpVote = CursorUtil.getColumnIndexOrThrow(_cursor, "upVote");
      final int _cursorIndexOfShareNum = CursorUtil.getColumnIndexOrThrow(_cursor, "shareNum");
      final int _cursorIndexOfHit = CursorUtil.getColumnIndexOrThrow(_cursor, "hit");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "useNum");
      final int _cursorIndexOfShareFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFlag");
      final int _cursorIndexOfFreeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "freeFlag");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCollectionFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionFlag");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlag");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPriceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTags");
      final int _cursorIndexOfPriceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCode");
      final int _cursorIndexOfExtFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extFlag");
      final int _cursorIndexOfParams1 = CursorUtil.getColumnIndexOrThrow(_cursor, "params1");
      final int _cursorIndexOfParams2 = CursorUtil.getColumnIndexOrThrow(_cursor, "params2");
      final int _cursorIndexOfParams3 = CursorUtil.getColumnIndexOrThrow(_cursor, "params3");
      final int _cursorIndexOfParams4 = CursorUtil.getColumnIndexOrThrow(_cursor, "params4");
      final int _cursorIndexOfParams5 = CursorUtil.getColumnIndexOrThrow(_cursor, "params5");
      // Sized from getCount so the list does not grow while filling. For a table of 3 rows,
      // capacity starts at 3.
      final List<VideoOneTypeResponse.RowsDTO> _result = new ArrayList<VideoOneTypeResponse.RowsDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoOneTypeResponse.RowsDTO _item;
        // getInt returns 0 for a SQL NULL, so every nullable Integer column is checked with isNull
        // first. That keeps a missing value as null instead of turning it into 0.
        final Integer _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        }
        // getString already returns null for a NULL column, so String columns are read without a
        // check.
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpSourceLink;
        _tmpSourceLink = _cursor.getString(_cursorIndexOfSourceLink);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        // These seven columns are the constructor's arguments, passed in its parameter order.
        // Every other column is applied afterwards, through the dbId field or through setters.
        _item = new VideoOneTypeResponse.RowsDTO(_tmpVideoId,_tmpTitle,_tmpCoverImage,_tmpLink,_tmpSourceLink,_tmpDuration,_tmpAuthor);
        // dbId was bound as a long but is read back with getInt, so it comes back unchanged only
        // while the key fits in an int.
        _item.dbId = _cursor.getInt(_cursorIndexOfDbId);
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setKeywords(_cursor.getString(_cursorIndexOfKeywords));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setTags(_cursor.getString(_cursorIndexOfTags));
        // Each remaining Integer column follows the same pattern: isNull first, then getInt, then
        // the setter. A stored 0 stays 0, and a NULL becomes null.
        final Integer _tmpUpVote;
        if (_cursor.isNull(_cursorIndexOfUpVote)) {
          _tmpUpVote = null;
        } else {
          _tmpUpVote = _cursor.getInt(_cursorIndexOfUpVote);
        }
        _item.setUpVote(_tmpUpVote);
        final Integer _tmpShareNum;
        if (_cursor.isNull(_cursorIndexOfShareNum)) {
          _tmpShareNum = null;
        } else {
          _tmpShareNum = _cursor.getInt(_cursorIndexOfShareNum);
        }
        _item.setShareNum(_tmpShareNum);
        final Integer _tmpHit;
        if (_cursor.isNull(_cursorIndexOfHit)) {
          _tmpHit = null;
        } else {
          _tmpHit = _cursor.getInt(_cursorIndexOfHit);
        }
        _item.setHit(_tmpHit);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Integer _tmpFavourite;
        if (_cursor.isNull(_cursorIndexOfFavourite)) {
          _tmpFavourite = null;
        } else {
          _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite);
        }
        _item.setFavourite(_tmpFavourite);
        final Integer _tmpUseNum;
        if (_cursor.isNull(_cursorIndexOfUseNum)) {
          _tmpUseNum = null;
        } else {
          _tmpUseNum = _cursor.getInt(_cursorIndexOfUseNum);
        }
        _item.setUseNum(_tmpUseNum);
        final Integer _tmpShareFlag;
        if (_cursor.isNull(_cursorIndexOfShareFlag)) {
          _tmpShareFlag = null;
        } else {
          _tmpShareFlag = _cursor.getInt(_cursorIndexOfShareFlag);
        }
        _item.setShareFlag(_tmpShareFlag);
        final Integer _tmpFreeFlag;
        if (_cursor.isNull(_cursorIndexOfFreeFlag)) {
          _tmpFreeFlag = null;
        } else {
          _tmpFreeFlag = _cursor.getInt(_cursorIndexOfFreeFlag);
        }
        _item.setFreeFlag(_tmpFreeFlag);
        // userName and avatar are text columns, read straight through getString, where NULL
        // becomes null.
        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        final Integer _tmpCollectionFlag;
        if (_cursor.isNull(_cursorIndexOfCollectionFlag)) {
          _tmpCollectionFlag = null;
        } else {
          _tmpCollectionFlag = _cursor.getInt(_cursorIndexOfCollectionFlag);
        }
        _item.setCollectionFlag(_tmpCollectionFlag);
        _item.setAdId(_cursor.getString(_cursorIndexOfAdId));
        final Integer _tmpAdFlag;
        if (_cursor.isNull(_cursorIndexOfAdFlag)) {
          _tmpAdFlag = null;
        } else {
          _tmpAdFlag = _cursor.getInt(_cursorIndexOfAdFlag);
        }
        _item.setAdFlag(_tmpAdFlag);
        // adType, categoryId and categoryName are strings, set in between the Integer columns.
        // This mirrors the positions they held when bound.
        _item.setAdType(_cursor.getString(_cursorIndexOfAdType));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        // sort is the last Integer column. Everything after it is read as text.
        _item.setSort(_tmpSort);
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setPriceTags(_cursor.getString(_cursorIndexOfPriceTags));
        _item.setPriceCode(_cursor.getString(_cursorIndexOfPriceCode));
        _item.setExtFlag(_cursor.getString(_cursorIndexOfExtFlag));
        _item.setParams1(_cursor.getString(_cursorIndexOfParams1));
        _item.setParams2(_cursor.getString(_cursorIndexOfParams2));
        _item.setParams3(_cursor.getString(_cursorIndexOfParams3));
        _item.setParams4(_cursor.getString(_cursorIndexOfParams4));
        _item.setParams5(_cursor.getString(_cursorIndexOfParams5));
        // One object is added per row in cursor order. The loop ends when moveToNext returns
        // false, which on an empty result happens on the first call.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even when a
      // column lookup or a getter throws. Skipping them would leak the cursor and keep the pool
      // entry from being reused.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row whose dbId equals id, or null when none matches. Only the first row of the
  // result is mapped, and any further rows are ignored.
  @Override
  public VideoOneTypeResponse.RowsDTO getStudentById(int id) {
    final String _sql = "SELECT * FROM entity WHERE dbId  = ?";
    // Takes a pooled query object sized for the single argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding. getStudentById(7) runs the query with dbId = 7.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Uses the same non-copying, non-cancellable query call as getStudentList, so the single row
    // is read from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups match getStudentList's, and a missing column throws the same way before any
      // row is read.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfSourceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLink");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUpVote = CursorUtil.getColumnIndexOrThrow(_cursor, "upVote");
      final int _cursorIndexOfShareNum = CursorUtil.getColumnIndexOrThrow(_cursor, "shareNum");
      final int _cursorIndexOfHit = CursorUtil.getColumnIndexOrThrow(_cursor, "hit");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "useNum");
      final int _cursorIndexOfShareFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFlag");
      final int _cursorIndexOfFreeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "freeFlag");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCollectionFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionFlag");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlag");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPriceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTags");
      final int _cursorIndexOfPriceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCode");
      final int _cursorIndexOfExtFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extFlag");
      final int _cursorIndexOfParams1 = CursorUtil.getColumnIndexOrThrow(_cursor, "params1");
      final int _cursorIndexOfParams2 = CursorUtil.getColumnIndexOrThrow(_cursor, "params2");
      final int _cursorIndexOfParams3 = CursorUtil.getColumnIndexOrThrow(_cursor, "params3");
      final int _cursorIndexOfParams4 = CursorUtil.getColumnIndexOrThrow(_cursor, "params4");
      final int _cursorIndexOfParams5 = CursorUtil.getColumnIndexOrThrow(_cursor, "params5");
      final VideoOneTypeResponse.RowsDTO _result;
      // moveToFirst returns false on an empty result. That path yields null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final Integer _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpSourceLink;
        _tmpSourceLink = _cursor.getString(_cursorIndexOfSourceLink);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        // Built exactly as in getStudentList: seven constructor arguments, then dbId, then
        // setters. The two mappings must be changed together whenever a column is added or moved.
        _result = new VideoOneTypeResponse.RowsDTO(_tmpVideoId,_tmpTitle,_tmpCoverImage,_tmpLink,_tmpSourceLink,_tmpDuration,_tmpAuthor);
        // Read with getInt like getStudentList, so the key comes back as an int.
        _result.dbId = _cursor.getInt(_cursorIndexOfDbId);
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setKeywords(_cursor.getString(_cursorIndexOfKeywords));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setTags(_cursor.getString(_cursorIndexOfTags));
        final Integer _tmpUpVote;
        if (_cursor.isNull(_cursorIndexOfUpVote)) {
          _tmpUpVote = null;
        } else {
          _tmpUpVote = _cursor.getInt(_cursorIndexOfUpVote);
        }
        _result.setUpVote(_tmpUpVote);
        final Integer _tmpShareNum;
        if (_cursor.isNull(_cursorIndexOfShareNum)) {
          _tmpShareNum = null;
        } else {
          _tmpShareNum = _cursor.getInt(_cursorIndexOfShareNum);
        }
        _result.setShareNum(_tmpShareNum);
        final Integer _tmpHit;
        if (_cursor.isNull(_cursorIndexOfHit)) {
          _tmpHit = null;
        } else {
          _tmpHit = _cursor.getInt(_cursorIndexOfHit);
        }
        _result.setHit(_tmpHit);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _result.setReplyNum(_tmpReplyNum);
        final Integer _tmpFavourite;
        if (_cursor.isNull(_cursorIndexOfFavourite)) {
          _tmpFavourite = null;
        } else {
          _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite);
        }
        _result.setFavourite(_tmpFavourite);
        final Integer _tmpUseNum;
        if (_cursor.isNull(_cursorIndexOfUseNum)) {
          _tmpUseNum = null;
        } else {
          _tmpUseNum = _cursor.getInt(_cursorIndexOfUseNum);
        }
        _result.setUseNum(_tmpUseNum);
        final Integer _tmpShareFlag;
        if (_cursor.isNull(_cursorIndexOfShareFlag)) {
          _tmpShareFlag = null;
        } else {
          _tmpShareFlag = _cursor.getInt(_cursorIndexOfShareFlag);
        }
        _result.setShareFlag(_tmpShareFlag);
        final Integer _tmpFreeFlag;
        if (_cursor.isNull(_cursorIndexOfFreeFlag)) {
          _tmpFreeFlag = null;
        } else {
          _tmpFreeFlag = _cursor.getInt(_cursorIndexOfFreeFlag);
        }
        _result.setFreeFlag(_tmpFreeFlag);
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        final Integer _tmpCollectionFlag;
        if (_cursor.isNull(_cursorIndexOfCollectionFlag)) {
          _tmpCollectionFlag = null;
        } else {
          _tmpCollectionFlag = _cursor.getInt(_cursorIndexOfCollectionFlag);
        }
        _result.setCollectionFlag(_tmpCollectionFlag);
        _result.setAdId(_cursor.getString(_cursorIndexOfAdId));
        final Integer _tmpAdFlag;
        if (_cursor.isNull(_cursorIndexOfAdFlag)) {
          _tmpAdFlag = null;
        } else {
          _tmpAdFlag = _cursor.getInt(_cursorIndexOfAdFlag);
        }
        _result.setAdFlag(_tmpAdFlag);
        _result.setAdType(_cursor.getString(_cursorIndexOfAdType));
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _result.setSort(_tmpSort);
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setPriceTags(_cursor.getString(_cursorIndexOfPriceTags));
        _result.setPriceCode(_cursor.getString(_cursorIndexOfPriceCode));
        _result.setExtFlag(_cursor.getString(_cursorIndexOfExtFlag));
        _result.setParams1(_cursor.getString(_cursorIndexOfParams1));
        _result.setParams2(_cursor.getString(_cursorIndexOfParams2));
        _result.setParams3(_cursor.getString(_cursorIndexOfParams3));
        _result.setParams4(_cursor.getString(_cursorIndexOfParams4));
        _result.setParams5(_cursor.getString(_cursorIndexOfParams5));
      } else {
        // No row had this dbId, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      // As in getStudentList, the cursor is closed before the query goes back to the pool, and
      // both happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
