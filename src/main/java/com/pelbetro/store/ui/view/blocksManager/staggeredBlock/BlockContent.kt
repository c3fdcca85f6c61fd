package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import com.pelbetro.store.comm.retrofit.dto.homepage.combo.Combo
import com.pelbetro.store.comm.retrofit.dto.homepage.product.FreeShippingValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ImageValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PostalCodeValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PromoValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SeeMoreValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SocialValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.TextValueDto

/**
 * Every field is nullable and none is required, so one block item may carry any mix of them, or
 * none; readers must null-check each field before use.
 */
data class BlockContent(
    val product: ProductValueDto?,
    val postalCode: PostalCodeValueDto?,
    val freeShipping: FreeShippingValueDto?,
    val social: SocialValueDto?,
    val image: ImageValueDto?,
    val text: TextValueDto?,
    val seeMore: SeeMoreValueDto?,
    val promo: PromoValueDto?,
    val combo: Combo?
)
