/*
 * Logs a failed insertKeyRedis call at info level, including the throwable's string form.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

object InsertKeyRedisErrorLogger : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        Timber.i("ERROR insertKeyRedis $e")
    }
}
