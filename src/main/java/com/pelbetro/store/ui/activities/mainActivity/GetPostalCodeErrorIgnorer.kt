/*
 * Takes a failed postal-code fetch and drops it, with no logging and no event posted.
 */
package com.pelbetro.store.ui.activities.mainActivity

object GetPostalCodeErrorIgnorer : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
    }
}
