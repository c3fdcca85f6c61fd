/*
 * Carries the name and color bound into a button row's layout.
 */
package com.pelbetro.store.ui.view.blocksManager.unique

import android.content.Context

class BlockItemListButtonViewModel(
    @JvmField val context: Context,
    @JvmField val name: String,
    @JvmField val color: String
) {
    companion object
}
