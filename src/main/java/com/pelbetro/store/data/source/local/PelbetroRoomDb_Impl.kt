/*
 * Builds and opens the local SQLite database through Room. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, migrates and validates the four tables, then hands that callback
 * to the configured SupportSQLiteOpenHelper factory. When the database opens, the delegate stores
 * the connection and starts the invalidation tracker, whose table list comes from
 * createInvalidationTracker. Each DAO is built lazily against this database and then shared.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums.
 */
package com.pelbetro.store.data.source.local

import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.pelbetro.store.data.source.local.dao.CategoryDao
import com.pelbetro.store.data.source.local.dao.CategoryDao_Impl
import com.pelbetro.store.data.source.local.dao.LastSearchesDao
import com.pelbetro.store.data.source.local.dao.LastSearchesDao_Impl
import com.pelbetro.store.data.source.local.dao.MostSearchesDao
import com.pelbetro.store.data.source.local.dao.MostSearchesDao_Impl
import com.pelbetro.store.data.source.local.dao.UserDao
import com.pelbetro.store.data.source.local.dao.UserDao_Impl

/**
 * Database with four tables (categories, user, last_searches, mostSearches) at schema version 3.
 * The table DDL, the validation in onValidateSchema and the invalidation tracker's table list must
 * all describe the same schema.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PelbetroRoomDb_Impl : PelbetroRoomDb() {
  /**
   * Built on the first call to categoryDao() and reused after that. Kotlin's default lazy is
   * synchronized, so two threads making the first call at once still get a single instance. The
   * three fields below follow the same pattern.
   */
  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _lastSearchesDao: Lazy<LastSearchesDao> = lazy {
    LastSearchesDao_Impl(this)
  }

  private val _mostSearchesDao: Lazy<MostSearchesDao> = lazy {
    MostSearchesDao_Impl(this)
  }

  /**
   * Room calls the delegate methods below while it opens the file. A failed onValidateSchema makes
   * the open throw instead of returning a usable database.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 3 is the schema version, as @Database on PelbetroRoomDb states. A column or index change that
    // is made in createAllTables but not in onValidateSchema, or the reverse, makes validation fail
    // when the database opens.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // Nullability here must match the notNull flags in onValidateSchema: backgroundColor,
        // textColor and imagePath are the only nullable categories columns. IF NOT EXISTS leaves
        // an existing table untouched if this runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`menuId` TEXT NOT NULL, `baseMenuId` TEXT NOT NULL, `targetName` TEXT NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `action` TEXT NOT NULL, `role` TEXT NOT NULL, `baseMenuOrder` INTEGER NOT NULL, `menuLevel` INTEGER NOT NULL, `hasChilds` INTEGER NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `imagePath` TEXT, PRIMARY KEY(`menuId`))")
        // A non-unique index on the primary key column. Validation expects an index with exactly
        // this name, column and order, so renaming or removing it here alone breaks validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_menuId` ON `categories` (`menuId`)")
        // ok and priceId are the only nullable user columns. accessVendingMachine is stored as
        // INTEGER and declared NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `user_image` TEXT NOT NULL, `email_address` TEXT NOT NULL, `accessVendingMachine` INTEGER NOT NULL, `ok` INTEGER, `priceId` INTEGER, PRIMARY KEY(`user_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_user_id` ON `user` (`user_id`)")
        // idSearch has no NOT NULL, which is why validation expects notNull false for it.
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before in this table, so
        // ids of deleted rows are not reused.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `last_searches` (`idSearch` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_last_searches_idSearch` ON `last_searches` (`idSearch`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mostSearches` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mostSearches_id` ON `mostSearches` (`id`)")
        // room_master_table is left out of dropAllTables and clearAllTables, so the stored
        // identity survives both.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps a single row. RoomOpenHelper compares this
        // stored string with the ones passed to its constructor when the database opens, so both
        // must change together.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b3c30db53d3d2a62710fd9f17bd4b23')")
      }

      // Drops only the four entity tables. Callbacks get onDestructiveMigration after the drops,
      // so they see a connection without those tables.
      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `categories`")
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `last_searches`")
        connection.execSQL("DROP TABLE IF EXISTS `mostSearches`")
        // mCallbacks is nullable. A null list means no callback was registered, and nothing is
        // called.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(connection)
          }
        }
      }

      // Forwards creation of a new file to each registered callback, in list order.
      public override fun onCreate(connection: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(connection)
          }
        }
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        // The connection is stored and the tracker set up before any callback runs. A callback
        // that queries through this database or observes tables therefore finds both ready.
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(connection)
          }
        }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        // Drop the FTS content sync triggers before migrating
        val _triggers: MutableList<String> = mutableListOf()
        // Every trigger name is read first, and the use block closes the cursor before any DROP
        // runs. This way the schema is not changed while the cursor is still being read.
        val _cursor: Cursor = connection.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
        _cursor.use {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0))
          }
        }
        for (triggerName: String in _triggers) {
          // Only triggers with this prefix are dropped; any other trigger in the file is kept.
          if (triggerName.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS " + triggerName)
          }
        }
      }

      // Nothing is restored after migrating, since no FTS table appears in this schema.
      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with what read() finds in the
      // open file, one table at a time. The first mismatch returns an invalid result, and later
      // tables are not checked. Example: adding a column to the categories DDL only makes read()
      // report 16 columns against the 15 listed here, so equals fails and the message shows both
      // shapes.
      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCategories: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        // Arguments, in order: column name, declared type, notNull, position in the primary key (1
        // for the sole key column, 0 otherwise), default value (none) and origin.
        _columnsCategories.put("menuId", TableInfo.Column("menuId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("baseMenuId", TableInfo.Column("baseMenuId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("targetName", TableInfo.Column("targetName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("key", TableInfo.Column("key", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("value", TableInfo.Column("value", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("action", TableInfo.Column("action", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("role", TableInfo.Column("role", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("baseMenuOrder", TableInfo.Column("baseMenuOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("menuLevel", TableInfo.Column("menuLevel", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("hasChilds", TableInfo.Column("hasChilds", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("backgroundColor", TableInfo.Column("backgroundColor", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("textColor", TableInfo.Column("textColor", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("imagePath", TableInfo.Column("imagePath", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected; a FOREIGN KEY clause added to the DDL alone would fail
        // validation.
        val _foreignKeysCategories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // false marks the index as non-unique. The column list and ASC order must match the CREATE
        // INDEX statement exactly.
        _indicesCategories.add(TableInfo.Index("index_categories_menuId", false,
            listOf("menuId"), listOf("ASC")))
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories,
            _foreignKeysCategories, _indicesCategories)
        val _existingCategories: TableInfo = read(connection, "categories")
        // equals compares the table name, columns, foreign keys and indices. The message names the
        // table and its entity class, then prints Expected and Found.
        if (!_infoCategories.equals(_existingCategories)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |categories(com.pelbetro.store.data.source.local.entities.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        // Same check for user; the eight entries must match the eight columns in its DDL.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsUser.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_image", TableInfo.Column("user_image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email_address", TableInfo.Column("email_address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("accessVendingMachine", TableInfo.Column("accessVendingMachine", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("ok", TableInfo.Column("ok", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("priceId", TableInfo.Column("priceId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesUser.add(TableInfo.Index("index_user_user_id", false, listOf("user_id"),
            listOf("ASC")))
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |user(com.pelbetro.store.data.source.local.entities.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        val _columnsLastSearches: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // notNull is false here to match the DDL, which declares this INTEGER PRIMARY KEY without
        // NOT NULL.
        _columnsLastSearches.put("idSearch", TableInfo.Column("idSearch", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLastSearches.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLastSearches: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLastSearches: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesLastSearches.add(TableInfo.Index("index_last_searches_idSearch", false,
            listOf("idSearch"), listOf("ASC")))
        val _infoLastSearches: TableInfo = TableInfo("last_searches", _columnsLastSearches,
            _foreignKeysLastSearches, _indicesLastSearches)
        val _existingLastSearches: TableInfo = read(connection, "last_searches")
        if (!_infoLastSearches.equals(_existingLastSearches)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |last_searches(com.pelbetro.store.data.source.local.entities.LastSearchesEntity).
              | Expected:
              |""".trimMargin() + _infoLastSearches + """
              |
              | Found:
              |""".trimMargin() + _existingLastSearches)
        }
        // Last table checked; all five columns are NOT NULL TEXT, with id as the sole key.
        val _columnsMostSearches: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsMostSearches.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMostSearches.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostSearches.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMostSearches.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMostSearches.put("image", TableInfo.Column("image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMostSearches: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMostSearches: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesMostSearches.add(TableInfo.Index("index_mostSearches_id", false, listOf("id"),
            listOf("ASC")))
        val _infoMostSearches: TableInfo = TableInfo("mostSearches", _columnsMostSearches,
            _foreignKeysMostSearches, _indicesMostSearches)
        val _existingMostSearches: TableInfo = read(connection, "mostSearches")
        if (!_infoMostSearches.equals(_existingMostSearches)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |mostSearches(com.pelbetro.store.data.source.local.entities.MostSearchesEntity).
              | Expected:
              |""".trimMargin() + _infoMostSearches + """
              |
              | Found:
              |""".trimMargin() + _existingMostSearches)
        }
        // Reached only when all four tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "8b3c30db53d3d2a62710fd9f17bd4b23", "8b3c30db53d3d2a62710fd9f17bd4b23")
    // Takes the file name from the configuration. The factory in config decides how the file is
    // opened; this class supplies only the callback.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no FTS shadow tables or views. The names passed below
    // must match the four created tables, since observers are notified by table name.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories", "user",
        "last_searches", "mostSearches")
  }

  public override fun clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The four deletes commit together or not at all. If one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `categories`")
      _db.execSQL("DELETE FROM `user`")
      _db.execSQL("DELETE FROM `last_searches`")
      _db.execSQL("DELETE FROM `mostSearches`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally, so it happens even after a failed delete. The FULL checkpoint writes WAL
      // content back into the main file, and the cursor is closed at once because only that side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction. When clearAllTables runs within an outer
        // transaction, endTransaction leaves that transaction open and the vacuum is skipped.
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Maps each DAO interface to the converter classes its implementation declares. Room uses this
    // map to check that the required converters were supplied.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CategoryDao::class.java, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class.java, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LastSearchesDao::class.java, LastSearchesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MostSearchesDao::class.java, MostSearchesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Empty, because this schema declares no auto-migration specs.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No automatic migrations are declared, so this returns no migration steps.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the one lazily built DAO for this database instance.
   */
  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun lastSearchesDao(): LastSearchesDao = _lastSearchesDao.value

  public override fun mostSearchesDao(): MostSearchesDao = _mostSearchesDao.value
}
