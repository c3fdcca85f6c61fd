/*
 * Holds a repository and a Moshi instance for the walkthrough screen. Its init block asks the
 * application component to inject them, and when that component is null both lateinit fields stay
 * unset.
 */
package com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import com.squareup.moshi.Moshi
import javax.inject.Inject

class WalkthroughVendingMachineFragmentViewModel(val app: Application) :
        BaseViewModelWithoutViewStates(app) {

    @Inject
    lateinit var repository: Repository
    @Inject
    lateinit var moshi: Moshi

    init {
        (app as PelbetroStoreApplication)
                .component
                ?.inject(this)
    }

    fun initialize() {

    }

}
