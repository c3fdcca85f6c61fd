/*
 * Dagger-generated injector for TrackingOrderViewModel that assigns its moshi and repository
 * fields from two providers. injectMembers asks both providers for a value on every call, in the
 * order moshi then repository, and writes them through the static helpers. A component can also
 * call those helpers separately to set a single field.
 */
package com.pelbetro.store.ui.fragments.menu.help.trackingOrder;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrackingOrderViewModel_MembersInjector implements MembersInjector<TrackingOrderViewModel> {

  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  public TrackingOrderViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TrackingOrderViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider) {
    return new TrackingOrderViewModel_MembersInjector(moshiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(TrackingOrderViewModel instance) {
    // Every injection calls get again; reuse of one Moshi or Repository across view models depends
    // on how the provider is scoped.
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.trackingOrder.TrackingOrderViewModel.moshi")
  public static void injectMoshi(TrackingOrderViewModel instance, Moshi moshi) {
    // Plain field assignment, so the field must be visible from this package, and a null value is
    // kept as given.
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.fragments.menu.help.trackingOrder.TrackingOrderViewModel.repository")
  public static void injectRepository(TrackingOrderViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
