/*
 * Holds the group id strings attached to a campaign's product offer.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.campaign

import androidx.annotation.Keep

@Keep
data class ProductOffer(
        val groupId: List<String>
)
