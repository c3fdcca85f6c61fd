/*
 * Dagger-generated injector for MenuSupportFragmentViewModel that assigns a Moshi and a
 * Repository, each taken from its own provider. injectMembers calls get on both providers every
 * time, moshi before repository. It sets the fields through the static helpers, which a component
 * may also use to set a single field.
 */
package com.pelbetro.store.ui.fragments.menu.help.menuSupport;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MenuSupportFragmentViewModel_MembersInjector implements MembersInjector<MenuSupportFragmentViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public MenuSupportFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MenuSupportFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new MenuSupportFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MenuSupportFragmentViewModel instance) {
    // Providers are queried on each injection; whether instances are shared across view models
    // depends on their scope.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportFragmentViewModel.moshi")
  public static void injectMoshi(MenuSupportFragmentViewModel instance, Moshi moshi) {
    // Direct assignment needs a field visible from this package; a null value is stored unchanged.
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportFragmentViewModel.repository")
  public static void injectRepository(MenuSupportFragmentViewModel instance,
      Repository repository) {
    // Same direct write for the repository field, with no null check.
    instance.repository = repository;
  }
}
