/*
 * Bound to empty rows; only name is a property, while context and color are plain parameters.
 */
package com.pelbetro.store.ui.view.blocksManager.unique

import android.content.Context

class BlockItemListEmptyViewModel(
    context: Context,
    @JvmField val name: String,
    color: String
)
