/*
 * Carries a required label with optional coupon, end date and icon strings.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class LabelData(
    val label: String,
    val coupon: String?,
    val dateEnd: String?,
    val icon: String?,
)
