package com.pelbetro.store.utils.webviews

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.di.PelbetroStoreComponent
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

/**
 * The view model for the plain full-screen web view.
 */
class PelbetroFullScreenWebViewFragViewModel(app: Application) :
    BaseViewModelWithoutViewStates(app) {

    init {
        // Injection is skipped when appComponent is null.
        val component: PelbetroStoreComponent? = getApplication<PelbetroStoreApplication>().appComponent
        component?.inject(this)
    }
}
