/*
 * Describes one linked social network by numeric id, link string and name.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.detail

data class SocialNetwork (
    val id: Int,
    val link: String,
    val name: String
)
