/*
 * Dagger-generated injector for FreeCallViewModel that fills its moshi and repository fields from
 * two providers. injectMembers fetches one value from each provider on every call, moshi first,
 * then repository. It assigns them through the static helpers, which can also be called alone to
 * set one field.
 */
package com.pelbetro.store.ui.fragments.menu.help.freeCall;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FreeCallViewModel_MembersInjector implements MembersInjector<FreeCallViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public FreeCallViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FreeCallViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new FreeCallViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(FreeCallViewModel instance) {
    // A new get on each injection means separate view models only share a Moshi or Repository when
    // the provider is scoped.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewModel.moshi")
  public static void injectMoshi(FreeCallViewModel instance, Moshi moshi) {
    // The field is written directly, so it must not be private, and a null value is kept as is.
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewModel.repository")
  public static void injectRepository(FreeCallViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
