/*
 * Dagger field injector for CategoriesFragmentViewModel, holding providers for Moshi, an Android
 * Context and a Repository. injectMembers fetches one value from each provider and assigns it
 * through the matching static method, setting moshi, then context, then repository directly on the
 * instance. Because the assignments are plain field writes, those three fields must be non-private
 * and visible from this package. Injection only fills fields on an instance that already exists.
 */
package com.pelbetro.store.ui.fragments.categories;

import android.content.Context;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoriesFragmentViewModel_MembersInjector implements MembersInjector<CategoriesFragmentViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Repository> repositoryProvider;

  public CategoriesFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider, Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CategoriesFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider, Provider<Repository> repositoryProvider) {
    // Passes the three providers through in the same order the constructor takes them: Moshi,
    // Context, Repository.
    return new CategoriesFragmentViewModel_MembersInjector(moshiProvider, contextProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CategoriesFragmentViewModel instance) {
    // Each get happens per call, so the fields end up holding whatever each provider returns at
    // injection time.
    injectMoshi(instance, moshiProvider.get());
    injectContext(instance, contextProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel.moshi")
  public static void injectMoshi(CategoriesFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel.context")
  public static void injectContext(CategoriesFragmentViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel.repository")
  public static void injectRepository(CategoriesFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
