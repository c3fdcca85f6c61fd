package com.pelbetro.store.ui.fragments.categories.productList.filterProductList

import android.content.Context
import android.view.View

/**
 * Exposes display values for one optional group and child pair; a null child or group makes the
 * matching title the text "null".
 */
class ProductListExpandableFilterItemViewModel(
    val context: Context,
    private val group: GroupFilter?,
    private val child : ChildFilter?
    ) {

    val title: String
    get() = child?.name.toString()

    val titleGroup: String
    get() = group?.title.toString()

    val childApplied: Boolean
    get() = child?.applied?.toInt() == 1

    val hasChilds: Int
    get() = if(group?.itemCount==1){ View.GONE }else{ View.VISIBLE }

    val numItems: String
    get() = if (child?.total?.isNotEmpty() == true) " (" + child?.total + ")" else  ""


}
