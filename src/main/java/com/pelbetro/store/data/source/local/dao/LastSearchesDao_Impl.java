/*
 * Stores and streams recent search entries in the last_searches table, each made of an optional
 * integer id and an optional name. A REPLACE adapter and an IGNORE adapter bind both fields, and
 * each write, including the parent class's cleanData and updateLastSearches, runs inside a single
 * transaction on the shared RoomDatabase. clearTable empties the table through a pooled DELETE
 * statement, and findLastSearches emits the whole table again after each change to it.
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

import com.pelbetro.store.data.source.local.entities.LastSearchesEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LastSearchesDao_Impl extends LastSearchesDao {
  private final RoomDatabase __db;

  /**
   * Used by insertOrReplace and insertOrReplaceAll; when a key conflicts, the old row is replaced
   * by the new values.
   */
  private final EntityInsertionAdapter<LastSearchesEntity> __insertionAdapterOfLastSearchesEntity;

  /**
   * Used by insertOrIgnoreAll; when a key conflicts, the existing row is kept and the new row is
   * dropped.
   */
  private final EntityInsertionAdapter<LastSearchesEntity> __insertionAdapterOfLastSearchesEntity_1;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public LastSearchesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastSearchesEntity = new EntityInsertionAdapter<LastSearchesEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `last_searches` (`idSearch`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final LastSearchesEntity entity) {
        // The id is a boxed Integer: a null id is bound as SQL NULL, and a present id is widened
        // to long for bindLong.
        if (entity.getIdSearch() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getIdSearch());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
      }
    };
    this.__insertionAdapterOfLastSearchesEntity_1 = new EntityInsertionAdapter<LastSearchesEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Differs from the replace adapter only in its conflict clause; keep both column lists and
        // bind bodies identical.
        return "INSERT OR IGNORE INTO `last_searches` (`idSearch`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final LastSearchesEntity entity) {
        if (entity.getIdSearch() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getIdSearch());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete from last_searches";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrReplace(final LastSearchesEntity lastSearchesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; if the insert throws, the transaction ends without
      // being marked successful and rolls back.
      final long _result = __insertionAdapterOfLastSearchesEntity.insertAndReturnId(lastSearchesEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplaceAll(final LastSearchesEntity... searches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per argument, in order, in a single transaction, so a failure on any row discards
      // all of them.
      final long[] _result = __insertionAdapterOfLastSearchesEntity.insertAndReturnIdsArray(searches);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnoreAll(final LastSearchesEntity... searches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ignored rows get -1 in the array, so the caller can tell which searches were already
      // present.
      final long[] _result = __insertionAdapterOfLastSearchesEntity_1.insertAndReturnIdsArray(searches);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanData() {
    // Whatever the parent class's cleanData does commits as one unit or not at all; this method
    // has no suspending-transaction check.
    __db.beginTransaction();
    try {
      super.cleanData();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLastSearches(final LastSearchesEntity[] searches) {
    // Runs the parent class's update in one transaction, so all of its steps are applied together
    // or not at all.
    __db.beginTransaction();
    try {
      super.updateLastSearches(searches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // returns even when the delete fails.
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

  @Override
  public Flowable<List<LastSearchesEntity>> findLastSearches() {
    final String _sql = "SELECT * FROM last_searches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room calls this Callable again after each committed change to last_searches and emits the
    // new list.
    return RxRoom.createFlowable(__db, new String[]{"last_searches"}, new Callable<List<LastSearchesEntity>>() {
      @Override
      @NonNull
      public List<LastSearchesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "idSearch");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<LastSearchesEntity> _result = new ArrayList<LastSearchesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastSearchesEntity _item;
            final Integer _tmpIdSearch;
            // getInt is called only for non-null values, so a NULL id reaches the entity as null.
            if (_cursor.isNull(_cursorIndexOfIdSearch)) {
              _tmpIdSearch = null;
            } else {
              _tmpIdSearch = _cursor.getInt(_cursorIndexOfIdSearch);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new LastSearchesEntity(_tmpIdSearch,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once this Callable is garbage-collected and can no longer run.
        _statement.release();
      }
    });
  }
}
