/*
 * View model that injects its repository from the application component and hosts the process-wide
 * relay the category callbacks publish to.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.di.PelbetroStoreComponent
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import javax.inject.Inject

class StaggeredBlockAdapterViewModel(app: Application) :
    BaseViewModelWithoutViewStates(app) {

    @Inject
    lateinit var repository: Repository


    /**
     * With a null component, injection is skipped and reading repository throws
     * UninitializedPropertyAccessException.
     */
    init {
        val component: PelbetroStoreComponent? = getApplication<PelbetroStoreApplication>().component
        component?.inject(this)

        ArrayList<Any>()
    }

    /**
     * The relay is created on the first read of bus.value and then shared by every caller.
     */
    object BusBaseViewModel {
        val bus = lazy {
            com.jakewharton.rxrelay2.PublishRelay.create<Any>()
        }
    }
}
