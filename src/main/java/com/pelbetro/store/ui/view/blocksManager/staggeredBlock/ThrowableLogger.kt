/*
 * Error handler that logs any throwable at debug level and otherwise ignores it.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import timber.log.Timber

internal object ThrowableLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
