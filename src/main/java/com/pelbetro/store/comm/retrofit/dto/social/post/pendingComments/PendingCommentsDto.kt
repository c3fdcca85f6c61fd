/*
 * Wraps pending social comments with the shared default result object; values carries the comments
 * and may be an empty list.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.pendingComments

import androidx.annotation.Keep
import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.SocialComment

@Keep
data class PendingCommentsDto(
        val result: DefaultResultDto,
        val values: List<SocialComment>
)
