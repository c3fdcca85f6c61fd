/*
 * Lets Dagger fill the view model's two field dependencies on an instance it did not construct.
 * The static create factory builds the injector from the two Providers, and injectMembers later
 * pulls one value from each and hands it to the matching static setter. Both setters write the
 * target fields directly, so those fields cannot be private, and either setter can also be called
 * on its own, for example with a test value.
 */
package com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets WalkthroughVendingMachineFragmentViewModel's moshi and repository fields after
 * construction. The constructor only stores Providers, so no dependency is resolved until
 * injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
public final class WalkthroughVendingMachineFragmentViewModel_MembersInjector
    implements MembersInjector<WalkthroughVendingMachineFragmentViewModel> {

  /**
   * Read once per injectMembers call; whether each get returns a shared or a new Moshi depends on
   * how the Provider is bound.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public WalkthroughVendingMachineFragmentViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor; nothing is read from either Provider
   * here.
   */
  public static MembersInjector<WalkthroughVendingMachineFragmentViewModel> create(
      Provider<Moshi> moshiProvider, Provider<Repository> repositoryProvider) {
    return new WalkthroughVendingMachineFragmentViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(WalkthroughVendingMachineFragmentViewModel instance) {
    // moshi is fetched and assigned before repository. If a Provider throws, the fields after it
    // stay unset.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes, so the target is named by
   * class and field rather than found by reflection.
   */
  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineFragmentViewModel.moshi")
  public static void injectMoshi(WalkthroughVendingMachineFragmentViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineFragmentViewModel.repository")
  public static void injectRepository(WalkthroughVendingMachineFragmentViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
