/*
 * Persists SigninConfigBean rows keyed by openId in the SigninConfigBean table, with the
 * SigninConfigModel stored as a single string column. The instance's SigninConfigConverter
 * serializes the model on every insert and update and rebuilds it on every read. Writes follow one
 * pattern: a guard, a transaction, the statement, then the success mark, so an exception rolls the
 * write back. Reads come in two forms. The LiveData queries rerun through the invalidation tracker
 * whenever the table changes, while queryConfig and queryConfigList run once on the calling thread
 * and release their statement at once.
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

import com.pelraren.database.bean.user.SigninConfigBean;
import com.pelraren.database.bean.user.SigninConfigModel;
import com.pelraren.database.converter.SigninConfigConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SigninConfigDao_Impl implements SigninConfigDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SigninConfigBean> __insertionAdapterOfSigninConfigBean;

  private final EntityDeletionOrUpdateAdapter<SigninConfigBean> __deletionAdapterOfSigninConfigBean;

  private final EntityDeletionOrUpdateAdapter<SigninConfigBean> __updateAdapterOfSigninConfigBean;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared by all adapters and read paths, so the stored string format is whatever objectToString
  // produces and stringToObject must be able to read back.
  private final SigninConfigConverter signinConfigConverter = new SigninConfigConverter();

  public SigninConfigDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSigninConfigBean = new EntityInsertionAdapter<SigninConfigBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes add and addAll upserts: an existing openId has its config overwritten
        // rather than causing a failure.
        return "INSERT OR REPLACE INTO `SigninConfigBean` (`openId`,`signinConfig`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigninConfigBean value) {
        if (value.getOpenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOpenId());
        }
        // The model is serialized before binding; a null result from the converter is stored as
        // SQL NULL.
        final String _tmp = signinConfigConverter.objectToString(value.getSigninConfig());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSigninConfigBean = new EntityDeletionOrUpdateAdapter<SigninConfigBean>(__db) {
      @Override
      public String createQuery() {
        // Deletes by openId alone; the config held in the passed object plays no part.
        return "DELETE FROM `SigninConfigBean` WHERE `openId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigninConfigBean value) {
        if (value.getOpenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOpenId());
        }
      }
    };
    this.__updateAdapterOfSigninConfigBean = new EntityDeletionOrUpdateAdapter<SigninConfigBean>(__db) {
      @Override
      public String createQuery() {
        // openId is bound at positions 1 and 3 from the same object, so an update rewrites only
        // the config, and a bean whose openId has no row changes nothing.
        return "UPDATE OR REPLACE `SigninConfigBean` SET `openId` = ?,`signinConfig` = ? WHERE `openId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigninConfigBean value) {
        if (value.getOpenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOpenId());
        }
        // The same serialization as the insert path, so updated rows keep the same stored format.
        final String _tmp = signinConfigConverter.objectToString(value.getSigninConfig());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getOpenId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOpenId());
        }
      }
    };
    // Compiled once and reused; clear pairs acquire with release in its finally block.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SigninConfigBean";
        return _query;
      }
    };
  }

  @Override
  public void add(final SigninConfigBean obj) {
    // Room's guard against running this blocking write inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfSigninConfigBean.insert(obj);
      // Reached only if insert did not throw; otherwise endTransaction rolls the insert back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void addAll(final List<? extends SigninConfigBean> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One transaction for the whole list, so a failure on any bean rolls back every insert of
      // the batch.
      __insertionAdapterOfSigninConfigBean.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final SigninConfigBean obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting an unknown openId is not an error.
      __deletionAdapterOfSigninConfigBean.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final SigninConfigBean obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A bean with no matching row updates nothing, and no error is raised.
      __updateAdapterOfSigninConfigBean.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    db.beginTransaction();
    try {
      // No WHERE clause, so all stored sign-in configs are removed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<SigninConfigBean> queryConfigLive(final String openId) {
    // LIKE rather than = treats openId as a pattern: % and _ match any characters, and SQLite
    // compares ASCII letters case-insensitively by default, so "ab%" matches both "abc" and "ABD".
    // Several rows can therefore match.
    final String _sql = "SELECT * FROM SigninConfigBean WHERE openId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (openId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openId);
    }
    // The query reruns after each invalidation of SigninConfigBean, so observers receive the
    // current first match after every write.
    return db.getInvalidationTracker().createLiveData(new String[]{"SigninConfigBean"}, false, new Callable<SigninConfigBean>() {
      @Override
      public SigninConfigBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfSigninConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "signinConfig");
          final SigninConfigBean _result;
          // Only the first row the query returns is used; with no match the emitted value is null.
          if(_cursor.moveToFirst()) {
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSigninConfig)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSigninConfig);
            }
            final SigninConfigModel _tmpSigninConfig;
            // The converter is called even when the column was NULL, so what a missing config
            // becomes is decided by stringToObject.
            _tmpSigninConfig = signinConfigConverter.stringToObject(_tmp);
            _result = new SigninConfigBean(_tmpOpenId,_tmpSigninConfig);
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
        // The statement is reused by every rerun, so it is released only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public SigninConfigBean queryConfig(final String openId) {
    final String _sql = "SELECT * FROM SigninConfigBean WHERE openId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (openId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openId);
    }
    // Checked after binding but before querying, so a call from a suspending transaction fails
    // before any cursor is opened.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfSigninConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "signinConfig");
      final SigninConfigBean _result;
      if(_cursor.moveToFirst()) {
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSigninConfig)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSigninConfig);
        }
        final SigninConfigModel _tmpSigninConfig;
        _tmpSigninConfig = signinConfigConverter.stringToObject(_tmp);
        _result = new SigninConfigBean(_tmpOpenId,_tmpSigninConfig);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, because no LiveData will run this statement again.
      _statement.release();
    }
  }

  @Override
  public List<SigninConfigBean> queryConfigList() {
    final String _sql = "SELECT * FROM SigninConfigBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfSigninConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "signinConfig");
      // Sized from the row count. An empty table gives an empty list, not null.
      final List<SigninConfigBean> _result = new ArrayList<SigninConfigBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final SigninConfigBean _item;
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSigninConfig)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSigninConfig);
        }
        final SigninConfigModel _tmpSigninConfig;
        // Each row is deserialized on its own, so one bad stored string fails the whole list call.
        _tmpSigninConfig = signinConfigConverter.stringToObject(_tmp);
        _item = new SigninConfigBean(_tmpOpenId,_tmpSigninConfig);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SigninConfigBean> queryConfigLiveUserList() {
    // SQL keywords are case-insensitive, so LiMIT works. With no WHERE or ORDER BY, one
    // unspecified row is emitted, and the result is a single bean or null rather than a list.
    final String _sql = "SELECT * FROM SigninConfigBean LiMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"SigninConfigBean"}, false, new Callable<SigninConfigBean>() {
      @Override
      public SigninConfigBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfSigninConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "signinConfig");
          final SigninConfigBean _result;
          // Null is emitted when the table is empty, for example right after clear.
          if(_cursor.moveToFirst()) {
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSigninConfig)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSigninConfig);
            }
            final SigninConfigModel _tmpSigninConfig;
            _tmpSigninConfig = signinConfigConverter.stringToObject(_tmp);
            _result = new SigninConfigBean(_tmpOpenId,_tmpSigninConfig);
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
        // Released only when the callable is finalized, because every rerun reuses this statement.
        _statement.release();
      }
    });
  }

  // Returns an empty list, even though this DAO builds its own SigninConfigConverter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
