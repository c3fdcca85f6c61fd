/*
 * Supplies a NotificationsPrefsFragmentViewModel with its moshi and repository fields after
 * construction. The constructor or create stores two providers, and injectMembers calls get on
 * both and assigns the results through the static setters, moshi before repository.
 */
package com.pelbetro.store.ui.fragments.menu.prefs_notification;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationsPrefsFragmentViewModel_MembersInjector implements MembersInjector<NotificationsPrefsFragmentViewModel> {
  /**
   * Final, so the same provider serves every view model this injector fills.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public NotificationsPrefsFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Factory returning the interface type, with the same effect as calling the constructor.
   */
  public static MembersInjector<NotificationsPrefsFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new NotificationsPrefsFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NotificationsPrefsFragmentViewModel instance) {
    // Every call performs a fresh get, so two injected view models may share or differ in
    // instances depending on the provider's scope.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewModel.moshi")
  public static void injectMoshi(NotificationsPrefsFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewModel.repository")
  public static void injectRepository(NotificationsPrefsFragmentViewModel instance,
      Repository repository) {
    // Direct assignment requires the field to be non-private and reachable from this package.
    instance.repository = repository;
  }
}
