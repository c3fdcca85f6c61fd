/*
 * Pairs the banner values with a DefaultResultDto; both fields are declared non-null.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.banner

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class BlockBannerDto(
    val values: BannerValueDto,
    val result: DefaultResultDto
)
