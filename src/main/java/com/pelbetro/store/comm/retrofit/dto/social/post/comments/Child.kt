/*
 * Recursive comment node whose childs hold replies of the same shape, while parentId and postId
 * place it within a post's thread.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.comments

data class Child(
    val channel: String?,
    val childs: List<Child>?,
    val clientCode: String?,
    val clientEmail: String?,
    val clientName: String?,
    val comment: String,
    val date: String,
    val hasChild: Boolean,
    val id: String,
    val isAuthor: Boolean?,
    val isQuestion: Boolean?,
    val language: String?,
    val parentId: String?,
    val postId: Int,
    val store: String?
)
