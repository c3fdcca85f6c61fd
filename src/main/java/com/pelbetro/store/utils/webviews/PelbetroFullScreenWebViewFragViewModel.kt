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
        // The component is built on its first read, so injection always runs.
        val component: PelbetroStoreComponent? = getApplication<PelbetroStoreApplication>().component
        component?.inject(this)
    }
}
