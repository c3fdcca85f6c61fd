/*
 * Supplies a Context to the dependency graph: get passes the stored AppModule to the static
 * provideContext, which calls the module and throws if the result is null.
 */
package com.pelbetro.store.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    Context context = instance.provideContext();
    // A null from the module fails here at once, so no consumer of get or provideContext ever
    // receives a null Context.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
