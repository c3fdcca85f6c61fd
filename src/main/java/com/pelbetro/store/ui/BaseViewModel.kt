/*
 * ViewModel base that publishes view states of type S through a relay and holds Rx subscriptions
 * that are cleared with the ViewModel.
 */
package com.pelbetro.store.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

open class BaseViewModel<S : BaseViewStates>(app: Application) : AndroidViewModel(app) {
    val disposables = CompositeDisposable()
    /**
     * PublishRelay replays nothing, so states posted before a subscriber attaches are lost.
     */
    val viewState = PublishRelay.create<S>()

    public override fun onCleared() {
        try {
            disposables.clear()
        } catch (npe: Exception) {
            Timber.e("onCleared exception $npe")
        }
    }

    open fun onResumeViewmodel(){

    }

    open fun postEvent(event: S) {
        // insuccess is checked first because it contains success: a class named LoginInsuccess
        // logs as error, LoginSuccess as info, and anything else as debug.
        if (event.javaClass.toString().contains("insuccess", ignoreCase = true)){
            Timber.e("Posted event: ${event.javaClass}")
        } else if (event.javaClass.toString().contains("success", ignoreCase = true)){
            Timber.i("Posted event: ${event.javaClass}")
        } else{
            Timber.d("Posted event: ${event.javaClass}")
        }
        viewState.accept(event)
    }

}
