/*
 * Assigns a Moshi instance and the repository to the news view model's fields. The providers are
 * kept from construction, and each injectMembers call draws one value from each, moshi first, then
 * passes it to the matching static setter.
 */
package com.pelbetro.store.ui.fragments.news;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewFragmentViewModel_MembersInjector implements MembersInjector<NewFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public NewFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NewFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new NewFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NewFragmentViewModel instance) {
    // Calling this again on the same instance overwrites both fields with whatever the providers
    // return at that time.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.news.NewFragmentViewModel.moshi")
  public static void injectMoshi(NewFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.news.NewFragmentViewModel.repository")
  public static void injectRepository(NewFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
