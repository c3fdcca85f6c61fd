/*
 * Stateless fragment callback that casts the given fragment to ProductListFragment and calls its
 * changeIconFilterAppliedsDettach method.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment

internal object ProductListFilterDetacher : (Fragment) -> Unit {
    override fun invoke(frag: Fragment) = (frag as ProductListFragment).changeIconFilterAppliedsDettach()
}
