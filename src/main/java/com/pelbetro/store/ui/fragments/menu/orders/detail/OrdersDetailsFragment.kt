/*
 * Shows the details of one order and lets the user act on it. onCreate reads the order and
 * customer ids from the arguments, and onViewCreated builds both adapters and asks the view model
 * to load the order. onResume subscribes to the view model's states and onPause clears that
 * subscription, so states are rendered only while the fragment is resumed. A successful load
 * stores the order in binding.orderDetails, which the click handlers read later. Each button
 * either calls the view model or opens a full-screen webview at a URL taken from the stored
 * MAP_URLS entry.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.AdditionalInfo
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.Item
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.DialogWebviewFullscreenCheckoutFragBinding
import com.pelbetro.store.databinding.FragmentMenuOrdersDetailsBinding
import com.pelbetro.store.ui.BaseFragmentWithPage404
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewStates.CancelOrderSuccess
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewStates.DuplicateOrderInsuccess
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewStates.DuplicateOrderSuccess
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewStates.GetCommentsSuccess
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewStates.GetOrderInvoiceSuccess
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewStates.GetOrdersDetails204
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewStates.GetOrdersDetailsInsuccess
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewStates.GetOrdersDetailsSuccess
import com.pelbetro.store.ui.view.PelbetroDialogFullScreenPdf
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter
import com.pelbetro.store.utils.DividerItemDecoration
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.GenericDialog
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCheckoutFrag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The fragment implements the listener interfaces itself, so clicks from the buttons, both
 * adapters and the block manager all come back to this class.
 */
class OrdersDetailsFragment : BaseFragmentWithPage404<OrdersDetailsFragmentViewModel, FragmentMenuOrdersDetailsBinding, OrdersDetailsFragmentViewStates>(OrdersDetailsFragmentViewModel::class.java), OnBackPressedListener, OrderDetailsItemsAdapter.ProductClickListener, BaseToolbar, OnSingleClick, AdditionalInfoItemsAdapter.AdditionalClickListener, StaggeredBlocksManagerAdapter.BlocksManagerListener {

    override val layoutRes: Int = R.layout.fragment_menu_orders_details

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuOrdersDetailsBinding {
        return FragmentMenuOrdersDetailsBinding.inflate(inflater, container, false)
    }

    private lateinit var myLayoutManager: LinearLayoutManager
    lateinit var itemsOrderAdapter: OrderDetailsItemsAdapter
    lateinit var additionalInfosAdapter: AdditionalInfoItemsAdapter
    /**
     * Assigned only when the arguments hold this key, and the shown code never reads it.
     */
    lateinit var customerId: String
    /**
     * Most actions read this field. If the argument is missing it stays unset, and onViewCreated
     * leaves the screen instead of loading.
     */
    lateinit var orderId: String
    /**
     * Set to true by any CancelOrderSuccess state. After that, the cancel button calls the view
     * model directly and skips the confirmation dialog.
     */
    var orderCanceled: Boolean = false
    /**
     * Rebuilt on every setupToolbar call, either from the 204 no-results page or from a fixed
     * order-details header.
     */
    var infoPage: InfoPageEntity? = null

    companion object {

        val TAG: String = "OrdersDetailsFragment"

        const val BUNDLE_ORDER_ID = "BUNDLE_ORDER_ID"
        const val BUNDLE_CUSTOMER_ID = "BUNDLE_CUSTOMER_ID"

        const val LINE_TYPE_PELBETRO_POINTS = 1

        const val ORDER_STATUS_ANNULED = "AN"
        const val ORDER_STATUS_ANNULED_BY_CLIENT = "AC"


        /**
         * The arguments are used as given. They need a BUNDLE_ORDER_ID string, or the fragment
         * navigates back as soon as its view is created.
         */
        fun newInstance(args: Bundle?): OrdersDetailsFragment {
            val fragment = OrdersDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    ////region OVERRIDES LIFECYCLES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // The get check makes the !! apply only when the key has a value. An absent key leaves
            // the lateinit field unassigned rather than throwing here.
            if (args.get(BUNDLE_CUSTOMER_ID) != null) {
                customerId = args.getString(BUNDLE_CUSTOMER_ID)!!
            }
            if (args.get(BUNDLE_ORDER_ID) != null) {
                orderId = args.getString(BUNDLE_ORDER_ID)!!
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            isSmoothScrollbarEnabled = true
        }

        // The view model's listProdComment must already be non-null at this point, because the !!
        // throws otherwise.
        itemsOrderAdapter =
            OrderDetailsItemsAdapter(requireContext(), this@OrdersDetailsFragment, viewModel.listProdComment!!)
        additionalInfosAdapter = AdditionalInfoItemsAdapter(requireContext(), this@OrdersDetailsFragment)

        val decorator = DividerItemDecoration(mCtx)

        //Start the image drawable animation
        binding.headerImage.drawable.startAnimatable()

        // The order items list uses the vertical manager built above and gets a divider between
        // rows.
        binding.historyList.apply {
            layoutManager = myLayoutManager
            adapter = itemsOrderAdapter
            addItemDecoration(decorator)
        }


        //Init
        if (::orderId.isInitialized) {
            viewModel.initialize(orderId)

        } else {
            // Without an order id there is nothing to request, so the fragment leaves through the
            // same back path the toolbar uses.
            executeOnBackPressed()

        }

        binding.productsList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = additionalInfosAdapter
        }


    }

    override fun onResume() {
        super.onResume()

        // The subscription is made on the io scheduler and observed on the main thread, so render
        // always touches views on the UI thread. Errors in the stream are only logged.
        stateDisposable.add(viewModel.viewState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { states: OrdersDetailsFragmentViewStates? ->
                    Timber.i("render obs OrdersDetailsFragment " + states)
                    render(states!!)
                }, { throwable: Throwable? -> Timber.d(Throwable(throwable)) })
        )

        // Refreshes which products can take a comment each time the screen resumes, since the list
        // may have changed while the user was in a webview.
        itemsOrderAdapter.changeListProductAvailableComment(viewModel.listProdComment!!)

    }

    override fun onPause() {
        super.onPause()

        //Dispose view states
        stateDisposable.clear()
    }

    /**
     * onPause only clears the container so the next onResume can add to it again. Here it is
     * disposed for good after the view model data is released.
     */
    override fun onDestroy() {
        super.onDestroy()

        //Clear ViewModel data
        viewModel.onCleared()

        //Dispose view states
        stateDisposable.dispose()
    }

    /**
     * Each state decides which of the four areas is visible: details, loading, no results or
     * error. Every toggleViews call passes the views to show first and the views to hide second.
     */
    private fun render(viewState: OrdersDetailsFragmentViewStates) {
        when (viewState) {
            is GetOrdersDetailsSuccess -> {

                // The additional-info adapter is updated only when the response carries that list,
                // so a null list leaves any earlier items in place.
                if (viewState.order.values.additionalInfo != null) {
                    additionalInfosAdapter.setItems(viewState.order.values.additionalInfo!!)
                }

                // The click handlers read the state id, message id, document and document id from
                // this binding value, so the buttons depend on a successful load.
                binding.orderDetails = viewState.order
                binding.viewModel = OrderDetailViewModel(mCtx, viewState.order)

                // Button listeners are attached only in this branch, so before a successful load
                // the buttons do not react.
                with(binding.btOrderWithoutPayment) {
                    this.setDefaultSingleClickListener(this@OrdersDetailsFragment)
                }

                with(binding.btOrderStatus) {
                    this.setDefaultSingleClickListener(this@OrdersDetailsFragment)
                }

                with(binding.btVoodooHelp) {
                    this.setDefaultSingleClickListener(this@OrdersDetailsFragment)
                }

                with(binding.btOrderDuplicate) {
                    this.setDefaultSingleClickListener(this@OrdersDetailsFragment)
                }

                with(binding.btOrderCancel) {
                    this.setDefaultSingleClickListener(this@OrdersDetailsFragment)
                }

                with(binding.btOrderInvoice) {
                    this.setDefaultSingleClickListener(this@OrdersDetailsFragment)
                }

                //items
                itemsOrderAdapter.setItems(viewState.order.values.items)

                toggleViews(
                    arrayOf(binding.nestedScrollOrderDetail),
                    arrayOf<View>(binding.llLoading,
                    binding.noResultsPage.llNoResults,
                    binding.errorLayout.llError)
                )
                binding.nestedScrollOrderDetail.apply { Timber.d("View show $this $id"); visibility = View.VISIBLE }
                binding.llLoading.apply { Timber.d("View hide $this $id"); visibility = View.GONE }
            }

            is GetOrdersDetails204 -> {
                // Builds the no-results page from the "page-no-results" blocks, with no subtitle
                // view passed in, and uses this fragment as the block listener.
                createNoResultsBlocks(
                    "page-no-results",
                    binding.noResultsPage.llNoResultsBlocks,
                    binding.noResultsPage.titleNoResults,
                    null,
                    binding.noResultsPage.btnNoResults,
                    this
                )

                toggleViews(
                    arrayOf(binding.noResultsPage.llNoResults),
                    arrayOf<View>(binding.nestedScrollOrderDetail,
                    binding.llLoading,
                    binding.errorLayout.llError)
                )
            }

            is GetOrderInvoiceSuccess -> {

                // The invoice arrives as a string and reaches the PDF dialog under the BINARY_PDF
                // key.
                val bundle = Bundle()

                bundle.putString("BINARY_PDF", viewState.file)

                // A lazy delegate, so the dialog is created only when show() first reads it on the
                // next line.
                val fullScreenDialog by PelbetroDialogFullScreenPdf.lazyFullScreenPdf(mCtx, mCtx, bundle)


                fullScreenDialog.show()
            }

            is GetCommentsSuccess -> {
                itemsOrderAdapter.changeListProductAvailableComment(viewModel.listProdComment!!)
            }

            is GetOrdersDetailsInsuccess -> {

                toggleViews(
                    arrayOf(binding.errorLayout.llError),
                    arrayOf<View>(binding.noResultsPage.llNoResults,
                    binding.llLoading,
                    binding.nestedScrollOrderDetail)
                )

                // The error text stays in the message; the device id and cfRay go on the id line,
                // as on the orders list.
                binding.errorLayout.message.text = mCtx.getString(R.string.general_error)
                // The device token and the cfRay of the failed call are joined with a newline,
                // giving two lines in the id field.
                binding.errorLayout.uidDevice.text = PelbetroStoreApplication.prefs.deviceToken + "\n" + viewState.cfRay

                with(binding.errorLayout.btnTryAgain) {
                    this.setDefaultSingleClickListener(this@OrdersDetailsFragment)
                }
            }

            is DuplicateOrderSuccess -> {

                // Stores the duplicated cart's JSON under the new cart id before the checkout
                // webview opens, so checkout can find the cart when it loads.
                mCtx.writeRedis(viewState.newCartId, viewState.json)
                Timber.i("REDIS ${viewState.newCartId}, ${viewState.json}")

                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_CHECKOUT", PelbetroStoreApplication.prefs.checkoutUrl)
                PelbetroStoreApplication.prefs.setInCheckout(true)

                // If a checkout webview fragment already exists, it is reloaded so it shows the
                // new cart instead of its earlier page. Any other fragment type under this tag is
                // ignored.
                val fragCheckout = mCtx.findFragmentByTag("PelbetroFullScreenWebViewCheckoutFrag")
                fragCheckout?.let { fragment ->
                    if (fragment is PelbetroFullScreenWebViewCheckoutFrag) {
                        Timber.i("RELOAD ${(fragment.binding as DialogWebviewFullscreenCheckoutFragBinding).webView.url}")
                        (fragment.binding as DialogWebviewFullscreenCheckoutFragBinding).webView.reload()
                    }
                }
            }

            is DuplicateOrderInsuccess -> {

                // Hides the loading view and the details, then shows the error layout with the
                // duplicate-failure message. Try again then calls getOrders, which reloads the
                // order details rather than repeating the duplication.
                binding.llLoading.apply { Timber.d("View hide $this $id"); visibility = View.GONE }

                binding.errorLayout.message.text = PelbetroStoreApplication.prefs.deviceToken
                binding.errorLayout.llError.apply { Timber.d("View show $this $id"); visibility = View.VISIBLE }
                binding.errorLayout.message.text = mCtx.getString(R.string.duplicate_order_message_insuccess)
                binding.nestedScrollOrderDetail.apply { Timber.d("View hide $this $id"); visibility = View.GONE }

                with(binding.errorLayout.btnTryAgain) {
                    this.setDefaultSingleClickListener(this@OrdersDetailsFragment)
                }

            }

            is CancelOrderSuccess -> {
                // The flag is set before the response code is checked, so even a refused
                // cancellation makes the next tap skip confirmation.
                orderCanceled = true

                // The response string is compared with two error codes. An already-cancelled order
                // hides the cancel button, a refused cancellation opens an error dialog, and any
                // other value changes nothing on screen.
                if (viewState.order == "kERR_DOC_ALREADY_CANCELED") {
                    binding.btOrderCancel.apply { Timber.d("View hide $this $id"); visibility = View.GONE }

                } else if (viewState.order == "kERR_CANT_CANCEL_ORDER") {
                    showAlertError(mCtx.getString(R.string.general_error),
                        mCtx.getString(R.string.cancel_order_message_insuccess))
                }
            }
            else -> {}
        }
    }

    /**
     * A confirmation dialog with yes and cancel buttons. Only the yes callback sends cancelOrder
     * for the current orderId.
     */
    private fun showAlert(title: String, description: String) {
        val bundle = Bundle()

        bundle.putString("TITLE_DIALOG", title)
        bundle.putString("MESSAGE_DIALOG", description)
        bundle.putString("TEXT_BUTTON_OK_DIALOG", mCtx.getString(R.string.general_yes))
        bundle.putString("TEXT_BUTTON_CANCEL_DIALOG", mCtx.getString(R.string.general_cancel))
        bundle.putBoolean("SHOW_BUTTON_OK_DIALOG", true)
        bundle.putBoolean("SHOW_BUTTON_CANCEL_DIALOG", true)

        GenericDialog.newInstance(mCtx, mCtx, bundle) { viewModel.cancelOrder(orderId) }.show()
    }

    private fun showAlertError(title: String, description: String) {
        val bundle = Bundle()

        bundle.putString("TITLE_DIALOG", title)
        bundle.putString("MESSAGE_DIALOG", description)
        bundle.putBoolean("SHOW_BUTTON_OK_DIALOG", false)
        bundle.putBoolean("SHOW_BUTTON_CANCEL_DIALOG", false)

        // With both buttons hidden and no callback, this dialog only informs the user and triggers
        // no action.
        GenericDialog.newInstance(mCtx, mCtx, bundle, null).show()
    }

    ////endregion

    ////region INTERFACE LISTENERS imp

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * Always reports the back press as handled and leaves the actual navigation to
     * managerFragments.goBack.
     */
    override fun onBackPressed(): Boolean {
        mCtx.managerFragments.goBack()
        return true
    }

    /**
     * Routes clicks by comparing the clicked view with each bound button. A view that matches none
     * of them does nothing.
     */
    override fun onSingleClick(view: View) {
        if (view == binding.errorLayout.btnTryAgain) {
            viewModel.getOrders(orderId)

        } else if (view == binding.btOrderWithoutPayment) {
            // Each webview button acts only when MAP_URLS holds its key, so a missing entry makes
            // the tap do nothing.
            if (PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("ORDERS_WITHOUT_PAYMENT") != null)
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW",
                    PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("ORDERS_WITHOUT_PAYMENT")!!)

        } else if (view == binding.btOrderStatus) {
            if (PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("ORDER_STATE") != null)
                // The order's state id is appended directly to the stored base URL. For example, a
                // base ending in "id=" with state id 5 opens that base followed by 5.
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW",
                    (PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("ORDER_STATE")).plus(binding.orderDetails?.values?.order?.orderStateId))

        } else if (view == binding.btVoodooHelp) {
            if (PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("VOODOO_HELP") != null)
                // Works like the order-status button, but appends the order's new message id to
                // the VOODOO_HELP base URL.
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW",
                    (PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("VOODOO_HELP")).plus(binding.orderDetails?.values?.order?.newMessageId))

        } else if (view == binding.btOrderDuplicate) {
            // Sends the order's document from the loaded details. The view model's answer arrives
            // as DuplicateOrderSuccess or DuplicateOrderInsuccess.
            viewModel.duplicateOrder(orderId, binding.orderDetails?.values?.order?.document)

        } else if (view == binding.btOrderCancel) {

            // The first tap asks for confirmation through showAlert. Once any cancel response has
            // arrived, taps call the view model straight away.
            if (orderCanceled) {
                viewModel.cancelOrder(orderId)

            } else {
                //Ask the user to confirm the order cancellation
                showAlert(
                    mCtx.getString(R.string.cancel_order_title) + " " + orderId + "?",
                    mCtx.getString(R.string.cancel_order_message)
                )
            }

        } else if (view == binding.btOrderInvoice) {
            // Needs order details that include a document id, because the !! throws otherwise. The
            // result comes back as GetOrderInvoiceSuccess.
            viewModel.orderInvoice(binding.orderDetails?.values?.order?.documentId!!)
        }
    }

    ////endregion

    ////region INTERFACE ADAPTERS listeners imp

    override fun onProductClick(item: Item) {
        // The item URL is treated as a path, so it is appended to the stored domain. A product
        // without a URL does not react.
        if (item.url != null)
            mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW",
                PelbetroStoreApplication.prefs.domain.plus(item.url), item.name)
    }

    override fun onProductCommentClick(item: Item) {
        // Opens the comment page by appending the product's group id to the COMMENT_PRODUCT base
        // URL, with the product name passed to the webview as well.
        if (PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("COMMENT_PRODUCT") != null)
            mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW",
                (PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("COMMENT_PRODUCT")).plus(item.groupId),
                item.name)
    }

    override fun onEndLoading() {
        // NOTHING
    }

    override fun onEmptyList() {
        // NOTHING
    }

    /**
     * Forwards the block click unchanged to the shared navigation helper, together with the tab
     * that is currently open.
     */
    override fun onItemBlockClick(obj: Any, url: String, urlDetail: UrlDetail?, title: String?, stringListIds: String?, hash: String?, colorId: String?) {
        Navigation.onGenericItemBlockClick(mCtx, mCtx.managerFragments.currentTab, obj, url, urlDetail, title, stringListIds, hash, colorId)
    }

    override fun onClick(item: AdditionalInfo) {
        Timber.i("onClick AdditionalInfo ${item.urlDetail}")

        // Opens the additional-info link through the generic URL-detail navigation under the
        // "SEPARATOR_HOME" key, with an empty string and nulls for the remaining arguments.
        Navigation.onItemClickUrlDetail(mCtx, "SEPARATOR_HOME", item.urlDetail, null, null, null, "", null)
    }

    override fun setupToolbar() {

        // After the 204 blocks have updated, the toolbar uses the no-results page info. Otherwise
        // it uses a fixed header titled with the order-details string and empty page fields.
        infoPage = if (noResultsBlocksAdapterUpdated)
            infoPage204()
        else {
            val header = HeaderEntity(true, mCtx.getString(R.string.title_order_details), false, true, false)
            InfoPageEntity(header, "", "", false)
        }

        // The toolbar is built only while this fragment is visible. Navigation goes through
        // onBackPressed, and title clicks are replaced by an empty listener.
        if (!isHidden)
            mCtx.apply {
                constructToolbarWithPageInfo(mCtx, mCtx.viewModel, this@OrdersDetailsFragment.infoPage!!, null, true, false, false, false, null, null, null)
                mCtx.binding.toolbar.setNavigationOnClickListener { onBackPressed() }
                mCtx.binding.titleToolbar.setOnClickListener { }
            }
    }

    override fun getUrlWebview(): String? {
        // This screen has no webview URL of its own to report.
        return null
    }

    /**
     * Switches the page info to the 204 version and rebuilds the toolbar right away, so the header
     * matches the no-results content.
     */
    override fun changeInfoPage() {
        infoPage = infoPage204()
        setupToolbar()
    }
    ////endregion

}
