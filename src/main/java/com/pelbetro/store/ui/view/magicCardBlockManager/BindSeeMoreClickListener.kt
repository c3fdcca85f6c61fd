/*
 * Sends a single click on a see-more item to the adapter's item-click handler, passing the
 * palette's id where the other item listeners pass null.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.view.View
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

internal class BindSeeMoreClickListener(
	private val adapter: MagicCartBlockAdapter,
	private val holder: MagicCartBlockAdapter.ItemHolder,
	private val paletteValue: PaletteValueDto,
) : OnSingleClick
{
	override fun onSingleClick(view: View) {
		Timber.i("onSingleClick ")
		// The position is read at click time, and the id comes from the palette given at
		// construction.
		adapter.handleItemClick(holder.layoutPosition, paletteValue.id)
	}
}
