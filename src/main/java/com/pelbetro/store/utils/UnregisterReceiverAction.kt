/*
 * Unregisters the given broadcast receiver from the context that rxConnectivity holds, when run as
 * an RxJava Action.
 */
package com.pelbetro.store.utils

import android.content.BroadcastReceiver
import io.reactivex.functions.Action
import timber.log.Timber

class UnregisterReceiverAction (
    private val rxConnectivity: RxConnectivity,
    private val internetBroadcast: BroadcastReceiver
) : Action {
    
    override fun run() {
        try {
            rxConnectivity.context.unregisterReceiver(internetBroadcast)
        } catch (e: IllegalArgumentException) {
            // unregisterReceiver throws IllegalArgumentException for an unregistered receiver, so
            // a repeated run only logs this warning.
            Timber.w("The receiver is already not registered.")
        }
    }
}
