/*
 * Wraps a list of Attachment values so they travel as one value.
 */
package com.pelbetro.store.comm.retrofit.body

data class PostAttachmentBody(val attachments: List<Attachment>)
