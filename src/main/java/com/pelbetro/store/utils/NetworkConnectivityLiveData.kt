/*
 * Exposes whether an internet-capable network is available as a LiveData<Boolean>, and listens
 * only while the LiveData has active observers. onActive registers a callback for networks with
 * NET_CAPABILITY_INTERNET, and onInactive unregisters that same callback object, so the two calls
 * must stay paired. Callback events arrive on a ConnectivityManager thread, which is why each one
 * uses postValue rather than setValue.
 */
package com.pelbetro.store.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import timber.log.Timber

// util class for connectivity
class NetworkConnectivityLiveData(context: Context) : LiveData<Boolean>() {
    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onActive() {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * These properties are declared after the overrides but initialized during construction,
     * before any observer can trigger onActive or onInactive.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Timber.i("NET Status onAvailable")
            postValue(true)
        }
        override fun onLost(network: Network) {
            Timber.i("NET Status onLost")
            // This posts false for the lost network even if another network still provides
            // internet; a later onAvailable or onCapabilitiesChanged for that other network posts
            // true again.
            postValue(false)
        }
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            val isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            Timber.i("NET Status onCapabilitiesChanged isConnected $isConnected")
            postValue(isConnected)
        }
    }
}
