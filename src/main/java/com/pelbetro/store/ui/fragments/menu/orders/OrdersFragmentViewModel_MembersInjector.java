/*
 * Injects Moshi and Repository into the moshi and repository fields of an OrdersFragmentViewModel
 * after it has been built. The two providers are held from construction, and injectMembers
 * resolves one value from each at call time and assigns them through injectMoshi, then
 * injectRepository.
 */
package com.pelbetro.store.ui.fragments.menu.orders;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrdersFragmentViewModel_MembersInjector implements MembersInjector<OrdersFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public OrdersFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the MembersInjector interface type so
   * callers depend only on that interface.
   */
  public static MembersInjector<OrdersFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new OrdersFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OrdersFragmentViewModel instance) {
    // get is called here on every injection, not when the injector is built, so the Moshi need not
    // exist earlier.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewModel.moshi")
  public static void injectMoshi(OrdersFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewModel.repository")
  public static void injectRepository(OrdersFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
