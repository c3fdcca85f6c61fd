/*
 * Lists the outcomes the home screen can report: a partner URL on success or, on failure, every
 * input of that URL request, plus data-free success and failure markers for two other calls.
 */
package com.pelbetro.store.ui.fragments.home

import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.ui.BaseViewStates

sealed class HomeFragmentViewStates: BaseViewStates {

    class GetURLPartnersSuccess(val url: String) : HomeFragmentViewStates()
    class GetURLPartnersInsuccess(val id : String, val ot : String, val queryParam : List<QueryParam>?, val type : String, val storeId : String, val languageId : String) : HomeFragmentViewStates()

    object UpdateOriginTrafficSuccess : HomeFragmentViewStates()
    object UpdateOriginTrafficInsuccess : HomeFragmentViewStates()
    object GetShippingServiceSuccess : HomeFragmentViewStates()
    object GetShippingServiceInsuccess : HomeFragmentViewStates()

}
