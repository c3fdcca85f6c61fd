/*
 * Casts the fragment to CategoryDetailFragment and returns the result of its onBackPressed; any
 * other fragment type makes the cast throw ClassCastException.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragment

internal object FragmentsToHandleBackMainHome5: (Fragment) -> Boolean {
    override fun invoke(frag: Fragment): Boolean {
        val categoryDetailFrag = frag as CategoryDetailFragment
        return categoryDetailFrag.onBackPressed()
    }
}
