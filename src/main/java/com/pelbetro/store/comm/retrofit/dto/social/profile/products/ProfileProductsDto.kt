/*
 * Pairs a DefaultResultDto status with a ProfileProductsValues payload; both fields are declared
 * non-nullable.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.products

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ProfileProductsDto(
        val result: DefaultResultDto,
        val values: ProfileProductsValues
)
