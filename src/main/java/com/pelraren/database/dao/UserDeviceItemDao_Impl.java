/*
 * Stores, replaces, deletes and patches UserDeviceItem rows in a Room database. The constructor
 * builds three entity adapters and one shared statement, all tied to the same RoomDatabase. The
 * adapters are insert-or-replace, delete by uid, and update-or-replace keyed by uid; the shared
 * statement sets ip by productSn. add, addAll, delete, update and updateDeviceIp each wrap one of
 * these in their own transaction. Entity fields are bound by position to the ? placeholders, and
 * spuConfQueryDTO is first turned into a string by SpuConfigConverter.
 */
package com.pelraren.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelraren.database.bean.UserDeviceItem;
import com.pelraren.database.converter.SpuConfigConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDeviceItemDao_Impl implements UserDeviceItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDeviceItem> __insertionAdapterOfUserDeviceItem;

  // A single converter instance serves both the insert and update bind callbacks, so
  // spuConfQueryDTO is serialised the same way on both paths.
  private final SpuConfigConverter __spuConfigConverter = new SpuConfigConverter();

  private final EntityDeletionOrUpdateAdapter<UserDeviceItem> __deletionAdapterOfUserDeviceItem;

  private final EntityDeletionOrUpdateAdapter<UserDeviceItem> __updateAdapterOfUserDeviceItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceIp;

  public UserDeviceItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that breaks a uniqueness constraint makes SQLite delete the
    // conflicting row and insert this one instead of failing.
    this.__insertionAdapterOfUserDeviceItem = new EntityInsertionAdapter<UserDeviceItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserDeviceItem` (`uid`,`productSn`,`productName`,`sn`,`pelrarenProductName`,`spuConfQueryDTO`,`itemCode`,`shares`,`recordId`,`isTcp`,`ip`,`timeout`,`port`,`phoneName`,`phoneUid`,`apiVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDeviceItem value) {
        stmt.bindLong(1, value.getUid());
        if (value.getProductSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductSn());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSn());
        }
        if (value.getPelrarenProductName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPelrarenProductName());
        }
        final String _tmp;
        // If the converter returns null, the column is stored as SQL NULL rather than as a string.
        _tmp = __spuConfigConverter.objectToString(value.getSpuConfQueryDTO());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemCode());
        }
        stmt.bindLong(8, value.getShares());
        stmt.bindLong(9, value.getRecordId());
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_1 = value.isTcp() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getIp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIp());
        }
        stmt.bindLong(12, value.getTimeout());
        stmt.bindLong(13, value.getPort());
        if (value.getPhoneName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhoneName());
        }
        if (value.getPhoneUid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoneUid());
        }
        if (value.getApiVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getApiVersion());
        }
      }
    };
    // Only uid is bound, so the other fields of the passed object play no part in choosing the row
    // to delete.
    this.__deletionAdapterOfUserDeviceItem = new EntityDeletionOrUpdateAdapter<UserDeviceItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserDeviceItem` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDeviceItem value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // The statement has 17 placeholders: 1 to 16 carry the new values, including uid, and 17 is
    // the WHERE key. OR REPLACE removes any other row the update would clash with.
    this.__updateAdapterOfUserDeviceItem = new EntityDeletionOrUpdateAdapter<UserDeviceItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `UserDeviceItem` SET `uid` = ?,`productSn` = ?,`productName` = ?,`sn` = ?,`pelrarenProductName` = ?,`spuConfQueryDTO` = ?,`itemCode` = ?,`shares` = ?,`recordId` = ?,`isTcp` = ?,`ip` = ?,`timeout` = ?,`port` = ?,`phoneName` = ?,`phoneUid` = ?,`apiVersion` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDeviceItem value) {
        stmt.bindLong(1, value.getUid());
        if (value.getProductSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductSn());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSn());
        }
        if (value.getPelrarenProductName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPelrarenProductName());
        }
        final String _tmp;
        _tmp = __spuConfigConverter.objectToString(value.getSpuConfQueryDTO());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemCode());
        }
        stmt.bindLong(8, value.getShares());
        stmt.bindLong(9, value.getRecordId());
        final int _tmp_1;
        _tmp_1 = value.isTcp() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getIp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIp());
        }
        stmt.bindLong(12, value.getTimeout());
        stmt.bindLong(13, value.getPort());
        if (value.getPhoneName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhoneName());
        }
        if (value.getPhoneUid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoneUid());
        }
        if (value.getApiVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getApiVersion());
        }
        // The same uid is bound both as the new value and as the key, so the row keeps its uid:
        // for uid 5, the row with uid 5 is matched and its uid set to 5 again.
        stmt.bindLong(17, value.getUid());
      }
    };
    // The SQL is compiled once and the statement object is reused through acquire and release on
    // each call.
    this.__preparedStmtOfUpdateDeviceIp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update UserDeviceItem set ip=? where productSn=?";
        return _query;
      }
    };
  }

  @Override
  public void add(final UserDeviceItem obj) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDeviceItem.insert(obj);
      // Only this call makes endTransaction commit; if insert throws first, the finally block ends
      // the transaction without it and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(final List<? extends UserDeviceItem> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back the
      // elements already inserted.
      __insertionAdapterOfUserDeviceItem.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDeviceItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here; a uid with no
      // matching row is not reported as an error.
      __deletionAdapterOfUserDeviceItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserDeviceItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserDeviceItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceIp(final String ip, final String productSn) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction starts; the acquired statement must be handed
    // back with release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceIp.acquire();
    int _argIndex = 1;
    // A null ip binds NULL and clears the column.
    if (ip == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ip);
    }
    _argIndex = 2;
    // A null productSn binds NULL, and in SQL productSn = NULL is never true, so no row is
    // updated.
    if (productSn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productSn);
    }
    __db.beginTransaction();
    try {
      // Every row whose productSn matches gets the new ip, so more than one row can change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the statement to the shared slot even when
      // executeUpdateDelete throws.
      __preparedStmtOfUpdateDeviceIp.release(_stmt);
    }
  }

  // The converter is created here as a field rather than supplied by the database, so no converter
  // classes are declared.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
