/*
 * Dagger-generated injector for ReturnsExchangeViewModel that fills its moshi and repository
 * fields from two providers. injectMembers takes one value from each provider per call, moshi
 * first and then repository, and hands them to the static helpers. Those helpers can also be
 * called individually to set just one field.
 */
package com.pelbetro.store.ui.fragments.menu.help.trackingOrder;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReturnsExchangeViewModel_MembersInjector implements MembersInjector<ReturnsExchangeViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public ReturnsExchangeViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ReturnsExchangeViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new ReturnsExchangeViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ReturnsExchangeViewModel instance) {
    // get is called on every injection, so sharing of one Moshi or Repository across instances
    // depends on the providers' scope.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.trackingOrder.ReturnsExchangeViewModel.moshi")
  public static void injectMoshi(ReturnsExchangeViewModel instance, Moshi moshi) {
    // Writes the field directly, so the field must not be private; null is accepted and stored.
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.trackingOrder.ReturnsExchangeViewModel.repository")
  public static void injectRepository(ReturnsExchangeViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
