package com.pelbetro.store.utils.webviews

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.di.PelbetroStoreComponent
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

/**
 * The view model type used by the favorites fragment.
 */
class PelbetroFullScreenWebViewFragSeacrhViewModel(app: Application) :
    BaseViewModelWithoutViewStates(app) {

    init {
        // The component is built on its first read, so injection always runs.
        val component: PelbetroStoreComponent? = getApplication<PelbetroStoreApplication>().component
        component?.inject(this)
    }
}
