package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SeeMoreValueDto

/**
 * View model of a "see more" block (item_block_see_more). The item's own title and subtitle win;
 * the block's show-more title and button texts are the defaults.
 */
class BlockItemListSeeMoreViewModel(
    @JvmField val context: Context,
    @JvmField val item: SeeMoreValueDto,
    @JvmField val colors: PaletteValueDto,
    buttonDescription: String?,
    titleDescription: String?
) {
    @JvmField
    val defaultTitle: String? = titleDescription

    @JvmField
    val defaultSubtitle: String? = buttonDescription
}
