/*
 * Wraps the shared result status together with the values of a social favourites response.
 */
package com.pelbetro.store.comm.retrofit.dto.favourites.social

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class SocialFavouritesDto(
    val result: DefaultResultDto,
    val values: SocialFavouritesValuesDto
)
