/*
 * Dagger-generated injector that fills the four DAO fields of an existing LocalDataSource. It
 * keeps one Provider per DAO; injectMembers asks each provider for an instance and writes it
 * through the matching static inject method, which can also be called alone to set one field.
 */
package com.pelbetro.store.data.source.local;

import com.pelbetro.store.data.source.local.dao.CategoryDao;
import com.pelbetro.store.data.source.local.dao.LastSearchesDao;
import com.pelbetro.store.data.source.local.dao.MostSearchesDao;
import com.pelbetro.store.data.source.local.dao.UserDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LocalDataSource_MembersInjector
implements MembersInjector<LocalDataSource> {
    /**
     * Fields are declared alphabetically, while the constructor and create take the providers in
     * the order category, most searches, user, last searches.
     */
    private final Provider<CategoryDao> categoryDaoProvider;
    private final Provider<LastSearchesDao> lastSearchesDaoProvider;
    private final Provider<MostSearchesDao> mostSearchesDaoProvider;
    private final Provider<UserDao> userDaoProvider;

    public LocalDataSource_MembersInjector(Provider<CategoryDao> provider, Provider<MostSearchesDao> provider2, Provider<UserDao> provider3, Provider<LastSearchesDao> provider4) {
        this.categoryDaoProvider = provider;
        this.mostSearchesDaoProvider = provider2;
        this.userDaoProvider = provider3;
        this.lastSearchesDaoProvider = provider4;
    }

    /**
     * Static factory that only calls the constructor; the distinct generic types make a swapped
     * provider argument a compile error.
     */
    public static MembersInjector<LocalDataSource> create(Provider<CategoryDao> provider, Provider<MostSearchesDao> provider2, Provider<UserDao> provider3, Provider<LastSearchesDao> provider4) {
        return new LocalDataSource_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Each inject method assigns the field directly, so LocalDataSource's fields must be visible
     * from this package. No null check is made, so a null DAO is stored as is.
     */
    @InjectedFieldSignature("com.pelbetro.store.data.source.local.LocalDataSource.categoryDao")
    public static void injectCategoryDao(LocalDataSource localDataSource, CategoryDao categoryDao) {
        localDataSource.categoryDao = categoryDao;
    }

    @InjectedFieldSignature("com.pelbetro.store.data.source.local.LocalDataSource.lastSearchesDao")
    public static void injectLastSearchesDao(LocalDataSource localDataSource, LastSearchesDao lastSearchesDao) {
        localDataSource.lastSearchesDao = lastSearchesDao;
    }

    @InjectedFieldSignature("com.pelbetro.store.data.source.local.LocalDataSource.mostSearchesDao")
    public static void injectMostSearchesDao(LocalDataSource localDataSource, MostSearchesDao mostSearchesDao) {
        localDataSource.mostSearchesDao = mostSearchesDao;
    }

    @InjectedFieldSignature("com.pelbetro.store.data.source.local.LocalDataSource.userDao")
    public static void injectUserDao(LocalDataSource localDataSource, UserDao userDao) {
        localDataSource.userDao = userDao;
    }

    /**
     * Calls get on every provider each time it runs, so whether instances are shared across
     * injections depends on how each provider is bound. Fields are set in constructor order; a
     * provider that throws leaves later fields unset.
     */
    @Override
    public void injectMembers(LocalDataSource localDataSource) {
        LocalDataSource_MembersInjector.injectCategoryDao(localDataSource, this.categoryDaoProvider.get());
        LocalDataSource_MembersInjector.injectMostSearchesDao(localDataSource, this.mostSearchesDaoProvider.get());
        LocalDataSource_MembersInjector.injectUserDao(localDataSource, this.userDaoProvider.get());
        LocalDataSource_MembersInjector.injectLastSearchesDao(localDataSource, this.lastSearchesDaoProvider.get());
    }
}
