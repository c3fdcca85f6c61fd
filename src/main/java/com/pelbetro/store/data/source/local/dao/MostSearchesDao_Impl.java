/*
 * Keeps the mostSearches table for the abstract MostSearchesDao on the shared RoomDatabase. Writes
 * go through two insertion adapters that differ only in conflict handling (replace or ignore) and
 * through one shared DELETE statement; each write opens and commits its own transaction.
 * findMostSearches gives a Flowable that reruns SELECT * each time Room reports a change to
 * mostSearches and maps every row to a MostSearchesEntity. updateMostSearches wraps the
 * superclass's steps in one outer transaction, so the inner writes join it.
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

import com.pelbetro.store.data.source.local.entities.MostSearchesEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for mostSearches. Both insertion adapters bind id, description, url,
 * type and image as parameters 1 to 5, matching the column list in their queries.
 */
public final class MostSearchesDao_Impl extends MostSearchesDao {
  private final RoomDatabase __db;

  /**
   * Replace adapter, used by insertOrReplace and insertOrReplaceAll; a row with a conflicting key
   * is deleted and the new one inserted.
   */
  private final EntityInsertionAdapter<MostSearchesEntity> __insertionAdapterOfMostSearchesEntity;

  /**
   * Ignore adapter, used only by insertOrIgnoreAll; a row with a conflicting key is left as it
   * was.
   */
  private final EntityInsertionAdapter<MostSearchesEntity> __insertionAdapterOfMostSearchesEntity_1;

  /**
   * Built once and shared; clearTable acquires it and releases it on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public MostSearchesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMostSearchesEntity = new EntityInsertionAdapter<MostSearchesEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mostSearches` (`id`,`description`,`url`,`type`,`image`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MostSearchesEntity entity) {
        bindMostSearches(stmt, entity);
      }
    };
    this.__insertionAdapterOfMostSearchesEntity_1 = new EntityInsertionAdapter<MostSearchesEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `mostSearches` (`id`,`description`,`url`,`type`,`image`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MostSearchesEntity entity) {
        bindMostSearches(stmt, entity);
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mostSearches";
        return _query;
      }
    };
  }

  /**
   * A null getter binds SQL NULL instead of passing null to bindString; an entity with only id "a"
   * set binds "a" at 1 and NULL at 2 to 5.
   */
  private static void bindMostSearches(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final MostSearchesEntity entity) {
    if (entity.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.getId());
    }
    if (entity.getDescription() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.getDescription());
    }
    if (entity.getUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.getUrl());
    }
    if (entity.getType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.getType());
    }
    if (entity.getImage() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.getImage());
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrReplace(final MostSearchesEntity mostSearchesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; if the insert throws, setTransactionSuccessful is skipped and
      // the finally block rolls back.
      final long _result = __insertionAdapterOfMostSearchesEntity.insertAndReturnId(mostSearchesEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplaceAll(final MostSearchesEntity... searches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction: one failure rolls back the whole array, and the ids
      // come back in argument order.
      final long[] _result = __insertionAdapterOfMostSearchesEntity.insertAndReturnIdsArray(searches);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnoreAll(final MostSearchesEntity... searches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE, a skipped entity gets -1 in the returned array instead of a row id.
      final long[] _result = __insertionAdapterOfMostSearchesEntity_1.insertAndReturnIdsArray(searches);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The inherited updateMostSearches (clear, then insert) runs in one transaction.
   */
  @Override
  public void updateMostSearches(final MostSearchesEntity[] searches) {
    __db.beginTransaction();
    try {
      // The clear and insert done by the superclass run as nested transactions; if either throws,
      // this one is never marked successful and endTransaction rolls back both, so the table is
      // not left empty.
      super.updateMostSearches(searches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the statement goes back even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; the transaction commits only if the delete returns normally.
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
  public Flowable<List<MostSearchesEntity>> findMostSearches() {
    final String _sql = "SELECT * FROM mostSearches";
    // The query has no arguments, hence 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which invalidations trigger a fresh call() and a new emission.
    return RxRoom.createFlowable(__db, new String[]{"mostSearches"}, new Callable<List<MostSearchesEntity>>() {
      @Override
      @NonNull
      public List<MostSearchesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order SELECT * returns them in does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          // Sized to the row count, so an empty table gives an empty list, not null.
          final List<MostSearchesEntity> _result = new ArrayList<MostSearchesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MostSearchesEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            // Constructor order is id, description, url, type, image; NULL columns arrive as null.
            _item = new MostSearchesEntity(_tmpId,_tmpDescription,_tmpUrl,_tmpType,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same query runs on every emission, so the statement can't be released after one
        // call; it goes back only when the Callable is finalized.
        _statement.release();
      }
    });
  }
}
