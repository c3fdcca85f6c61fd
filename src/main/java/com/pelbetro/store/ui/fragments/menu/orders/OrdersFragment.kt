/*
 * Shows the user's orders as a paged, searchable and filterable list in a RecyclerView, driven by
 * view states from OrdersFragmentViewModel. Filter and sort choices come back from the full-screen
 * filter dialog through onAllowClick and are kept in nullable fields. executeSearch, the debounced
 * search stream and the scroll listener all read those fields to choose between the plain
 * getOrders/sendOrderList path and updateOrdersWithFilters. The view state stream is subscribed in
 * onResume and cleared in onPause, and render switches the recycler's loading, results, empty,
 * no-results, error and initial views. Pages hold 20 orders, and the inLoading flag blocks further
 * scroll-triggered loads until the next state is rendered.
 */
package com.pelbetro.store.ui.fragments.menu.orders

import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.RxSearchView
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.orders.OrdersValuesOrderDto
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentMenuOrdersBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewStates.FirstGetOrdersInsuccess
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewStates.GetOrdersFilterInsuccess
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewStates.GetOrdersFilterTextSearchInsuccess
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewStates.GetOrdersFirstInsuccess
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewStates.GetOrdersInsuccess
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewStates.GetOrdersRemoteSuccess
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewStates.GetOrdersSuccess
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragment
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.PelbetroDialogFullScreenOrdersFilters
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.utils.ui.OnSingleClick

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import timber.log.Timber

/**
 * The fragment is itself the listener for search text, back presses, row buttons, single clicks
 * and the filter dialog's allow and cancel actions, so every user path ends in one of its methods.
 */
class OrdersFragment :
    BaseFragment<OrdersFragmentViewModel, FragmentMenuOrdersBinding, OrdersFragmentViewStates>(OrdersFragmentViewModel::class.java),
    SearchView.OnQueryTextListener, OnBackPressedListener, OrdersAdapter.OrdersBtnClickListener, OnSingleClick,
    PelbetroDialogFullScreenOrdersFilters.AllowClickListener, PelbetroDialogFullScreenOrdersFilters.CancelClickListener,
    BaseToolbar {

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.fragment_menu_orders

    /**
     * Assigned from binding.searchOrder in initSearch. As a lateinit it throws if read before that
     * assignment, and the search stream, onLoadMore and executeSearch all read it.
     */
    lateinit var searchView: SearchView
    /**
     * Current filter and sort choices, all null when no filter is applied. onAllowClick sets them
     * together and resetFilterValues clears them. They are passed unchanged to
     * updateOrdersWithFilters and back into the filter dialog so it opens pre-filled.
     */
    var dateEnd: String? = null
    var dateStart: String? = null
    var origin: String? = null
    var sorting: String? = null
    var sortingDirection: String? = null
    var state: String? = null
    var valueEnd: Double? = null
    var valueStart: Double? = null

    /**
     * Filter, sort, origin and currency key strings, plus a factory and the fragment tag.
     */
    companion object {
        const val KEY_FILTER_OPTION_STATUS_AWAITING = "AWAITING_PROCESS"
        const val KEY_FILTER_OPTION_STATUS_PROCESSING = "PROCESSING"
        const val KEY_FILTER_OPTION_STATUS_READY_FOR_SHIPPING = "READY_FOR_SHIPPING"
        const val KEY_FILTER_OPTION_STATUS_AWAITING_PAYMENT = "AWAITING_PAYMENT"
        const val KEY_FILTER_OPTION_STATUS_SHIPPED = "SHIPPED"
        const val KEY_FILTER_OPTION_STATUS_CANCELLED = "CANCELLED"
        const val KEY_FILTER_OPTION_DATE_START = "DATE_START"
        const val KEY_FILTER_OPTION_DATE_END = "DATE_END"
        const val KEY_FILTER_OPTION_VALUE_START = "VALUE_START"
        const val KEY_FILTER_OPTION_VALUE_END = "VALUE_END"
        const val KEY_FILTER_OPTION_STATUS = "STATUS"
        const val KEY_FILTER_OPTION_ID = "ID"
        const val KEY_FILTER_OPTION_ORIGIN = "ORIGIN"
        const val KEY_SORT_OPTION_DESC = "DESC"
        const val KEY_SORT_OPTION_ASC = "ASC"
        const val KEY_FILTER_OPTION_ORIGIN_EVENTS = "SPORT_EVENTS"
        const val KEY_FILTER_OPTION_ORIGIN_VENDING = "VOODOO"
        const val KEY_FILTER_OPTION_ORIGIN_GOLDEN = "GOLDEN"
        const val KEY_FILTER_OPTION_ORIGIN_STORE = "ONLINE"
        const val KEY_SORT_ORDER_DATE = "DATE"
        const val KEY_SORT_ORDER_VALUE = "VALUE"
        const val KEY_CURRENCY = "CURRENCY"

        const val SORT_ORDER_VALUE_DESC = "SORT_ORDER_VALUE_DESC"
        const val SORT_ORDER_VALUE_ASC = "SORT_ORDER_VALUE_ASC"
        const val SORT_ORDER_DATE_ASC = "SORT_ORDER_DATE_ASC"
        const val SORT_ORDER_DATE_DESC = "SORT_ORDER_DATE_DESC"
        fun newInstance(): OrdersFragment {
            return OrdersFragment()
        }

        val TAG: String = OrdersFragment::class.java.simpleName

    }

    // Debounced query changes; a query passes only while no previous query was recorded
    private val searchViewObservable: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy with no synchronization because it is only built from initSearch on the main
        // thread, and it must not be built before searchView is assigned, since queryTextChanges
        // reads it. A query must stay unchanged for 1000 ms to pass, repeats of the same text are
        // dropped, and empty text never passes. For example, typing "ab" and pausing emits "ab"
        // and records it in lastString until the subscriber clears it.
        RxSearchView.queryTextChanges(searchView).observeOn(AndroidSchedulers.mainThread()).debounce(1000, TimeUnit.MILLISECONDS).distinctUntilChanged { query -> query.toString() }.filter { ignoreLaunchSearch ->
            ignoreLaunchSearch.toString() != "" && lastString == ""
        }.map { streak ->
            lastString = streak.toString()
            lastString
        }.switchMap { something ->
            Observable.just(something)
        }
    }
    /**
     * Holds the search stream subscription; disposed in onDestroyView together with the view that
     * owns the SearchView.
     */
    private var searchViewDisposable: Disposable? = null
    private lateinit var ordersAdapter: OrdersAdapter
    /**
     * True between showBottomLoading and the next render; while set, scrolling down requests no
     * further page.
     */
    private var inLoading = false
    /**
     * Highest first-visible position reached while scrolling down.
     */
    private var itemVisualized = 0
    /**
     * Total order count from the last GetOrdersRemoteSuccess; onLoadMore turns it into a page
     * count for filtered or searched lists.
     */
    private var totalOrdersRemote = 0
    /**
     * Last query let through by the search stream; it must be empty for the next query to pass.
     */
    var lastString: String = ""

    /**
     * Set by onBackPressed; when true, onResume reloads page 1.
     */
    var needUpdateOrders: Boolean = false

    private lateinit var myLayoutManager: LinearLayoutManager

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuOrdersBinding =
        FragmentMenuOrdersBinding.inflate(inflater, container, false)

    /**
     * initSearch runs first because the recycler's searchView property is set from this fragment's
     * searchView a few lines below. The recycler receives its state views (loading, results,
     * empty, no-results-search, error, initial), picks one with checkIfEmpty, and then shows
     * loading until the first state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSearch()
        myLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        myLayoutManager.isSmoothScrollbarEnabled = true
        ordersAdapter = OrdersAdapter(mCtx, this)
        // The error layout shows the device token; render appends the cfRay to it on
        // GetOrdersInsuccess.
        binding.layoutError.uidDevice.text = PelbetroStoreApplication.instance.prefs.deviceToken
        binding.recyclerOrders.apply {
            loadingView = binding.llLoading
            searchView = this@OrdersFragment.searchView
            resultsView = binding.llRecycler
            emptyView = binding.llNoResults
            noResultsView = binding.llNoResultsSearch
            filterView = binding.layoutError.llError
            initialView = binding.llNoOrders
            checkIfEmpty()
        }

        binding.recyclerOrders.apply {
            layoutManager = myLayoutManager
            adapter = ordersAdapter
        }

        viewModel.initialize()
        binding.recyclerOrders.showLoading(true)
        setUpLoadMoreListener()
        binding.btnStartShopping.setDefaultSingleClickListener(this)
        binding.layoutError.btnTryAgain.setDefaultSingleClickListener(this)
        binding.fabOrder.setDefaultSingleClickListener(this)
        // The scroll-to-top button starts half transparent; the scroll listener shows or hides it.
        binding.fabOrder.alpha = 0.5f
    }

    override fun onResume() {
        super.onResume()

        // A new subscription is made on every resume and added to stateDisposable, which onPause
        // clears, so render is only called while the fragment is resumed.
        viewModel.viewState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState ->
                render(viewState)
            }, { throwable ->
                Timber.d("OrdersFragmentViewModel.BusBaseViewModel.bus $throwable")
            }).also { d ->
                if (!d.isDisposed) {
                    stateDisposable.add(d)
                }
            }
        hideKeyboard()
        binding.filterList.setSingleClickListener(
            this,
            600
        )

        // Coming back after onBackPressed reloads the first page.
        if (needUpdateOrders) viewModel.getOrders(1, true)

        // Records the order listing in the navigation trail with the current sort direction and
        // the selected bottom navigation item id as a string.
        mCtx.addNewScreen(
            NavigationTrail.ScreenType.ORDERLISTING,
            null,
            null,
            sortingDirection,
            null,
            null,
            null,
            mCtx.binding.bottomNavigation.selectedItemId.toString()
        )
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        mCtx.removeOptionsMenuCustom()
        // The view model is cleared here as well as in onDestroy.
        viewModel.onCleared()
        stateDisposable.clear()
    }

    override fun onDestroyView() {
        searchViewDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the view model is not cleared; stateDisposable is disposed
        // in both cases.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        stateDisposable.dispose()
    }

    /**
     * Every state first hides the bottom loader, which also resets inLoading, so any result,
     * success or failure, re-enables scroll paging. The branch is then chosen by the state's type.
     */
    fun render(viewState: OrdersFragmentViewStates) {
        hideBottomLoading()

        if (viewState is FirstGetOrdersInsuccess) {
            binding.recyclerOrders.showInitialState()
        } else if (viewState is GetOrdersInsuccess) {
            binding.layoutError.apply {
                // Error text is the device token, a newline, then the cfRay from the failed call.
                uidDevice.text =
                    PelbetroStoreApplication.instance.prefs.deviceToken + "\n" + viewState.cfRay
            }
            binding.recyclerOrders.apply {
                // Shows the error layout and hides the empty, results and loading views; nothing
                // changes until filterView and the adapter are set.
                if (filterView != null && adapter != null) {
                    filterView!!.visibility = View.VISIBLE
                    emptyView!!.apply {
                        Timber.d("View hide $this $id")
                        visibility = View.GONE
                    }
                    resultsView!!.apply {
                        Timber.d("View hide $this $id")
                        visibility = View.GONE
                    }
                    loadingView!!.apply {
                        Timber.d("View hide $this $id")
                        visibility = View.GONE
                    }
                }
            }

        } else if (viewState is GetOrdersFilterTextSearchInsuccess) {
            // Acts only when the search box has text. The message is built as part1, the query in
            // single quotes, then part2; a query of 123 gives "<part1> '123' <part2>".
            binding.recyclerOrders.apply {
                searchView?.let {
                    if (it.query.isNotEmpty()) {
                        val resString1 =
                            context.getString(R.string.filter_orders_no_results_search_message_part1)
                        val resString2 =
                            context.getString(R.string.filter_orders_no_results_search_message_part2)
                        emptyView!!.apply {
                            Timber.d("View hide $this $id")
                            visibility = View.GONE
                        }
                        noResultsView!!.findViewById<TextView>(R.id.tv_no_results_search)!!.text =
                            "$resString1 '${searchView!!.query}' $resString2"
                        noResultsView!!.apply {
                            Timber.d("View show $this $id")
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else if (viewState is GetOrdersSuccess) {
            mCtx.runOnUiThread {
                // The choice reads the view model's whole ordersList, not only this state's
                // orders. An empty list shows the initial state, and the filter button is hidden
                // when exactly one order exists (1 gives GONE, 2 gives VISIBLE).
                if (viewModel.ordersList.size == 0) {
                    binding.recyclerOrders.showInitialState()
                } else {
                    binding.filterList.visibility =
                        if (viewModel.ordersList.size != 1) View.VISIBLE else View.GONE

                    ordersAdapter.addItems(viewState.orders, viewState.isLoadMore)
                    binding.recyclerOrders.showLoading(false)
                }
            }
        } else if (viewState is GetOrdersRemoteSuccess) {
            mCtx.runOnUiThread {
                // Stored for onLoadMore's filtered page count before the items are added;
                // checkIfEmpty then lets the recycler choose between results and empty views.
                totalOrdersRemote = viewState.totalOrders

                ordersAdapter.addItems(viewState.orders, viewState.isLoadMore)
                binding.recyclerOrders.checkIfEmpty()
                binding.recyclerOrders.showLoading(false)
            }
        } else if (viewState is GetOrdersFilterInsuccess) {
            // Filter with no match: shows the empty view and hides the initial, error and loading
            // views, only when an empty view is set.
            binding.recyclerOrders.apply {
                emptyView?.let {
                    initialView!!.apply {
                        Timber.d("View hide $this $id")
                        visibility = View.GONE
                    }
                    it.visibility = View.VISIBLE
                    filterView!!.apply {
                        Timber.d("View hide $this $id")
                        visibility = View.GONE
                    }
                    loadingView!!.apply {
                        Timber.d("View hide $this $id")
                        visibility = View.GONE
                    }
                }
            }
        } else if (viewState is GetOrdersFirstInsuccess) {
            // Treated like FirstGetOrdersInsuccess: the recycler shows its initial state.
            binding.recyclerOrders.apply {
                showInitialState()
            }
        }
    }

    /**
     * Far down the list, the view first jumps to row 20 so the smooth scroll animates at most 20
     * rows. From row 150 it jumps to 20 and then glides to 0; from row 5 it glides directly.
     */
    private fun scrollTop() {
        if ((binding.recyclerOrders.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < 20) {
            binding.recyclerOrders.smoothScrollToPosition(0)
        } else {
            binding.recyclerOrders.scrollToPosition(20)
            binding.recyclerOrders.smoothScrollToPosition(0)
        }
    }

    override fun onSingleClick(view: View) {
        when (view.id) {
            // The dialog receives the current filters and the view model's currency so it opens
            // with them selected; this fragment handles both its allow and cancel callbacks.
            R.id.filter_list -> PelbetroDialogFullScreenOrdersFilters.lazyFullScreenFilter(
                mCtx, this@OrdersFragment, this@OrdersFragment,
                dateEnd, dateStart, origin, sorting, sortingDirection, state, valueEnd, valueStart, viewModel.currency
            ).value.show()
            R.id.search_order -> searchView.invalidate()
            R.id.btn_start_shopping -> {
                // Leaves the orders screen and switches the bottom navigation to home.
                mCtx.managerFragments.popBackStack()
                mCtx.binding.bottomNavigation.selectedItemId =
                    R.id.bottom_navigation_menu_home
            }
            R.id.btn_try_again -> {
                // Retries with the current query text, or an empty string when the query is null;
                // executeSearch picks the plain or filtered request from that and the stored
                // filters.
                var s: String = ""
                if (searchView.query != null) {
                    s = searchView.query.toString()
                }
                executeSearch(s)
            }
            R.id.fabOrder -> {
                scrollTop()
            }
            else -> hideKeyboard()
        }
    }

    /**
     * The scroll-to-top button is visible whenever the first visible row is not 0. Paging is
     * checked only on downward scrolls while nothing is loading.
     */
    private fun setUpLoadMoreListener() {
        binding.recyclerOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.fabOrder.visibility =
                    if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0) View.VISIBLE else View.GONE
                if (dy > 0) { //check for scroll down
                    if (!inLoading) {
                        val fVIP = (recyclerView.layoutManager as LinearLayoutManager)
                            .findFirstVisibleItemPosition()
                        if (fVIP > itemVisualized) {
                            itemVisualized =
                                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        }

                        val ordersCount = ordersAdapter.itemCount
                        // Total order count stored in the app prefs under TOTAL_ORDERS. When it is
                        // not above the loaded count, no further page is requested on this path.
                        val totalOrders = PelbetroStoreApplication.instance.prefs.getInt(
                            0,
                            "TOTAL_ORDERS"
                        )
                        if (totalOrders > ordersCount) {
                            // Loading starts once the first visible position plus the rows on
                            // screen reaches the loaded count, i.e. the last loaded order shows.
                            if ((recyclerView.layoutManager as LinearLayoutManager)
                                    .childCount + fVIP >= ordersCount
                            ) {
                                // Example: with TOTAL_ORDERS 45, 20 orders loaded, first visible
                                // row 14 and 6 rows on screen, 14 + 6 >= 20, so onLoadMore(20)
                                // runs.
                                onLoadMore(ordersCount)
                            }
                        }
                    }

                }
            }
        })
    }

    private fun onLoadMore(lastItemCount: Int) {
        // The page already loaded is the loaded count over 20, rounded up and at least 1: 20 gives
        // page 1 and requests 2, 40 gives 2 and requests 3, 25 gives 2 and requests 3.
        var currentPage = ceil(lastItemCount / 20.toDouble()).toInt()
        if (currentPage == 0) {
            currentPage = 1
        }
        val nextPage = currentPage + 1

        // With no stored filter and an empty query, the next page comes from the plain getOrders
        // call.
        if (dateEnd == null && dateStart == null && origin == null && sorting == null
            && sortingDirection == null && state == null && valueEnd == null && valueStart == null
            && searchView.query.isEmpty()) {
            Timber.i("#### getOrders list ${viewModel.ordersList.size} $currentPage page ")
            viewModel.getOrders(nextPage, false)
            showBottomLoading()

        } else {
            // Filtered or searched lists stop at the server's total. For example,
            // totalOrdersRemote 45 gives 3 pages; at 40 loaded page 3 is requested, and at 45
            // loaded nothing is.
            val curr = ceil(totalOrdersRemote / 20.toDouble()).toInt()

            if (curr > currentPage) {
                viewModel.updateOrdersWithFilters(
                    dateEnd,
                    dateStart,
                    searchView.query.toString(),
                    origin,
                    nextPage,
                    sorting,
                    sortingDirection,
                    state,
                    valueEnd,
                    valueStart,
                    isSearch = searchView.query.toString() != "",
                    isLoadMore = true
                )
                // Sets inLoading so further scrolls request nothing until render hides the loader.
                showBottomLoading()
            }
        }
    }

    private fun initSearch() {
        // Without a SearchManager the method returns before searchView is assigned or any listener
        // is set.
        val searchManager =
            context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager? ?: return
        searchView = binding.searchOrder
        searchView.setSearchableInfo(searchManager.getSearchableInfo(ComponentName(mCtx, MainActivity::class.java)))

        searchViewDisposable =
            searchViewObservable.subscribe({
                // A debounced query always starts again at page 1 as a search, but keeps the
                // stored dialog filters. executeSearch, by contrast, resets them for a non-empty
                // query.
                viewModel.updateOrdersWithFilters(
                    dateEnd,
                    dateStart,
                    searchView.query.toString(),
                    origin,
                    1,
                    sorting,
                    sortingDirection,
                    state,
                    valueEnd,
                    valueStart,
                    isSearch = true,
                    isLoadMore = false
                )
                // Cleared once the search is sent, so the next typed query passes the filter.
                lastString = ""
            }, { error ->
                Timber.d(error)
            })

        // Submitting or clearing the text goes through onQueryTextSubmit and onQueryTextChange,
        // alongside the debounced stream that handles typing.
        searchView.setOnQueryTextListener(this)
        searchView.setDefaultSingleClickListener(this)
    }

    override fun onAllowClick(
        filterDateEnd: String?,
        filterDateStart: String?,
        origin: String?,
        sort: String?,
        sortDir: String?,
        state: String?,
        valueEnd: Double?,
        valueStart: Double?
    ) {
        // The query is cleared without submitting so executeSearch below receives an empty string
        // and takes the filter path; a non-empty string would reset the filters just stored.
        searchView.setQuery("", false)
        dateEnd = filterDateEnd
        dateStart = filterDateStart
        this.origin = origin
        sorting = sort
        sortingDirection = sortDir
        this.state = state
        this.valueEnd = valueEnd
        this.valueStart = valueStart

        executeSearch(searchView.query.toString())
        // Moves focus off the search box onto the list.
        binding.recyclerOrders.requestFocus()
    }

    /**
     * Cancelling the dialog changes no stored filter and sends no request.
     */
    override fun onCancelClick(code: Int) {
    }

    /**
     * Shows the full loading view, then chooses the request. No filters and empty text reload the
     * list through sendOrderList with the plain filter icon; otherwise the applied-filter icon is
     * shown.
     */
    private fun executeSearch(s: String) {
        binding.recyclerOrders.showLoading(true)

        if (dateEnd == null && dateStart == null && origin == null && sorting == null
            && sortingDirection == null && state == null && valueEnd == null && valueStart == null
            && s == "") {
            viewModel.sendOrderList()
            binding.filterList.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_filter_sort
                )!!
            )
        } else {
            binding.filterList.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_filterapplied
                )!!
            )
            // Text search replaces dialog filters: the icon goes back to plain and every filter is
            // reset, so the request below sends only the query. The query text is read from
            // searchView, not from s.
            if (s != "") {
                binding.filterList.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_filter_sort
                    )!!
                )
                resetFilterValues()
            }
            viewModel.updateOrdersWithFilters(
                dateEnd,
                dateStart,
                searchView.query.toString(),
                origin,
                1,
                sorting,
                sortingDirection,
                state,
                valueEnd,
                valueStart,
                isSearch = s != "",
                isLoadMore = false
            )
        }

    }

    /**
     * Only cleared text is handled here, reloading the list and closing the keyboard; non-empty
     * typing is handled by the debounced stream. Returning false leaves SearchView's default
     * handling in place.
     */
    override fun onQueryTextChange(string: String): Boolean {
        if (string == "") {
            executeSearch(string)
            searchView.clearFocus()
            hideKeyboard()
        }
        return false
    }

    /**
     * Returning true marks the submit as handled, so SearchView performs no default action.
     */
    override fun onQueryTextSubmit(string: String): Boolean {
        executeSearch(string)
        searchView.clearFocus()
        hideKeyboard()
        return true
    }

    /**
     * Any exception, such as no focused view or a context that is not MainActivity, is logged and
     * ignored.
     */
    private fun hideKeyboard() {
        try {
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
            imm.hideSoftInputFromWindow((context as MainActivity).currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            Timber.i("unsuccess hideKeyboard")
        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * Marks the list for reload on the next resume and pops the back stack; it always returns
     * true.
     */
    override fun onBackPressed(): Boolean {
        needUpdateOrders = true
        mCtx.managerFragments.popBackStack()
        return true
    }

    override fun onBtnClick(item: OrdersValuesOrderDto) {

        // Rows without a document are only logged; no details screen opens.
        if (item.document.isNullOrEmpty()){
            Timber.d(Throwable(" OrdersFragment   item.document.isNullOrEmpty() ERROR " + item))
        } else{
            val bundle = Bundle()
            // The order's own customer id is used when present, otherwise the one stored in prefs;
            // the document becomes the order id for the details fragment.
            bundle.putString(
                "BUNDLE_CUSTOMER_ID",
                item.customerId ?: PelbetroStoreApplication.instance.prefs.customerId
            )

            bundle.putString("BUNDLE_ORDER_ID", item.document)
            Timber.i("URL: ${item.customerId} ${item.document}")

            mCtx.managerFragments.addFragment(
                "SEPARATOR_MENU",
                OrdersDetailsFragment.TAG,
                "FRAG_NATIVE_ORDERS_DETAILS",
                bundle,
                false
            )
        }

    }

    /**
     * Clearing inLoading lets the scroll listener request the next page again.
     */
    fun hideBottomLoading() {
        inLoading = false
        binding.loader.visibility = View.GONE
    }

    /**
     * Clears all dialog filters; executeSearch calls this when a text search starts.
     */
    fun resetFilterValues() {
        dateEnd = null
        dateStart = null
        origin = null
        sorting = null
        sortingDirection = null
        state = null
        valueEnd = null
        valueStart = null
    }

    /**
     * Sets inLoading first so scrolling during the request triggers no second load, then shows the
     * bottom loader and starts its animated drawable.
     */
    fun showBottomLoading() {
        inLoading = true
        binding.loader.apply {
            Timber.d("View show $this $id")
            visibility = View.VISIBLE
        }
        binding.animatedImageOrders.drawable.startAnimatable()
    }

    /**
     * Rebuilt each time setupToolbar runs while the fragment is visible.
     */
    var infoPage: InfoPageEntity? = null
    override fun setupToolbar() {
        // Does nothing while the fragment is hidden. Otherwise it builds the header with the
        // orders title and hands it to the activity's toolbar builder.
        if (!isHidden) {
            val headerEntity = HeaderEntity(
                true,
                mCtx.getString(R.string.title_orders_frag),
                false,
                true,
                false
            )
            infoPage = InfoPageEntity(headerEntity, "", "", false)

            mCtx.constructToolbarWithPageInfo(
                mCtx,
                mCtx.viewModel,
                infoPage!!,
                null,
                true,
                false,
                false,
                false,
                null,
                null,
                null
            )

            with(mCtx.binding) {
                // Toolbar navigation runs the same path as back: reload flag set, back stack
                // popped.
                toolbar.setNavigationOnClickListener {
                    executeOnBackPressed()
                }
                // Consumes clicks without any action
                fabBadge.setOnClickListener {
                }
            }
        }
    }

    /**
     * This screen has no web view, so there is no URL.
     */
    override fun getUrlWebview(): String? = null

}
