/*
 * Groups a block's content as optional lists, one per element kind, plus combos, a total count, a
 * hash and group ids.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

import com.pelbetro.store.comm.retrofit.dto.homepage.combo.Combo

/**
 * Every field is nullable, so a reader must handle a block that carries only some lists, or none
 * at all.
 */
data class BlockValueDto(
    val products: List<ProductValueDto>?,
    val free_shipping: List<FreeShippingValueDto>?,
    val image: List<ImageValueDto>?,
    val postal_code: List<PostalCodeValueDto>?,
    val social: List<SocialValueDto>?,
    val text: List<TextValueDto>?,
    val see_more: List<SeeMoreValueDto>?,
    val promo: List<PromoValueDto>?,
    val combos: List<Combo>?,
    val total: Int?,
    val hash: String?,
    val groupIds: List<String>?,
)
