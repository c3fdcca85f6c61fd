/*
 * Treats the fragment as a CategoriesFragment and calls onBackMainViewPager; a fragment of any
 * other type throws ClassCastException.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.categories.CategoriesFragment

internal object FragmentsToHandleBackMainCategories1: (Fragment) -> Unit {
    override fun invoke(frag: Fragment) {
        val catFrag = frag as CategoriesFragment
        catFrag.onBackMainViewPager()
    }
}
