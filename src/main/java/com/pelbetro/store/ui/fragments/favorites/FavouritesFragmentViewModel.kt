/*
 * View model for the favourites screen whose init block asks the application's dependency
 * component to inject a Moshi instance and a Repository.
 */
package com.pelbetro.store.ui.fragments.favorites

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi

import javax.inject.Inject

class FavouritesFragmentViewModel(val app: Application) : BaseViewModel<FavouritesFragmentViewStates>(app) {
    init {
        // The component is nullable; when it is null, injection is skipped and reading either
        // lateinit field throws.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var repository: Repository
}
