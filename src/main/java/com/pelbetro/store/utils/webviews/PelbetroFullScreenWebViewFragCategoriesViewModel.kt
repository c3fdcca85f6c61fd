package com.pelbetro.store.utils.webviews

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.local.entities.TitleWebviewEntity
import com.pelbetro.store.di.PelbetroStoreComponent
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

/**
 * The view model for the categories full-screen web view.
 */
class PelbetroFullScreenWebViewFragCategoriesViewModel(app: Application) :
    BaseViewModelWithoutViewStates(app) {

    init {
        // The component is built on its first read, so injection always runs.
        val component: PelbetroStoreComponent? = getApplication<PelbetroStoreApplication>().component
        component?.inject(this)
    }

    /**
     * Page titles by URL, read when a page starts loading to label the badge; it starts empty.
     */
    val items = ArrayList<TitleWebviewEntity>()
}
