/*
 * Holds one promo list item's data and picks the colour of its second text line from the palette.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.content.Context
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PromoValueDto
import com.pelbetro.store.utils.extensions.resolveColor

class BlockItemListPromoViewModel(
   val context: Context,
   val promo: PromoValueDto,
   val palette: PaletteValueDto,
   val magicCart: Boolean) {

    /**
     * Uses palette.promo.magicCart.line2 when magicCart is true, otherwise palette.promo.line2,
     * then passes that value to resolveColor together with R.color.greyIcons.
     */
    fun getTextColor(): Int {
        val resolvePaletteColor = if (magicCart) {
            palette.promo.magicCart.line2
        } else {
            palette.promo.line2
        }
        return resolveColor(context, R.color.greyIcons, resolvePaletteColor)
    }
}
