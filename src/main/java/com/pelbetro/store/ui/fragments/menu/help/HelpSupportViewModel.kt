/*
 * Loads the support menu for the stored store and language, then posts a success event with the
 * returned values or a failure event on error. The repository and Moshi are injected from the
 * application component at construction. initialize is the entry point that starts the load.
 */
package com.pelbetro.store.ui.fragments.menu.help

import android.annotation.SuppressLint
import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class HelpSupportViewModel(val app: Application) : BaseViewModel<HelpSupportViewStates>(app) {

    @Inject
    lateinit var repository: Repository


    @Inject
    lateinit var moshi: Moshi


    init {
        // Runs at construction, so repository is already injected when initialize calls
        // getSupportMenu.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }


    @SuppressLint("CheckResult")
    fun getSupportMenu(){
        // No schedulers are set here, so threading follows the stream returned by the repository.
        // The Disposable from subscribe is not kept.
        repository.getSupportMenu(PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language)

            .subscribe(
                {
                    Timber.i("getSupportMenu $it")
                    postEvent(HelpSupportViewStates.GetHelpSupportSuccess(it.values))
                },
                {
                    Timber.e("FreeCallViewModel  getSupportMenu ${it.message}")
                    postEvent(HelpSupportViewStates.GetHelpSupportInsuccess)
                }
            )
    }



    fun initialize(){
        getSupportMenu()
    }


}
