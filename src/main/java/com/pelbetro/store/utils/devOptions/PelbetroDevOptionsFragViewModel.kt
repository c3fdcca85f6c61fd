/*
 * View model for the dev options screen whose only work is to ask the application's component,
 * when present, to inject into itself.
 */
package com.pelbetro.store.utils.devOptions

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

class PelbetroDevOptionsFragViewModel (application: Application) : BaseViewModelWithoutViewStates(application) {
    
    init {
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }
}
