/*
 * Error callback that logs the throwable's localized message through Timber and does nothing else.
 */
package com.pelbetro.store.ui.view.blocksManager

import kotlin.jvm.functions.Function1

import timber.log.Timber

internal class GenerateBusViewModelErrorAction() : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Timber.e("---**BlocksManager Error:${it.localizedMessage}")
    }
}
