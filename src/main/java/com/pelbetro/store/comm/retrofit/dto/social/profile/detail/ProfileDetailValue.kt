/*
 * Describes one social profile by id, names, description, image, URL and publication count, and
 * nests its Account, Coupon list and SocialNetwork list.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.detail

data class ProfileDetailValue (

    val account: Account,
    val coupons: List<Coupon>,
    val id: Int,
    val originTraffic: String,
    val profileDescription: String,
    val profileImage: String,
    val profileUrl: String,
    val publications: Int,
    val socialName: String,
    val socialNetworks: List<SocialNetwork>,
    val userName: String
)
