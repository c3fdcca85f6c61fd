/*
 * Watches the network state for VendingMachineActivity and posts a ShowMaskNoInternet event whose
 * flag is true exactly when the state is ON. The activity must call initialize to start it.
 */
package com.pelbetro.store.ui.activities.vendingMachineActivity

import android.app.Application
import androidx.annotation.Keep
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.utils.RxConnectivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@Keep
class VendingMachineViewModel(app: Application) : BaseViewModel<VendingMachineViewStates>(app) {

    private lateinit var mCtx: VendingMachineActivity

    val app: Application
    /**
     * Holds the latest state seen, starting at Of until the first emission arrives.
     */
    var connectionInternetStatus:RxConnectivity.NetworkState = RxConnectivity.NetworkState.Of



    init {
        this.app = app
    }

    fun initialize(ctx: VendingMachineActivity) {
        mCtx = ctx
        // Connectivity is checked on the io scheduler and delivered on the main thread.
        // distinctUntilChanged drops repeats, so an event is posted only when the state changes.
        val networkChecker: Observable<RxConnectivity.NetworkState> = RxConnectivity(mCtx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
        disposables.add(
            networkChecker.subscribe(
                { netState ->
                    connectionInternetStatus = netState
                    Timber.i("Status internet :  " + netState + " on = " + RxConnectivity.NetworkState.ON + " ")
                    postEvent(VendingMachineViewStates.ShowMaskNoInternet(netState == RxConnectivity.NetworkState.ON))

                },
                { throwable ->
                    Timber.e("MainViewModel MainViewStates.ShowMaskNoInternet$throwable")
                }
                )
        )
    }

}
