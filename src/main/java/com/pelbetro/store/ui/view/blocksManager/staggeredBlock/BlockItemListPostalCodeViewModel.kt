package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.ShippingServiceValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PostalCodeValueDto

/**
 * View model of a postal code block (item_block_postal_code). block is the palette the colours
 * come from; remainingTime is the time left until endDate, in seconds; the counter shows only
 * when there is an end date.
 */
class BlockItemListPostalCodeViewModel(
    val context: Context,
    val item: PostalCodeValueDto,
    val block: PaletteValueDto,
    val shippingService: ShippingServiceValueDto?,
    val endDate: String?,
    val remainingTime: Long
) {
    val showCounter: String?
        get() = endDate
}
