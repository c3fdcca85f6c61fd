package com.pelbetro.store.ui.view.magicCardBlockManager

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
 * Answers to one magic cart block's promotion request, posted on the shared
 * MagicCartBlockAdapterViewModel bus. successIndex is the block index the request was made for,
 * so each block adapter keeps only its own answers.
 */
sealed class MagicCartBlockAdapterViewStates {

    class GetProductPromotionSuccess(
        val successIndex: Int,
        val products: List<ProductValueDto>?,
        val postalCode: List<PostalCodeValueDto>?,
        val freeShipping: List<FreeShippingValueDto>?,
        val social: List<SocialValueDto>?,
        val listImage: List<ImageValueDto>?,
        val text: List<TextValueDto>?,
        val seeMore: List<SeeMoreValueDto>?,
        val promo: List<PromoValueDto>?,
        val combo: List<Combo>?,
        val productSort: String
    ) : MagicCartBlockAdapterViewStates()

    class GetProductPromotionInsuccess(val successIndex: Int, val error: String) : MagicCartBlockAdapterViewStates()
}
