/*
 * Hands a MostSearchesDao to the dependency graph in the same way as the other RoomModule DAO
 * factories. get resolves a PelbetroRoomDb from dbProvider, and the static providesMostSearchesDao
 * then asks RoomModule for the DAO from that database and rejects a null result.
 */
package com.pelbetro.store.di;

import com.pelbetro.store.data.source.local.PelbetroRoomDb;
import com.pelbetro.store.data.source.local.dao.MostSearchesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies MostSearchesDao from RoomModule out of a PelbetroRoomDb.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvidesMostSearchesDaoFactory implements Factory<MostSearchesDao> {
  private final RoomModule module;

  private final Provider<PelbetroRoomDb> dbProvider;

  public RoomModule_ProvidesMostSearchesDaoFactory(RoomModule module,
      Provider<PelbetroRoomDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MostSearchesDao get() {
    // Nothing is cached here, and each call goes through dbProvider and the module again, so
    // sharing one database across DAOs rests on that provider.
    return providesMostSearchesDao(module, dbProvider.get());
  }

  public static RoomModule_ProvidesMostSearchesDaoFactory create(RoomModule module,
      Provider<PelbetroRoomDb> dbProvider) {
    return new RoomModule_ProvidesMostSearchesDaoFactory(module, dbProvider);
  }

  public static MostSearchesDao providesMostSearchesDao(RoomModule instance, PelbetroRoomDb db) {
    MostSearchesDao dao = instance.providesMostSearchesDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
