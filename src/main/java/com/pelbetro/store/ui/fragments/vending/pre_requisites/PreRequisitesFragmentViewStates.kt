/*
 * Events the pre-requisites screen can receive: success and failure outcomes with no payload for
 * the sitemap, support information and pre-requisites requests, and SendPreRequisites, which
 * carries the list of pre-requisite values.
 */
package com.pelbetro.store.ui.fragments.vending.pre_requisites

import com.pelbetro.store.comm.retrofit.dto.PreRequisitesValuesDto
import com.pelbetro.store.ui.BaseViewStates

sealed class PreRequisitesFragmentViewStates() : BaseViewStates {
    object SitemapSuccess : PreRequisitesFragmentViewStates()
    object SitemapInsuccess : PreRequisitesFragmentViewStates()
    object SupportInformationSuccess : PreRequisitesFragmentViewStates()
    object SupportInformationInsuccess : PreRequisitesFragmentViewStates()
    class SendPreRequisites(val list: List<PreRequisitesValuesDto>) : PreRequisitesFragmentViewStates()
    object PreRequisitesSuccess : PreRequisitesFragmentViewStates()
    object PreRequisitesInsuccess : PreRequisitesFragmentViewStates()
}
