/*
 * Loads the signed-in customer's orders page by page from the repository and posts the results to
 * the fragment as view states. getOrders fills the shared ordersList, which currency reads and
 * sendOrderList re-posts. updateOrdersWithFilters fills a separate filtered list, so filtering
 * leaves ordersList alone. initialize loads the first page and the products awaiting comments.
 * getOrders and comment do nothing when customerId is empty, while updateOrdersWithFilters sends
 * the id as it is.
 */
package com.pelbetro.store.ui.fragments.menu.orders

import android.annotation.SuppressLint
import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroException
import com.pelbetro.store.comm.retrofit.dto.orders.OrdersValuesOrderDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class OrdersFragmentViewModel(val app: Application) : BaseViewModel<OrdersFragmentViewStates>(app) {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi



    init {
        // Injection runs here, so repository and moshi stay unset if component is null, and any
        // request then throws from lateinit access.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    /**
     * Holds the unfiltered pages: page 1 replaces the contents and later pages append. Events
     * carry this same list object, not a copy.
     */
    val ordersList: MutableList<OrdersValuesOrderDto> = mutableListOf()
    /**
     * Holds filtered results with the same page-1-replaces rule, but a response without values
     * empties it.
     */
    private val ordersListFilter : MutableList<OrdersValuesOrderDto> = mutableListOf()

    val currency: String
        get() {
            // Only the first loaded order's currency is read; with no orders loaded the euro sign
            // is returned.
            return if (ordersList.size >= 1) {
                ordersList[0].currency!!
            } else "\u20ac"
        }

    fun initialize() {
        getOrders(1, true)
        comment()
    }


    fun sendOrderList() {
        // Re-posts the cached list without fetching; false marks it as a full list rather than an
        // appended page.
        postEvent(OrdersFragmentViewStates.GetOrdersSuccess(ordersList, false))

    }

    @SuppressLint("CheckResult")
    fun getOrders(pageNumber: Int, reset: Boolean) {
        if (PelbetroStoreApplication.prefs.customerId != "") {
            // Requests a page of 20 with every filter left null, so this is the unfiltered
            // history.
            repository.getOrdersRemote(PelbetroStoreApplication.prefs.customerId, null, null, null, null, pageNumber, 20, null, null, null, null, null, reset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinct()
                .subscribe({

                    // These writes are skipped when values, costInterval or dateInterval is null.
                    // Missing origin flags are stored as false.
                    it.values?.let { v -> PelbetroStoreApplication.prefs.setInt(v.total, "TOTAL_ORDERS") }
                    it.values?.costInterval?.let { c ->
                        PelbetroStoreApplication.prefs.setString("PRICE_MAX_ORDERS", c.finalCost)
                        PelbetroStoreApplication.prefs.setString("PRICE_MIN_ORDERS", c.initialCost)
                    }
                    it.values?.dateInterval?.let { d ->
                        PelbetroStoreApplication.prefs.setString("DATE_MAX_ORDERS", d.finalDate)
                        PelbetroStoreApplication.prefs.setString("DATE_MIN_ORDERS", d.initialDate)
                    }
                    PelbetroStoreApplication.prefs.setBoolean("ORDERS_ORIGIN_STORE", it.values?.origin?.online ?: false)
                    PelbetroStoreApplication.prefs.setBoolean("ORDERS_ORIGIN_VOODOO", it.values?.origin?.voodoo ?: false)
                    PelbetroStoreApplication.prefs.setBoolean("ORDERS_ORIGIN_EVENTS", it.values?.origin?.events ?: false)
                    PelbetroStoreApplication.prefs.setBoolean("ORDERS_ORIGIN_GOLDEN", it.values?.origin?.golden ?: false)

                    // A response without values leaves the list untouched, yet success is still
                    // posted with the old contents.
                    if (it.values != null) {
                        if (pageNumber == 1) {
                            ordersList.clear()
                        }
                        ordersList.addAll(it.values!!.orders)
                    }
                    // The flag is true for any page after the first, e.g. page 3 gives true, page
                    // 1 gives false.
                    postEvent(OrdersFragmentViewStates.GetOrdersSuccess(ordersList, pageNumber != 1))
                },
                    {
                        Timber.i("updateNewIn ${it?.message}")
                        // Error id "204" is treated as no more content, so the current list is
                        // posted as a success; other errors post a failure with the cfRay of a
                        // PelbetroException, or an empty string.
                        if (it is PelbetroException && it.errorId == "204")
                            postEvent(OrdersFragmentViewStates.GetOrdersSuccess(ordersList, pageNumber != 1))
                        else
                            postEvent(OrdersFragmentViewStates.GetOrdersInsuccess(if(it is PelbetroException) it.cfRay else ""))
                    })
        }
    }


    @SuppressLint("CheckResult")
    fun comment() {
        if (PelbetroStoreApplication.prefs.customerId != "") {
            // No schedulers are applied here, unlike the other two requests.
            repository.commentOrder(
                PelbetroStoreApplication.prefs.customerId
            )
                .subscribe(
                    {
                        // Wrapping values in a LinkedHashSet drops duplicate entries before they
                        // are stored.
                        PelbetroStoreApplication.prefs
                            .setStringSet("LIST_PRODS_TO_COMMENT", LinkedHashSet(it.values))
                    },
                    {
                        Timber.e("OrdersFragmentViewModel  comment ${it.message}")
                    })
        }
    }

    @SuppressLint("CheckResult")
    fun updateOrdersWithFilters(dateEnd : String?, dateStart: String?, orderId : String?, origin : String?,
                                pageNumber: Int, sorting: String?, sortingDirection: String?, state: String?,
                                valueEnd: Double?, valueStart: Double?, isSearch : Boolean, isLoadMore : Boolean) {

        // An empty orderId is sent as null; the other filters pass through unchanged with a page
        // size of 20.
        repository.updateOrdersWithFilter(
            PelbetroStoreApplication.prefs.customerId, dateEnd, dateStart, if(orderId == "") null else orderId,
            origin, pageNumber, 20, sorting, sortingDirection, state, valueEnd, valueStart)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError {
                // Failure events come only from this hook; the error consumer below just logs. A
                // "204" becomes the text-search or the general no-results state depending on
                // isSearch.
                Timber.i("OrdersFragmentViewModel  updateOrdersWithFilters " + it?.message)
                if(it is PelbetroException && it.errorId == "204"){
                    if(isSearch)
                        postEvent(OrdersFragmentViewStates.GetOrdersFilterTextSearchInsuccess)
                    else
                        postEvent(OrdersFragmentViewStates.GetOrdersFilterInsuccess)
                }
                else postEvent(OrdersFragmentViewStates.GetOrdersInsuccess(if(it is PelbetroException) it.cfRay else ""))
            }
            .subscribe({
                Timber.i("OrdersFragmentViewModel  updateOrdersWithFilters " + it.name)
                // Stays 0 when the response has no values, so an empty result posts an empty list
                // with total 0.
                var total = 0
                if (it.values != null) {
                    if (pageNumber == 1) {
                        ordersListFilter.clear()
                    }
                    ordersListFilter.addAll(it.values!!.orders)
                    // The total comes from the response, not from the size of the accumulated
                    // list.
                    total = it.values!!.total
                }else ordersListFilter.clear()
                postEvent(OrdersFragmentViewStates.GetOrdersRemoteSuccess(ordersListFilter , total, isSearch, isLoadMore))
            },
                {
                    Timber.i("OrdersFragmentViewModel  updateOrdersWithFilters " + it?.message)
                })
    }




}
