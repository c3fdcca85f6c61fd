/*
 * Injects a Moshi instance and a Repository into the fields of an existing
 * SmsConfirmationFragmentViewModel, as a Dagger members injector. The constructor only keeps the
 * two providers. Each injectMembers call draws a fresh get from both and routes the values through
 * the static setters, which assign the fields directly, so those fields cannot be private.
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
public final class SmsConfirmationFragmentViewModel_MembersInjector implements MembersInjector<SmsConfirmationFragmentViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public SmsConfirmationFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Factory form of the constructor, returning the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SmsConfirmationFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new SmsConfirmationFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SmsConfirmationFragmentViewModel instance) {
    // The repository is set only after moshi. If repositoryProvider.get throws, moshi is already
    // in place and repository is untouched.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewModel.moshi")
  public static void injectMoshi(SmsConfirmationFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewModel.repository")
  public static void injectRepository(SmsConfirmationFragmentViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
