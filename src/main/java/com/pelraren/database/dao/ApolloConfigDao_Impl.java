/*
 * Persists ApolloConfig rows, each a string id and a json string, in the ApolloConfig table
 * through Room. The constructor builds one reusable adapter or shared statement per kind of write,
 * and every write method wraps its statement in a transaction. Because each transaction is only
 * marked successful after the statement runs, an exception rolls the write back. queryById returns
 * LiveData hooked to the invalidation tracker, so its query reruns after any write to the table.
 * Null field values are bound as SQL NULL throughout.
 */
package com.pelraren.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelraren.database.bean.config.ApolloConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApolloConfigDao_Impl implements ApolloConfigDao {
  // Database that all adapters, statements and transactions in this class run against.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ApolloConfig> __insertionAdapterOfApolloConfig;

  private final EntityDeletionOrUpdateAdapter<ApolloConfig> __deletionAdapterOfApolloConfig;

  private final EntityDeletionOrUpdateAdapter<ApolloConfig> __updateAdapterOfApolloConfig;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ApolloConfigDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfApolloConfig = new EntityInsertionAdapter<ApolloConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns an id clash into an overwrite, so add and addAll act as upserts rather
        // than failing on an existing id.
        return "INSERT OR REPLACE INTO `ApolloConfig` (`id`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApolloConfig value) {
        // Positions 1 and 2 follow the column list of the query above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJson());
        }
      }
    };
    this.__deletionAdapterOfApolloConfig = new EntityDeletionOrUpdateAdapter<ApolloConfig>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a row is deleted by key whatever json the passed object holds.
        return "DELETE FROM `ApolloConfig` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApolloConfig value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfApolloConfig = new EntityDeletionOrUpdateAdapter<ApolloConfig>(__db) {
      @Override
      public String createQuery() {
        // The id fills both the SET and the WHERE placeholders from the same object, so an update
        // never changes a key, and an object whose id has no row updates nothing.
        return "UPDATE OR REPLACE `ApolloConfig` SET `id` = ?,`json` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApolloConfig value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJson());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    // A SharedSQLiteStatement is compiled once and reused, so every acquire must be paired with a
    // release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ApolloConfig";
        return _query;
      }
    };
  }

  @Override
  public void add(final ApolloConfig obj) {
    // Room's guard against running this blocking write inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfApolloConfig.insert(obj);
      // Without this mark, endTransaction in the finally block rolls the insert back, which is
      // what happens when insert throws.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void addAll(final List<? extends ApolloConfig> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway through rolls back every row
      // of the batch.
      __insertionAdapterOfApolloConfig.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ApolloConfig obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting an id that has no row is not an error.
      __deletionAdapterOfApolloConfig.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ApolloConfig obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfApolloConfig.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends in finally, so the shared
    // statement returns to its slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    db.beginTransaction();
    try {
      // No WHERE clause, so every row in the table is removed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<ApolloConfig> queryById(final String id) {
    final String _sql = "SELECT * FROM ApolloConfig WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, the LiveData then emits
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The tracker reruns the callable whenever the ApolloConfig table is invalidated, so observers
    // see each write made through this DAO.
    return db.getInvalidationTracker().createLiveData(new String[]{"ApolloConfig"}, false, new Callable<ApolloConfig>() {
      @Override
      public ApolloConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final ApolloConfig _result;
          // Only the first matching row is read; with no match the emitted value is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            _result = new ApolloConfig(_tmpId,_tmpJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement is reused on every rerun, so it is only released once the callable
        // itself is finalized.
        _statement.release();
      }
    });
  }

  // No type converters are needed because both columns map straight to strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
