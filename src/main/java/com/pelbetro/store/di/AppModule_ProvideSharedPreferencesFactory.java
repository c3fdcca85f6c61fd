/*
 * Supplies SharedPreferences to the dependency graph by wrapping AppModule: each get call runs the
 * static provideSharedPreferences, which asks the module and checks that the result is not null.
 */
package com.pelbetro.store.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here, and each call goes back to the module, so whether one preferences
    // object is shared depends on AppModule.provideSharedPreferences.
    return provideSharedPreferences(module);
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance) {
    SharedPreferences preferences = instance.provideSharedPreferences();
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
