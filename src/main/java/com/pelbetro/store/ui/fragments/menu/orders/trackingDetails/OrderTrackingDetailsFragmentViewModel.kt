/*
 * Loads tracking details for one order through the injected repository and publishes them on a
 * relay held in a nested object. initialize calls getOrderTrackingDetails, which subscribes to the
 * repository call. When the response is non-null, it stores the values in item, and
 * dispatchViewUpdates posts a GetOrderTrackingDetailsSuccess state carrying them. Errors are only
 * logged.
 */
package com.pelbetro.store.ui.fragments.menu.orders.trackingDetails

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.orders.orderTrackingDetails.OrderTrackingDetailsValuesDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class OrderTrackingDetailsFragmentViewModel (val app: Application) : BaseViewModel<OrderTrackingDetailsFragmentViewStates>(app) {
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    private var item: OrderTrackingDetailsValuesDto? = null

    init {
        ( getApplication<PelbetroStoreApplication>()).component?.inject(this)
    }

    // -------------------------------------------------------------------------------------------------------------------
    object BusBaseViewModel {
        /**
         * One relay shared by every instance, created on first access; a PublishRelay delivers
         * only events posted after a subscriber attaches, so earlier results are not replayed.
         */
        val bus by lazy { PublishRelay.create<OrderTrackingDetailsFragmentViewStates>() }

        fun postEventOrderTrackingDetailsFragVM(event: OrderTrackingDetailsFragmentViewStates) = bus.accept(event)


    }

    private fun dispatchViewUpdates() {
        BusBaseViewModel.postEventOrderTrackingDetailsFragVM(
            OrderTrackingDetailsFragmentViewStates.GetOrderTrackingDetailsSuccess(
                order = item!!
            )
        )
    }

    fun getOrderTrackingDetails(orderId : String) {

        // Entity group, store and language are read from the app prefs at call time, so later
        // changes affect only later calls.
        repository.getOrderTrackingDetails(orderId,null, PelbetroStoreApplication.prefs.entityGroup,PelbetroStoreApplication.prefs.store,PelbetroStoreApplication.prefs.language)
            .doOnError { error: Throwable -> Timber.i("updateNewIn" + error.message)
            }
            .subscribe(
                { dto ->
                    if (dto != null) {
                        // Keeps the values for dispatchViewUpdates to wrap; a null dto posts no
                        // state.
                        item = dto.values

                        dispatchViewUpdates()
                    }
                },
                { throwable: Throwable ->
                    Timber.i(
                        "OrdersFragmentViewModel  updateOrders " + throwable.message
                    )
                }
            )
    }


    fun initialize(orderId : String) {
        getOrderTrackingDetails(orderId)

    }
}
