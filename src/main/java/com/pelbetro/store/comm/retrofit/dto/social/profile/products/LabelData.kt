/*
 * Holds four optional label strings; dateEnd stays an unparsed String.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.products

data class LabelData(
    val coupon: String?,
    val dateEnd: String?,
    val icon: String?,
    val label: String?
)
