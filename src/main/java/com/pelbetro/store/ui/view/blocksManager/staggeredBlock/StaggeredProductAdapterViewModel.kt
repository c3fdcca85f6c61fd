/*
 * Gives a view model injected through the application component, plus a process-wide bus object
 * whose publish relay is created lazily on first access.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

class StaggeredProductAdapterViewModel (app: Application)  : BaseViewModelWithoutViewStates (app) {
    init {
        // The component is nullable, so injection is skipped when it is not available.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
        ArrayList<Any>()
    }

    /**
     * Being an object, the bus is one instance for the whole process, shared by every publisher
     * and subscriber whatever view model instance they hold.
     */
    object BusBaseViewModel {
        val bus: PublishRelay<Any> by lazy { PublishRelay.create<Any>() }
    }
}
