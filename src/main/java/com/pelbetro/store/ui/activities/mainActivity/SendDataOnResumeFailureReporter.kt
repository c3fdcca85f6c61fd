/*
 * Logs a failed sendDataOnResume call at error level with its stack trace and a SplashViewModel
 * message.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

object SendDataOnResumeFailureReporter : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        Timber.e(e, "SplashViewModel sendDataOnResume")

    }
}
