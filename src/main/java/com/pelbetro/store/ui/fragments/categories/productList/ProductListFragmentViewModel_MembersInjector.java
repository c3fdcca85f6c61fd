/*
 * Fills the product list view model's Moshi and repository fields from two Dagger providers after
 * the object exists, instead of through constructor arguments. injectMembers reads one value from
 * each provider per call and writes it through the static setters, which other generated code can
 * also call directly.
 */
package com.pelbetro.store.ui.fragments.categories.productList;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProductListFragmentViewModel_MembersInjector implements MembersInjector<ProductListFragmentViewModel> {
  /**
   * Read only inside injectMembers and never at construction, so the provider can wait until the
   * first injection to build its Moshi.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public ProductListFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProductListFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new ProductListFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ProductListFragmentViewModel instance) {
    // Each call asks both providers again. Whether that yields a new object or a shared one
    // depends on how the providers are bound.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.categories.productList.ProductListFragmentViewModel.moshi")
  public static void injectMoshi(ProductListFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.categories.productList.ProductListFragmentViewModel.repository")
  public static void injectRepository(ProductListFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
