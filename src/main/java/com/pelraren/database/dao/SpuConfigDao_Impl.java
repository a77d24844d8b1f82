/*
 * Stores SpuConfig objects in the SpuConfig table and reads them back through Room's statement and
 * cursor APIs, implementing SpuConfigDao. The constructor builds four reusable statements once per
 * instance: insert-or-replace, delete by id, update by id and delete-all. The write methods run
 * these statements inside a database transaction that commits only when the statement returns
 * without throwing. The three queries bind their argument, look up every column index by name and
 * copy each row field by field into a new SpuConfig. The id is an integer, eighteen columns are
 * plain strings, and the seven scene columns pass through one shared SpuSceneConverter:
 * objectToString when writing and stringToObject when reading.
 */
package com.pelraren.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelraren.database.bean.config.SpuConfig;
import com.pelraren.database.converter.SpuSceneConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings across the whole class; it has no effect on
 * behaviour at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpuConfigDao_Impl implements SpuConfigDao {
  // Database that every statement and query here runs against. The constructor binds each adapter
  // to it, so a DAO instance stays tied to that one database for its whole life.
  private final RoomDatabase __db;

  // Writes one or many SpuConfig rows with INSERT OR REPLACE. A row that collides with an existing
  // one on a unique or primary-key constraint replaces the stored row instead of failing, so add
  // also serves as an overwrite.
  private final EntityInsertionAdapter<SpuConfig> __insertionAdapterOfSpuConfig;

  // Deletes by id alone and ignores every other field of the object passed in, so a stale copy
  // with a matching id still removes the stored row.
  private final EntityDeletionOrUpdateAdapter<SpuConfig> __deletionAdapterOfSpuConfig;

  // Rewrites all 26 columns of the row whose id matches the object. With the REPLACE conflict
  // clause, if the new values collide with a different row on a unique constraint, SQLite removes
  // that other row rather than failing the update.
  private final EntityDeletionOrUpdateAdapter<SpuConfig> __updateAdapterOfSpuConfig;

  // Shared statement that removes every row. deleteAll and clear both acquire it before use and
  // release it afterwards, so the compiled statement is reused across calls instead of being
  // rebuilt each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves every read and write of the seven scene columns. Reads apply
  // stringToObject to the text that writes produced with objectToString, so the two must stay
  // inverse of each other for a saved scene to come back unchanged.
  private final SpuSceneConverter __spuSceneConverter = new SpuSceneConverter();

  // Builds every adapter against the given database before any method can run. Each SQL string is
  // supplied through createQuery, and Room compiles the statement from it when it is needed.
  public SpuConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter; add and addAll reuse it, so its column list and bind positions define how
    // every new row is written.
    this.__insertionAdapterOfSpuConfig = new EntityInsertionAdapter<SpuConfig>(__db) {
      @Override
      public String createQuery() {
        // Twenty-six columns and twenty-six placeholders, in the same order. bind below writes
        // position n into the n-th listed column, so adding or moving a column means changing this
        // list, the bind indices, the update statement and all three readers together.
        return "INSERT OR REPLACE INTO `SpuConfig` (`id`,`abbr`,`image`,`pelrarenProductName`,`spuName`,`name`,`vCode`,`thumbnail`,`thumbnailDark`,`thumbnailOutline`,`thumbnailOutlineDark`,`mediumImage`,`mediumImageDark`,`mediumImageOutline`,`mediumImageOutlineDark`,`largeImage`,`largeImageDark`,`largeImageOutline`,`largeImageOutlineDark`,`openScene`,`sleepScene`,`wakeScene`,`closeScene`,`restartClosingScene`,`restartStartingScene`,`mainScene`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the insert placeholders from the object: position 1 is the id, positions 2 to 19 are
      // the plain string fields, and 20 to 26 are the converted scenes.
      @Override
      public void bind(SupportSQLiteStatement stmt, SpuConfig value) {
        // The id goes in as an integer at position 1; the queries read it back with getInt.
        stmt.bindLong(1, value.getId());
        // A null field is bound as SQL NULL instead of being passed to bindString. Absent values
        // are therefore stored as NULL and come back as Java null through the isNull checks in the
        // queries.
        if (value.getAbbr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbbr());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getPelrarenProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPelrarenProductName());
        }
        if (value.getSpuName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpuName());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getVCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVCode());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        if (value.getThumbnailDark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnailDark());
        }
        if (value.getThumbnailOutline() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbnailOutline());
        }
        if (value.getThumbnailOutlineDark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnailOutlineDark());
        }
        if (value.getMediumImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMediumImage());
        }
        if (value.getMediumImageDark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMediumImageDark());
        }
        if (value.getMediumImageOutline() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediumImageOutline());
        }
        if (value.getMediumImageOutlineDark() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediumImageOutlineDark());
        }
        if (value.getLargeImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLargeImage());
        }
        if (value.getLargeImageDark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLargeImageDark());
        }
        if (value.getLargeImageOutline() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLargeImageOutline());
        }
        if (value.getLargeImageOutlineDark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLargeImageOutlineDark());
        }
        // Each scene is first turned into text by the converter, and only the converter's result
        // is checked for null. Whenever objectToString returns null, the column stores NULL,
        // whatever scene object went in.
        final String _tmp = __spuSceneConverter.objectToString(value.getOpenScene());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        final String _tmp_1 = __spuSceneConverter.objectToString(value.getSleepScene());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_1);
        }
        final String _tmp_2 = __spuSceneConverter.objectToString(value.getWakeScene());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        final String _tmp_3 = __spuSceneConverter.objectToString(value.getCloseScene());
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_3);
        }
        final String _tmp_4 = __spuSceneConverter.objectToString(value.getRestartClosingScene());
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_4);
        }
        final String _tmp_5 = __spuSceneConverter.objectToString(value.getRestartStartingScene());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_5);
        }
        final String _tmp_6 = __spuSceneConverter.objectToString(value.getMainScene());
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_6);
        }
      }
    };
    // Delete adapter, used only by delete; its statement needs nothing from the object but the id.
    this.__deletionAdapterOfSpuConfig = new EntityDeletionOrUpdateAdapter<SpuConfig>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose id equals the bound value; if no row has that id, the statement
        // changes nothing and raises no error.
        return "DELETE FROM `SpuConfig` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpuConfig value) {
        // Only the id is bound because the WHERE clause is the statement's single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter, used only by update; it shares the insert's column order but adds a WHERE
    // clause.
    this.__updateAdapterOfSpuConfig = new EntityDeletionOrUpdateAdapter<SpuConfig>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's column order, and one extra placeholder at the end
        // selects the row by id, giving 27 placeholders in all.
        return "UPDATE OR REPLACE `SpuConfig` SET `id` = ?,`abbr` = ?,`image` = ?,`pelrarenProductName` = ?,`spuName` = ?,`name` = ?,`vCode` = ?,`thumbnail` = ?,`thumbnailDark` = ?,`thumbnailOutline` = ?,`thumbnailOutlineDark` = ?,`mediumImage` = ?,`mediumImageDark` = ?,`mediumImageOutline` = ?,`mediumImageOutlineDark` = ?,`largeImage` = ?,`largeImageDark` = ?,`largeImageOutline` = ?,`largeImageOutlineDark` = ?,`openScene` = ?,`sleepScene` = ?,`wakeScene` = ?,`closeScene` = ?,`restartClosingScene` = ?,`restartStartingScene` = ?,`mainScene` = ? WHERE `id` = ?";
      }

      // Binds positions 1 to 26 exactly as the insert does, including the null and converter
      // handling, then binds the id a second time for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, SpuConfig value) {
        stmt.bindLong(1, value.getId());
        if (value.getAbbr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbbr());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getPelrarenProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPelrarenProductName());
        }
        if (value.getSpuName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpuName());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getVCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVCode());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        if (value.getThumbnailDark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnailDark());
        }
        if (value.getThumbnailOutline() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbnailOutline());
        }
        if (value.getThumbnailOutlineDark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnailOutlineDark());
        }
        if (value.getMediumImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMediumImage());
        }
        if (value.getMediumImageDark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMediumImageDark());
        }
        if (value.getMediumImageOutline() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediumImageOutline());
        }
        if (value.getMediumImageOutlineDark() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediumImageOutlineDark());
        }
        if (value.getLargeImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLargeImage());
        }
        if (value.getLargeImageDark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLargeImageDark());
        }
        if (value.getLargeImageOutline() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLargeImageOutline());
        }
        if (value.getLargeImageOutlineDark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLargeImageOutlineDark());
        }
        // The scenes are converted here the same way as for the insert, so an update stores the
        // same text that an insert of the same object would.
        final String _tmp = __spuSceneConverter.objectToString(value.getOpenScene());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        final String _tmp_1 = __spuSceneConverter.objectToString(value.getSleepScene());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_1);
        }
        final String _tmp_2 = __spuSceneConverter.objectToString(value.getWakeScene());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        final String _tmp_3 = __spuSceneConverter.objectToString(value.getCloseScene());
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_3);
        }
        final String _tmp_4 = __spuSceneConverter.objectToString(value.getRestartClosingScene());
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_4);
        }
        final String _tmp_5 = __spuSceneConverter.objectToString(value.getRestartStartingScene());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_5);
        }
        final String _tmp_6 = __spuSceneConverter.objectToString(value.getMainScene());
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_6);
        }
        // Position 27 is the WHERE id and gets the same value as position 1, so the row keeps its
        // id. For an object with id 5 the statement becomes SET id = 5, … WHERE id = 5, and if no
        // row has id 5 nothing is written.
        stmt.bindLong(27, value.getId());
      }
    };
    // Statement with no arguments, so the same compiled instance can be acquired and run again
    // without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM SpuConfig";
        return _query;
      }
    };
  }

  // Inserts one config, or replaces a conflicting one, inside its own transaction.
  @Override
  public void add(final SpuConfig obj) {
    // Room's guard against calling this blocking method from a coroutine context that inherited a
    // suspending transaction it cannot join; it throws before any statement runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpuConfig.insert(obj);
      // Reached only after insert returns. If insert throws, this line is skipped and
      // endTransaction in the finally block rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path and commits only when it was marked successful just
      // above.
      __db.endTransaction();
    }
  }

  // Inserts or replaces a list of configs in one transaction.
  @Override
  public void addAll(final List<? extends SpuConfig> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside this single transaction, so a failure on any element also
      // rolls back the elements written before it. An empty list commits a transaction that
      // changed nothing.
      __insertionAdapterOfSpuConfig.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the stored row that has the object's id.
  @Override
  public void delete(final SpuConfig obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is discarded, so the caller cannot tell
      // whether a row with that id existed.
      __deletionAdapterOfSpuConfig.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the object's id.
  @Override
  public void update(final SpuConfig obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id is not stored updates nothing, and no new row is inserted in that case;
      // add is the method that creates rows.
      __updateAdapterOfSpuConfig.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table and reports how many rows went.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens. It is handed back only in the
    // finally block after the transaction ends, so it becomes available for reuse even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed: with three stored configs this returns 3, and on an empty table it
      // returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Runs the same delete as deleteAll through the same shared statement, with the same acquire and
  // release order, but discards the count of removed rows.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the config whose vCode equals the argument, or null.
  @Override
  public SpuConfig queryByVCode(final String code) {
    final String _sql = "SELECT * FROM SpuConfig where vCode=?";
    // Takes a pooled query object sized for one argument. The finally block returns it to the pool
    // with release, so it must not be kept or used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as SQL NULL. In SQL, vCode = NULL is never true, so a null code matches
    // no row, not even rows whose vCode is NULL, and the method returns null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal. The cursor it returns must
    // be closed, which the finally block guarantees.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the column order that SELECT * produces. getColumnIndexOrThrow throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "abbr");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPelrarenProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "pelrarenProductName");
      final int _cursorIndexOfSpuName = CursorUtil.getColumnIndexOrThrow(_cursor, "spuName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vCode");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfThumbnailDark = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailDark");
      final int _cursorIndexOfThumbnailOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailOutline");
      final int _cursorIndexOfThumbnailOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailOutlineDark");
      final int _cursorIndexOfMediumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImage");
      final int _cursorIndexOfMediumImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageDark");
      final int _cursorIndexOfMediumImageOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageOutline");
      final int _cursorIndexOfMediumImageOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageOutlineDark");
      final int _cursorIndexOfLargeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImage");
      final int _cursorIndexOfLargeImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageDark");
      final int _cursorIndexOfLargeImageOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageOutline");
      final int _cursorIndexOfLargeImageOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageOutlineDark");
      final int _cursorIndexOfOpenScene = CursorUtil.getColumnIndexOrThrow(_cursor, "openScene");
      final int _cursorIndexOfSleepScene = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScene");
      final int _cursorIndexOfWakeScene = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeScene");
      final int _cursorIndexOfCloseScene = CursorUtil.getColumnIndexOrThrow(_cursor, "closeScene");
      final int _cursorIndexOfRestartClosingScene = CursorUtil.getColumnIndexOrThrow(_cursor, "restartClosingScene");
      final int _cursorIndexOfRestartStartingScene = CursorUtil.getColumnIndexOrThrow(_cursor, "restartStartingScene");
      final int _cursorIndexOfMainScene = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScene");
      final SpuConfig _result;
      // moveToFirst is false for an empty result, which leads to the null return below. Otherwise
      // only the row it lands on is mapped, even when several rows share this vCode.
      if (_cursor.moveToFirst()) {
        _result = new SpuConfig();
        // The id is read as an int, matching the integer bound at insert time.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // Each string column is checked with isNull first, so a stored NULL becomes Java null in
        // the object rather than a string value.
        _result.setAbbr(_cursor.isNull(_cursorIndexOfAbbr) ? null : _cursor.getString(_cursorIndexOfAbbr));
        _result.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _result.setPelrarenProductName(_cursor.isNull(_cursorIndexOfPelrarenProductName) ? null : _cursor.getString(_cursorIndexOfPelrarenProductName));
        _result.setSpuName(_cursor.isNull(_cursorIndexOfSpuName) ? null : _cursor.getString(_cursorIndexOfSpuName));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setVCode(_cursor.isNull(_cursorIndexOfVCode) ? null : _cursor.getString(_cursorIndexOfVCode));
        _result.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
        _result.setThumbnailDark(_cursor.isNull(_cursorIndexOfThumbnailDark) ? null : _cursor.getString(_cursorIndexOfThumbnailDark));
        _result.setThumbnailOutline(_cursor.isNull(_cursorIndexOfThumbnailOutline) ? null : _cursor.getString(_cursorIndexOfThumbnailOutline));
        _result.setThumbnailOutlineDark(_cursor.isNull(_cursorIndexOfThumbnailOutlineDark) ? null : _cursor.getString(_cursorIndexOfThumbnailOutlineDark));
        _result.setMediumImage(_cursor.isNull(_cursorIndexOfMediumImage) ? null : _cursor.getString(_cursorIndexOfMediumImage));
        _result.setMediumImageDark(_cursor.isNull(_cursorIndexOfMediumImageDark) ? null : _cursor.getString(_cursorIndexOfMediumImageDark));
        _result.setMediumImageOutline(_cursor.isNull(_cursorIndexOfMediumImageOutline) ? null : _cursor.getString(_cursorIndexOfMediumImageOutline));
        _result.setMediumImageOutlineDark(_cursor.isNull(_cursorIndexOfMediumImageOutlineDark) ? null : _cursor.getString(_cursorIndexOfMediumImageOutlineDark));
        _result.setLargeImage(_cursor.isNull(_cursorIndexOfLargeImage) ? null : _cursor.getString(_cursorIndexOfLargeImage));
        _result.setLargeImageDark(_cursor.isNull(_cursorIndexOfLargeImageDark) ? null : _cursor.getString(_cursorIndexOfLargeImageDark));
        _result.setLargeImageOutline(_cursor.isNull(_cursorIndexOfLargeImageOutline) ? null : _cursor.getString(_cursorIndexOfLargeImageOutline));
        _result.setLargeImageOutlineDark(_cursor.isNull(_cursorIndexOfLargeImageOutlineDark) ? null : _cursor.getString(_cursorIndexOfLargeImageOutlineDark));
        final String _tmp;
        // The scene text, or null for a stored NULL, goes to stringToObject. The setter receives
        // whatever the converter returns for it.
        _tmp = _cursor.isNull(_cursorIndexOfOpenScene) ? null : _cursor.getString(_cursorIndexOfOpenScene);
        _result.setOpenScene(__spuSceneConverter.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.isNull(_cursorIndexOfSleepScene) ? null : _cursor.getString(_cursorIndexOfSleepScene);
        _result.setSleepScene(__spuSceneConverter.stringToObject(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.isNull(_cursorIndexOfWakeScene) ? null : _cursor.getString(_cursorIndexOfWakeScene);
        _result.setWakeScene(__spuSceneConverter.stringToObject(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.isNull(_cursorIndexOfCloseScene) ? null : _cursor.getString(_cursorIndexOfCloseScene);
        _result.setCloseScene(__spuSceneConverter.stringToObject(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.isNull(_cursorIndexOfRestartClosingScene) ? null : _cursor.getString(_cursorIndexOfRestartClosingScene);
        _result.setRestartClosingScene(__spuSceneConverter.stringToObject(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.isNull(_cursorIndexOfRestartStartingScene) ? null : _cursor.getString(_cursorIndexOfRestartStartingScene);
        _result.setRestartStartingScene(__spuSceneConverter.stringToObject(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.isNull(_cursorIndexOfMainScene) ? null : _cursor.getString(_cursorIndexOfMainScene);
        _result.setMainScene(__spuSceneConverter.stringToObject(_tmp_6));
      } else {
        // With no matching row the caller receives null, not an empty SpuConfig, so callers must
        // check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup or a
      // converter call throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as queryByVCode, but matched on pelrarenProductName.
  @Override
  public SpuConfig queryByProductName(final String productName) {
    final String _sql = "SELECT * FROM SpuConfig where pelrarenProductName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with queryByVCode, a null product name matches no row in SQL, so the method returns null.
    if (productName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productName);
    }
    __db.assertNotSuspendingTransaction();
    // Same query path as queryByVCode: the calling thread, no cancellation signal, and the cursor
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name exactly as in queryByVCode; a missing column makes the
      // call throw before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "abbr");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPelrarenProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "pelrarenProductName");
      final int _cursorIndexOfSpuName = CursorUtil.getColumnIndexOrThrow(_cursor, "spuName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vCode");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfThumbnailDark = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailDark");
      final int _cursorIndexOfThumbnailOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailOutline");
      final int _cursorIndexOfThumbnailOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailOutlineDark");
      final int _cursorIndexOfMediumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImage");
      final int _cursorIndexOfMediumImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageDark");
      final int _cursorIndexOfMediumImageOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageOutline");
      final int _cursorIndexOfMediumImageOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageOutlineDark");
      final int _cursorIndexOfLargeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImage");
      final int _cursorIndexOfLargeImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageDark");
      final int _cursorIndexOfLargeImageOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageOutline");
      final int _cursorIndexOfLargeImageOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageOutlineDark");
      final int _cursorIndexOfOpenScene = CursorUtil.getColumnIndexOrThrow(_cursor, "openScene");
      final int _cursorIndexOfSleepScene = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScene");
      final int _cursorIndexOfWakeScene = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeScene");
      final int _cursorIndexOfCloseScene = CursorUtil.getColumnIndexOrThrow(_cursor, "closeScene");
      final int _cursorIndexOfRestartClosingScene = CursorUtil.getColumnIndexOrThrow(_cursor, "restartClosingScene");
      final int _cursorIndexOfRestartStartingScene = CursorUtil.getColumnIndexOrThrow(_cursor, "restartStartingScene");
      final int _cursorIndexOfMainScene = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScene");
      final SpuConfig _result;
      // Only the first matching row is mapped. Rows with a duplicate pelrarenProductName are ignored,
      // and which one wins is unspecified because there is no ORDER BY.
      if (_cursor.moveToFirst()) {
        // The field mapping is identical to queryByVCode and queryAll, so a change to SpuConfig's
        // columns must be made in all three readers.
        _result = new SpuConfig();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setAbbr(_cursor.isNull(_cursorIndexOfAbbr) ? null : _cursor.getString(_cursorIndexOfAbbr));
        _result.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _result.setPelrarenProductName(_cursor.isNull(_cursorIndexOfPelrarenProductName) ? null : _cursor.getString(_cursorIndexOfPelrarenProductName));
        _result.setSpuName(_cursor.isNull(_cursorIndexOfSpuName) ? null : _cursor.getString(_cursorIndexOfSpuName));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setVCode(_cursor.isNull(_cursorIndexOfVCode) ? null : _cursor.getString(_cursorIndexOfVCode));
        _result.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
        _result.setThumbnailDark(_cursor.isNull(_cursorIndexOfThumbnailDark) ? null : _cursor.getString(_cursorIndexOfThumbnailDark));
        _result.setThumbnailOutline(_cursor.isNull(_cursorIndexOfThumbnailOutline) ? null : _cursor.getString(_cursorIndexOfThumbnailOutline));
        _result.setThumbnailOutlineDark(_cursor.isNull(_cursorIndexOfThumbnailOutlineDark) ? null : _cursor.getString(_cursorIndexOfThumbnailOutlineDark));
        _result.setMediumImage(_cursor.isNull(_cursorIndexOfMediumImage) ? null : _cursor.getString(_cursorIndexOfMediumImage));
        _result.setMediumImageDark(_cursor.isNull(_cursorIndexOfMediumImageDark) ? null : _cursor.getString(_cursorIndexOfMediumImageDark));
        _result.setMediumImageOutline(_cursor.isNull(_cursorIndexOfMediumImageOutline) ? null : _cursor.getString(_cursorIndexOfMediumImageOutline));
        _result.setMediumImageOutlineDark(_cursor.isNull(_cursorIndexOfMediumImageOutlineDark) ? null : _cursor.getString(_cursorIndexOfMediumImageOutlineDark));
        _result.setLargeImage(_cursor.isNull(_cursorIndexOfLargeImage) ? null : _cursor.getString(_cursorIndexOfLargeImage));
        _result.setLargeImageDark(_cursor.isNull(_cursorIndexOfLargeImageDark) ? null : _cursor.getString(_cursorIndexOfLargeImageDark));
        _result.setLargeImageOutline(_cursor.isNull(_cursorIndexOfLargeImageOutline) ? null : _cursor.getString(_cursorIndexOfLargeImageOutline));
        _result.setLargeImageOutlineDark(_cursor.isNull(_cursorIndexOfLargeImageOutlineDark) ? null : _cursor.getString(_cursorIndexOfLargeImageOutlineDark));
        final String _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfOpenScene) ? null : _cursor.getString(_cursorIndexOfOpenScene);
        _result.setOpenScene(__spuSceneConverter.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.isNull(_cursorIndexOfSleepScene) ? null : _cursor.getString(_cursorIndexOfSleepScene);
        _result.setSleepScene(__spuSceneConverter.stringToObject(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.isNull(_cursorIndexOfWakeScene) ? null : _cursor.getString(_cursorIndexOfWakeScene);
        _result.setWakeScene(__spuSceneConverter.stringToObject(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.isNull(_cursorIndexOfCloseScene) ? null : _cursor.getString(_cursorIndexOfCloseScene);
        _result.setCloseScene(__spuSceneConverter.stringToObject(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.isNull(_cursorIndexOfRestartClosingScene) ? null : _cursor.getString(_cursorIndexOfRestartClosingScene);
        _result.setRestartClosingScene(__spuSceneConverter.stringToObject(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.isNull(_cursorIndexOfRestartStartingScene) ? null : _cursor.getString(_cursorIndexOfRestartStartingScene);
        _result.setRestartStartingScene(__spuSceneConverter.stringToObject(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.isNull(_cursorIndexOfMainScene) ? null : _cursor.getString(_cursorIndexOfMainScene);
        _result.setMainScene(__spuSceneConverter.stringToObject(_tmp_6));
      } else {
        // No row with this product name: null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // Releases the cursor and the pooled query on every path, including exceptions thrown while
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored config as a list.
  @Override
  public List<SpuConfig> queryAll() {
    // No WHERE and no ORDER BY, so every row comes back in whatever order SQLite produces; callers
    // must not rely on insertion order.
    final String _sql = "select * from SpuConfig";
    // The query takes no arguments, so the pooled object is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "abbr");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPelrarenProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "pelrarenProductName");
      final int _cursorIndexOfSpuName = CursorUtil.getColumnIndexOrThrow(_cursor, "spuName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vCode");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfThumbnailDark = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailDark");
      final int _cursorIndexOfThumbnailOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailOutline");
      final int _cursorIndexOfThumbnailOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailOutlineDark");
      final int _cursorIndexOfMediumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImage");
      final int _cursorIndexOfMediumImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageDark");
      final int _cursorIndexOfMediumImageOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageOutline");
      final int _cursorIndexOfMediumImageOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageOutlineDark");
      final int _cursorIndexOfLargeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImage");
      final int _cursorIndexOfLargeImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageDark");
      final int _cursorIndexOfLargeImageOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageOutline");
      final int _cursorIndexOfLargeImageOutlineDark = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageOutlineDark");
      final int _cursorIndexOfOpenScene = CursorUtil.getColumnIndexOrThrow(_cursor, "openScene");
      final int _cursorIndexOfSleepScene = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScene");
      final int _cursorIndexOfWakeScene = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeScene");
      final int _cursorIndexOfCloseScene = CursorUtil.getColumnIndexOrThrow(_cursor, "closeScene");
      final int _cursorIndexOfRestartClosingScene = CursorUtil.getColumnIndexOrThrow(_cursor, "restartClosingScene");
      final int _cursorIndexOfRestartStartingScene = CursorUtil.getColumnIndexOrThrow(_cursor, "restartStartingScene");
      final int _cursorIndexOfMainScene = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScene");
      // The list is sized to the row count up front. An empty table yields an empty list; the
      // method never returns null.
      final List<SpuConfig> _result = new ArrayList<SpuConfig>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final SpuConfig _item;
        // Each row gets its own new SpuConfig, so no two list elements share an instance.
        _item = new SpuConfig();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAbbr(_cursor.isNull(_cursorIndexOfAbbr) ? null : _cursor.getString(_cursorIndexOfAbbr));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setPelrarenProductName(_cursor.isNull(_cursorIndexOfPelrarenProductName) ? null : _cursor.getString(_cursorIndexOfPelrarenProductName));
        _item.setSpuName(_cursor.isNull(_cursorIndexOfSpuName) ? null : _cursor.getString(_cursorIndexOfSpuName));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setVCode(_cursor.isNull(_cursorIndexOfVCode) ? null : _cursor.getString(_cursorIndexOfVCode));
        _item.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
        _item.setThumbnailDark(_cursor.isNull(_cursorIndexOfThumbnailDark) ? null : _cursor.getString(_cursorIndexOfThumbnailDark));
        _item.setThumbnailOutline(_cursor.isNull(_cursorIndexOfThumbnailOutline) ? null : _cursor.getString(_cursorIndexOfThumbnailOutline));
        _item.setThumbnailOutlineDark(_cursor.isNull(_cursorIndexOfThumbnailOutlineDark) ? null : _cursor.getString(_cursorIndexOfThumbnailOutlineDark));
        _item.setMediumImage(_cursor.isNull(_cursorIndexOfMediumImage) ? null : _cursor.getString(_cursorIndexOfMediumImage));
        _item.setMediumImageDark(_cursor.isNull(_cursorIndexOfMediumImageDark) ? null : _cursor.getString(_cursorIndexOfMediumImageDark));
        _item.setMediumImageOutline(_cursor.isNull(_cursorIndexOfMediumImageOutline) ? null : _cursor.getString(_cursorIndexOfMediumImageOutline));
        _item.setMediumImageOutlineDark(_cursor.isNull(_cursorIndexOfMediumImageOutlineDark) ? null : _cursor.getString(_cursorIndexOfMediumImageOutlineDark));
        _item.setLargeImage(_cursor.isNull(_cursorIndexOfLargeImage) ? null : _cursor.getString(_cursorIndexOfLargeImage));
        _item.setLargeImageDark(_cursor.isNull(_cursorIndexOfLargeImageDark) ? null : _cursor.getString(_cursorIndexOfLargeImageDark));
        _item.setLargeImageOutline(_cursor.isNull(_cursorIndexOfLargeImageOutline) ? null : _cursor.getString(_cursorIndexOfLargeImageOutline));
        _item.setLargeImageOutlineDark(_cursor.isNull(_cursorIndexOfLargeImageOutlineDark) ? null : _cursor.getString(_cursorIndexOfLargeImageOutlineDark));
        final String _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfOpenScene) ? null : _cursor.getString(_cursorIndexOfOpenScene);
        _item.setOpenScene(__spuSceneConverter.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.isNull(_cursorIndexOfSleepScene) ? null : _cursor.getString(_cursorIndexOfSleepScene);
        _item.setSleepScene(__spuSceneConverter.stringToObject(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.isNull(_cursorIndexOfWakeScene) ? null : _cursor.getString(_cursorIndexOfWakeScene);
        _item.setWakeScene(__spuSceneConverter.stringToObject(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.isNull(_cursorIndexOfCloseScene) ? null : _cursor.getString(_cursorIndexOfCloseScene);
        _item.setCloseScene(__spuSceneConverter.stringToObject(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.isNull(_cursorIndexOfRestartClosingScene) ? null : _cursor.getString(_cursorIndexOfRestartClosingScene);
        _item.setRestartClosingScene(__spuSceneConverter.stringToObject(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.isNull(_cursorIndexOfRestartStartingScene) ? null : _cursor.getString(_cursorIndexOfRestartStartingScene);
        _item.setRestartStartingScene(__spuSceneConverter.stringToObject(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.isNull(_cursorIndexOfMainScene) ? null : _cursor.getString(_cursorIndexOfMainScene);
        _item.setMainScene(__spuSceneConverter.stringToObject(_tmp_6));
        // Items are appended in cursor order; with three rows the list holds three objects in the
        // order SQLite returned them.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen after the list is built, and also when
      // mapping fails partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instance has to be supplied from outside; the
  // SpuSceneConverter used here is constructed in this class's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
