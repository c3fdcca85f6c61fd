/*
 * Describes one profile campaign: coupon identifiers, end date as a plain string rather than a
 * date type, palette color, quantity and a nested product offer; only subtitle, templateElementId
 * and title accept null.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.campaign

import androidx.annotation.Keep

@Keep
data class ProfileCampaignValue(
    val campaignId : String,
    val coupon : String,
    val couponID : String,
    val couponIdAGR: String,
    val couponIdSubmittedBy: String,
    val dateEnd: String,
    val paletteColorId: String,
    val product_offer : ProductOffer,
    val quantity: Int,
    val subtitle: String?,
    val templateElementId: String?,
    val title: String?

)
