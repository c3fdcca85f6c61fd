/*
 * Connects the web view's event bus to this screen. initialize subscribes to the CustomWebView bus
 * and turns every action into an EventActionWebView event that the fragment renders. The
 * subscription lives in disposables until the view model is cleared.
 */
package com.pelbetro.store.ui.fragments.vending.card_recurring

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.widget.CustomWebView
import com.squareup.moshi.Moshi

import javax.inject.Inject

import timber.log.Timber

class CardRecurringFragmentViewModel(val app: Application) : BaseViewModel<CardRecurringFragmentViewStates>(app) {

    @Inject lateinit var moshi: Moshi
    @Inject lateinit var repository: Repository

    init {
        // Injection happens only if the application's component is non-null; otherwise moshi and
        // repository stay uninitialized.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    fun initialize() {
        CustomWebView.BusCustomWebView.webviewBus.subscribe(
            { action -> postEvent(CardRecurringFragmentViewStates.EventActionWebView(action)) },
            { t -> Timber.e("CardRecurringFragmentViewModel webviewBus$t") }
        ).also {
            disposables.add(it)
        }
    }
}
