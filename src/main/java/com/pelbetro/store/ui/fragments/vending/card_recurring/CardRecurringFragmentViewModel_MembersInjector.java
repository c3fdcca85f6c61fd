/*
 * Fills the moshi and repository fields of an already constructed CardRecurringFragmentViewModel,
 * as a Dagger members injector. injectMembers takes one value from each stored provider per call
 * and passes it to the matching static setter. Each setter writes the field directly, so both
 * fields must be reachable from this package.
 */
package com.pelbetro.store.ui.fragments.vending.card_recurring;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CardRecurringFragmentViewModel_MembersInjector implements MembersInjector<CardRecurringFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public CardRecurringFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory that only wraps the constructor. The providers are stored, not queried, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CardRecurringFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new CardRecurringFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CardRecurringFragmentViewModel instance) {
    // Moshi is assigned before the repository. If the repository provider throws, the instance
    // keeps the new moshi and its repository stays unchanged.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragmentViewModel.moshi")
  public static void injectMoshi(CardRecurringFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragmentViewModel.repository")
  public static void injectRepository(CardRecurringFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
