/*
 * Pairs a coupon identifier with an integer discount; profile detail values carry a list of these.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.detail

data class Coupon (
    val couponID: String,
    val discount: Int
)
