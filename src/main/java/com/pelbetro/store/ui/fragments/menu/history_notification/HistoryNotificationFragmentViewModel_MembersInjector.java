/*
 * Fills the moshi and repository fields of an already constructed
 * HistoryNotificationFragmentViewModel from two javax.inject providers, through the Dagger
 * MembersInjector interface. The constructor or create stores the providers, and injectMembers
 * then pulls one value from each and hands it to the static setters, moshi first and repository
 * second.
 */
package com.pelbetro.store.ui.fragments.menu.history_notification;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HistoryNotificationFragmentViewModel_MembersInjector implements MembersInjector<HistoryNotificationFragmentViewModel> {
  /**
   * Asked for a Moshi on every injectMembers call, and the provider's scope decides whether that
   * is a shared or a new instance.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public HistoryNotificationFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HistoryNotificationFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new HistoryNotificationFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HistoryNotificationFragmentViewModel instance) {
    injectMoshi(instance, moshiProvider.get());
    // Runs after moshi is set, so if moshiProvider.get throws, repository is left unassigned.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragmentViewModel.moshi")
  public static void injectMoshi(HistoryNotificationFragmentViewModel instance, Moshi moshi) {
    // This is a direct field write, so moshi must stay at least package-visible in the view model
    // or this assignment stops compiling.
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragmentViewModel.repository")
  public static void injectRepository(HistoryNotificationFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
