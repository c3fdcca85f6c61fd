/*
 * Sets the favourites view model's Moshi and repository fields after construction, using two
 * Dagger providers. injectMembers pulls one value from each provider and passes them to the static
 * setters, Moshi first. The setters write the fields directly, so those fields must be visible
 * within this package.
 */
package com.pelbetro.store.ui.fragments.favorites;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FavouritesFragmentViewModel_MembersInjector implements MembersInjector<FavouritesFragmentViewModel> {
  /**
   * Both providers are kept as given and are not read until injectMembers, so creating this
   * injector builds neither dependency.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public FavouritesFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FavouritesFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new FavouritesFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(FavouritesFragmentViewModel instance) {
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.favorites.FavouritesFragmentViewModel.moshi")
  public static void injectMoshi(FavouritesFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.favorites.FavouritesFragmentViewModel.repository")
  public static void injectRepository(FavouritesFragmentViewModel instance,
      Repository repository) {
    // A null repository is stored as is, because the setter does no check.
    instance.repository = repository;
  }
}
