/*
 * Dagger-generated injector that fills the moshi and repository fields of a PelbetroEvent from two
 * providers. The constructor or create captures the providers once. injectMembers then asks each
 * provider for a value on every call and hands it to the matching static setter, moshi first and
 * repository second.
 */
package com.pelbetro.store.utils.event;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PelbetroEvent_MembersInjector implements MembersInjector<PelbetroEvent> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public PelbetroEvent_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PelbetroEvent> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new PelbetroEvent_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PelbetroEvent instance) {
    // Values come from Provider.get at injection time, so whether two events share one instance
    // depends on how the providers are scoped.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.utils.event.PelbetroEvent.moshi")
  public static void injectMoshi(PelbetroEvent instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.utils.event.PelbetroEvent.repository")
  public static void injectRepository(PelbetroEvent instance, Repository repository) {
    instance.repository = repository;
  }
}
