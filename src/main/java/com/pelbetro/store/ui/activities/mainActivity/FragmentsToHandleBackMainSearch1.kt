/*
 * Casts the fragment to the full-screen search web view fragment, calls its onBackPressed, and
 * returns true in every case.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewSearchFrag

internal object FragmentsToHandleBackMainSearch1: (Fragment) -> Boolean {
    override fun invoke(frag: Fragment): Boolean {
        val searchFrag = frag as PelbetroFullScreenWebViewSearchFrag
        searchFrag.onBackPressed()
        // The return value ignores what onBackPressed did, so callers always treat the press as
        // handled.
        return true
    }
}
