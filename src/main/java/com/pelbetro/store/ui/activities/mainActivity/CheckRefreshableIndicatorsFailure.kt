/*
 * Logs a failed refreshable-indicators check at error level with its stack trace, then maps it to
 * the RefreshableIndicatorsInsuccess view state.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

object CheckRefreshableIndicatorsFailure : ((Throwable) -> MainViewStates) {
    override fun invoke(it: Throwable): MainViewStates {
        Timber.e(it, "checkRefreshableIndicators")
        return MainViewStates.RefreshableIndicatorsInsuccess
    }
}
