/*
 * Supplies the Application to the dependency graph: get passes the stored AppModule to the static
 * providesApplication, which calls the module method and throws if it yields null.
 */
package com.pelbetro.store.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  /**
   * create only wraps the module, and nothing is asked of it until get is called.
   */
  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(AppModule instance) {
    Application application = instance.providesApplication();
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }
}
