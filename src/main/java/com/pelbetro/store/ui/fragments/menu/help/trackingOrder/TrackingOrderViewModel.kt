/*
 * Fetches the support menu for the store and language held in shared prefs, and posts the outcome
 * as a success or failure view state. Only the latest request is kept: its dispose function is
 * stored, then run before a new fetch and when the model is cleared. Dependencies are injected in
 * init from the application component.
 */
package com.pelbetro.store.ui.fragments.menu.help.trackingOrder

import android.annotation.SuppressLint
import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi

import javax.inject.Inject

import timber.log.Timber

class TrackingOrderViewModel(val app: Application) : BaseViewModel<TrackingOrderViewStates>(app) {

    @Inject
    lateinit var moshi: Moshi
    @Inject
    lateinit var repository: Repository

    /**
     * Disposes the current request; it is null before the first fetch and after clearing.
     */
    private var disposeSupportMenu: (() -> Unit)? = null


    init {
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    @SuppressLint("CheckResult")
    fun getSupportMenu() {

        // Store and language are read from prefs on each call, so a changed setting applies on
        // the next fetch.
        disposeSupportMenu?.invoke()
        val disposable = repository.getSupportMenu(PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language
        )
            .subscribe(
                {
                    Timber.i("getSupportMenu $it")
                    // Only the values part of the response is passed on to the view state.
                    postEvent(TrackingOrderViewStates.GetHelpSupportSuccess(it.values))
                },
                {
                    Timber.e("TrackingOrderViewStates  getSupportMenu ${it.message}")
                    postEvent(TrackingOrderViewStates.GetHelpSupportInsuccess)
                }
            )
        // Keeping the method reference lets the next call or onCleared dispose exactly this
        // subscription.
        disposeSupportMenu = disposable::dispose
    }

    override fun onCleared() {
        disposeSupportMenu?.invoke()
        disposeSupportMenu = null
        super.onCleared()
    }

    fun initialize() {
        getSupportMenu()
    }
}
