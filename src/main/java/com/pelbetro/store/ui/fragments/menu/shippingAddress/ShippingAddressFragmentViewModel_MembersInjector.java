/*
 * Fills the two injected fields of the shipping-address view model, a Moshi instance and the data
 * repository, from providers supplied at construction. create and the constructor only store the
 * providers, and nothing is read from them until injectMembers runs. injectMembers calls get once
 * on each provider and hands each result to its static setter. The static setters assign the field
 * directly, so they can also be called on their own to set a value without a provider.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShippingAddressFragmentViewModel_MembersInjector implements MembersInjector<ShippingAddressFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<com.pelbetro.store.data.source.Repository> repositoryProvider;

  public ShippingAddressFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<com.pelbetro.store.data.source.Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShippingAddressFragmentViewModel> create(
      Provider<Moshi> moshiProvider,
      Provider<com.pelbetro.store.data.source.Repository> repositoryProvider) {
    return new ShippingAddressFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ShippingAddressFragmentViewModel instance) {
    // Moshi is assigned before the repository, and each call asks the providers again rather than
    // reusing an earlier value.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragmentViewModel.moshi")
  public static void injectMoshi(ShippingAddressFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragmentViewModel.repository")
  public static void injectRepository(ShippingAddressFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
