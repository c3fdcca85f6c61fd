/*
 * Casts the fragment to MenuFragment and calls backToMainMenu on it; any other fragment type
 * throws ClassCastException.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.menu.MenuFragment

internal object BackMainMenu : (Fragment) -> Unit {
    override fun invoke(frag: Fragment) {
        val menuFrag = frag as MenuFragment
        menuFrag.backToMainMenu()
    }
}
