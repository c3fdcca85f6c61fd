/*
 * Sets the moshi and repository fields on an OrdersDetailsFragmentViewModel whose constructor has
 * already run. The providers are captured once, and every injectMembers call fetches a value from
 * both and writes them in order, moshi then repository, through the public static setters.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrdersDetailsFragmentViewModel_MembersInjector implements MembersInjector<OrdersDetailsFragmentViewModel> {
  /**
   * Resolved lazily: get is not called until injectMembers runs, so no Moshi is needed when this
   * injector is built.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public OrdersDetailsFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrdersDetailsFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new OrdersDetailsFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OrdersDetailsFragmentViewModel instance) {
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewModel.moshi")
  public static void injectMoshi(OrdersDetailsFragmentViewModel instance, Moshi moshi) {
    // Overwrites any value already present, so a second injection replaces the earlier Moshi.
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewModel.repository")
  public static void injectRepository(OrdersDetailsFragmentViewModel instance,
      Repository repository) {
    // Written by plain assignment, so the field must stay visible within this package.
    instance.repository = repository;
  }
}
