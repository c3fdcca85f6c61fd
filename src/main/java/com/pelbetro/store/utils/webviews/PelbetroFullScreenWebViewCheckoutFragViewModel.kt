package com.pelbetro.store.utils.webviews

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

class PelbetroFullScreenWebViewCheckoutFragViewModel(app: Application) : BaseViewModelWithoutViewStates(app) {

    /**
     * Injection is skipped when the application's component is null.
     */
    init {
        (getApplication() as PelbetroStoreApplication).component?.inject(this)
    }

}
