/*
 * Describes one comment record as an immutable data class whose only non-null fields are date,
 * hasChild and id.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.comments

/**
 * The nullable fields accept absent values; date, hasChild and id must always be supplied, and
 * nothing here links hasChild to whether childs is empty.
 */
data class SocialComment(
    val channel: String?,
    val childs: List<Child>?,
    val clientCode: String?,
    val clientEmail: String?,
    val clientName: String?,
    val comment: String?,
    val date: String,
    val hasChild: Boolean,
    val id: String,
    val isAuthor: Boolean?,
    val isQuestion: Boolean?,
    val language: String?,
    val parentId: String?,
    val postId: Int?,
    val store: String?
)
