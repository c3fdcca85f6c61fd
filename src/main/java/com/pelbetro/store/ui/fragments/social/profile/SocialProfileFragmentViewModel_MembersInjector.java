/*
 * Dagger members injector for SocialProfileFragmentViewModel. It keeps a Moshi provider and a
 * Repository provider. injectMembers asks each for a value and writes it into the view model's
 * moshi and repository fields through the static helpers.
 */
package com.pelbetro.store.ui.fragments.social.profile;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SocialProfileFragmentViewModel_MembersInjector implements MembersInjector<SocialProfileFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public SocialProfileFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SocialProfileFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new SocialProfileFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SocialProfileFragmentViewModel instance) {
    // Moshi is set before repository. The view model is not reset first, so any values already in
    // those fields are replaced.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and keep the name given in the
   * annotation, or this assignment stops compiling.
   */
  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewModel.moshi")
  public static void injectMoshi(SocialProfileFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewModel.repository")
  public static void injectRepository(SocialProfileFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
