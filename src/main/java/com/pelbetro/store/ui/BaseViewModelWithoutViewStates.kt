/*
 * ViewModel base with no state stream whose Rx subscriptions are cleared when the ViewModel is
 * cleared.
 */
package com.pelbetro.store.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModelWithoutViewStates(application: Application) :
    AndroidViewModel(application) {

    val disposables = CompositeDisposable()

    public override fun onCleared() {
        disposables.clear()
    }


}
