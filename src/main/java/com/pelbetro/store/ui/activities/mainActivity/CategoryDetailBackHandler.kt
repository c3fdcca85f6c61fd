/*
 * Stateless fragment callback that casts the given fragment to CategoryDetailFragment and returns
 * the result of its onBackPressed.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragment

internal object CategoryDetailBackHandler : (Fragment) -> Boolean {
    override fun invoke(frag: Fragment): Boolean = (frag as CategoryDetailFragment).onBackPressed()
}
