/*
 * Holds one page of social favourite blocks together with hit and page totals.
 */
package com.pelbetro.store.comm.retrofit.dto.favourites.social

import com.google.firebase.firestore.PropertyName

/**
 * Firestore maps the hyphenated "available-pages" key onto the nullable availablePages field.
 */
data class SocialFavouritesValuesDto(
    @field:PropertyName("available-pages") val availablePages : Int?,
    val hits: Int,
    val pages: Int,
    val socialBlocks: List<SocialFavouriteBlock>
)
