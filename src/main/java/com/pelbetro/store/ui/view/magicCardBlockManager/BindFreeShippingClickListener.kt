/*
 * Sends a single click on a free-shipping item to the adapter's shared item-click handler, with no
 * id.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.view.View
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

internal class BindFreeShippingClickListener(
	private val adapter: MagicCartBlockAdapter,
	private val holder: MagicCartBlockAdapter.ItemHolder,
) : OnSingleClick
{
	override fun onSingleClick(view: View) {
		Timber.i("onSingleClick ")
		// The position is read when the click happens, not stored when the row is bound.
		adapter.handleItemClick(holder.layoutPosition, null)
	}
}
