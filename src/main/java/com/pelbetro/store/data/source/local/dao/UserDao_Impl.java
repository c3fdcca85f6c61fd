/*
 * Keeps the single-user table for the abstract UserDao on the shared RoomDatabase. Writes go
 * through a replace adapter, an ignore adapter and a shared DELETE statement, each in its own
 * transaction; updateUser wraps the superclass's steps in one outer transaction. findUser turns
 * the first row into a UserEntity and emits it again whenever Room reports a change to user.
 * findPriceIdPartner reads the same first row's priceId synchronously on the calling thread.
 */
package com.pelbetro.store.data.source.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelbetro.store.data.source.local.entities.UserEntity;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the user table. Both insertion adapters bind the eight columns in the
 * order of their queries: user_id, first_name, last_name, user_image, email_address,
 * accessVendingMachine, ok, priceId.
 */
public final class UserDao_Impl extends UserDao {
  private final RoomDatabase __db;

  /**
   * Replace adapter, used by insertOrReplace and insertOrReplaceAll; a row with the same key is
   * deleted and the new one inserted.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Ignore adapter, used only by insertOrIgnoreAll; an existing row with the same key is kept.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity_1;

  /**
   * Built once; clearTable acquires it and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`user_id`,`first_name`,`last_name`,`user_image`,`email_address`,`accessVendingMachine`,`ok`,`priceId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserEntity entity) {
        bindUser(stmt, entity);
      }
    };
    this.__insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user` (`user_id`,`first_name`,`last_name`,`user_image`,`email_address`,`accessVendingMachine`,`ok`,`priceId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserEntity entity) {
        bindUser(stmt, entity);
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * The booleans are stored as integers, true as 1 and false as 0; a null ok or priceId is stored
   * as NULL.
   */
  private static void bindUser(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final UserEntity entity) {
    // Text columns bind NULL for a null value, so a user with no image binds NULL at 4.
    if (entity.getUser_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.getUser_id());
    }
    if (entity.getFirst_name() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.getFirst_name());
    }
    if (entity.getLast_name() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.getLast_name());
    }
    if (entity.getUser_image() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.getUser_image());
    }
    if (entity.getEmail_address() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.getEmail_address());
    }
    // accessVendingMachine is a primitive boolean, so column 6 is never NULL: true binds 1.
    final int _tmp = entity.getAccessVendingMachine() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    // ok holds three states: null binds NULL, true binds 1, false binds 0.
    final Integer _tmp_1 = entity.getOk() == null ? null : (entity.getOk() ? 1 : 0);
    if (_tmp_1 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp_1);
    }
    if (entity.getPriceId() == null) {
      stmt.bindNull(8);
    } else {
      // priceId is an Integer, unboxed here only after the null check.
      stmt.bindLong(8, entity.getPriceId());
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrReplace(final UserEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; an exception skips setTransactionSuccessful and the finally
      // block rolls back.
      final long _result = __insertionAdapterOfUserEntity.insertAndReturnId(userEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplaceAll(final UserEntity... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All users go in one transaction: one failure rolls back all, and ids come back in argument
      // order.
      final long[] _result = __insertionAdapterOfUserEntity.insertAndReturnIdsArray(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnoreAll(final UserEntity... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE a user that conflicts gets -1 in the array instead of a row id.
      final long[] _result = __insertionAdapterOfUserEntity_1.insertAndReturnIdsArray(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The inherited updateUser (clear, then insert) runs in one transaction.
   */
  @Override
  public void updateUser(final UserEntity userEntity) {
    __db.beginTransaction();
    try {
      // The superclass's clear and insert join this transaction; if either throws, endTransaction
      // rolls back both, so the table is not left empty.
      super.updateUser(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, even if the delete or the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * An empty table gives a null row, which the Flowable skips: it emits nothing until a user is
   * stored.
   */
  @Override
  public Flowable<UserEntity> findUser() {
    // Only the first row is read, whatever else the table holds.
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the user table makes Room rerun call() and emit again after any write to it.
    return RxRoom.createFlowable(__db, new String[]{"user"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so column order in SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
          final int _cursorIndexOfAccessVendingMachine = CursorUtil.getColumnIndexOrThrow(_cursor, "accessVendingMachine");
          final int _cursorIndexOfOk = CursorUtil.getColumnIndexOrThrow(_cursor, "ok");
          final int _cursorIndexOfPriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceId");
          final UserEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUser_image;
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUser_image = null;
            } else {
              _tmpUser_image = _cursor.getString(_cursorIndexOfUserImage);
            }
            final String _tmpEmail_address;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmail_address = null;
            } else {
              _tmpEmail_address = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final boolean _tmpAccessVendingMachine;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAccessVendingMachine);
            // Any non-zero value reads as true: 1 or 2 gives true, 0 gives false.
            _tmpAccessVendingMachine = _tmp != 0;
            final Boolean _tmpOk;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOk)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOk);
            }
            // Reverses the binding: NULL gives null, 0 gives false, any other value true.
            _tmpOk = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpPriceId;
            if (_cursor.isNull(_cursorIndexOfPriceId)) {
              _tmpPriceId = null;
            } else {
              // A NULL priceId stays null rather than becoming 0 here, unlike in
              // findPriceIdPartner.
              _tmpPriceId = _cursor.getInt(_cursorIndexOfPriceId);
            }
            _result = new UserEntity(_tmpUser_id,_tmpFirst_name,_tmpLast_name,_tmpUser_image,_tmpEmail_address,_tmpAccessVendingMachine,_tmpOk,_tmpPriceId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is reused for every emission and goes back only when the Callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * No row, or a NULL priceId, gives 0.
   */
  @Override
  public int findPriceIdPartner() {
    final String _sql = "SELECT priceId FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike findUser this runs at once on the calling thread and returns a plain int.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column, priceId.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, since no later emission reuses it.
      _statement.release();
    }
  }
}
