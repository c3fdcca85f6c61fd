/*
 * Lists every outcome the product list screen can be sent: success and failure states for filters,
 * sorts, products, partner URLs, origin-traffic updates and campaign details, plus a plain adapter
 * refresh. Because the class is sealed, a when over these states can be exhaustive without an else
 * branch.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.productList.FilterDto
import com.pelbetro.store.comm.retrofit.dto.productList.ProductDto
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto
import com.pelbetro.store.comm.retrofit.dto.productList.campaignDetails.CampaignDetail
import com.pelbetro.store.ui.BaseViewStates

sealed class  ProductListFragmentViewStates: BaseViewStates {
    /**
     * States with a payload are plain classes, not data classes, so two instances compare by
     * identity, while the object states are singletons that can be matched with is or ==.
     */
    class GetFiltersSuccess( val listFilters : List<FilterDto>  ) : ProductListFragmentViewStates()
    class GetFiltersInsuccess(val cfRay: String) : ProductListFragmentViewStates()

    class GetSortsSuccess( val listSorts : List<SortDto>  ) : ProductListFragmentViewStates()
    object GetSortsInsuccess: ProductListFragmentViewStates()

    class GetProductsSuccess( val listProductsSuccess : List<ProductDto>  ) : ProductListFragmentViewStates()
    object RefreshAdapter: ProductListFragmentViewStates()
    /**
     * Keeps the page number of the failed request alongside the cfRay value.
     */
    class GetProductsInsuccess(val page: Int, val cfRay: String) : ProductListFragmentViewStates()

    class GetURLPartnersSuccess(val url: String): ProductListFragmentViewStates()

    class GetURLPartnersInsuccess(val id: String, val ot: String, val queryParam:List<QueryParam>?, val type: String, val storeId:String, val languageId:String):ProductListFragmentViewStates()

    object UpdateOriginTrafficSuccess: ProductListFragmentViewStates()
    object UpdateOriginTrafficInsuccess : ProductListFragmentViewStates()
    object UpdateOriginTrafficInsuccess428 : ProductListFragmentViewStates()

    class CampaignDetailsSuccess(val campaignDetail: CampaignDetail): ProductListFragmentViewStates()
    object CampaignDetails204: ProductListFragmentViewStates()
    object CampaignDetailsInsuccess: ProductListFragmentViewStates()
}
