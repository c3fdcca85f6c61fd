/*
 * One-shot results that the social profile view model posts to its fragment. Each request has a
 * Success class that carries the returned values and an Insuccess object that carries nothing.
 * GetSocialProfile204 is shared by every request.
 */
package com.pelbetro.store.ui.fragments.social.profile

import com.pelbetro.store.comm.retrofit.dto.social.post.list.ListPostValue
import com.pelbetro.store.comm.retrofit.dto.social.profile.campaign.ProfileCampaignValue
import com.pelbetro.store.comm.retrofit.dto.social.profile.detail.ProfileDetailValue
import com.pelbetro.store.comm.retrofit.dto.social.profile.products.ProfileProductsValues
import com.pelbetro.store.ui.BaseViewStates

sealed class SocialProfileFragmentViewStates:BaseViewStates {
    /**
     * The payload is nullable, so the receiver must handle null values.
     */
    class GetSocialProfileProductsSuccess(val profileProducts: ProfileProductsValues?):SocialProfileFragmentViewStates()
    object GetSocialProfileProductsInsuccess:SocialProfileFragmentViewStates()
    /**
     * pageNumebr holds the page number that was requested.
     */
    class GetSocialListPostSuccess(val listPostValue: ListPostValue, val pageNumebr: Int):SocialProfileFragmentViewStates()
    /**
     * Posted when the server answers with errorId "204" for any request, with no payload.
     */
    object GetSocialProfile204:SocialProfileFragmentViewStates()

    object GetSocialListPostInsuccess:SocialProfileFragmentViewStates()
    class GetSocialProfileDetailSuccess(val profileDetail: ProfileDetailValue?):SocialProfileFragmentViewStates()
    object GetSocialProfileDetailInsuccess:SocialProfileFragmentViewStates()
    object GetSocialProfileCampaignInsuccess:SocialProfileFragmentViewStates()
    class GetSocialProfileCampaignSuccess(val profileCampaign: List<ProfileCampaignValue>?):SocialProfileFragmentViewStates()

}
