/*
 * Carries the context, free-shipping value and palette for one free-shipping list item as
 * Java-visible @JvmField fields, with no behaviour of its own.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.FreeShippingValueDto

class BlockItemListFreeShippingViewModel(
    @JvmField val context: Context,
    @JvmField val freeShipping: FreeShippingValueDto,
    @JvmField val palette: PaletteValueDto
) {

}
