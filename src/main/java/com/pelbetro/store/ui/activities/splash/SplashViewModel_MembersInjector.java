/*
 * Dagger field injector for SplashViewModel that holds two providers. When injectMembers runs, it
 * fetches a Moshi and a Repository from them and writes them straight into the view model's moshi
 * and repository fields, in that order. The static inject methods do the plain assignment and can
 * be called on their own, which is why the target fields must be reachable from this package
 * rather than private.
 */
package com.pelbetro.store.ui.activities.splash;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public SplashViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new SplashViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // The providers are queried on each injectMembers call, not in the constructor.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.activities.splash.SplashViewModel.moshi")
  public static void injectMoshi(SplashViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.activities.splash.SplashViewModel.repository")
  public static void injectRepository(SplashViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
