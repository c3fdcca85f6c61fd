/*
 * Injects the moshi and repository fields of the search view model. The constructor and create
 * only keep the two providers. injectMembers then fetches one value from each with get, moshi
 * first, and assigns it through the static setters.
 */
package com.pelbetro.store.ui.fragments.search;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchFragmentViewModel_MembersInjector implements MembersInjector<SearchFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<com.pelbetro.store.data.source.Repository> repositoryProvider;

  public SearchFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<com.pelbetro.store.data.source.Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<com.pelbetro.store.data.source.Repository> repositoryProvider) {
    return new SearchFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SearchFragmentViewModel instance) {
    // Calling this a second time overwrites both fields with fresh values from the providers.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.search.SearchFragmentViewModel.moshi")
  public static void injectMoshi(SearchFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.search.SearchFragmentViewModel.repository")
  public static void injectRepository(SearchFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
