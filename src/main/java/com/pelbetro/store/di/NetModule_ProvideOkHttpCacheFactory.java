/*
 * Supplies an OkHttp Cache from NetModule, built from the Application. get resolves the
 * Application through its provider and passes it with the module to the static provideOkHttpCache,
 * which throws if the module returns null.
 */
package com.pelbetro.store.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideOkHttpCacheFactory(NetModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is looked up on every call and no Cache is kept here, so reuse of one Cache
    // depends on NetModule.provideOkHttpCache.
    return provideOkHttpCache(module, applicationProvider.get());
  }

  public static NetModule_ProvideOkHttpCacheFactory create(NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideOkHttpCache(NetModule instance, Application application) {
    Cache cache = instance.provideOkHttpCache(application);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
