/*
 * Supplies a Moshi instance by delegating to AppModule.providesMoshi and checking the result for
 * null; get and the static providesMoshi take the same path.
 */
package com.pelbetro.store.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesMoshiFactory implements Factory<Moshi> {
  private final AppModule module;

  public AppModule_ProvidesMoshiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Every call reaches the module again, since this factory holds no Moshi of its own.
    return providesMoshi(module);
  }

  public static AppModule_ProvidesMoshiFactory create(AppModule module) {
    return new AppModule_ProvidesMoshiFactory(module);
  }

  public static Moshi providesMoshi(AppModule instance) {
    Moshi moshi = instance.providesMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }
}
