/*
 * Holds a comment and its client details; the four leading strings are required, while date,
 * threading and flag fields may be null.
 */
package com.pelbetro.store.comm.retrofit.body

data class PostCommentBody(
	val clientCode: String, val clientEmail: String, val clientName: String, val comment: String,
	val date: String?, val hasChild: Boolean?, val id: String?, val isAuthor: Boolean?,
	val isQuestion: Boolean?, val parentId: String?
)
