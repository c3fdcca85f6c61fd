/*
 * Holds repository and Moshi fields, filled from the application's component in init, and a relay
 * that pushes view states to whoever subscribes.
 */
package com.pelbetro.store.ui.fragments.mypack

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.ui.fragments.home.MyPackFragmentViewStates
import com.squareup.moshi.Moshi
import javax.inject.Inject

class MyPackFragmentViewModel (val app:Application): BaseViewModel<MyPackFragmentViewStates>(app) {

    @Inject lateinit var repository : Repository
    @Inject lateinit var moshi: Moshi


    init {
        (app as PelbetroStoreApplication).component?.inject(this)
    }

    object BusBaseViewModel {
        /**
         * Because it lives in an object, the relay is created once on first use and shared by
         * every instance. It keeps no past events.
         */
        val bus: PublishRelay<MyPackFragmentViewStates> by lazy { PublishRelay.create<MyPackFragmentViewStates>() }
        fun postEvent( event: MyPackFragmentViewStates) { bus.accept(event) }
    }
}
