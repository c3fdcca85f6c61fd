/*
 * Error callback that logs any throwable it receives at error level through Timber.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

internal object ResumeWebviewBusErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "MainViewModel webviewBus")
    }
}
