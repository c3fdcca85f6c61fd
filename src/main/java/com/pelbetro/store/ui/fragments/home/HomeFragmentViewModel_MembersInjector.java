/*
 * Injects Moshi and a repository into the home view model's fields after it is built, reading both
 * from Dagger providers. The static create method and the constructor only store the providers.
 * Values are fetched when injectMembers runs, and the static setters can also be called on their
 * own.
 */
package com.pelbetro.store.ui.fragments.home;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragmentViewModel_MembersInjector implements MembersInjector<HomeFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public HomeFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HomeFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new HomeFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragmentViewModel instance) {
    // Moshi is requested and set before the repository is requested. If the repository provider
    // fails on get, injection stops with Moshi already set.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel.moshi")
  public static void injectMoshi(HomeFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel.repository")
  public static void injectRepository(HomeFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
