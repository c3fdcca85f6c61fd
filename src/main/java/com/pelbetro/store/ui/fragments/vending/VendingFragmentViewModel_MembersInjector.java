/*
 * Dagger members injector for VendingFragmentViewModel that assigns a Moshi and a Repository into
 * a view model that already exists. The providers are stored by the constructor or by create and
 * are read only in injectMembers. That method passes one value of each to the static inject
 * methods.
 */
package com.pelbetro.store.ui.fragments.vending;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VendingFragmentViewModel_MembersInjector implements MembersInjector<VendingFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public VendingFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VendingFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new VendingFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(VendingFragmentViewModel instance) {
    // Each call reads both providers again, moshi first and then repository, so repeated injection
    // replaces earlier values.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel.moshi")
  public static void injectMoshi(VendingFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  /**
   * This method is static and needs no provider, so it can set the repository on a view model
   * built by hand. The annotation records the field it writes.
   */
  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel.repository")
  public static void injectRepository(VendingFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
