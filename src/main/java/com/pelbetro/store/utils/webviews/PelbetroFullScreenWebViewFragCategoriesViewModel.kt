package com.pelbetro.store.utils.webviews

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.di.PelbetroStoreComponent
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

/**
 * The view model for the categories full-screen web view.
 */
class PelbetroFullScreenWebViewFragCategoriesViewModel(app: Application) :
    BaseViewModelWithoutViewStates(app) {

    init {
        // Injection is skipped when appComponent is null.
        val component: PelbetroStoreComponent? = getApplication<PelbetroStoreApplication>().appComponent
        component?.inject(this)
    }

    /**
     * Holds untyped items; it starts empty.
     */
    val items = ArrayList<Any>()
}
