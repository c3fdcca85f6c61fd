/*
 * Hands a UserDao to the dependency graph. get pulls a PelbetroRoomDb from dbProvider and passes
 * it, with the module, to the static providesUserDao, which gets the DAO from RoomModule and
 * rejects null.
 */
package com.pelbetro.store.di;

import com.pelbetro.store.data.source.local.PelbetroRoomDb;
import com.pelbetro.store.data.source.local.dao.UserDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies UserDao from RoomModule, taken from the PelbetroRoomDb that dbProvider gives.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final RoomModule module;

  private final Provider<PelbetroRoomDb> dbProvider;

  /**
   * Both references are stored as given, and neither the module nor the provider is used until get
   * runs.
   */
  public RoomModule_ProvidesUserDaoFactory(RoomModule module, Provider<PelbetroRoomDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return providesUserDao(module, dbProvider.get());
  }

  public static RoomModule_ProvidesUserDaoFactory create(RoomModule module,
      Provider<PelbetroRoomDb> dbProvider) {
    return new RoomModule_ProvidesUserDaoFactory(module, dbProvider);
  }

  public static UserDao providesUserDao(RoomModule instance, PelbetroRoomDb db) {
    UserDao dao = instance.providesUserDao(db);
    // A null DAO from the module fails here, so callers of get or providesUserDao never see null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
