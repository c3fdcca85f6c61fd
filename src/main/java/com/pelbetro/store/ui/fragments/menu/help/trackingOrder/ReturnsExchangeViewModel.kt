package com.pelbetro.store.ui.fragments.menu.help.trackingOrder

import android.annotation.SuppressLint
import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class ReturnsExchangeViewModel(val app: Application) : BaseViewModel<ReturnsExchangeViewStates>(app){

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    init {
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    // Logic functions

    @SuppressLint("CheckResult")
    fun getSupportMenu() {
        // The Disposable is kept in disposables, so onCleared cancels the request. Both success and
        // error end in postEvent, so either outcome reaches the fragment as a view state.
        disposables.add(repository.getSupportMenu(
            PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language
        )
            .subscribe({
                Timber.i("getSupportMenu $it")
                postEvent(
                    ReturnsExchangeViewStates.GetHelpSupportSuccess(
                        it.values)
                )
            }, {
                Timber.e("TrackingOrderViewStates  getSupportMenu ${it.message}")
                postEvent(ReturnsExchangeViewStates.GetHelpSupportInsuccess)
            }))
    }

    /**
     * Called from the fragment's onResume, so this fetch repeats on every resume.
     */
    fun initialize() {
        getSupportMenu()
    }
}
