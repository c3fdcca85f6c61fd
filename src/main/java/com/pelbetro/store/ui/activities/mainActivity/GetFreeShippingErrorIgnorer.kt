/*
 * Takes a failed free-shipping fetch and drops it, with no logging and no event posted.
 */
package com.pelbetro.store.ui.activities.mainActivity

object GetFreeShippingErrorIgnorer : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
    }
}
