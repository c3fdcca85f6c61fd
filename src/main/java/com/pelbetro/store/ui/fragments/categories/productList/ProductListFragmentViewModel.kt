/*
 * Drives a product listing screen. It asks the repository for products, filters, sort options,
 * traffic origins, campaign details and partner URLs, keeps the latest results in its fields, and
 * reports each outcome to the view by posting a ProductListFragmentViewStates event. Every request
 * is added to disposables, and all but generateURLPartner observe on the Android main thread, so
 * their callbacks write fields and post events there. The injected repository must be set by init
 * before any request method runs. Sorts are loaded lazily through getListSorts, and setNewSort
 * then edits those cached entries in place.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import android.app.Application
import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.view.WindowManager

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroException
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.originTraffic.OriginTrafficDto
import com.pelbetro.store.comm.retrofit.dto.productList.FilterDto
import com.pelbetro.store.comm.retrofit.dto.productList.ProductDto
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.widget.GlideApp
import com.squareup.moshi.Moshi

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class ProductListFragmentViewModel(val app: Application) : BaseViewModel<ProductListFragmentViewStates>(app) {

    /**
     * Replaced on each successful page load with only that page's products, so it never
     * accumulates earlier pages.
     */
    var productList: List<ProductDto> = mutableListOf()
    private var sortList: List<SortDto> = mutableListOf()
    private var filtersList: List<FilterDto> = mutableListOf()
    var listOT: List<OriginTrafficDto> = mutableListOf()

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    /**
     * Page size sent with every product request, for example 20 products for each page number.
     */
    val perPage = 20
    var isFirst = true
    var totalItems = 0
    /**
     * Records the page number of the latest updateListProducts call, set before the request
     * finishes.
     */
    var pagenumber = 0

    /**
     * The application must be a PelbetroStoreApplication, and repository and moshi are only set if
     * component is non-null; otherwise reading them later throws
     * UninitializedPropertyAccessException.
     */
    init {
        (app as PelbetroStoreApplication).component?.inject(this)

    }

    /**
     * Reads the full physical display width through getRealMetrics, so system bars are included in
     * the pixel count.
     */
    private fun calculateSizeScreen():Int {

            val displayMetrics = DisplayMetrics()
           val  windowManager =  app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            return displayMetrics.widthPixels


    }

    fun initialize() {
        calculateSizeScreen()
    }


    /**
     * The server's values go to the view on success; any error, whatever its cause, is reported as
     * the single CampaignDetails204 state.
     */
    fun campaignDetails(campaignId: String){
        disposables.add(repository.campaignDetails(campaignId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { results -> postEvent(ProductListFragmentViewStates.CampaignDetailsSuccess(results.values))},
                        { error ->
                            Timber.d(error)
                            postEvent(ProductListFragmentViewStates.CampaignDetails204)
                        }
                ))
    }

    fun updateListProducts(catId:String,campaignId:String, pageNumber: Int, sort: String, filter: Map<String, String>?, psort:String?,  hash: String?, queryParam: HashMap<String, String>?){
        pagenumber = pageNumber
        // The same width is sent as both size arguments, for example "1080" and "1080" on a
        // 1080-pixel-wide screen.
        val sizeScreen  = calculateSizeScreen()
        // A null queryParam becomes an empty HashMap, so the repository always receives a map.
        disposables.add(repository.getListProductsRemote(perPage,catId,campaignId,pageNumber,sizeScreen.toString(), sizeScreen.toString() ,sort,filter, psort, hash,queryParam ?:HashMap()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        { result ->
                            Timber.i("#### ProductListupdateProductList success " + result.toString())
                           productList = result.values.products.toMutableList()
                            Timber.i(result.toString())
                            totalItems = result.values.total
                            // A response with total 0 is treated as a failure for that page, with
                            // an empty string in place of an error code.
                            if (totalItems != 0)
                                postEvent(ProductListFragmentViewStates.GetProductsSuccess(productList))
                            else
                                postEvent(ProductListFragmentViewStates.GetProductsInsuccess(pageNumber,""))

                        },
                        { throwable ->
                            postEvent(ProductListFragmentViewStates.GetProductsInsuccess(pageNumber, if (throwable is PelbetroException) throwable.cfRay else ""))
                            // On failure totalItems is reset to 0, so a count from an earlier
                            // successful page does not remain.
                            totalItems = 0
                            throwable?.let { Timber.d(Throwable("#### updateListProducts pageNumber: $pageNumber ${throwable.message} ")) }
                        }
                )
        )
    }

    /**
     * The customer id comes from the application prefs rather than from the caller.
     */
    fun updateListFilters(catId:String,campaignId:String,filter: Map<String,String>?,  updateInRunTime: Boolean, hash: String?, queryParam: HashMap<String, String>?){
        disposables.add(repository.getListFiltersRemote(catId, campaignId, PelbetroStoreApplication.prefs.customerId, filter, hash, queryParam ?:HashMap() ).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(
                    { result ->
                        Timber.i("#### ProductListupdateProductList success")
                        filtersList = result.values.filters.toMutableList()
                        // The filters are always stored, but the view is told only when
                        // updateInRunTime is true; otherwise it must read them later through
                        // getListFilters.
                        if (updateInRunTime)
                            postEvent(ProductListFragmentViewStates.GetFiltersSuccess(filtersList))
                        Timber.i(result.toString())

                    },
                    { throwable ->
                        Timber.d(Throwable("#### updateListFilters :  ${throwable?.message} "))
                        // Handler() binds to the current thread's Looper, which here is the main
                        // thread because of observeOn, so the failure event is posted there about
                        // 500 ms later.
                        Handler().postDelayed({
                                                postEvent(ProductListFragmentViewStates.GetFiltersInsuccess(if (throwable is PelbetroException) throwable.cfRay else ""))
                                            }, 500)

                    }
            )
        )
    }

    fun updateListSorts(catId:String,campaignId:String,hash: String?, queryParam: HashMap<String, String>?){
        disposables.add(repository.getListSortsRemote(catId, campaignId, hash, queryParam ?:HashMap()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(
                    { result ->
                        result?.let{
                            Timber.i("#### ProductListupdateProductList success")
                            sortList = it.values.sorts.toMutableList()
                            postEvent(ProductListFragmentViewStates.GetSortsSuccess(sortList))
                        }?:let{
                            postEvent(ProductListFragmentViewStates.GetSortsInsuccess)
                        }
                    },
                    { throwable ->
                        postEvent(ProductListFragmentViewStates.GetSortsInsuccess)
                        throwable?.let { Timber.d(Throwable("#### updateListSorts  ${it.message} ")) }
                    }
            )
        )
    }

    fun updateOriginTraffic() {
        disposables.add(repository.getOriginTrafficRemote(PelbetroStoreApplication.prefs.customerId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        { result ->
                            Timber.i("#### updateOriginTraffic success")
                            // The stored origins are not carried in the event; the view reads them
                            // from listOT after UpdateOriginTrafficSuccess.
                            listOT = result.values.origins.toMutableList()
                            postEvent(ProductListFragmentViewStates.UpdateOriginTrafficSuccess)
                            Timber.i(result.toString())

                        },
                        { _ ->
                            postEvent(ProductListFragmentViewStates.UpdateOriginTrafficInsuccess)
                        }
                )
        )
    }

    fun setNewSort(id: String) {
        // Marks every entry whose id equals id as applied and clears all others; if no id matches,
        // every entry ends up unapplied.
        sortList.forEach { it.applied = it.id == id }
    }

    fun getListFilters() = filtersList
    /**
     * Returns the cached sorts, or null after starting a fetch when the cache is empty; the
     * fetched list then reaches the view only through GetSortsSuccess. An empty server response
     * leaves the cache empty, so each later call fetches again.
     */
    fun getListSorts(catId: String, campaignId: String, hash: String?, queryParam: HashMap<String, String>?): List<SortDto>? {
        if (sortList.isEmpty()) {
            updateListSorts(catId,campaignId,hash,queryParam)
            return null
        } else return sortList
    }

    fun clearCacheImasges(){
        Timber.i("#### ProductList clearCacheImasges")
        // Glide's memory cache is cleared before its disk cache.
        GlideApp.get(app).clearMemory()
        val glide = GlideApp.get(app)
        // Throws when called on the main thread
        glide.clearDiskCache()

    }

    private fun getTypeGenerateURL(contextType: String): String {
        // Looks up the generation type for contextType in the map stored under "MAP_TYPES"; the !!
        // throws NullPointerException when the map or the key is absent.
        val typesURL = PelbetroStoreApplication.prefs.getMap("MAP_TYPES")
       return (typesURL?.get(contextType))!!
    }

    fun generateURLPartner(catId: String, ot: String, queryParam: List<QueryParam>?, storeId: String, languageId: String, contextType: String){
        // Resolved before the request, so a missing type throws here, in the caller, and no
        // request is made.
        val typeGenerateURL = getTypeGenerateURL(contextType)
            // Has no observeOn, so the callbacks run on whatever thread the repository's stream
            // emits on.
            disposables.add(repository.generateURLPartner(null, null, catId, ot, queryParam, typeGenerateURL, storeId, languageId).
                    subscribe(
                            { result ->
                                Timber.i("#### generateURLPartner success")
                                // Both a null and an empty url count as failure.
                                if (result.values.url==null||result.values.url =="") {
                                    // The failure event carries every input, including the
                                    // resolved type, so the view can repeat the request with the
                                    // same values.
                                    postEvent(ProductListFragmentViewStates.GetURLPartnersInsuccess(catId, ot, queryParam, typeGenerateURL, storeId, languageId))
                                } else {
                                    postEvent(ProductListFragmentViewStates.GetURLPartnersSuccess(result.values.url))
                                }
                            },
                            { error ->
                                postEvent(ProductListFragmentViewStates.GetURLPartnersInsuccess(catId, ot, queryParam, typeGenerateURL, storeId, languageId))
                            }
                    )
            )
    }

}
