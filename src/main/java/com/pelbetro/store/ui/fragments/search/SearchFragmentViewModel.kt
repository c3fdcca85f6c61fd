/*
 * A ViewModel for the search screen that loads products, filters, sorts, origin-traffic entries, a
 * partner URL and recent or trending search terms through Repository. Each request observes on the
 * Android main thread, caches its result in a mutable field of this class, and reports the outcome
 * by posting a SearchFragmentViewStates value on the shared BusBaseViewModel relay. The screen
 * therefore learns results only by subscribing to that relay, and some getters read the cached
 * fields directly. recentSearchedList is shared: the term calls fill it, and the product-list
 * events carry it as payload.
 */
package com.pelbetro.store.ui.fragments.search

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroException
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.originTraffic.OriginTrafficDto
import com.pelbetro.store.comm.retrofit.dto.productList.FilterDto
import com.pelbetro.store.comm.retrofit.dto.productList.ProductDto
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto
import com.pelbetro.store.comm.retrofit.dto.search.recentSearch.TermRecentSearchDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class SearchFragmentViewModel(val app: Application) : BaseViewModelWithoutViewStates(app) {

    /**
     * Being a Kotlin object, the relay is one instance shared by every SearchFragmentViewModel. A
     * PublishRelay hands each event only to current subscribers, so an event posted while nobody
     * listens is lost.
     */
    object BusBaseViewModel {
        val bus: PublishRelay<SearchFragmentViewStates> by lazy { PublishRelay.create<SearchFragmentViewStates>() }
        fun postEvent(event: SearchFragmentViewStates) {
            bus.accept(event)
        }
    }

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    /**
     * Injection fills the lateinit repository and moshi. If component is null they stay unset, and
     * the first request then throws UninitializedPropertyAccessException.
     */
    init {
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    @SuppressLint("CheckResult")
    fun updateListFilters(text: String, filter: Map<String, String>?, updateInRunTime: Boolean) {
        // On success filtersList is always replaced, but GetFiltersSuccess is posted only when
        // updateInRunTime is true. With false, the filters are cached silently for a later
        // getListFilters call. Failures always post GetFiltersInsuccess.
        val subs = repository.getSearchFiltersRemote(PelbetroStoreApplication.prefs.customerId,text,filter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                Timber.i("#### ProductListupdateProductList success")
                filtersList = it!!.values.filters.toMutableList()
                if (updateInRunTime) BusBaseViewModel.postEvent(SearchFragmentViewStates.GetFiltersSuccess(filtersList))
                Timber.i(it.toString())
            }, {
                Timber.d(Throwable("#### updateListFilters :  ${it?.message} ", null))

                // cfRay is sent only for a PelbetroException. Other errors send an empty string.
                BusBaseViewModel.postEvent(SearchFragmentViewStates.GetFiltersInsuccess(if (it is PelbetroException) it.cfRay else ""))
            })
    }

    @SuppressLint("CheckResult")
    fun updateListProducts(text: String, pageNumber: Int, sort: String, filter: Map<String, String>?) {
        // pagenumber is kept so dispatchViewUpdates can flag whether this response is page 0.
        pagenumber = pageNumber
        // Half the real screen width in pixels, as text, and the same value is passed twice below.
        // For example, a 1080 px wide display gives "540".
        val _size = calculateSizeScreen().toString()

        repository.getSearchRemote(PelbetroStoreApplication.prefs.customerId, 20 , text, pageNumber, _size, _size, sort, filter)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
            }
            .onErrorReturn { null }
            .subscribe({

                // Each response replaces productList with only this page's products, while
                // totalListProduct holds the total reported by the server. Any failure ends in the
                // error callback, which posts GetListInsuccess with the cached recent searches.
                productList = it!!.values.products.toMutableList()
                totalListProduct = it.values.total


                // A non-empty query with zero products posts GetListEmpty. An empty query goes to
                // dispatchViewUpdates, which posts GetListSuccessWithoutResults when the page is
                // empty.
                if (text != "" && it.values.products.size == 0){
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetListEmpty(recentSearchedList))
                } else {
                    dispatchViewUpdates()
                }
            }, {
                BusBaseViewModel.postEvent(SearchFragmentViewStates.GetListInsuccess(recentSearchedList))
                it?.let { Timber.d(Throwable("#### updateListProducts pageNumber: $pageNumber ${it?.message} ", null)) }
            })
    }

    var needUpdateWebviewSearchFragment: Boolean = false
    var pagenumber: Int = 0
    var totalListProduct: Int = 0
    var listOT: MutableList<OriginTrafficDto> = ArrayList<OriginTrafficDto>()
    private var productList: MutableList<ProductDto> = ArrayList<ProductDto>()
    internal var recentSearchedList: MutableList<TermRecentSearchDto> = ArrayList<TermRecentSearchDto>()
    internal var trendList: MutableList<TermRecentSearchDto> = ArrayList<TermRecentSearchDto>()
    var sortList: MutableList<SortDto> = mutableListOf()
    var filtersList: MutableList<FilterDto> = mutableListOf()

    /**
     * Trends are fetched only while trendList is empty, and recent terms only while
     * recentSearchedList is empty and customerId is non-empty. If recent terms are cached but
     * customerId is "", the list is cleared and an empty RECENT result is posted. For example, 3
     * cached terms become 0.
     */
    fun initialize() {
        if (trendList.size == 0) termsSearched(PelbetroStoreApplication.prefs.customerId, 5, "TREND")
        if (recentSearchedList.size == 0 && PelbetroStoreApplication.prefs.customerId != "") termsSearched(
            PelbetroStoreApplication.prefs.customerId, 5, "RECENT")
        else if (recentSearchedList.size != 0 && PelbetroStoreApplication.prefs.customerId == ""){
            recentSearchedList.clear()
            BusBaseViewModel.postEvent(SearchFragmentViewStates.GetRecentSearchedSuccess("RECENT",recentSearchedList))
        }
    }

    private fun dispatchViewUpdates() {
        if (productList.size != 0){
            // The boolean is true only when pagenumber is 0.
            BusBaseViewModel.postEvent(SearchFragmentViewStates.GetListSuccess(productList, pagenumber == 0))
        } else {
            BusBaseViewModel.postEvent(SearchFragmentViewStates.GetListSuccessWithoutResults(recentSearchedList))
        }
    }

    @SuppressLint("CheckResult")
    fun updateListSorts(catId: String) {
        // Callers may pass a search text here, as getListSorts does. A null response and an error
        // both post GetSortsInsuccess, and only a non-null response replaces sortList.
        repository.getSearchSortsRemote(PelbetroStoreApplication.prefs.customerId,catId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
            }
            .onErrorReturn { null }
            .subscribe({
                if (it != null) {
                    Timber.i("#### ProductListupdateProductList success")
                    sortList = it!!.values.sorts.toMutableList()
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetSortsSuccess(sortList))
                } else {
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetSortsInsuccess)
                }

            }, {
                BusBaseViewModel.postEvent(SearchFragmentViewStates.GetSortsInsuccess)
                it?.let { Timber.d(Throwable("#### updateListSorts  ${it?.message} ", null)) }
            })
    }

    @SuppressLint("CheckResult")
    fun updateOriginTraffic() {
        // listOT is replaced on success. Failure posts UpdateOriginTrafficInsuccess with no
        // payload, and listOT keeps its previous contents.
        repository.getOriginTrafficRemote(PelbetroStoreApplication.prefs.customerId)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn{ null }
            .subscribe({

                Timber.i("#### updateOriginTraffic success")
                listOT = it!!.values.origins.toMutableList()
                BusBaseViewModel.postEvent(SearchFragmentViewStates.UpdateOriginTrafficSuccess)
                Timber.i(it.toString())
            }, {
                BusBaseViewModel.postEvent(SearchFragmentViewStates.UpdateOriginTrafficInsuccess)
            })
    }

    private fun calculateSizeScreen() : Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealMetrics measures the whole display, including system bars. The integer division
        // then truncates, so 1081 px gives 540.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val width = displayMetrics.widthPixels/2
        return width
    }

    @SuppressLint("CheckResult")
    fun generateURLPartner(ot: String, queryParam: List<QueryParam>?, storeId: String, languageId: String) {
        // Both values come from maps saved in prefs under the "SEARCH" key. If either map or key
        // is missing, no request is made and no event is posted.
        val type = getTypeGenerateURL()
        val id = getIdGenerateURL()
        if (id != null && type != null) {
            repository.generateURLPartner(null,null, id, ot, queryParam, type, storeId, languageId)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn{ null }
                .subscribe({
                    Timber.i("#### generateURLPartner success")
                    // A null or empty url counts as failure. That Insuccess event, like the error
                    // one, carries every argument used for the request.
                    if (it!!.values.url == null || it!!.values.url == "" ) {
                        BusBaseViewModel.postEvent(SearchFragmentViewStates.GetURLPartnersInsuccess(id, ot, queryParam, type,storeId, languageId))
                    } else BusBaseViewModel.postEvent(SearchFragmentViewStates.GetURLPartnersSuccess(it!!.values.url!!))
                }, {
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetURLPartnersInsuccess(id, ot, queryParam, type, storeId, languageId))
                })
        }
    }

    private fun getTypeGenerateURL(): String? {
        val map = PelbetroStoreApplication.prefs.getMap("MAP_TYPES") as Map<String, String>?
        return map?.get("SEARCH")
    }

    private fun getIdGenerateURL(): String? {
        val map = PelbetroStoreApplication.prefs.getMap("MAP_CONTEXT") as Map<String, String>?
        return map?.get("SEARCH")
    }


    @SuppressLint("CheckResult")
    fun registerTermSearched(customerId: String, term: String, type: String){
        // With an empty customerId or term nothing happens, and no event is posted.
        if (customerId !=  "" && term !=  "" ) {
            repository.registerTermSearched(customerId, term)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { }
                .onErrorReturn { null }
                .subscribe({
                    // termsSearched runs asynchronously, so the event on the next line carries the
                    // list as it was before the refresh. termsSearched posts a second event once
                    // its own response arrives.
                    termsSearched(customerId, 5, type)
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetRecentSearchedSuccess(type, recentSearchedList ))

                }, {
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetRecentSearchedInsuccess)

                })
        }
    }

    @SuppressLint("CheckResult")
    fun termsSearched(customerId: String, maxResults: Int?, type: String){
        repository.getSearchSuggestion(customerId,maxResults,type, PelbetroStoreApplication.prefs.visitorHash)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { null }
            .subscribe({
                // type selects which cache is replaced. A type other than "RECENT" or "TREND" gets
                // no event on success. Only a RECENT refresh sets SEARCH_NEED_UPDATE back to
                // false.
                if(type == "RECENT") {
                    recentSearchedList = it!!.values.toMutableList()
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetRecentSearchedSuccess(type, recentSearchedList))
                    PelbetroStoreApplication.prefs.setBoolean("SEARCH_NEED_UPDATE",false)
                } else if(type == "TREND") {
                    trendList = it!!.values.toMutableList()
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetRecentSearchedSuccess(type, trendList ))
                }
            }, {
                // The check looks at it.cause, because errors arrive here after passing through
                // onErrorReturn { null }. An errorId of "204" is not reported as a failure: the
                // cached list for that type is posted again as a success.
                if (it.cause is PelbetroException && (it.cause as PelbetroException).errorId == "204") {
                    if (type == "RECENT") BusBaseViewModel.postEvent(SearchFragmentViewStates.GetRecentSearchedSuccess(type, recentSearchedList ))
                    else if (type == "TREND") BusBaseViewModel.postEvent(SearchFragmentViewStates.GetRecentSearchedSuccess(type, trendList ))
                } else {
                    BusBaseViewModel.postEvent(SearchFragmentViewStates.GetRecentSearchedInsuccess)

                }
            }
            )
    }

    /**
     * If filters are cached, they are returned at once. Otherwise a fetch starts and null is
     * returned; the result then arrives via GetFiltersSuccess only when updateInRunTime is true.
     */
    fun getListFilters(text: String, filter: Map<String, String>, updateInRunTime: Boolean): MutableList<FilterDto>? {
        var result: MutableList<FilterDto>? = null
        if (filtersList.isNotEmpty()) result = filtersList
        else updateListFilters(text, filter, updateInRunTime)
        return result
    }

    /**
     * Works the same way: a cached list or null. An empty sortList starts updateListSorts, which
     * always posts a sorts event when it finishes.
     */
    fun getListSorts(textSearch: String): MutableList<SortDto>? {
        var result: MutableList<SortDto>? = null
        if (sortList.isNotEmpty()) result = sortList
        else updateListSorts(textSearch)
        return result
    }

    fun setNewSort(sortId: String) {
        // Every entry is rewritten: applied is true only where the id equals sortId. For example,
        // sorts a, b, c with sortId "b" give false, true, false. An unknown id clears every flag.
        sortList.forEach { it.applied = it.id == sortId }
    }

}
