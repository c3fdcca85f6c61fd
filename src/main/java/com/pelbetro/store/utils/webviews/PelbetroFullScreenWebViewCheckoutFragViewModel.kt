package com.pelbetro.store.utils.webviews

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

class PelbetroFullScreenWebViewCheckoutFragViewModel(app: Application) : BaseViewModelWithoutViewStates(app) {

    /**
     * The application's component is built on its first read, so injection always runs.
     */
    init {
        getApplication<PelbetroStoreApplication>().component.inject(this)
    }

}
