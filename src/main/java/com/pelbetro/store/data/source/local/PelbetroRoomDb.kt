/*
 * Declares the Room database holding the user, category, most-searches and last-searches tables at
 * schema version 3. Its companion builds the persistent instance from a fixed file name with the
 * one declared migration. Room's generated subclass implements the four abstract DAO accessors.
 */
package com.pelbetro.store.data.source.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelbetro.store.data.source.local.dao.CategoryDao
import com.pelbetro.store.data.source.local.dao.LastSearchesDao
import com.pelbetro.store.data.source.local.dao.MostSearchesDao
import com.pelbetro.store.data.source.local.dao.UserDao
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import com.pelbetro.store.data.source.local.entities.LastSearchesEntity
import com.pelbetro.store.data.source.local.entities.MostSearchesEntity
import com.pelbetro.store.data.source.local.entities.UserEntity
import timber.log.Timber

/**
 * With exportSchema false, no schema file is written. Any bump to version needs a matching
 * Migration, or the destructive fallback below wipes the data.
 */
@Database(
    entities = [
        UserEntity::class,
        CategoryEntity::class,
        MostSearchesEntity::class,
        LastSearchesEntity::class
    ], version = 3, exportSchema = false
)
abstract class PelbetroRoomDb : RoomDatabase() {


    companion object {

        private const val DB_NAME = "pelbetro_db"


        // migrations -----------------------------------------------------------------------------

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(_db: SupportSQLiteDatabase) {
                Timber.e("object: Migration(2, 3")
                // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given,
                // and the DEFAULT 0 also fills the column for existing user rows.
                _db.execSQL("ALTER TABLE  `user` ADD `accessVendingMachine` INTEGER NOT NULL DEFAULT 0")
            }
        }



        /**
         * Upgrading from version 2 runs MIGRATION_2_3 and keeps the rows. Any upgrade with no
         * migration path, such as from 1 to 3, drops and recreates every table.
         */
        fun createPersistentDatabase(app: Application): PelbetroRoomDb {
            return Room
                .databaseBuilder(app, PelbetroRoomDb::class.java, DB_NAME)
                .addMigrations(MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build()
        }

    }


    // DAOs -----------------------------------------------------------------------------------------

    abstract fun userDao(): UserDao

    abstract fun categoryDao(): CategoryDao

    abstract fun mostSearchesDao(): MostSearchesDao

    abstract fun lastSearchesDao(): LastSearchesDao

}
