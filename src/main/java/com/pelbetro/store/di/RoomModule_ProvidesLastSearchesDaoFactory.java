/*
 * Hands a LastSearchesDao to the dependency graph. get takes a PelbetroRoomDb from dbProvider and
 * gives it, with the module, to the static providesLastSearchesDao. That method asks RoomModule
 * for the DAO and throws if it returns null. RoomModule_ProvidesRoomDataBaseFactory, being a
 * Factory of PelbetroRoomDb, fits dbProvider.
 */
package com.pelbetro.store.di;

import com.pelbetro.store.data.source.local.PelbetroRoomDb;
import com.pelbetro.store.data.source.local.dao.LastSearchesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies LastSearchesDao from RoomModule out of a PelbetroRoomDb.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvidesLastSearchesDaoFactory implements Factory<LastSearchesDao> {
  private final RoomModule module;

  private final Provider<PelbetroRoomDb> dbProvider;

  public RoomModule_ProvidesLastSearchesDaoFactory(RoomModule module,
      Provider<PelbetroRoomDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LastSearchesDao get() {
    // The database is fetched anew from dbProvider on each call, so the DAO comes from whatever
    // database that provider returns at that moment.
    return providesLastSearchesDao(module, dbProvider.get());
  }

  public static RoomModule_ProvidesLastSearchesDaoFactory create(RoomModule module,
      Provider<PelbetroRoomDb> dbProvider) {
    return new RoomModule_ProvidesLastSearchesDaoFactory(module, dbProvider);
  }

  public static LastSearchesDao providesLastSearchesDao(RoomModule instance, PelbetroRoomDb db) {
    LastSearchesDao dao = instance.providesLastSearchesDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
