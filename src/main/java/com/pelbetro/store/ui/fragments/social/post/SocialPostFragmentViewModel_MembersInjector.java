/*
 * Dagger members injector that fills the moshi and repository fields of a
 * SocialPostFragmentViewModel that already exists. injectMembers takes one value from each
 * Provider and hands it to the static inject methods, which write the fields directly. That is why
 * those fields must stay reachable from this package under their current names.
 */
package com.pelbetro.store.ui.fragments.social.post;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SocialPostFragmentViewModel_MembersInjector implements MembersInjector<SocialPostFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public SocialPostFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SocialPostFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new SocialPostFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SocialPostFragmentViewModel instance) {
    // Moshi is fetched and assigned before repository. Each call asks the providers again, so
    // injecting twice overwrites both fields with whatever the providers return at that time.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.social.post.SocialPostFragmentViewModel.moshi")
  public static void injectMoshi(SocialPostFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.social.post.SocialPostFragmentViewModel.repository")
  public static void injectRepository(SocialPostFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
