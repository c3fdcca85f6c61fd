/*
 * Filter group model whose equality rests on title alone; hashCode uses the title length, so equal
 * titles hash alike and a null title throws.
 */
package com.pelbetro.store.ui.fragments.categories.productList.filterProductList

import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableGroup

class GroupFilter(title: String, param: String, items: List<ChildFilter>) : ExpandableGroup<ChildFilter>(title, param, items) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupFilter) return false

        return title == other.title
    }

    override fun hashCode(): Int {
       return title!!.length
    }
}
