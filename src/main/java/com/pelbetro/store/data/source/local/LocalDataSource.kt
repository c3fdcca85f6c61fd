/*
 * Puts the four local DAOs behind one object that the data layer uses for local reads and writes.
 * The DAOs are field-injected from the application component in init, so every method depends on
 * construction having finished. Reads hand back the DAOs' Flowable streams unchanged. Category and
 * search writes are wrapped in Observable.fromCallable, so they run only when subscribed and on
 * the subscriber's scheduler. User update and clear run directly on the calling thread.
 */
package com.pelbetro.store.data.source.local

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.local.dao.CategoryDao
import com.pelbetro.store.data.source.local.dao.LastSearchesDao
import com.pelbetro.store.data.source.local.dao.MostSearchesDao
import com.pelbetro.store.data.source.local.dao.UserDao
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import com.pelbetro.store.data.source.local.entities.LastSearchesEntity
import com.pelbetro.store.data.source.local.entities.MostSearchesEntity
import com.pelbetro.store.data.source.local.entities.UserEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class LocalDataSource(application: Application) {

    /**
     * All four fields are set by the component during init; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var categoryDao: CategoryDao
    @Inject
    lateinit var mostSearchesDao: MostSearchesDao
    @Inject
    lateinit var lastSearchesDao: LastSearchesDao
    @Inject
    lateinit var userDao: UserDao


    /**
     * Injection happens here, so the Application must be PelbetroStoreApplication with a built
     * component, or construction throws.
     */
    init {
        (application as PelbetroStoreApplication).component!!.inject(this)
    }


    // user
    fun getUserLocal(): Flowable<UserEntity> {
        return userDao.findUser()
    }

    /**
     * Synchronous: updateUser runs on the caller's thread, unlike the deferred category and search
     * writes.
     */
    fun updateUserLocal(userEntity: UserEntity) {
        userDao.updateUser(userEntity)
    }

    // end user


    // categories
    fun updateCategoriesLocal(categoryEntity: Array<CategoryEntity>): Observable<Unit> {
        // fromCallable defers updateCategories until subscription, so an unsubscribed result
        // writes nothing, and a DAO exception arrives as onError instead of being thrown here.
        return Observable.fromCallable { categoryDao.updateCategories(categoryEntity) }
    }

    fun getCategoriesLocal(): Flowable<List<CategoryEntity>> {
        return categoryDao.findCategories()
    }

    fun getSizeCategoriesLocal(): Flowable<Int> {
        return categoryDao.getCountCategories()
    }
    // end categories


    fun getMostSearchesLocal(): Flowable<List<MostSearchesEntity>> {
        return mostSearchesDao.findMostSearches()
    }

    fun getLastSearchesLocal(): Flowable<List<LastSearchesEntity>> {
        return lastSearchesDao.findLastSearches()
    }

    fun updateMostSearchesLocal(mostSearchesEntity: Array<MostSearchesEntity>): Observable<Unit> {
        return Observable.fromCallable { mostSearchesDao.updateMostSearches(mostSearchesEntity) }
    }

    /**
     * Deferred like the other search writes, so it runs only on subscription.
     */
    fun clearLastSearchesLocal(): Observable<Unit> {
        return Observable.fromCallable { lastSearchesDao.cleanData() }
    }

    fun updateLastSearchesLocal(list : Array<LastSearchesEntity>): Observable<Unit> {
        return Observable.fromCallable { lastSearchesDao.updateLastSearches(list) }
    }


    /**
     * Runs clearTable immediately on the calling thread, with no Observable wrapper.
     */
    fun clearUserLocal() {
        userDao.clearTable()
    }

}
