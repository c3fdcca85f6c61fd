/*
 * Defines the states that the social post dialog can report for loading pending comments, posting
 * a comment, putting a child comment and fetching profile comments. Each success state carries the
 * returned data, while each Insuccess object carries no data.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog

import com.pelbetro.store.comm.retrofit.dto.social.post.comments.PostCommentsValues
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.SocialComment

sealed class PelbetroDialogSocialViewStates {
    /**
     * Holds the comment list for the pending-comments load, which the comment adapter takes
     * through updatePendingComments.
     */
    class PendingCommentsSuccess(val values: List<SocialComment>) :
        PelbetroDialogSocialViewStates()

    object PendingCommentsInsuccess : PelbetroDialogSocialViewStates()
    class PostCommentsSuccess(val values: SocialComment) : PelbetroDialogSocialViewStates()
    class PutChildCommentSuccess(val values: PostCommentsValues) : PelbetroDialogSocialViewStates()
    object PutChildCommentInsuccess : PelbetroDialogSocialViewStates()
    object PostCommentsInsuccess : PelbetroDialogSocialViewStates()
    class GetSocialProfileCommentsSuccess(val values: PostCommentsValues) :
        PelbetroDialogSocialViewStates()

    object GetSocialProfileCommentsInsuccess : PelbetroDialogSocialViewStates()
}
