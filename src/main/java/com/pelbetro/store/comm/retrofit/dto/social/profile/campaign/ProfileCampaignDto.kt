/*
 * Pairs the shared default result object with the list of profile campaign entries carried in
 * values.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.campaign

import androidx.annotation.Keep
import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

@Keep
data class ProfileCampaignDto(
    val result : DefaultResultDto,
    val values : List<ProfileCampaignValue>
)
