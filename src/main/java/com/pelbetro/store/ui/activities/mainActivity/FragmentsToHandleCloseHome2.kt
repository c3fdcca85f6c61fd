/*
 * Casts the fragment to NewInFragment and returns the result of its onBackPressed, letting the
 * caller know if it was consumed.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.news.NewInFragment

internal object FragmentsToHandleCloseHome2: (Fragment) -> Boolean {
    override fun invoke(frag: Fragment): Boolean {
        val newInFrag = frag as NewInFragment
        return newInFrag.onBackPressed()
    }
}
