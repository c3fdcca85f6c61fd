/*
 * Logs the message of a failed service-shipping fetch at info level, right after the
 * getServiceShipping prefix.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

object GetServiceShippingErrorLogger : ((Throwable) -> Unit){
    override fun invoke(e: Throwable) {
        Timber.i("getServiceShipping${e.message}")
    }
}
