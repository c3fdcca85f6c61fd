/*
 * Supplies a Repository from NetModule.providesLoginRepository, built from a Moshi and an
 * Application. get resolves both providers in that order and passes them to the static
 * providesLoginRepository, which throws if the module returns null. The inputs match those of
 * NetModule_ProvideRetrofitFactory.
 */
package com.pelbetro.store.di;

import android.app.Application;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetModule_ProvidesLoginRepositoryFactory implements Factory<Repository> {
  private final NetModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesLoginRepositoryFactory(NetModule module,
      Provider<Moshi> moshiProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Repository get() {
    // The module is called again on each get, and nothing is cached here, so whether that yields
    // one shared Repository or a fresh one depends on NetModule.
    return providesLoginRepository(module, moshiProvider.get(), applicationProvider.get());
  }

  public static NetModule_ProvidesLoginRepositoryFactory create(NetModule module,
      Provider<Moshi> moshiProvider, Provider<Application> applicationProvider) {
    return new NetModule_ProvidesLoginRepositoryFactory(module, moshiProvider, applicationProvider);
  }

  public static Repository providesLoginRepository(NetModule instance, Moshi moshi,
      Application application) {
    Repository repository = instance.providesLoginRepository(moshi, application);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
