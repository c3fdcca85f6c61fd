package com.pelbetro.store.utils

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.pelbetro.store.comm.NetworkUtilImpl
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber

/**
 * Emits the network state on each connectivity broadcast: ON only when the active network has a
 * transport (see [InternetBroadcastReceiver]) and a default network exists, Of otherwise. Disposing
 * unregisters the receiver.
 */
class RxConnectivity(val context: Context) : Observable<RxConnectivity.NetworkState>() {

    enum class NetworkState { ON, Of }

    override fun subscribeActual(observer: Observer<in NetworkState>) {
        var wifiConnected = false
        val wifiFlag = object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
            }

            // Runs on the receiver's own thread for each broadcast, so the wait and the internet
            // check stay off the main thread.
            override fun onNext(connected: Boolean) {
                wifiConnected = connected
                try {
                    // The wifi flag and the default network are read after this pause, so a newer
                    // broadcast or a network still coming up during the wait is seen.
                    Thread.sleep(300)
                    val internetConnected = isInternetAvailable()
                    val state = if (wifiConnected && internetConnected) NetworkState.ON else NetworkState.Of
                    Timber.i("NET 3  $state")
                    observer.onNext(state)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }

            override fun onComplete() {
                observer.onComplete()
            }
        }
        val internetBroadcast = InternetBroadcastReceiver(wifiFlag, this)
        observer.onSubscribe(Disposables.fromAction(UnregisterReceiverAction(this, internetBroadcast)))
        context.registerReceiver(internetBroadcast, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    companion object {
        /**
         * True when the device has a default network (NetworkUtilImpl.isNetworkAvailable).
         */
        @JvmStatic
        fun isInternetAvailable(): Boolean = NetworkUtilImpl.isNetworkAvailable
    }
}
