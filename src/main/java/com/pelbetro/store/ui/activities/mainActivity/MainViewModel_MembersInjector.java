/*
 * Dagger-generated field injector for MainViewModel. It holds one Provider per injected field and,
 * when injectMembers runs, takes a value from each and writes it into the view model's moshi,
 * repository and dataSource fields. The static inject methods do the writes and can also be called
 * on their own with a ready value.
 */
package com.pelbetro.store.ui.activities.mainActivity;

import androidx.media3.datasource.cache.CacheDataSource;

import com.pelbetro.store.data.source.Repository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<CacheDataSource.Factory> dataSourceProvider;

  public MainViewModel_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider, Provider<CacheDataSource.Factory> dataSourceProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Factory for use by generated component code; it only wraps the three providers and does not
   * call them.
   */
  public static MembersInjector<MainViewModel> create(Provider<Moshi> moshiProvider,
      Provider<Repository> repositoryProvider, Provider<CacheDataSource.Factory> dataSourceProvider) {
    return new MainViewModel_MembersInjector(moshiProvider, repositoryProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    injectMoshi(instance, moshiProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  /**
   * The annotation names the target field. Because this class assigns the field directly, the
   * field cannot be private.
   */
  @InjectedFieldSignature("com.pelbetro.store.ui.activities.mainActivity.MainViewModel.moshi")
  public static void injectMoshi(MainViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.activities.mainActivity.MainViewModel.repository")
  public static void injectRepository(MainViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.pelbetro.store.ui.activities.mainActivity.MainViewModel.dataSource")
  public static void injectDataSource(MainViewModel instance,
      CacheDataSource.Factory dataSource) {
    instance.dataSource = dataSource;
  }
}
