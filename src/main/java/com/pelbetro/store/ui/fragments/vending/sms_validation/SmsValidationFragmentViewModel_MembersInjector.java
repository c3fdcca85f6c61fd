/*
 * Assigns the moshi and repository fields of an SmsValidationFragmentViewModel that already
 * exists, as a Dagger members injector. Providers are stored at construction. Each injectMembers
 * call queries both once and writes the results through the static injectMoshi and
 * injectRepository methods. Those methods perform plain field assignments and can be called
 * separately.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SmsValidationFragmentViewModel_MembersInjector implements MembersInjector<SmsValidationFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public SmsValidationFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Creates the injector from the two providers without calling either.
   */
  public static MembersInjector<SmsValidationFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new SmsValidationFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SmsValidationFragmentViewModel instance) {
    // Moshi is injected before the repository. An exception from the repository provider leaves
    // the instance with moshi assigned and repository as it was.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewModel.moshi")
  public static void injectMoshi(SmsValidationFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewModel.repository")
  public static void injectRepository(SmsValidationFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
