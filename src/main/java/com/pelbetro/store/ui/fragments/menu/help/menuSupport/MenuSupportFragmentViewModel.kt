package com.pelbetro.store.ui.fragments.menu.help.menuSupport

import android.annotation.SuppressLint
import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

/**
 * Injection runs in init, so repository and moshi are set before initialize is called.
 */
class MenuSupportFragmentViewModel(val app: Application) : BaseViewModel<MenuSupportFragmentViewStates>(app) {

    @Inject
    lateinit var repository: Repository
    @Inject
    lateinit var moshi: Moshi

    init {
        (getApplication<Application>() as PelbetroStoreApplication).component?.inject(this)
    }
    fun initialize() {
        getSupportMenu()
    }

    @SuppressLint("CheckResult")
    fun getSupportMenu() {
        // The menu is requested for the store and language codes stored in prefs. Any error is
        // logged and becomes the failure state, so the fragment always gets one state per request.
        disposables.add(repository.getSupportMenu(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language)
            .subscribe({ help ->
                Timber.i("getSupportMenu $help")
                postEvent(MenuSupportFragmentViewStates.GetMenuSupportSupportSuccess(help.values))
            }, {
                Timber.e("HelpFragmentViewModel  getSupportMenu ${it.message}")
                postEvent(MenuSupportFragmentViewStates.GetMenuSupportSupportInsuccess)
            }))
    }
}
