/*
 * Stores and reads rows of the categories table through one RoomDatabase handle that every method
 * shares. Two insertion adapters bind the same fifteen entity fields, one to an INSERT OR REPLACE
 * statement and one to an INSERT OR IGNORE statement. Each write method runs an adapter, the
 * shared DELETE statement or the parent class's logic inside a single transaction, so a failure
 * partway through rolls back every change. Reads are returned as RxJava Flowables that Room
 * queries again after each change to the categories table, turning each cursor row back into a
 * CategoryEntity.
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

import com.pelbetro.store.data.source.local.entities.CategoryEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDao_Impl extends CategoryDao {
  /**
   * Database handle behind every transaction, statement and query here; both adapters and the
   * shared DELETE statement are tied to it when the object is built.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertOrReplace and insertOrReplaceAll: when a key conflicts, the existing row is
   * removed and the new values are written in its place.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  /**
   * Used only by insertOrIgnoreAll: it binds the same values, but when a key conflicts the
   * existing row stays as it is and the new row is dropped.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity_1;

  /**
   * Compiled once and shared; callers must acquire it before use and release it afterwards so that
   * later clearTable calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This column order fixes the placeholder indices 1 to 15 used in bind; adding or moving a
        // column means renumbering every bind call below to match.
        return "INSERT OR REPLACE INTO `categories` (`menuId`,`baseMenuId`,`targetName`,`name`,`key`,`type`,`value`,`action`,`role`,`baseMenuOrder`,`menuLevel`,`hasChilds`,`backgroundColor`,`textColor`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CategoryEntity entity) {
        // Each nullable String field is bound as SQL NULL when it is absent, so a missing value is
        // stored as NULL and is never passed to bindString.
        if (entity.getMenuId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getMenuId());
        }
        if (entity.getBaseMenuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getBaseMenuId());
        }
        if (entity.getTargetName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTargetName());
        }
        if (entity.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getName());
        }
        if (entity.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getKey());
        }
        if (entity.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getType());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getValue());
        }
        if (entity.getAction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getAction());
        }
        if (entity.getRole() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getRole());
        }
        // Order and level are primitive numbers, so they are bound directly without a null check
        // and are widened to long for bindLong.
        stmt.bindLong(10, entity.getBaseMenuOrder());
        stmt.bindLong(11, entity.getMenuLevel());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; this matches the != 0
        // test used when rows are read back.
        _tmp = entity.getHasChilds() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (entity.getBackgroundColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getBackgroundColor());
        }
        if (entity.getTextColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getTextColor());
        }
        if (entity.getImagePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getImagePath());
        }
      }
    };
    this.__insertionAdapterOfCategoryEntity_1 = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Differs from the replace adapter only in its conflict clause; the two column lists and
        // bind bodies must be kept in step, or the two insert paths will write different data.
        return "INSERT OR IGNORE INTO `categories` (`menuId`,`baseMenuId`,`targetName`,`name`,`key`,`type`,`value`,`action`,`role`,`baseMenuOrder`,`menuLevel`,`hasChilds`,`backgroundColor`,`textColor`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CategoryEntity entity) {
        if (entity.getMenuId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getMenuId());
        }
        if (entity.getBaseMenuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getBaseMenuId());
        }
        if (entity.getTargetName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTargetName());
        }
        if (entity.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getName());
        }
        if (entity.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getKey());
        }
        if (entity.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getType());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getValue());
        }
        if (entity.getAction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getAction());
        }
        if (entity.getRole() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getRole());
        }
        stmt.bindLong(10, entity.getBaseMenuOrder());
        stmt.bindLong(11, entity.getMenuLevel());
        final int _tmp;
        _tmp = entity.getHasChilds() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (entity.getBackgroundColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getBackgroundColor());
        }
        if (entity.getTextColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getTextColor());
        }
        if (entity.getImagePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getImagePath());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause and no bound arguments, so running it removes every row in the
        // table.
        final String _query = "Delete from categories";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps to a String, int or boolean that the binding and
    // reading code handle directly.
    return Collections.emptyList();
  }

  @Override
  public long insertOrReplace(final CategoryEntity category) {
    // Room check that throws if this blocking call is mixed into a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      final long _result = __insertionAdapterOfCategoryEntity.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplaceAll(final CategoryEntity... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per argument, in argument order, and all rows share one transaction: if the
      // third of five rows fails, none of the five are kept.
      final long[] _result = __insertionAdapterOfCategoryEntity.insertAndReturnIdsArray(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnoreAll(final CategoryEntity... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows skipped because of a conflict get -1 in the returned array. For example, three inputs
      // where only the second already exists give [id, -1, id].
      final long[] _result = __insertionAdapterOfCategoryEntity_1.insertAndReturnIdsArray(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategories(final CategoryEntity[] categories) {
    // Runs the parent class's update logic as one transaction, so all of its steps commit together
    // or none do; unlike the insert methods, this method skips the suspending-transaction check.
    __db.beginTransaction();
    try {
      super.updateCategories(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot before the transaction starts and is released in
    // the outer finally, so it comes back even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is discarded; an empty table is not an error.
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
  public Flowable<List<CategoryEntity>> findCategories() {
    final String _sql = "SELECT * FROM categories";
    // The query has zero bind arguments. It is released in finalize rather than after each run,
    // because the Flowable runs the same query again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the categories table and calls this Callable again after each committed change
    // to it, so subscribers receive a fresh full list each time.
    return RxRoom.createFlowable(__db, new String[]{"categories"}, new Callable<List<CategoryEntity>>() {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; if a column is missing the lookup
          // throws rather than reading the wrong data.
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfBaseMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "baseMenuId");
          final int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfBaseMenuOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "baseMenuOrder");
          final int _cursorIndexOfMenuLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "menuLevel");
          final int _cursorIndexOfHasChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChilds");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          // Sized to the row count up front; an empty table produces an empty list, never null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final String _tmpMenuId;
            if (_cursor.isNull(_cursorIndexOfMenuId)) {
              _tmpMenuId = null;
            } else {
              _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
            }
            final String _tmpBaseMenuId;
            if (_cursor.isNull(_cursorIndexOfBaseMenuId)) {
              _tmpBaseMenuId = null;
            } else {
              _tmpBaseMenuId = _cursor.getString(_cursorIndexOfBaseMenuId);
            }
            final String _tmpTargetName;
            if (_cursor.isNull(_cursorIndexOfTargetName)) {
              _tmpTargetName = null;
            } else {
              _tmpTargetName = _cursor.getString(_cursorIndexOfTargetName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final int _tmpBaseMenuOrder;
            _tmpBaseMenuOrder = _cursor.getInt(_cursorIndexOfBaseMenuOrder);
            final int _tmpMenuLevel;
            _tmpMenuLevel = _cursor.getInt(_cursorIndexOfMenuLevel);
            final boolean _tmpHasChilds;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChilds);
            // Any non-zero value counts as true, so a stored 2 also reads back as true.
            _tmpHasChilds = _tmp != 0;
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpTextColor;
            if (_cursor.isNull(_cursorIndexOfTextColor)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            // Arguments must follow the CategoryEntity constructor order, which here matches the
            // column order of the INSERT statements.
            _item = new CategoryEntity(_tmpMenuId,_tmpBaseMenuId,_tmpTargetName,_tmpName,_tmpKey,_tmpType,_tmpValue,_tmpAction,_tmpRole,_tmpBaseMenuOrder,_tmpMenuLevel,_tmpHasChilds,_tmpBackgroundColor,_tmpTextColor,_tmpImagePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's pool once this Callable is garbage-collected, meaning
        // no subscriber can run it again.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> getCountCategories() {
    // Returns one number for the whole table, and this number is emitted again after each change
    // to categories.
    final String _sql = "SELECT COUNT(*) FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"categories"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, so an empty table gives 0 and the
          // null branches act only as fallbacks for this query.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
        _statement.release();
      }
    });
  }
}
