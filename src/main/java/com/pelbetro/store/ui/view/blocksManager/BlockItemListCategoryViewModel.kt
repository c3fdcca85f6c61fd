/*
 * Holds the Context and the Category for a list item. @JvmField exposes category as a plain field
 * to Java.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category

class BlockItemListCategoryViewModel(val context: Context, @JvmField val category: Category) {

}
