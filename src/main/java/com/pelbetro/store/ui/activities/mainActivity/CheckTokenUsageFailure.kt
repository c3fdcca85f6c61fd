/*
 * Takes a failed token-usage check and drops it, with no logging and no state change.
 */
package com.pelbetro.store.ui.activities.mainActivity

object CheckTokenUsageFailure : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
    }
}
