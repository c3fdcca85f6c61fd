/*
 * Lists the outcomes the search screen can receive: product list loads, recent searches, partner
 * URL requests, origin-traffic updates, filters and sorts. Classes carry a payload; objects carry
 * none. Because the type is sealed, a when over it can cover every case.
 */
package com.pelbetro.store.ui.fragments.search

import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.productList.FilterDto
import com.pelbetro.store.comm.retrofit.dto.productList.ProductDto
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto
import com.pelbetro.store.comm.retrofit.dto.search.recentSearch.TermRecentSearchDto
import com.pelbetro.store.ui.BaseViewStates

sealed class SearchFragmentViewStates : BaseViewStates {

    class GetListSuccess(val products: List<ProductDto>, val clearOldItems: Boolean) : SearchFragmentViewStates()

    /**
     * The failure, empty and no-results states all still carry a term list, so each can show
     * recent terms.
     */
    class GetListInsuccess(val termList: List<TermRecentSearchDto>) : SearchFragmentViewStates()

    class GetListEmpty(val termList: List<TermRecentSearchDto>) : SearchFragmentViewStates()

    class GetListSuccessWithoutResults(val termList: List<TermRecentSearchDto>) : SearchFragmentViewStates()

    class GetRecentSearchedSuccess(val type: String, val termList: List<TermRecentSearchDto>) : SearchFragmentViewStates()

    object GetRecentSearchedInsuccess : SearchFragmentViewStates()

    class GetURLPartnersSuccess(val url: String) : SearchFragmentViewStates()

    /**
     * This failure returns the request's inputs to the receiver; queryParam may be null.
     */
    class GetURLPartnersInsuccess(
        val id: String, val ot: String, val queryParam: List<QueryParam>?, val type: String,
        val storeId: String, val languageId: String
    ) : SearchFragmentViewStates()

    object UpdateOriginTrafficSuccess : SearchFragmentViewStates()

    object UpdateOriginTrafficInsuccess : SearchFragmentViewStates()

    class GetFiltersSuccess(val listFilters: List<FilterDto>) : SearchFragmentViewStates()

    /**
     * Filter failure carries a cfRay string, while sort failure carries nothing.
     */
    class GetFiltersInsuccess(val cfRay: String) : SearchFragmentViewStates()

    object GetSortsInsuccess : SearchFragmentViewStates()

    class GetSortsSuccess(val listSorts: List<SortDto>) : SearchFragmentViewStates()

}
