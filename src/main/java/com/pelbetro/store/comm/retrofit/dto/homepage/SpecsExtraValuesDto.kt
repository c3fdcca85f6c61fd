/*
 * Holds nullable extra values: a string-to-string map, coupon settings, flags stored as strings
 * and a list of images.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

data class SpecsExtraValuesDto(
    val Block: Map<String, String>?,
    val couponId: String?,
    val forcePersonCoupon: String?,
    val isCombo: String?,
    val isExternalBenefit: String?,
    val images: List<String>?,
    val titleAlign: String?
)
