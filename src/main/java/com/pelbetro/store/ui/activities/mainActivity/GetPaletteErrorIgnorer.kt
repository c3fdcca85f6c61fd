/*
 * Takes a failed palette fetch and drops it, leaving mapPalette and the posted events unchanged.
 */
package com.pelbetro.store.ui.activities.mainActivity

object GetPaletteErrorIgnorer : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
    }
}
