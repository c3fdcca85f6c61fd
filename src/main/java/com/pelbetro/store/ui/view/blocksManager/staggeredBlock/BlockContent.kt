/*
 * Holds the payload of one staggered block cell, with one nullable property per kind of value DTO.
 * Every property defaults to null, so an instance can carry any subset of them and readers must
 * null-check each one.
 */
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
 * No argument is required; BlockContent() builds an instance with all nine fields null.
 */
data class BlockContent(
    val product: ProductValueDto? = null,
    val postalCode: PostalCodeValueDto? = null,
    val freeShipping: FreeShippingValueDto? = null,
    val social: SocialValueDto? = null,
    val image: ImageValueDto? = null,
    val text: TextValueDto? = null,
    val seeMore: SeeMoreValueDto? = null,
    val promo: PromoValueDto? = null,
    val combo: Combo? = null
)
