/*
 * Holds the context, text value and palette for one text list item as Java-visible fields.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.TextValueDto

class BlockItemListTextViewModel(
    @JvmField val context: Context,
    @JvmField val text: TextValueDto,
    @JvmField val palette: PaletteValueDto
) {

}
