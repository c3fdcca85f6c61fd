/*
 * Defines the events SocialPostFragmentViewModel posts. Profile detail, post detail and comments
 * each have a Success state carrying the loaded values and an Insuccess object. GetSocialPost204
 * is emitted when either detail request fails with errorId "204".
 */
package com.pelbetro.store.ui.fragments.social.post

import com.pelbetro.store.comm.retrofit.dto.social.post.comments.PostCommentsValues
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.PostDetailValue
import com.pelbetro.store.comm.retrofit.dto.social.profile.detail.ProfileDetailValue
import com.pelbetro.store.ui.BaseViewStates

sealed class SocialPostFragmentViewStates(): BaseViewStates{
    /**
     * profileDetail is nullable, unlike the payloads of the other Success states.
     */
    class GetSocialProfileDetailSuccess(val profileDetail: ProfileDetailValue?) :SocialPostFragmentViewStates()
    object GetSocialProfileDetailInsuccess :SocialPostFragmentViewStates()

    class GetSocialPostDetailSuccess(val postDetailValue: PostDetailValue) :SocialPostFragmentViewStates()
    object GetSocialPostDetailInsuccess :SocialPostFragmentViewStates()

    object GetSocialPost204 :SocialPostFragmentViewStates()
    class GetSocialProfileCommentsSuccess(val values: PostCommentsValues) :SocialPostFragmentViewStates()
    object GetSocialProfileCommentsInsuccess :SocialPostFragmentViewStates()
}
