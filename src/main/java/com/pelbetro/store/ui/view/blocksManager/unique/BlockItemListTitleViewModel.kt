/*
 * Bound to title rows; only name is a property, while context is a plain parameter.
 */
package com.pelbetro.store.ui.view.blocksManager.unique

import android.content.Context

class BlockItemListTitleViewModel(
    context: Context,
    @JvmField val name: String
) {
    companion object
}
