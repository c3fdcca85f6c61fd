/*
 * Supplies a media3 SimpleCache from MediaModule. The factory holds a Context provider rather than
 * a Context, so get first pulls a Context from it. It then hands both to the static provideCache,
 * which calls the module and rejects a null cache.
 */
package com.pelbetro.store.di;

import android.content.Context;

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
public final class MediaModule_ProvideCacheFactory implements Factory<SimpleCache> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  public MediaModule_ProvideCacheFactory(MediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleCache get() {
    // The Context is fetched on each get, so the module is consulted only when get runs, not when
    // create is called.
    return provideCache(module, contextProvider.get());
  }

  public static MediaModule_ProvideCacheFactory create(MediaModule module,
      Provider<Context> contextProvider) {
    return new MediaModule_ProvideCacheFactory(module, contextProvider);
  }

  public static SimpleCache provideCache(MediaModule instance, Context context) {
    SimpleCache cache = instance.provideCache(context);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
