/*
 * Stores and reads SpuVersion rows, each an integer id and a version string, through Room.
 * updateSpuVersion writes a row with INSERT OR REPLACE inside a transaction, so writing an
 * existing id replaces that row's version. querySpuVersion reads once on the calling thread and
 * returns the row with the smallest id, or null when the table is empty.
 */
package com.pelraren.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelraren.database.bean.config.SpuVersion;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpuVersionDao_Impl implements SpuVersionDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SpuVersion> __insertionAdapterOfSpuVersion;

  public SpuVersionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSpuVersion = new EntityInsertionAdapter<SpuVersion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert, which is why the only write method can serve as an
        // update.
        return "INSERT OR REPLACE INTO `SpuVersion` (`id`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpuVersion value) {
        // The id is bound directly as a long with no null branch, unlike the version string below.
        stmt.bindLong(1, value.getId());
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
      }
    };
  }

  @Override
  public void updateSpuVersion(final SpuVersion info) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Reached through a transaction, so an exception from insert leaves the stored version
      // unchanged.
      __insertionAdapterOfSpuVersion.insert(info);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public SpuVersion querySpuVersion() {
    // The ascending order with limit 1 picks the smallest id: with rows 1 and 2 stored, the
    // version of row 1 is returned.
    final String _sql = "SELECT * FROM SpuVersion order by id asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final SpuVersion _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result = new SpuVersion(_tmpId,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally right after the cursor, because the statement is used only for this
      // one call.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
