/*
 * Wraps the non-null list of Banner entries that BlockBannerDto carries as its values.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.banner

data class BannerValueDto(
    val banners: List<Banner>
)
