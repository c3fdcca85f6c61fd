/*
 * Supplies a CacheDataSource.Factory from MediaModule. It holds providers for a Context and for a
 * SimpleCache, and get resolves both, Context first. It passes them to the static
 * provideDataSourceFactory, which calls the module and rejects a null result.
 * MediaModule_ProvideCacheFactory, being a Factory of SimpleCache, fits cacheProvider.
 */
package com.pelbetro.store.di;

import android.content.Context;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaModule_ProvideDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SimpleCache> cacheProvider;

  public MediaModule_ProvideDataSourceFactoryFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<SimpleCache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // Java evaluates arguments left to right, so contextProvider.get runs before
    // cacheProvider.get; an exception from either stops the call before the module is reached.
    return provideDataSourceFactory(module, contextProvider.get(), cacheProvider.get());
  }

  public static MediaModule_ProvideDataSourceFactoryFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<SimpleCache> cacheProvider) {
    return new MediaModule_ProvideDataSourceFactoryFactory(module, contextProvider, cacheProvider);
  }

  public static CacheDataSource.Factory provideDataSourceFactory(MediaModule instance,
      Context context, SimpleCache cache) {
    CacheDataSource.Factory factory = instance.provideDataSourceFactory(context, cache);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
