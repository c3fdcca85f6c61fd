/*
 * Pairs one CampaignDetail with a DefaultResultDto result; neither may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.productList.campaignDetails

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class CampaignDetailDto(
    val values: CampaignDetail,
    val result: DefaultResultDto
)
