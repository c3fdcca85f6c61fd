/*
 * Answers whether any network is currently active by checking the ConnectivityManager's active
 * network; appContext must be assigned before isNetworkAvailable is first read.
 */
package com.pelbetro.store.comm

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

object NetworkUtilImpl : NetworkUtil {

    lateinit var appContext: Application
    var connectivityManager: ConnectivityManager? = null

    val isNetworkAvailable: Boolean
        get() {
            // The manager is looked up once, then cached in this field for later reads.
            connectivityManager = connectivityManager
                ?: appContext.getSystemService(
                    Context
                        .CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            val networkInfo = connectivityManager!!.activeNetwork
            //Какой то тип сети работает
            return networkInfo != null
        }
}
