package com.pelbetro.store.di;

import com.pelbetro.store.data.source.local.PelbetroRoomDb;
import com.pelbetro.store.data.source.local.dao.CategoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies CategoryDao from RoomModule, taken from the PelbetroRoomDb provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvidesCategoryDaoFactory implements Factory<CategoryDao> {
  private final RoomModule module;

  private final Provider<PelbetroRoomDb> dbProvider;

  public RoomModule_ProvidesCategoryDaoFactory(RoomModule module,
      Provider<PelbetroRoomDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * The database is fetched from its provider on every call. Whether all DAOs share one
   * PelbetroRoomDb depends on that provider, not on this factory.
   */
  @Override
  public CategoryDao get() {
    return providesCategoryDao(module, dbProvider.get());
  }

  public static RoomModule_ProvidesCategoryDaoFactory create(RoomModule module,
      Provider<PelbetroRoomDb> dbProvider) {
    return new RoomModule_ProvidesCategoryDaoFactory(module, dbProvider);
  }

  public static CategoryDao providesCategoryDao(RoomModule instance, PelbetroRoomDb db) {
    CategoryDao dao = instance.providesCategoryDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
