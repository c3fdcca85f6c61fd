/*
 * Backs the custom navigation dev screen; its only work is injecting itself through the
 * application's component, and only when that component is not null.
 */
package com.pelbetro.store.utils.devOptions.customNavigation

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

class PelbetroDevCustomNavigationViewModel(app: Application) :
    BaseViewModelWithoutViewStates(app) {

    init {
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }
}
