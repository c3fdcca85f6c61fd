package com.pelbetro.store.utils

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import timber.log.Timber

/**
 * Emits the network state on each connectivity broadcast: ON only when the active network has a
 * transport (see [InternetBroadcastReceiver]) and the internet answers, Of otherwise. Disposing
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
                    val internetConnected = isInternetAvailable()
                    // The wifi flag is read after this pause, so a newer broadcast during the wait
                    // is seen.
                    Thread.sleep(300)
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
         * True when a TCP connection to a public DNS server opens within 1.5 s. It blocks, so it
         * must not run on the main thread.
         */
        @JvmStatic
        fun isInternetAvailable(): Boolean {
            return try {
                Socket().use { it.connect(InetSocketAddress("8.8.8.8", 53), 1500) }
                true
            } catch (e: IOException) {
                false
            }
        }
    }
}
