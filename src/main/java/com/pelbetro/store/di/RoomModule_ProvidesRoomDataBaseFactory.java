/*
 * Builds the Room database for the graph. get resolves the Application from appProvider and hands
 * it, with the module, to the static providesRoomDataBase, which calls
 * RoomModule.providesRoomDataBase and throws if it returns null.
 */
package com.pelbetro.store.di;

import android.app.Application;

import com.pelbetro.store.data.source.local.PelbetroRoomDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies PelbetroRoomDb from RoomModule, built from the Application. The DAO factories here each
 * take a Provider<PelbetroRoomDb>.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvidesRoomDataBaseFactory implements Factory<PelbetroRoomDb> {
  private final RoomModule module;

  private final Provider<Application> appProvider;

  public RoomModule_ProvidesRoomDataBaseFactory(RoomModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PelbetroRoomDb get() {
    // Each call asks the module again, so if this factory is handed to the DAO factories
    // unwrapped, every DAO lookup reaches the module for a database.
    return providesRoomDataBase(module, appProvider.get());
  }

  public static RoomModule_ProvidesRoomDataBaseFactory create(RoomModule module,
      Provider<Application> appProvider) {
    return new RoomModule_ProvidesRoomDataBaseFactory(module, appProvider);
  }

  public static PelbetroRoomDb providesRoomDataBase(RoomModule instance, Application app) {
    PelbetroRoomDb db = instance.providesRoomDataBase(app);
    Preconditions.checkNotNullFromProvides(db);
    return db;
  }
}
