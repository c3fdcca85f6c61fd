package com.pelbetro.store.ui.view.blocksManager.unique

import android.content.Context

/**
 * Set as binding variable 5 on the "BUTTON" item layout by StaggeredUniqueAdapter.
 */
class BlockItemListButtonViewModel(
    val context: Context,
    val name: String,
    val color: String
) {
    companion object
}
