/*
 * Campaign details: both dates are required strings, loginRequired is a required flag, and every
 * other field may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.productList.campaignDetails

data class CampaignDetail(
    val dateEnd: String,
    val dateStart: String,
    val description: String?,
    val title: String?,
    val loginRequired: Boolean,
    val subtitle: String?,
    val conditions: String?,
    val coupon: String?,
    val detailUrl: String?,
    val paletteColorId: String?
)
