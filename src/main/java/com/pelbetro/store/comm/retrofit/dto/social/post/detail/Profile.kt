/*
 * Groups a profile's numeric id, image and name, all non-nullable.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

data class Profile(
    val id: Int,
    val image: String,
    val name: String
)
