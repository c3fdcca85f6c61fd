/*
 * Sets the moshi and repository fields on a PreRequisitesFragmentViewModel after it is built,
 * implementing Dagger's MembersInjector. Each injectMembers call asks both providers for a value
 * once and assigns it through the static injectMoshi and injectRepository helpers. These helpers
 * can also be called on their own to set a single field.
 */
package com.pelbetro.store.ui.fragments.vending.pre_requisites;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PreRequisitesFragmentViewModel_MembersInjector implements MembersInjector<PreRequisitesFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public PreRequisitesFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Equivalent to calling the constructor. No provider is consulted here.
   */
  public static MembersInjector<PreRequisitesFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new PreRequisitesFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PreRequisitesFragmentViewModel instance) {
    // The order is moshi first, then repository. A failure in the repository provider leaves moshi
    // already set on the instance.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel.moshi")
  public static void injectMoshi(PreRequisitesFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel.repository")
  public static void injectRepository(PreRequisitesFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
