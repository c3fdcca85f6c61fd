/*
 * Holds one combo entry: ids, discount and prices as strings, its ProductValueDto list, and
 * absolute and relative URLs. Only label may be null; every other property must be supplied.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.combo

import com.pelbetro.store.comm.retrofit.dto.homepage.product.LabelData
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto

data class Combo(
    val comboId: String,
    val discount: String,
    val label: String?,
    val labelData: LabelData,
    val price: String,
    val priceReference: String,
    val products: List<ProductValueDto>,
    val url: String,
    val urlRelative: String,
    val templateElementId: String,
    val imageFormStatus: String
)
