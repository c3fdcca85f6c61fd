/*
 * Completes an OrderTrackingDetailsFragmentViewModel by writing a Moshi and a Repository into its
 * fields after construction. The injector keeps two providers, and injectMembers asks each for a
 * value and passes it to injectMoshi and injectRepository, which are also public for direct use.
 */
package com.pelbetro.store.ui.fragments.menu.orders.trackingDetails;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderTrackingDetailsFragmentViewModel_MembersInjector implements MembersInjector<OrderTrackingDetailsFragmentViewModel> {
  /**
   * Neither provider is checked here, so a null one fails only later, when injectMembers calls get
   * and throws NullPointerException.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public OrderTrackingDetailsFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns the interface type so callers depend only on MembersInjector.
   */
  public static MembersInjector<OrderTrackingDetailsFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new OrderTrackingDetailsFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OrderTrackingDetailsFragmentViewModel instance) {
    // Moshi is written before repository, so if moshiProvider.get throws, repository stays unset.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragmentViewModel.moshi")
  public static void injectMoshi(OrderTrackingDetailsFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragmentViewModel.repository")
  public static void injectRepository(OrderTrackingDetailsFragmentViewModel instance,
      Repository repository) {
    // Replaces whatever repository the view model held before.
    instance.repository = repository;
  }
}
