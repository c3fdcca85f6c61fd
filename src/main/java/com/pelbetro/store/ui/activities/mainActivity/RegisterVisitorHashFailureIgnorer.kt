/*
 * Takes a failed visitor-hash registration and drops it, with no logging and no event posted.
 */
package com.pelbetro.store.ui.activities.mainActivity

object RegisterVisitorHashFailureIgnorer : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
    }
}
