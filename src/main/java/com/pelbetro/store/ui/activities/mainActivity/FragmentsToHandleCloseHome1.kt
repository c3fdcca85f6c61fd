/*
 * Casts the fragment to ProductListFragment and returns the result of its onBackPressed, letting
 * the caller see whether the press was consumed.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment

internal object FragmentsToHandleCloseHome1: (Fragment) -> Boolean {
    override fun invoke(frag: Fragment): Boolean {
        val prodListFrag = frag as ProductListFragment
        return prodListFrag.onBackPressed()
    }
}
