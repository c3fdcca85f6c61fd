/*
 * Turns connectivity-change broadcasts into Boolean values pushed to an RxJava Observer. onReceive
 * handles only CONNECTIVITY_ACTION intents and reads the active network's capabilities from
 * ConnectivityManager. It counts the device as connected only when that network uses Wi-Fi,
 * cellular, Ethernet or Bluetooth transport, logs the result and hands it to the observer. Any
 * exception raised on that path goes to observer.onError instead of a value.
 */
package com.pelbetro.store.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@SuppressLint("Registered", "CheckResult")
class InternetBroadcastReceiver(
    private val observer: Observer<in Boolean>,
    private val connectivity: RxConnectivity
) : BroadcastReceiver() {

    companion object {
        const val defaultValue: Int = 0
    }

    @SuppressLint("Registered", "CheckResult")
    override fun onReceive(context: Context, intent: Intent) {

        try {
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {

                val cm: ConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // When nothing is connected, activeNetwork can be null and getNetworkCapabilities
                // then returns null, so the elvis operator makes state false; a network on none of
                // the four listed transports also gives false.
                var state: Boolean = cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                    if(it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        ||it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        ||it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        ||it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    ){
                        return@let true
                    }
                    return@let false
                } ?: false

                Timber.i("NET 1  $state")

                // Each broadcast emits on a shared single background thread, so observer gets
                // values off the main thread, one at a time and in broadcast order.
                Schedulers.single().scheduleDirect {
                    observer.onNext(state)
                }
            }
        }
        catch (e:Exception){
            // The error is delivered directly on the broadcast's thread, not through
            // Schedulers.single(), so it can reach the observer ahead of onNext values still
            // queued from earlier broadcasts.
            observer.onError(e)
        }
    }
}
