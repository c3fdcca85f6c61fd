/*
 * Logs any error raised by the web view bus subscription. It serves as that subscription's error
 * callback.
 */
package com.pelbetro.store.utils.dialogs

import timber.log.Timber

internal object PelbetroDialogFullScreenWebviewErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(" CustomWebView.BusCustomWebView.webviewBus $throwable")
    }
}
