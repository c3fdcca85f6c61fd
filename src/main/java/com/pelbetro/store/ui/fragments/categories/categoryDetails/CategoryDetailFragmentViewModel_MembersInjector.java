/*
 * Dagger field injector for CategoryDetailFragmentViewModel that keeps a Moshi provider and a
 * Repository provider. In injectMembers it takes one value from each and assigns it to the
 * instance's moshi field and then its repository field. The static inject methods perform those
 * single assignments and can be used on their own. Because they write the fields directly, those
 * fields must be accessible from this package.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryDetailFragmentViewModel_MembersInjector implements MembersInjector<CategoryDetailFragmentViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public CategoryDetailFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CategoryDetailFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new CategoryDetailFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CategoryDetailFragmentViewModel instance) {
    // The providers are read here rather than in the constructor, so each injection gets whatever
    // they return at that moment.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragmentViewModel.moshi")
  public static void injectMoshi(CategoryDetailFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragmentViewModel.repository")
  public static void injectRepository(CategoryDetailFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
