/*
 * Loads one order's details and handles cancel, duplicate and invoice requests for it, posting
 * each outcome as a view-state event. getOrders fetches the details into item, then
 * dispatchViewUpdates posts success directly or, for an unpaid order, first calls
 * ordersWithoutPayment, which posts the same success event whether that call succeeds or fails. On
 * a successful duplicate, generateString builds a JSON cart-reload payload. The repository and
 * moshi are injected in init, so they are ready before any request method runs, and customer,
 * store, language and tokens come from the shared prefs.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail

import android.annotation.SuppressLint
import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroException
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrderDetailsDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.ui.fragments.orders.detail.Operation
import com.pelbetro.store.ui.fragments.orders.detail.RedisObject
import com.pelbetro.store.utils.extensions.generateUniqueId
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class OrdersDetailsFragmentViewModel(val app: Application) :
    BaseViewModel<OrdersDetailsFragmentViewStates>(app) {
    @Inject
    lateinit var moshi: Moshi
    @Inject
    lateinit var repository: Repository
    /**
     * Last fetched order details, set only by getOrders; dispatchViewUpdates and
     * ordersWithoutPayment read it with !!, so they rely on a successful fetch having stored it
     * first.
     */
    var item: OrderDetailsDto? = null
    val listProdComment: MutableList<String>?


    init {
        (getApplication<Application>() as PelbetroStoreApplication).component?.inject(this)
        // Read once at construction into a new mutable list; later changes to the stored set are
        // not picked up by this view model.
        listProdComment = PelbetroStoreApplication.instance.prefs.sharedPreferences
            .getStringSet("LIST_PRODS_TO_COMMENT", emptySet())!!.toMutableList()

    }

    private fun dispatchViewUpdates() {
        // True only when isPaid is exactly false, so a null anywhere in the chain counts as paid
        // and takes the direct success branch.
        val unPaid: Boolean = item?.values?.order?.isPaid == false
        if (unPaid) {
            // The success event is deferred until ordersWithoutPayment completes; the order's
            // document field is what gets passed as its orderId.
            ordersWithoutPayment(item?.values?.order?.document!!)
        } else {
            postEvent(OrdersDetailsFragmentViewStates.GetOrdersDetailsSuccess(item!!))
        }
    }

    @SuppressLint("CheckResult")
    fun cancelOrder(orderId: String) {
        repository.cancelOrder(
            orderId,
            PelbetroStoreApplication.instance.prefs.customerId
        )
            .subscribe({
                // The success state carries the errorId from the result, not the order id.
                postEvent(OrdersDetailsFragmentViewStates.CancelOrderSuccess(it.result.errorId!!))
            },
                {
                    Timber.e("OrdersFragmentViewModel  updateOrders ${it.message}")
                    postEvent(OrdersDetailsFragmentViewStates.CancelOrderInsuccess)
                })
    }

    @SuppressLint("CheckResult")
    fun duplicateOrder(orderId: String, numberOrderId: String?) {
        repository.duplicateOrder(
            orderId,
            PelbetroStoreApplication.instance.prefs.customerId
        )
            .subscribe({ duplicateOrders->
                if (duplicateOrders.result.state == 1 ){
                    postEvent(OrdersDetailsFragmentViewStates.DuplicateOrderInsuccess)
                }else{
                    postEvent(OrdersDetailsFragmentViewStates.DuplicateOrderSuccess(UUID.randomUUID().toString(),generateString(duplicateOrders.values,numberOrderId!!)))
                }

            }, {
                Timber.e("OrdersFragmentViewModel  updateOrders ${it.message}")
                postEvent(OrdersDetailsFragmentViewStates.DuplicateOrderInsuccess)
            })
    }

    // Builds the JSON payload that asks the socket to reload the cart from an existing order.
    fun generateString(newCartId: String, numberOrderId: String): String {
        // A new request token is saved under REQUEST_TOKEN just before that same key is read back
        // below as requestNewID.
        var requestToken = generateUniqueId()
        PelbetroStoreApplication.instance.prefs.setString("REQUEST_TOKEN",requestToken)
        val token = PelbetroStoreApplication.instance.prefs.applicationToken
        val  sessionToken = PelbetroStoreApplication.instance.prefs.getString(
            "SESSION_TOKEN",
            ""
        )
        val  oldRequestToken = PelbetroStoreApplication.instance.prefs.getString(
            "REQUEST_TOKEN",
            ""
        )
        val  lastVersion = PelbetroStoreApplication.instance.prefs.getString(
            "LAST_VERSION",
            ""
        )

        val customerId = PelbetroStoreApplication.instance.prefs.customerId
        val  store = PelbetroStoreApplication.instance.prefs.store
        val  language = PelbetroStoreApplication.instance.prefs.language
        val  socketType = "ORDER_DETAIL"

        // A single CART_RELOAD operation pairing the new cart with the original order number.
        var operation = listOf(
            Operation(
            data = mapOf(
                "cartId" to newCartId, "orderId" to numberOrderId),
            operationType = "CART_RELOAD"
        ))

        // Fixed operatingSystem and context values are combined with tokens, version, customer,
        // store and language from prefs.
        var redisObject = RedisObject(
            userToken =  token,
            sessionUid =  sessionToken,
            requestNewID =  oldRequestToken,
            appVersion =  lastVersion,
            operatingSystem = "ANDROID",
            customerID = customerId,
            language = language,
            context = socketType,
            store = store,
            operations = operation)

        var adapter = moshi.adapter(RedisObject::class.java)
        Timber.i("REDIS $socketType ")
        // Serialized with the injected moshi, so this must run after init has injected it.
        return adapter.toJson(redisObject)
    }

    @SuppressLint("CheckResult")
    fun getOrders(orderId: String) {
        // The fixed 100 and 100 arguments are passed along with customer, store and language from
        // prefs.
        val orderDetails: Observable<OrderDetailsDto> =
            repository.getOrderDetails(
                orderId,100,100,
                PelbetroStoreApplication.instance.prefs.customerId,
                PelbetroStoreApplication.instance.prefs.store,
                PelbetroStoreApplication.instance.prefs.language
            )
        // doOnError only logs; the error still reaches the error handler of subscribe below.
        orderDetails.doOnError {
            Timber.i("updateNewIn" + it.message)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let { details ->
                    item = details
                    dispatchViewUpdates()
                }
            },
                {
                    // An errorId of "204" gets its own state. Any other error carries the cfRay of
                    // a PelbetroException, or an empty string for other exception types.
                    if (it is PelbetroException && it.errorId == "204") {
                        postEvent(OrdersDetailsFragmentViewStates.GetOrdersDetails204)
                    } else {
                        postEvent(OrdersDetailsFragmentViewStates.GetOrdersDetailsInsuccess(if (it is PelbetroException) it.cfRay else ""))

                    }
                    Timber.e("OrdersFragmentViewModel  updateOrders ${it.message}")

                })
    }

    /**
     * Entry point for the screen: starts the details fetch, which drives all the following events
     * through dispatchViewUpdates.
     */
    fun initialize(orderId: String) {
        getOrders(orderId)
    }

    @SuppressLint("CheckResult")
    fun orderInvoice(orderId: String) {
        repository.orderInvoice(
            PelbetroStoreApplication.instance.prefs.channelId,
            PelbetroStoreApplication.instance.prefs.store,
            PelbetroStoreApplication.instance.prefs.language,
            orderId)
            .subscribe(
                {
                // On success, posts the file from the response values for the view to use.
                postEvent(OrdersDetailsFragmentViewStates.GetOrderInvoiceSuccess(it.values.file))
            },{
                    Timber.e("OrdersFragmentViewModel  orderInvoice  ${it.message}")
                    postEvent(OrdersDetailsFragmentViewStates.GetOrderInvoiceInsuccess)
                })

    }

    @SuppressLint("CheckResult")
    fun ordersWithoutPayment(orderId: String) {
        repository.ordersWithoutPayment(
            PelbetroStoreApplication.instance.prefs.customerId,
            orderId
        )
            .subscribe({
                Timber.i("OrdersFragmentViewModel  ordersWithoutPayment " + it)
                // The response is only logged; the event posts the item already fetched,
                // unchanged.
                postEvent(OrdersDetailsFragmentViewStates.GetOrdersDetailsSuccess(item!!))
            },
            {
                // On failure the order is marked paid in item and success is still posted, so the
                // details screen shows either way; both branches log the same way.
                item?.values?.order?.isPaid= true
                postEvent(OrdersDetailsFragmentViewStates.GetOrdersDetailsSuccess(item!!))
                if (it is PelbetroException && it.errorId == "204") {
                    Timber.e("OrdersFragmentViewModel  ordersWithoutPayment $it")
                } else {
                    Timber.e("OrdersFragmentViewModel  ordersWithoutPayment $it")
                }
            })
    }
}
