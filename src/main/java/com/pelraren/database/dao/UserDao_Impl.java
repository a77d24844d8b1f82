/*
 * Stores and reads UserBean rows in the SQLite table tab_user through Room. The constructor
 * prepares three entity adapters and one shared statement, and the write methods reuse them. Each
 * write runs in its own transaction, so a failure rolls back only that call. Reads map each cursor
 * row column by column into a UserBean and turn the loginInfo text back into a LoginModel with the
 * same converter that writes use. Two reads return LiveData that rerun whenever tab_user changes;
 * the rest block the calling thread. Delete and update find their row by openId.
 */
package com.pelraren.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pelraren.database.bean.user.LoginModel;
import com.pelraren.database.bean.user.UserBean;
import com.pelraren.database.converter.UserInfoConverter;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that owns every statement here; all transactions and queries go through it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT that add and addAll run.
  private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

  // Turns a LoginModel into text for the loginInfo column and back again. One instance serves
  // inserts, updates and all reads, so both directions must agree.
  private final UserInfoConverter __userInfoConverter = new UserInfoConverter();

  // Deletes the one row matched by the entity's openId.
  private final EntityDeletionOrUpdateAdapter<UserBean> __deletionAdapterOfUserBean;

  // Rewrites all six columns of the row whose openId equals the entity's.
  private final EntityDeletionOrUpdateAdapter<UserBean> __updateAdapterOfUserBean;

  // Compiled once and then reused by clear to empty the table.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only builds statement holders; no SQL runs until a DAO method is called.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on its primary key or a
        // unique column makes SQLite delete the old row and insert this one.
        return "INSERT OR REPLACE INTO `tab_user` (`openId`,`uid`,`token`,`accessToken`,`refreshToken`,`loginInfo`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserBean entity) {
        // Placeholders are numbered from 1 in the column order of the INSERT, and a null field
        // binds SQL NULL.
        if (entity.getOpenId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOpenId());
        }
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUid());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getToken());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccessToken());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRefreshToken());
        }
        // The loginInfo value goes through the converter first, and only its text result is
        // stored; a null result stores NULL.
        final String _tmp = __userInfoConverter.objectToString(entity.getLoginInfo());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null openId binds NULL, and = NULL never matches in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `tab_user` WHERE `openId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserBean entity) {
        if (entity.getOpenId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOpenId());
        }
      }
    };
    this.__updateAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is found by the entity's own openId, so placeholders 1 and 7 carry the same
        // value and the key itself is rewritten unchanged. OR ABORT makes a constraint clash fail
        // this statement with an exception. When no row matches, nothing is written and no error
        // is raised.
        return "UPDATE OR ABORT `tab_user` SET `openId` = ?,`uid` = ?,`token` = ?,`accessToken` = ?,`refreshToken` = ?,`loginInfo` = ? WHERE `openId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserBean entity) {
        if (entity.getOpenId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOpenId());
        }
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUid());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getToken());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccessToken());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRefreshToken());
        }
        final String _tmp = __userInfoConverter.objectToString(entity.getLoginInfo());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // Placeholder 7 is the WHERE key; a null openId here matches no row.
        if (entity.getOpenId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOpenId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this removes every row of tab_user.
        final String _query = "delete from tab_user";
        return _query;
      }
    };
  }

  // Inserts one user and replaces any row it clashes with.
  @Override
  public void add(final UserBean obj) {
    // Room throws here if a suspending transaction is open but this thread is not part of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBean.insert(obj);
      // Reached only when the insert did not throw. Otherwise endTransaction rolls the change back
      // and the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in one transaction: if the third of five inserts throws, the first two are rolled
  // back as well. An empty list commits an empty transaction.
  @Override
  public void addAll(final List<? extends UserBean> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBean.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this entity and runs the DELETE; the count of removed rows it returns is not
      // used.
      __deletionAdapterOfUserBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the affected-row count is dropped, so the caller gets no sign of whether a
      // row existed.
      __updateAdapterOfUserBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, which the release below must give back whatever
    // happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The transaction opens inside the outer try, so the outer finally returns the statement
      // even if beginTransaction or the delete throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Blocking read of every row. There is no ORDER BY, so the order is whatever SQLite returns.
  @Override
  public List<UserBean> queryUserList() {
    final String _sql = "select * from tab_user";
    // Takes a pooled query object sized for zero arguments; release in the finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With false, the cursor is not copied into memory first; with null, the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, not per row. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfLoginInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "loginInfo");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserBean _item;
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final LoginModel _tmpLoginInfo;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLoginInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLoginInfo);
        }
        // A NULL loginInfo reaches the converter as null, and the converter decides what the field
        // then holds.
        _tmpLoginInfo = __userInfoConverter.stringToObject(_tmp);
        _item = new UserBean(_tmpOpenId,_tmpUid,_tmpToken,_tmpAccessToken,_tmpRefreshToken,_tmpLoginInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object pooled again on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Observable read of tab_user that yields a single UserBean: the first row, or null when the
  // table is empty.
  @Override
  public LiveData<UserBean> queryLiveUserList() {
    final String _sql = "select * from tab_user";
    // Acquired once here, then reused by every rerun of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and again after each committed write to
    // tab_user. The false means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tab_user"}, false, new Callable<UserBean>() {
      @Override
      @Nullable
      public UserBean call() throws Exception {
        // Runs on Room's background query executor, not on the thread that built the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfLoginInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "loginInfo");
          final UserBean _result;
          // Only the first row is read; with no ORDER BY, which row comes first is up to SQLite.
          if (_cursor.moveToFirst()) {
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final LoginModel _tmpLoginInfo;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLoginInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLoginInfo);
            }
            _tmpLoginInfo = __userInfoConverter.stringToObject(_tmp);
            _result = new UserBean(_tmpOpenId,_tmpUid,_tmpToken,_tmpAccessToken,_tmpRefreshToken,_tmpLoginInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must survive for the next rerun.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as queryLiveUserList, but limited to rows whose openId matches the given pattern.
  @Override
  public LiveData<UserBean> queryLiveUser(final String openId) {
    // LIKE treats % and _ in openId as wildcards and ignores ASCII letter case, so "ab" also
    // matches "AB".
    final String _sql = "select * from tab_user where openId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, when the LiveData is built, and every rerun reuses it. A null
    // binds NULL, and LIKE NULL matches nothing, so the LiveData then emits null.
    if (openId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"tab_user"}, false, new Callable<UserBean>() {
      @Override
      @Nullable
      public UserBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfLoginInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "loginInfo");
          final UserBean _result;
          if (_cursor.moveToFirst()) {
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final LoginModel _tmpLoginInfo;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLoginInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLoginInfo);
            }
            _tmpLoginInfo = __userInfoConverter.stringToObject(_tmp);
            _result = new UserBean(_tmpOpenId,_tmpUid,_tmpToken,_tmpAccessToken,_tmpRefreshToken,_tmpLoginInfo);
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
        _statement.release();
      }
    });
  }

  // Blocking form of queryLiveUser. It returns the first matching row now, or null when nothing
  // matches or openId is null.
  @Override
  public UserBean queryUser(final String openId) {
    final String _sql = "select * from tab_user where openId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (openId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openId);
    }
    // Checked after binding but before the database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfLoginInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "loginInfo");
      final UserBean _result;
      // Any further matches, possible when openId holds wildcards, are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final LoginModel _tmpLoginInfo;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLoginInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLoginInfo);
        }
        _tmpLoginInfo = __userInfoConverter.stringToObject(_tmp);
        _result = new UserBean(_tmpOpenId,_tmpUid,_tmpToken,_tmpAccessToken,_tmpRefreshToken,_tmpLoginInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the LiveData reads, the statement is released right after its single use.
      _statement.release();
    }
  }

  // Returns an empty list because the only converter is created in place as a field, so the
  // database has nothing to supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
