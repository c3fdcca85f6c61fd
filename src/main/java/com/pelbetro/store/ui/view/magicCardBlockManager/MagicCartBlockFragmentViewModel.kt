/*
 * A view model for the fragment. It injects itself through the application component when created
 * and keeps a mutable list of its states.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.BaseViewModel

class MagicCartBlockFragmentViewModel(app: Application) : BaseViewModel<MagicCartBlockFragmentViewStates>(app) {

    val stateList: MutableList<MagicCartBlockFragmentViewStates> = mutableListOf()

    init {
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

}
