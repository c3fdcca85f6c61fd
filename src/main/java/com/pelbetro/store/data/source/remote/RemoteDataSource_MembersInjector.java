/*
 * Dagger member injector for RemoteDataSource. It holds a Provider of APIService and stores it
 * without calling it. On each injectMembers call it asks the provider for an instance and writes
 * it straight into the target's apiService field.
 */
package com.pelbetro.store.data.source.remote;

import com.pelbetro.store.comm.interfaces.APIService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemoteDataSource_MembersInjector implements MembersInjector<RemoteDataSource> {
  private final Provider<APIService> apiServiceProvider;

  public RemoteDataSource_MembersInjector(Provider<APIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RemoteDataSource> create(Provider<APIService> apiServiceProvider) {
    return new RemoteDataSource_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RemoteDataSource instance) {
    // get() runs once per injection, so one injector can hand out several APIService instances,
    // depending on how the provider is bound.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.data.source.remote.RemoteDataSource.apiService")
  public static void injectApiService(RemoteDataSource instance, APIService apiService) {
    instance.apiService = apiService;
  }
}
