/*
 * Dagger-generated injector that fills the two dependency fields of a MenuFragmentViewModel from
 * providers. injectMembers asks each provider for a value on every call, moshi first and then
 * repository, and assigns them through the static helpers. The component can also call those
 * helpers alone to set a single field.
 */
package com.pelbetro.store.ui.fragments.menu;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MenuFragmentViewModel_MembersInjector implements MembersInjector<MenuFragmentViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public MenuFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MenuFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new MenuFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MenuFragmentViewModel instance) {
    // get runs on every injection, so whether view models share one Moshi or Repository depends on
    // the provider's scope.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.MenuFragmentViewModel.moshi")
  public static void injectMoshi(MenuFragmentViewModel instance, Moshi moshi) {
    // A plain assignment, so the field must be visible from this package; a null argument is
    // stored as given.
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.MenuFragmentViewModel.repository")
  public static void injectRepository(MenuFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
