/*
 * Dagger-generated injector for HelpSupportViewModel that pulls a Moshi and a Repository from its
 * two providers and writes them into the instance's fields. injectMembers fetches one value from
 * each provider per call, in the order moshi then repository. The static helpers let a component
 * set either field on its own.
 */
package com.pelbetro.store.ui.fragments.menu.help;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HelpSupportViewModel_MembersInjector implements MembersInjector<HelpSupportViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public HelpSupportViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HelpSupportViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new HelpSupportViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HelpSupportViewModel instance) {
    // Each call asks both providers anew, so any sharing of instances between view models comes
    // from the providers' scope.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.HelpSupportViewModel.moshi")
  public static void injectMoshi(HelpSupportViewModel instance, Moshi moshi) {
    // Direct field write, which requires the field to be non-private; null is stored without a
    // check.
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.HelpSupportViewModel.repository")
  public static void injectRepository(HelpSupportViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
