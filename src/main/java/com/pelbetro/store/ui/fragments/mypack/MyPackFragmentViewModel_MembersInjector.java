/*
 * Sets the moshi and repository fields of the pack view model from two providers held since
 * construction. injectMembers is the only method here that reads the providers: it calls get on
 * each once per call, moshi first. The static inject methods only assign the value they are given.
 */
package com.pelbetro.store.ui.fragments.mypack;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyPackFragmentViewModel_MembersInjector implements MembersInjector<MyPackFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<com.pelbetro.store.data.source.Repository> repositoryProvider;

  public MyPackFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<com.pelbetro.store.data.source.Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MyPackFragmentViewModel> create(Provider<Moshi> moshiProvider,
      Provider<com.pelbetro.store.data.source.Repository> repositoryProvider) {
    return new MyPackFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MyPackFragmentViewModel instance) {
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The annotation records which field this method writes, and that field must be reachable from
   * this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.mypack.MyPackFragmentViewModel.moshi")
  public static void injectMoshi(MyPackFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.mypack.MyPackFragmentViewModel.repository")
  public static void injectRepository(MyPackFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
