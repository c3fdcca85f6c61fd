/*
 * Holds one campaign's values as a plain data class; every one of its seventeen fields is
 * nullable, and dateEnd is typed Any?, so callers must check for both null and type before use.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

data class CampaignData(
        val bestMatch: Boolean?,
        val campaignId: Int?,
        val counter: Int?,
        val couponId: String?,
        val dateEnd: Any?,
        val endDate: String?,
        val endDateStoreLocalTime: String?,
        val label: String?,
        val labelHtml: String?,
        val labelId: String?,
        val layoutId: String?,
        val remainingUnits: String?,
        val replacePercent: Int?,
        val replaceValue: Int?,
        val rowOrder: Int?,
        val startDate: String?,
        val startDateStoreLocalTime: String?
)
