/*
 * Logs a failed refreshable-indicators check as a Timber warning, keeping only the throwable's
 * message and not its stack trace.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

object CheckRefreshableIndicatorsErrorLogger :
    ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        Timber.w("checkRefreshableIndicators ${e.message}")
    }
}
