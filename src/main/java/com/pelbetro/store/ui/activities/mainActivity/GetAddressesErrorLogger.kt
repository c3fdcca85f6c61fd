/*
 * Logs the message of a failed address fetch at info level, right after the getAddresses prefix
 * with no separator.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

object GetAddressesErrorLogger : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        Timber.i("getAddresses${e.message}")
    }
}
