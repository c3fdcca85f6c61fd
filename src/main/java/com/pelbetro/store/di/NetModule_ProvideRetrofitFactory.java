/*
 * Supplies an APIService from NetModule. get pulls a Moshi and an Application from their providers
 * and hands them to the static provideRetrofit, which calls the module method of that name and
 * throws if it returns null.
 */
package com.pelbetro.store.di;

import android.app.Application;

import com.pelbetro.store.comm.interfaces.APIService;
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
public final class NetModule_ProvideRetrofitFactory implements Factory<APIService> {
  private final NetModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module, Provider<Moshi> moshiProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public APIService get() {
    // moshiProvider is resolved before applicationProvider, matching the parameter order of
    // NetModule.provideRetrofit.
    return provideRetrofit(module, moshiProvider.get(), applicationProvider.get());
  }

  public static NetModule_ProvideRetrofitFactory create(NetModule module,
      Provider<Moshi> moshiProvider, Provider<Application> applicationProvider) {
    return new NetModule_ProvideRetrofitFactory(module, moshiProvider, applicationProvider);
  }

  /**
   * The same two inputs also feed NetModule_ProvidesLoginRepositoryFactory, so one Moshi provider
   * and one Application provider can serve both factories.
   */
  public static APIService provideRetrofit(NetModule instance, Moshi moshi,
      Application application) {
    APIService service = instance.provideRetrofit(moshi, application);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
