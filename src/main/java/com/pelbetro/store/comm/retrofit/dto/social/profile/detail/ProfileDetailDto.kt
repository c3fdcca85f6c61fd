/*
 * Wraps a profile detail response as the shared DefaultResultDto result plus the
 * ProfileDetailValue payload.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.detail

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ProfileDetailDto (
    val result: DefaultResultDto,
    val values: ProfileDetailValue
)
