/*
 * Shows the tracking details of one order whose ids arrive in the fragment arguments. onCreate
 * copies the order and customer ids from the bundle. onViewCreated then hands the order id to the
 * view model and subscribes to its view states, and render writes a successful result into the
 * bound views. Subscriptions are cleared on pause and disposed on destroy, and back navigation
 * pops the fragment back stack.
 */
package com.pelbetro.store.ui.fragments.menu.orders.trackingDetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelbetro.store.R
import com.pelbetro.store.databinding.FragmentMenuOrderTrackingDetailsBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.OnBackPressedListener

import timber.log.Timber

class OrderTrackingDetailsFragment : BaseFragment<OrderTrackingDetailsFragmentViewModel,
        FragmentMenuOrderTrackingDetailsBinding,
        OrderTrackingDetailsFragmentViewStates>(
    OrderTrackingDetailsFragmentViewModel::class.java
), OnBackPressedListener {

    companion object {
        val TAG: String = OrderTrackingDetailsFragment::class.java.simpleName

        const val BUNDLE_ORDER_ID = "BUNDLE_ORDER_ID"
        const val BUNDLE_CUSTOMER_ID = "BUNDLE_CUSTOMER_ID"

        fun newInstance(
            bundle: Bundle?
        ) = OrderTrackingDetailsFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Set only in onCreate, and only when the bundle holds the matching key; reading it when the
     * key was absent throws.
     */
    lateinit var orderId: String
    lateinit var customerId: String

    override fun getUrlWebview(): String? = null

    override val layoutRes: Int = R.layout.fragment_menu_order_tracking_details

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMenuOrderTrackingDetailsBinding =
        FragmentMenuOrderTrackingDetailsBinding.inflate(inflater, container, false)

    /**
     * Only the success state is handled. The cast requires the hosting context to be MainActivity.
     */
    @SuppressLint("SetTextI18n")
    private fun render(viewState: OrderTrackingDetailsFragmentViewStates) {
        when (viewState) {
            is OrderTrackingDetailsFragmentViewStates.GetOrderTrackingDetailsSuccess -> {
                (context as MainActivity).runOnUiThread {
                    binding.tvOrderId.text = viewState.order.orderId
                    binding.tvOrderValue.text = viewState.order.orderValue.toString()
                    // Appends one " status:processed " line per status to the text the view
                    // already holds, so two statuses become two lines in list order.
                    viewState.order.orderStatus.map {
                        binding.tvOrderStatus.text =
                            binding.tvOrderStatus.text.toString() + " " + it.status + ":" + it.processed + " \n"
                    }

                }
            }
        }
    }

    override fun setupToolbar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            if (bundle[BUNDLE_CUSTOMER_ID] != null) {
                customerId = bundle.getString(BUNDLE_CUSTOMER_ID)!!
            }
            if (bundle[BUNDLE_ORDER_ID] != null) {
                orderId = bundle.getString(BUNDLE_ORDER_ID)!!
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The view model is cleared only when the activity is not being recreated for a
            // configuration change, so a rotation keeps its state; any exception here is ignored.
            if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        } catch (e: Exception) {
        }
        stateDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        // clear drops the current subscriptions but leaves the container usable, unlike dispose in
        // onDestroy.
        stateDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on orderId having been set in onCreate from the arguments.
        viewModel.initialize(this.orderId)

        stateDisposable.add(viewModel.viewState.subscribe(
            { render(it) },
            { Timber.e(it, "${OrderTrackingDetailsFragmentViewModel::class.java.simpleName}.BusBaseViewModel.bus ") }
        ))
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        // Pops the top entry of the manager's back stack, and returning true reports the back
        // press as handled.
        mCtx.managerFragments.popBackStack()
        return true
    }

}
