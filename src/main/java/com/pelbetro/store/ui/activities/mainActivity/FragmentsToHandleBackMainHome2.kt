/*
 * Casts the fragment to HomeFragment and calls tapTabReselectHomeFrag on it, returning nothing to
 * the caller.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.home.HomeFragment

internal object FragmentsToHandleBackMainHome2: (Fragment) -> Unit {
    override fun invoke(frag: Fragment) {
        val homeFrag = frag as HomeFragment
        homeFrag.tapTabReselectHomeFrag()
    }
}
