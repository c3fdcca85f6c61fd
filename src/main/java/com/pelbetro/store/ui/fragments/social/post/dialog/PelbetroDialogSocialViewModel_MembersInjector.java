/*
 * Dagger members injector for PelbetroDialogSocialViewModel. injectMembers takes one Moshi and one
 * Repository from the providers given to the constructor or to create. It then passes them to the
 * static inject methods, which assign them to the view model.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Assigns moshi and repository straight into an existing PelbetroDialogSocialViewModel. These fields
 * must therefore stay non-private and keep their current names.
 */
@QualifierMetadata
@DaggerGenerated
public final class PelbetroDialogSocialViewModel_MembersInjector implements MembersInjector<PelbetroDialogSocialViewModel> {
  /**
   * The providers are queried only inside injectMembers, not at construction, so building the
   * injector needs no Moshi or Repository yet.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public PelbetroDialogSocialViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PelbetroDialogSocialViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new PelbetroDialogSocialViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PelbetroDialogSocialViewModel instance) {
    // Sets moshi first, then repository. A second call on the same view model overwrites both
    // fields with fresh provider results.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.social.post.dialog.PelbetroDialogSocialViewModel.moshi")
  public static void injectMoshi(PelbetroDialogSocialViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  /**
   * This method is static, so a caller can set only the repository without any provider, for
   * example on a view model built by hand.
   */
  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.social.post.dialog.PelbetroDialogSocialViewModel.repository")
  public static void injectRepository(PelbetroDialogSocialViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
