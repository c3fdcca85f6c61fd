/*
 * Shows the products of one category or campaign, chosen by the arguments read in onCreate.
 * Requests go through the view model; its viewState stream is subscribed in onResume and dropped
 * in onPause, and render turns each state into list, dialog or toolbar changes. Scrolling asks for
 * further pages, and the inLoading flag holds back new requests until a result arrives or the
 * timer clears it. The applied sort and filters (sortApplied, filterApplied) go into each product
 * request. The filter dialog is created on the first openFilter, so render checks that it exists
 * before it feeds it any filter or sort list.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.OptIn
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.body.events.SendEventValues
import com.pelbetro.store.comm.retrofit.body.events.SendEventValuesFilters
import com.pelbetro.store.comm.retrofit.body.events.SendEventValuesPage
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentProductListBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.CancelDialogListener
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.OriginTrafficListener
import com.pelbetro.store.ui.fragments.categories.CategoriesClickListener
import com.pelbetro.store.ui.fragments.categories.productList.filterProductList.PelbetroDialogFullScreenFilters
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.SpaceItemDecorator
import com.pelbetro.store.utils.dialogs.GenericDialog
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.extensions.computePageCount
import com.pelbetro.store.utils.extensions.runIfDelayElapsed
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Products of a category or a campaign, a page of 20 at a time in a two-column grid, with the
 * campaign's card on top, filters and sorts in a full-screen dialog opened from the toolbar,
 * pull-to-refresh and the partner share link.
 */
@SuppressLint("ValidFragment")
class ProductListFragment :
    BaseFragment<ProductListFragmentViewModel, FragmentProductListBinding, ProductListFragmentViewStates>(
        ProductListFragmentViewModel::class.java
    ),
    OnBackPressedListener, BaseToolbar, SwipeRefreshLayout.OnRefreshListener,
    ProductListAdapter.ProductListBtnClickListener,
    PelbetroDialogFullScreenFilters.AllowClickListener,
    PelbetroDialogFullScreenFilters.SetFilterListener,
    PelbetroDialogFullScreenFilters.CancelClickListener {

    override val layoutRes = R.layout.fragment_product_list

    // Primitive Variables
    var itemVisualized = 0
    /**
     * Holds whatever runIfDelayElapsed returned on the last onLoadMore; it is passed back to that
     * call on the next onLoadMore.
     */
    var lastLoad: Long = 0
    /**
     * Set by onLoadMore and cleared by any product result, onRefresh and resetLoading; while it is
     * true, the scroll listener asks for no page.
     */
    private var inLoading = false
    private var referer: String? = null
    private var categoryName: String? = null
    private var title: String = ""
    /**
     * Passed only to updateListProducts, unchanged from the arguments.
     */
    private var listSortIds: String? = null
    /**
     * Replaced by the id of the sort picked in the filter dialog; sent with every page request and
     * in the viewPage event.
     */
    private var sortApplied: String = DEFAULT_SORT
    /**
     * Replaced whole, not merged, by the map the filter dialog hands back; sent with product and
     * filter requests and listed in the viewPage event.
     */
    private var filterApplied: HashMap<String, String> = HashMap()
    /**
     * The count the badge last showed, kept so reattachFilterBadge can rebuild it; 0 means no
     * badge goes back.
     */
    private var filtersNumber = 0

    /** This list's category, campaign and hash, from its arguments; its view model gets them to fetch the sorts. */
    var category: String = ""
    /**
     * Wherever one id is needed (partner context, viewPage event, toolbar info), a non-empty
     * campaign wins over category.
     */
    var campaign: String = ""
    var hash: String? = null

    /**
     * Extra query parameters of the page that opened this list; they go with every request and
     * into the partner link.
     */
    var queryParam: HashMap<String, String>? = null

    // Objects
    lateinit var productListAdapter: ProductListAdapter
    /**
     * Holds at most one item here, the campaign card; its item count tells
     * productListAdapter.setItems whether a card is present.
     */
    lateinit var campaignsDetailsAdapter: CampaignsDetailsAdapter
    private lateinit var myLayoutManager: StaggeredGridLayoutManager
    /**
     * Built by the first openFilter and kept for the life of the fragment, so later openings reuse
     * it.
     */
    lateinit var lazyFullScreenFilter: PelbetroDialogFullScreenFilters
    /**
     * The badge attached to the toolbar now, or null when none is attached.
     */
    private var filterBadge: BadgeDrawable? = null
    /**
     * Rebuilt on each setupToolbar call from title, campaign and category.
     */
    var infoPage: InfoPageEntity? = null

    companion object {
        /**
         * Also tags the partner FAB requests, so onResume and onPause switch it for this screen.
         */
        val TAG = "ProductListFragment"

        /** The page's sort when no other was chosen. */
        const val DEFAULT_SORT = "POPULARITY"

        /** The code the filter dialog passes back when it is cancelled. */
        const val dialogFilters = 1

        /**
         * The bundle keys that onCreate reads are REFERER, CATEGORY, CAMPAIGN, CATEGORYNAME,
         * TITLE, LIST_SORT_IDS, HASH and QUERY_PARAMS.
         */
        fun newInstance(bundle: Bundle?): ProductListFragment {
            val productListFragment = ProductListFragment()
            productListFragment.arguments = bundle
            return productListFragment
        }
    }

    /**
     * Inflated without attaching to the container, which the fragment machinery then does.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductListBinding {
        return FragmentProductListBinding.bind(inflater.inflate(layoutRes, container, false))
    }

    override fun getUrlWebview(): String? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back: category and campaign become empty, and title falls back to
        // CATEGORYNAME, then to empty; with no TITLE and CATEGORYNAME "Shoes", the title is
        // "Shoes".
        arguments?.let {
            referer = it.getString("REFERER")
            category = it.getString("CATEGORY") ?: ""
            campaign = it.getString("CAMPAIGN") ?: ""
            categoryName = it.getString("CATEGORYNAME")
            title = it.getString("TITLE") ?: categoryName ?: ""
            listSortIds = it.getString("LIST_SORT_IDS")
            hash = it.getString("HASH")
            // Unchecked cast; when the key is absent, queryParam stays null and no extra
            // parameters are sent.
            queryParam = it.getSerializable("QUERY_PARAMS") as HashMap<String, String>?
        }
        viewModel.initialize()
        // The adapters are made once per fragment, not per view, and onViewCreated wires them into
        // each new view.
        productListAdapter = ProductListAdapter(mCtx, this)
        campaignsDetailsAdapter = CampaignsDetailsAdapter(mCtx)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two spans, so findFirstVisibleItemPositions gives one position per column in the scroll
        // listener.
        myLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // The list view switches among these four through showLoading, showError and checkIfEmpty
        // below.
        binding.recyclerProductList.emptyView = binding.includeNoResults.root
        binding.recyclerProductList.loadingView = binding.llLoadingPl
        binding.recyclerProductList.contentView = binding.swipeRefresh
        binding.recyclerProductList.errorView = binding.layoutError.root
        binding.recyclerProductList.layoutManager = myLayoutManager
        // The campaign card, when there is one, comes first and spans both columns.
        binding.recyclerProductList.adapter = ConcatAdapter(campaignsDetailsAdapter, productListAdapter)
        val space = resources.getDimension(R.dimen.generic_margin_4).toInt()
        // The same margin on all four sides of every cell.
        binding.recyclerProductList.addItemDecoration(SpaceItemDecorator(space, space, space, space))

        // The device token goes in the error view at once; a failed first page adds its cfRay
        // below it.
        binding.layoutError.uidDevice.text = PelbetroStoreApplication.prefs.deviceToken
        binding.layoutError.btnTryAgain.setOnClickListener { ProductListRunnable(this, 3).run() }
        binding.includeNoResults.btnNoResults.setOnClickListener(ProductListClickListener(this, 1))

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mCtx, R.color.exceed_red))
        binding.swipeRefresh.setOnRefreshListener(this)

        setUpLoadMoreListener()

        // The loader stays until the first products state reaches render.
        binding.recyclerProductList.showLoading(true)
        loadFirstPage()
    }

    override fun onResume() {
        super.onResume()
        // Records this screen in the navigation trail under the id of the bottom tab now selected.
        mCtx.addNewScreenBasic(
            NavigationTrail.ScreenType.CATEGORY,
            mCtx.binding.bottomNavigation.selectedItemId.toString()
        )
        // Subscribed on every resume and cleared in onPause, so only a visible list renders states.
        stateDisposable.add(
            viewModel.viewState.subscribe(
                ProductListConsumer(0, { state: Any? -> render(state as ProductListFragmentViewStates) }),
                ProductListConsumer(1, { error: Any? -> Timber.e(error as Throwable) })
            )
        )

        mCtx.runOnUiThread(ProductListRunnable(this, 2))

        if (PelbetroStoreApplication.prefs.isPartnerDashboard) {
            // The partner context follows the same campaign-over-category rule as elsewhere.
            mCtx.partnerContextId = if (campaign != "") campaign else category
            mCtx.partnerContextType = if (campaign != "") "CAMPAIGN" else "CATEGORY"
            // Cleared first, so parameters of the previously shown screen don't carry over.
            mCtx.partnerQueryParam.clear()
            // QueryParam takes the value first and the key second.
            queryParam?.forEach { (key, value) -> mCtx.partnerQueryParam.add(QueryParam(value, key)) }
            mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(true, TAG)
            // Its answer comes back as an UpdateOriginTraffic state, which render hands to the
            // partner dialog.
            viewModel.updateOriginTraffic()
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes what this screen added to the activity's menu and FAB while it was visible.
        mCtx.removeOptionsMenuCustom()
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, TAG)
        stateDisposable.clear()
    }

    override fun onStop() {
        // Image cache is cleared only after more than 50 items were on screen at once.
        // Glide's disk cache clear must not run on the main thread; a failure is only logged.
        if (itemVisualized > 50) {
            // The result is ignored and the subscription is not kept, so stopping the fragment
            // does not cancel it.
            Completable.fromCallable { viewModel.clearCacheImasges() }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e("#### ProductList error clearCacheImasges ${it.message}") })
        }
        super.onStop()
    }

    /** Asks for the first page, the filters and, for a campaign, its card. */
    private fun loadFirstPage() {
        // Marks the next viewPage event as the first of this load; render resets it after sending.
        viewModel.isFirst = true
        // The campaign card is requested only for a campaign; a category list shows no card.
        if (campaign != "") viewModel.campaignDetails(campaign)
        // Page 0, with the current sort and filters.
        viewModel.updateListProducts(category, campaign, 0, sortApplied, filterApplied, listSortIds, hash, queryParam)
        viewModel.updateListFilters(category, campaign, filterApplied, false, hash, queryParam)
    }

    /** Repeats the load that failed: the first page when nothing is listed, else the next page. */
    fun retryProductLoad() {
        // With no products listed, the first page is reloaded behind the loader; otherwise loading
        // resumes from the item count, so 40 listed items ask for page 2 by the rule in
        // onLoadMore.
        binding.recyclerProductList.showError(false)
        if (productListAdapter.itemCount == 0) {
            binding.recyclerProductList.showLoading(true)
            loadFirstPage()
        } else {
            onLoadMore(productListAdapter.itemCount)
        }
    }

    override fun onRefresh() {
        // Glide's disk cache is cleared in the background while the list reloads; a failure is
        // only logged.
        Completable.fromCallable { Glide.get(mCtx).clearDiskCache() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e("#### ProductList error Thread onRefresh ProductList ${it.message}") })

        productListAdapter.removeItems()
        // Cleared so a request still pending from before the refresh does not block paging on the
        // new list.
        inLoading = false
        loadFirstPage()
        // The spinner is hidden at once; the list is emptied and the product states arrive later.
        binding.swipeRefresh.isRefreshing = false
    }

    private fun setUpLoadMoreListener() {
        binding.recyclerProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls count, and none while a page is loading.
                if (dy > 0 && !inLoading) {
                    // childCount is the number of views laid out now, so itemVisualized keeps the
                    // largest such count, not a running total.
                    var visibleItems = myLayoutManager.childCount
                    if (visibleItems > itemVisualized) {
                        itemVisualized = visibleItems
                    }
                    val totalItemsInAdapter = productListAdapter.itemCount
                    // Once the adapter holds the total the server reported, no more pages are asked for.
                    if (viewModel.totalItems > totalItemsInAdapter) {
                        // Laid-out views plus the lowest first-visible position of the two columns
                        // approximates how far the user has reached; with 8 views and first
                        // positions 12 and 13, 8 + 12 = 20, so 20 listed items ask for the next
                        // page.
                        visibleItems += myLayoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: 0
                        if (visibleItems >= totalItemsInAdapter) {
                            // onLoadMore sets inLoading, so further scroll events skip this block
                            // until a result comes.
                            onLoadMore(totalItemsInAdapter)
                            mCtx.runOnUiThread(ProductListRunnable(this@ProductListFragment, 4))
                        }
                    }
                }
                // Releases the loading lock if no page arrived within a minute
                Handler(Looper.getMainLooper()).postDelayed(ProductListRunnable(this@ProductListFragment, 5), 60000)
            }
        })
    }

    fun onLoadMore(totalItemsAdapter: Int) {
        // Set before the delay check, so the lock holds even when the request block does not run.
        inLoading = true
        // Pages hold 20 items and are counted from 0, so 20 listed items ask for page 1.
        val page = computePageCount(totalItemsAdapter, viewModel.perPage)
        lastLoad = runIfDelayElapsed({
            viewModel.updateListProducts(category, campaign, page, sortApplied, filterApplied, listSortIds, hash, queryParam)
        }, lastLoad)
    }

    /** Shows the loader below the list while a further page loads. */
    fun showLoadingView() {
        // The animation starts only when the drawable is Animatable; otherwise the view is only
        // made visible.
        binding.llLoadingPl.visibility = View.VISIBLE
        (binding.animatedImagePl.drawable as? Animatable)?.start()
    }

    fun resetLoading() {
        // Public so code outside the fragment can release the paging lock.
        inLoading = false
    }

    /**
     * Lists a page of products; the first page replaces whatever was listed.
     */
    fun renderProducts(viewState: ProductListFragmentViewStates) {
        // Reached from render through ProductListUpdateRunnable; other state types are ignored.
        if (viewState is ProductListFragmentViewStates.GetProductsSuccess) {
            binding.llLoadingPl.visibility = View.GONE
            // The second argument tells the adapter whether the campaign card sits above the
            // products.
            productListAdapter.setItems(viewState.listProductsSuccess, campaignsDetailsAdapter.itemCount > 0)
            binding.recyclerProductList.showLoading(false)
            binding.recyclerProductList.showError(false)
        }
    }

    private fun render(viewState: ProductListFragmentViewStates) {
        when (viewState) {
            is ProductListFragmentViewStates.GetProductsSuccess -> {
                // A page-0 result (first load, refresh or new sort) first empties the list, so it
                // replaces the old items.
                if (viewModel.pagenumber == 0) productListAdapter.removeItems()
                inLoading = false
                binding.swipeRefresh.isRefreshing = false
                // The event names the campaign or category, the page number, the page size, the
                // number of items listed now, whether this is the first load, and the applied
                // filters and sort.
                mCtx.sendEvent(
                    "viewPage",
                    SendEventValues(
                        if (campaign != "") campaign else category,
                        SendEventValuesPage(viewModel.pagenumber, viewModel.perPage, productListAdapter.itemCount),
                        viewModel.isFirst,
                        filterApplied.map { SendEventValuesFilters(it.key, it.value) },
                        sortApplied
                    )
                )
                // Later pages of the same load report false.
                viewModel.isFirst = false
                mCtx.runOnUiThread(ProductListUpdateRunnable(1, this, viewState))
            }
            is ProductListFragmentViewStates.GetProductsInsuccess -> {
                inLoading = false
                binding.llLoadingPl.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                // Only the first page decides between the no-results page and the error view; a
                // later failed page leaves the listed items in place.
                if (viewState.page == 0) {
                    // An empty first page shows the no-results page; a failed one, the error view.
                    productListAdapter.removeItems()
                    binding.recyclerProductList.showLoading(false)
                    // Empty cfRay with a total of 0 means the server found nothing: no-results.
                    // Any other case shows the error view with the device token and, below it, the
                    // cfRay.
                    if (viewState.cfRay == "" && viewModel.totalItems == 0) {
                        binding.recyclerProductList.checkIfEmpty()
                        binding.layoutError.root.visibility = View.GONE
                    } else {
                        binding.layoutError.uidDevice.text =
                            PelbetroStoreApplication.prefs.deviceToken + "\n" + viewState.cfRay
                        binding.recyclerProductList.showError(true)
                    }
                } else {
                    // OK runs retryProductLoad, which goes on from the current item count.
                    errorAlert(Action { retryProductLoad() })
                }
            }
            is ProductListFragmentViewStates.RefreshAdapter -> productListAdapter.notifyDataSetChanged()
            is ProductListFragmentViewStates.GetFiltersSuccess -> {
                if (this::lazyFullScreenFilter.isInitialized) {
                    // The dialog is filled only when the sorts are already at hand; otherwise
                    // GetSortsSuccess fills it once they arrive.
                    val sorts = viewModel.getListSorts(category, campaign, hash, queryParam)
                    if (sorts != null) lazyFullScreenFilter.updateListFilters(filterApplied, viewState.listFilters, sorts)
                }
            }
            is ProductListFragmentViewStates.GetFiltersInsuccess -> {
                if (this::lazyFullScreenFilter.isInitialized) lazyFullScreenFilter.updateError(viewState.cfRay)
            }
            is ProductListFragmentViewStates.GetSortsSuccess -> {
                // Sorts alone are not enough; the dialog waits until the filter list is non-empty
                // too.
                if (this::lazyFullScreenFilter.isInitialized && viewModel.getListFilters().isNotEmpty())
                    lazyFullScreenFilter.updateListFilters(filterApplied, viewModel.getListFilters(), viewState.listSorts)
            }
            is ProductListFragmentViewStates.GetSortsInsuccess -> {
                // Without sorts the dialog cannot be shown, so it is closed.
                if (this::lazyFullScreenFilter.isInitialized) lazyFullScreenFilter.dismiss()
            }
            is ProductListFragmentViewStates.CampaignDetailsSuccess -> {
                campaignsDetailsAdapter.setItems(listOf(viewState.campaignDetail))
                // The product adapter is told whether a card heads the list; a 204 or a failure
                // means no card.
                productListAdapter.mWithCampaign = true
            }
            is ProductListFragmentViewStates.CampaignDetails204,
            is ProductListFragmentViewStates.CampaignDetailsInsuccess -> {
                productListAdapter.mWithCampaign = false
            }
            is ProductListFragmentViewStates.GetURLPartnersSuccess -> {
                toPartnerDialog { mCtx.partnerDialog.showUrl(viewState.url) }
            }
            is ProductListFragmentViewStates.GetURLPartnersInsuccess -> {
                // The retry reuses the ids carried by the failed state, along with the current
                // partner context type.
                errorAlert(Action {
                    viewModel.generateURLPartner(
                        viewState.id, viewState.ot, viewState.queryParam,
                        viewState.storeId, viewState.languageId, mCtx.partnerContextType
                    )
                })
            }
            is ProductListFragmentViewStates.UpdateOriginTrafficSuccess -> {
                toPartnerDialog { mCtx.partnerDialog.updateOriginTrafficList(viewModel.listOT) }
            }
            is ProductListFragmentViewStates.UpdateOriginTrafficInsuccess,
            is ProductListFragmentViewStates.UpdateOriginTrafficInsuccess428 -> errorOriginTraffic()
        }
    }

    /** The partner dialog exists only once the share button was pressed; until then nothing is shown. */
    private fun toPartnerDialog(action: () -> Unit) {
        try {
            // Only an uninitialized lateinit is caught; any other exception from the action
            // propagates.
            action()
        } catch (e: UninitializedPropertyAccessException) {
            Timber.i("ProductListFragment no partner dialog open")
        }
    }

    /** Offers to ask for the origin-traffic list again. */
    private fun errorOriginTraffic() {
        // A plain AlertDialog, unlike errorAlert; OK and Cancel go to separate listener objects.
        AlertDialog.Builder(mCtx)
            .setTitle(R.string.filter_orders_error_title)
            .setPositiveButton(R.string.general_ok, OriginTrafficListener(this, 1))
            .setNegativeButton(R.string.general_cancel, CancelDialogListener(1))
            .show()
    }

    /** Pressing OK runs the action; the cancel button is hidden. */
    private fun errorAlert(action: Action) {
        // GenericDialog reads these keys; the cancel text is set even though that button is
        // hidden.
        val bundle = Bundle()
        bundle.putString("TITLE_DIALOG", getString(R.string.filter_orders_error_title))
        bundle.putString("TEXT_BUTTON_OK_DIALOG", getString(R.string.general_ok))
        bundle.putString("TEXT_BUTTON_CANCEL_DIALOG", getString(R.string.general_cancel))
        bundle.putBoolean("SHOW_BUTTON_OK_DIALOG", true)
        bundle.putBoolean("SHOW_BUTTON_CANCEL_DIALOG", false)
        GenericDialog.newInstance(mCtx, mCtx, bundle, action).show()
    }

    /** Retry of the origin-traffic dialog. */
    fun updateOriginTrafficOnRetry(dialogInterface: DialogInterface?) {
        // The dialog is closed before the new request, whose answer comes back through render.
        dialogInterface?.dismiss()
        viewModel.updateOriginTraffic()
    }

    /**
     * Opens the filter and sort dialog, filled with the lists already fetched; lists still missing
     * are asked for and fill it when they arrive.
     */
    fun openFilter() {
        // May be null when the sorts are not fetched yet; the dialog then opens with an empty sort
        // list.
        val sorts = viewModel.getListSorts(category, campaign, hash, queryParam)
        if (!this::lazyFullScreenFilter.isInitialized) {
            lazyFullScreenFilter = PelbetroDialogFullScreenFilters.lazyFullScreenFilter(
                mCtx, this, this, this,
                viewModel.getListFilters(), filterApplied, sorts ?: emptyList()
            )
        }
        if (!lazyFullScreenFilter.isShowing) lazyFullScreenFilter.show()
        // With both lists at hand, the dialog is refreshed at once. Otherwise the filters are
        // requested, and their GetFiltersSuccess fills the dialog through render.
        if (sorts != null && viewModel.getListFilters().isNotEmpty()) {
            lazyFullScreenFilter.updateListFilters(filterApplied, viewModel.getListFilters(), sorts)
        } else {
            viewModel.updateListFilters(category, campaign, filterApplied, true, hash, queryParam)
        }
    }

    @OptIn(ExperimentalBadgeUtils::class)
    private fun changeIconFilterApplieds(onOff: Boolean, number: Int) {
        // The previous badge is detached first, so the filter item never carries two badges.
        changeIconFilterAppliedsDettach()
        filtersNumber = number
        val badgeDrawable = BadgeDrawable.create(mCtx)
        badgeDrawable.number = number
        badgeDrawable.isVisible = onOff
        badgeDrawable.backgroundColor = ContextCompat.getColor(mCtx, R.color.black)
        // Attached to the filter item of the activity's toolbar, so it depends on that menu item
        // being present.
        BadgeUtils.attachBadgeDrawable(badgeDrawable, mCtx.binding.toolbar, R.id.action_filter)
        filterBadge = badgeDrawable
    }

    /** Takes the filter count badge off the toolbar. */
    @OptIn(ExperimentalBadgeUtils::class)
    fun changeIconFilterAppliedsDettach() {
        filterBadge?.let {
            BadgeUtils.detachBadgeDrawable(it, mCtx.binding.toolbar, R.id.action_filter)
        }
        filterBadge = null
    }

    /** Puts the filter badge back once the toolbar menu has been rebuilt. */
    fun reattachFilterBadge() {
        // Rebuilds the badge with the stored count.
        if (filtersNumber != 0) changeIconFilterApplieds(true, filtersNumber)
    }

    /**
     * A new sort or filter set empties the list and reloads it from page 0.
     */
    override fun onAllowClick(filter: HashMap<String, String>, item: SortDto) {
        // Only here do the products reload with the new choice; onSetFilter just updates the badge
        // and the filter lists.
        filterApplied = filter
        sortApplied = item.id
        viewModel.setNewSort(item.id)
        // The list is emptied and the loader shown before page 0 is requested, and the next
        // viewPage event counts as a first load.
        productListAdapter.removeItems()
        binding.recyclerProductList.showLoading(true)
        viewModel.isFirst = true
        viewModel.updateListProducts(category, campaign, 0, sortApplied, filterApplied, listSortIds, hash, queryParam)
    }

    /**
     * A count of 0 still attaches a badge, only an invisible one. The filter lists are fetched
     * again for the new selection.
     */
    override fun onSetFilter(filter: HashMap<String, String>, number: Int) {
        // The products are not reloaded here; the filter lists are fetched again so the dialog
        // shows the options left under the new selection.
        changeIconFilterApplieds(number != 0, number)
        filterApplied = filter
        viewModel.updateListFilters(category, campaign, filterApplied, true, hash, queryParam)
    }

    override fun onCancelClick(code: Int) {
        // Cancelling only logs; sort, filters and list stay as they were.
        Timber.i("ProductListFragment onCancelClick $code")
    }

    override fun onBtnClick(item: String, from: String, productName: String) {
        // The item is appended straight to the stored domain, so it must be a path relative to
        // that domain.
        mCtx.prepareSetPelbetroFullScreenWebView(
            "PELBETRO_FULL_WEBVIEW",
            PelbetroStoreApplication.prefs.domain + item,
            productName
        )
    }

    override fun onBtnLikeClick(item: String, isInWishList: Boolean) {
        // The like is handled by the activity, with "PRODUCT" as the item type.
        mCtx.onBtnLikeClick(item, isInWishList, "PRODUCT")
    }

    /** Hides the keyboard; a failure is only logged. */
    fun hideKeyboard() {
        try {
            val view = mCtx.currentFocus
            val imm = mCtx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            Timber.i("#### ProductList unsuccess hideKeyboard")
        }
    }

    override fun setupToolbar() {
        // A hidden instance leaves the toolbar to the screen on top.
        if (!isHidden) {
            mCtx.changeToolbar(false)
            infoPage = InfoPageEntity(
                HeaderEntity(true, title, true, true, false),
                if (campaign != "") "CAMPAIGN" else "CATEGORY",
                if (campaign != "") campaign else category,
                true
            )
            constructToolbarWithPageInfo(
                mCtx, mCtx.viewModel, infoPage!!,
                null, true, true, false, false,
                null, null, null
            )
            mCtx.binding.toolbar.setNavigationOnClickListener(ProductListClickListener(this, 0))
            mCtx.binding.fabBadge.setOnClickListener(CategoriesClickListener(3))
            // The menu is rebuilt after this runs, so the badge goes back on a moment later.
            Handler(Looper.getMainLooper()).postDelayed(ProductListRunnable(this, 1), 300)
            mCtx.invalidateOptionsMenu()
        }
    }

    /**
     * Closes the list: the filter dialog and badge go, and the previous screen of the tab comes back.
     */
    override fun onBackPressed(): Boolean {
        try {
            if (this::lazyFullScreenFilter.isInitialized && lazyFullScreenFilter.isShowing)
                lazyFullScreenFilter.dismiss()
            changeIconFilterAppliedsDettach()
            mCtx.managerFragments.goBack()
        } catch (e: Exception) {
            Timber.e("$TAG ${e.message}")
        }
        // Runs even when closing threw; the OnBackPressedListener default decides the return
        // value.
        return super<OnBackPressedListener>.onBackPressed()
    }

    override fun executeOnBackPressed() {
        mCtx.runOnUiThread(ProductListRunnable(this, 0))
    }
}
