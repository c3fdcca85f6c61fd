/*
 * Gives the graph the Room database and its four DAOs. providesRoomDataBase builds the database
 * from the Application. Each DAO provider takes that database as a parameter, so Dagger creates
 * the database before the first DAO is handed out.
 */
package com.pelbetro.store.di

import android.app.Application

import com.pelbetro.store.data.source.local.PelbetroRoomDb
import com.pelbetro.store.data.source.local.dao.CategoryDao
import com.pelbetro.store.data.source.local.dao.LastSearchesDao
import com.pelbetro.store.data.source.local.dao.MostSearchesDao
import com.pelbetro.store.data.source.local.dao.UserDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * One PelbetroRoomDb per component; every DAO comes from it.
 */
@Module
class RoomModule {

    @Provides
    @Singleton
    fun providesRoomDataBase(app: Application): PelbetroRoomDb {
        return PelbetroRoomDb.createPersistentDatabase(app)
    }

    @Provides
    @Singleton
    fun providesCategoryDao(db: PelbetroRoomDb): CategoryDao {
        // Scoped like the database, so every request in one component returns the same DAO
        // instance.
        return db.categoryDao()
    }

    @Provides
    @Singleton
    fun providesMostSearchesDao(db: PelbetroRoomDb): MostSearchesDao {
        return db.mostSearchesDao()
    }

    @Provides
    @Singleton
    fun providesUserDao(db: PelbetroRoomDb): UserDao {
        return db.userDao()
    }

    @Provides
    @Singleton
    fun providesLastSearchesDao(db: PelbetroRoomDb): LastSearchesDao {
        return db.lastSearchesDao()
    }
}
