/*
 * Holds the injected Repository and the last successfully resolved deeplink values, which the
 * deeplink screen reads and writes directly. Injection runs in init through the application's
 * component.
 */
package com.pelbetro.store.utils.devOptions.deeplink

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.deeplinking.DeepLinkingValues
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import javax.inject.Inject

class PelbetroDevDeeplinkResponseViewModel (application: Application): BaseViewModel<PelbetroDevDeeplinkResponseViewStates>(application) {

    @Inject
    lateinit var repository: Repository

    init {
        (application as PelbetroStoreApplication).component?.inject(this)
    }

    var deeplinkValues: DeepLinkingValues? = null
}
