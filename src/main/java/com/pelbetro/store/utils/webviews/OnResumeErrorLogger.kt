/*
 * Error callback for web view bus subscriptions that logs the throwable through Timber.
 */
package com.pelbetro.store.utils.webviews

import timber.log.Timber

object OnResumeErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "CustomWebView.BusCustomWebView.webviewBus ")
    }

}
