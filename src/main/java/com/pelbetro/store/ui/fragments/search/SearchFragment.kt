/*
 * A full-screen Dialog serves as the search screen. It inflates its own layout, feeds a debounced
 * SearchView query stream into an activity-scoped view model, and renders the
 * SearchFragmentViewStates that arrive on the view model's static bus. A query of three or more
 * characters runs executeSearch for page 0. Scrolling the NestedScrollView to its bottom requests
 * later pages through onLoadMore, and every product request carries the current sortApplied and
 * filterApplied, which the filter dialog's callbacks replace. show() subscribes to the bus again
 * when dismiss has disposed it, then initializes the view model; dismiss() disposes that
 * subscription and clears the query unless cleanQuery is false.
 */
package com.pelbetro.store.ui.fragments.search

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.jakewharton.rxbinding2.widget.RxSearchView
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.productList.ProductDto
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto
import com.pelbetro.store.databinding.FragmentSearchBinding
import com.pelbetro.store.ui.activities.barCode.BarcodeActivity
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.categories.productList.filterProductList.PelbetroDialogFullScreenFilters
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter
import com.pelbetro.store.utils.SpaceItemDecorator
import com.pelbetro.store.utils.VerticalSpaceItemDecoration
import com.pelbetro.store.utils.dialogs.GenericDialog
import com.pelbetro.store.utils.dialogs.PelbetroDialogPermissionCamera
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.extensions.computePageCount
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.runIfDelayElapsed
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.utils.partnerDialog.PartnerDialog
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Each implemented listener interface lets the filter dialog, permission dialog, list adapters and
 * blocks adapter call back into this one object, because the class passes itself as the listener
 * when it builds them.
 */
@SuppressLint("ValidFragment")
class SearchFragment @SuppressLint("SetTextI18n") private constructor(
    context: FragmentActivity,
    themeResId: Int,
    customView: Int?
) : Dialog(context, themeResId), BasePelbetroFullScreenDialog,
    SwipeRefreshLayout.OnRefreshListener,
    PelbetroDialogPermissionCamera.AllowClickListener,
    SearchListAdapter.SearchListBtnClickListener,
    PelbetroDialogPermissionCamera.CancelClickListener, TermListAdapter.TermListBtnClickListener,
    OnSingleClick, PelbetroDialogFullScreenFilters.AllowClickListener,
    PelbetroDialogFullScreenFilters.SetFilterListener,
    PelbetroDialogFullScreenFilters.CancelClickListener,
    StaggeredBlocksManagerAdapter.BlocksManagerListener, TrendListAdapter.TrendListBtnClickListener {

    /**
     * The init block assigns binding only when customView is non-null. lazyFullScreen always
     * passes a layout id, so every later view access depends on that path.
     */
    lateinit var binding: FragmentSearchBinding

    lateinit var trendListAdapter: TrendListAdapter

    lateinit var termListAdapter: TermListAdapter

    /**
     * The enum names are compared as strings with the type carried by GetRecentSearchedSuccess,
     * which decides whether the recent-terms list or the trend list is filled.
     */
    enum class TypeSuggestionSearch {
        TREND,
        RECENT
    }

    companion object {
        /**
         * This is the initial value of sortApplied, and defaultSort restores it when the query
         * becomes empty.
         */
        const val DEFAULT_SORT = "POPULARITY"

        val TAG: String = "SearchFragment"

        /**
         * Outside this class, lazyFullScreen is the only way to construct the dialog, because the
         * constructor and newInstance are private. It passes the fragment_search layout id, so
         * init always builds the binding.
         */
        fun lazyFullScreen(
            context: FragmentActivity,
        ): com.pelbetro.store.ui.fragments.search.SearchFragment {
            return newInstance(
                context,
                R.style.FullScreenLoadingDialog,
                R.layout.fragment_search
            )
        }

        private fun newInstance(
            context: FragmentActivity,
            themeResId: Int,
            customView: Int?
        ): com.pelbetro.store.ui.fragments.search.SearchFragment {
            return com.pelbetro.store.ui.fragments.search.SearchFragment(
                context,
                themeResId,
                customView
            )
        }
    }


    /**
     * This only delegates, since init has already set the content view and wired the views before
     * onCreate can run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * The init block assigns this by casting the constructor context, so construction throws a
     * ClassCastException for any FragmentActivity that is not a MainActivity.
     */
    private lateinit var mCtx: com.pelbetro.store.ui.activities.mainActivity.MainActivity

    /**
     * This holds the value runIfDelayElapsed returns, and the next call receives it back, so page
     * requests are throttled against the previous one.
     */
    var lastLoad = 0L
    private var inLoading = false

    lateinit var searchView: SearchView

    /**
     * Every updateListProducts call sends this sort id. onAllowClick replaces it, and defaultSort
     * resets it when the query is emptied.
     */
    private var sortApplied: String = DEFAULT_SORT

    /**
     * Product and filter requests send this map. onSetFilter and onAllowClick replace it with the
     * dialog's map, and initSearch clears it in place when the query becomes empty.
     */
    private var filterApplied: HashMap<String, String> = HashMap()

    lateinit var lazyFullScreenFilter: PelbetroDialogFullScreenFilters

    /**
     * This field is first set to the terms list manager and then reassigned to a grid in
     * initRecyclerViewProd. rvTerms keeps the first instance because it was already attached, so
     * the two init calls must stay in that order.
     */
    private lateinit var myLayoutManager: LinearLayoutManager

    var pageType: String = "default"

    lateinit var searchListAdapter: SearchListAdapter

    /**
     * initSearch overwrites this with the real subscription.
     */
    private var searchViewDisposable: Disposable? = CompositeDisposable()

    lateinit var searchFragmentViewModel: SearchFragmentViewModel

    /**
     * dismiss reads this flag. When it is true the query text is emptied on close. Block and
     * search-item clicks set it false before dismissing, so the typed query survives the
     * navigation they start.
     */
    var cleanQuery = true


    /**
     * This is lazy because searchView is lateinit and only assigned in initSearch just before the
     * first subscribe. Debounce emits on a background scheduler, so observeOn returns the values
     * to the main thread. Example: typing "sho" then "shoe" within 300 ms yields only "shoe", and
     * a repeat of the same text afterwards is dropped.
     */
    private val searchViewObservable: Observable<CharSequence> by lazy(LazyThreadSafetyMode.NONE) {
        RxSearchView.queryTextChanges(this.searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
    }


    /**
     * The clicked view is compared with the three bound buttons. For btnSort, the method asks the
     * view model for the sorts and filters of the current query and shows the dialog. It passes
     * the lists in directly only when both are non-null. The GetFiltersSuccess and GetSortsSuccess
     * states in render also fill the dialog.
     */
    @SuppressLint("CheckResult")
    override fun onSingleClick(btn_search: View) {
        if (btn_search == binding.btnSort) {
            val filters = searchFragmentViewModel.getListSorts(searchView.query.toString())

            // The filter dialog is created once with empty lists and reused on later opens.
            // render's filter and sort states call into it, so it has to exist before those states
            // arrive.
            if (!this::lazyFullScreenFilter.isInitialized) {
                lazyFullScreenFilter = PelbetroDialogFullScreenFilters.lazyFullScreenFilter(
                    mCtx,
                    this,
                    this, this,
                    emptyList(),
                    HashMap(), emptyList()

                )
            }

            if (!lazyFullScreenFilter.isShowing)
                lazyFullScreenFilter.show()
            val filterList = searchFragmentViewModel.getListFilters(
                searchView.query.toString(),
                filterApplied,
                true
            )

            if (this::lazyFullScreenFilter.isInitialized) {
                if (filterList != null && filters != null) {
                    lazyFullScreenFilter.updateListFilters(
                        filterApplied, filterList,
                        filters
                    )
                }
            }

        } else if (btn_search == binding.closeFilter) {
            // Closing from this button forces the query to be emptied by dismiss.
            cleanQuery = true
            dismiss()
        } else if (btn_search == binding.shareUrlButton) {

            // The share button reacts only in partner dashboard mode, which matches show() making
            // it visible only then.
            if (com.pelbetro.store.PelbetroStoreApplication.Companion.prefs.isPartnerDashboard) {

                val bundle = Bundle()
                bundle.putString("TITLE_DIALOG", mCtx.getString(R.string.share_url_title))
                mCtx.partnerDialog = PartnerDialog.create(
                    mCtx,
                    mCtx,
                    bundle,
                    mCtx,
                    mCtx,
                    mCtx.partnerContextId,
                    mCtx.partnerContextType
                )
                // render pushes GetURLPartnersSuccess and UpdateOriginTrafficSuccess results into
                // this reference, so it has to be assigned here before those states are handled.
                partnerDialog = mCtx.partnerDialog
                mCtx.partnerDialog.show()
            }
        }
    }

    /**
     * Nothing happens when the query is empty. Otherwise Glide's disk cache is cleared on the io
     * scheduler, because Glide requires that off the main thread. Errors are logged and then
     * swallowed. The list is emptied and the search reruns from page 0 without waiting for the
     * cache clear to finish.
     */
    override fun onRefresh() {
        if (searchView.query.toString() != "") {
            Completable.fromCallable {

                com.bumptech.glide.Glide.get(
                    this.mCtx
                ).clearDiskCache()
            }
                .doOnError { e: Throwable ->
                    Timber.e("#### ProductList error Thread onRefresh ProductList ${e.message}")
                }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})

            searchListAdapter.removeItems()

            executeSearch(searchView.query.toString())
        }
    }

    private var filterBadge: BadgeDrawable? = null


    /**
     * The previous badge is detached first, so btnSort never carries more than one. An invisible
     * badge is still attached when onOff is false. Example: number 0 gives a hidden badge, and
     * number 2 shows "2".
     */
    @OptIn(ExperimentalBadgeUtils::class)
    private fun changeIconFilterApplieds(onOff: Boolean, number: Int) {
        filterBadge?.apply {
            BadgeUtils.detachBadgeDrawable(this, binding.btnSort)
            this@SearchFragment.filterBadge = null
        }
        timber.log.Timber.i("onSetFilter  ${onOff} ${number} ")
        val badgeDrawable = BadgeDrawable.create(context)
        badgeDrawable.setNumber(number)
        badgeDrawable.isVisible = onOff
        // These offsets are in pixels from the anchor's corner.
        badgeDrawable.verticalOffset = 60
        badgeDrawable.horizontalOffset = 20
        badgeDrawable.backgroundColor = ContextCompat.getColor(
            mCtx,
            R.color.black
        )

        BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.btnSort)

        filterBadge = badgeDrawable
    }

    @OptIn(ExperimentalBadgeUtils::class)
    private fun changeIconFilterAppliedsDettach() {
        filterBadge?.apply {
            BadgeUtils.detachBadgeDrawable(this, binding.btnSort)
        }
    }


    lateinit var partnerDialog: PartnerDialog

    /**
     * The filter dialog calls this while the user edits filters, with number as the count applied.
     * Only the badge and the view model's filter list for the current query are refreshed.
     * Products are reloaded in onAllowClick.
     */
    override fun onSetFilter(filter: HashMap<String, String>, number: Int) {

        timber.log.Timber.i("onSetFilter  ${number != 0} ${number} ${filter}")
        changeIconFilterApplieds(number != 0, number)

        filterApplied = filter
        searchFragmentViewModel.updateListFilters(
            searchView.query.toString(), filterApplied, true
        )
    }

    lateinit var busViewModel: Disposable

    /**
     * Applying a sort and filters stores both, pushes the sort id to the view model, empties the
     * adapter, and requests page 0. The loading view stays up until a render state calls
     * removeLoading.
     */
    override fun onAllowClick(filter: HashMap<String, String>, sort: SortDto) {

        filterApplied = filter
        sortApplied = sort.id
        searchFragmentViewModel.setNewSort(sort.id)
        searchListAdapter.removeItems()
        searchFragmentViewModel.updateListProducts(
            searchView.query.toString(),
            0,
            sortApplied,
            filterApplied
        )
        binding.recyclerProd.showLoading(true)

    }

    /**
     * The camera permission dialog calls this. Code 5 opens this package's app-details settings
     * page. Any other code logs a search event with origin "Barcode Scanned" and starts
     * BarcodeActivity through MainActivity with request code 9001, so MainActivity, not this
     * dialog, receives the result.
     */
    override fun onAllowClick(code: Int) {
        if (code == 5) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", mCtx.packageName, null)
            intent.data = uri
            (this@SearchFragment.context as MainActivity).startActivity(intent)

        } else {
            val bundle = Bundle()
            bundle.putString(
                "search_origin",
                "Barcode Scanned"
            )
            com.pelbetro.store.PelbetroStoreApplication.Companion.firebaseAnalytics.logEvent(
                "search",
                bundle
            )
            timber.log.Timber.i("#### RC_BARCODE_CAPTURE 9001")

            val intent = Intent(context, BarcodeActivity::class.java)
            (this@SearchFragment.context as MainActivity).startActivityForResult(
                intent,
                9001
            )
        }
    }

    /**
     * These blocks fill the no-results screen. They are fetched only on the first empty result of
     * this dialog instance.
     */
    lateinit var noResultsSearchBlocksAdapter: StaggeredBlocksManagerAdapter
    /**
     * Once this flag is true it stays true, so later empty results reuse the blocks already
     * loaded.
     */
    var noResultsSearchBlocksAdapterUpdated = false

    override fun onEmptyList() {}

    /**
     * The query is kept, the dialog closes first, and navigation then runs on MainActivity's
     * current tab with the block's data passed through unchanged.
     */
    override fun onItemBlockClick(
        obj: Any,
        url: String,
        urlDetail: UrlDetail?,
        title: String?,
        stringListIds: String?,
        hash: String?,
        colorId: String?
    ) {


        cleanQuery = false
        dismiss()

        timber.log.Timber.i(
            "SearchFragment onItemBlockClick $url $urlDetail \n object $obj"
        )
        Navigation.onGenericItemBlockClick(
            mCtx,
            mCtx.managerFragments.currentTab,
            obj,
            url,
            urlDetail,
            title,
            stringListIds,
            hash,
            colorId
        )
    }

    override fun onEndLoading() {}

    /**
     * The current query is recorded as a RECENT term for the stored customer id. The dialog then
     * closes without clearing the query and opens the web view at the stored domain followed
     * directly by url, with no separator added.
     */
    override fun onClickItemSearch(url: String, adapter: String, title: String) {

        searchFragmentViewModel.registerTermSearched(
            com.pelbetro.store.PelbetroStoreApplication.Companion.prefs.customerId,
            searchView.query.toString(),
            "RECENT"
        )

        cleanQuery = false
        dismiss()

        mCtx.prepareSetPelbetroFullScreenWebView(
            "PELBETRO_FULL_WEBVIEW_SEARCH",
            "${com.pelbetro.store.PelbetroStoreApplication.Companion.prefs.domain}${url}",
            title
        )

    }

    private fun onLoadMore(itemCount: Int) {

        inLoading = true

        // Pages hold 20 items and are counted from 0, so 20 listed items ask for page 1.
        val page = computePageCount(itemCount, 20)
        // Only requests the next page if enough time has passed since the last load
        lastLoad = runIfDelayElapsed({
            // The lambda reads the query, sort and filter only when it runs, so it uses whatever
            // values are current at that moment.
            searchFragmentViewModel.updateListProducts(
                searchView.query.toString(),
                page,
                sortApplied,
                filterApplied
            )
        }, lastLoad)
    }

    /**
     * Setting the query with submit true makes the text flow through searchViewObservable. A term
     * of three or more characters is searched after the 300 ms debounce, and a shorter one only
     * toggles the sort button.
     */
    override fun onTermClick(term: String, adapter: String) {
        searchView.setQuery(term, true)
    }

    /**
     * The order matters here. The binding must exist before any view is touched, the bus
     * subscription starts before the lists are built, and initSearch runs last because its
     * callback uses searchListAdapter and recyclerProd.
     */
    init {
        // A transparent window background lets the layout's own background fill the screen.
        this.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mCtx = context as MainActivity

        val viewId = customView
        lateinit var viewT: View
        if (viewId != null) {
            viewT = layoutInflater.inflate(R.layout.fragment_search, null, false)
            binding = FragmentSearchBinding.bind(viewT)
            setContentView(binding.root)
        }

        // The view model is scoped to the activity, so every SearchFragment built on the same
        // MainActivity shares one instance and its state.
        searchFragmentViewModel = ViewModelProvider(context).get(
            SearchFragmentViewModel::class.java
        )

        generateBusViewModel()


        // With ADJUST_PAN the window pans instead of resizing when the keyboard opens.
        this.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        binding.llNoResultsSearchBlocks.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        noResultsSearchBlocksAdapter =
            StaggeredBlocksManagerAdapter("SEARCH", mCtx, this, null, null)

        // show() calls onCreateView again on each open, and dismiss pairs it with onDestroy.
        noResultsSearchBlocksAdapter.onCreateView("SEARCH")


        // This button closes without touching cleanQuery, so the query is cleared only if the flag
        // is still true.
        binding.btnNoResults.setOnClickListener { dismiss() }

        binding.llNoResultsSearchBlocks.setAdapter(noResultsSearchBlocksAdapter)

        binding.btnSort.setDefaultSingleClickListener(this)

        binding.closeFilter.setDefaultSingleClickListener(this)

        initRecyclerViewTerms()

        initRecyclerViewProd()

        initSearch()

        // The view model flag is cleared only when SEARCH_NEED_UPDATE is false or absent. When the
        // preference is true, the flag is kept.
        if (searchFragmentViewModel.needUpdateWebviewSearchFragment && !com.pelbetro.store.PelbetroStoreApplication.Companion.prefs.getBoolean("SEARCH_NEED_UPDATE", false))
            searchFragmentViewModel.needUpdateWebviewSearchFragment = false
    }

    /**
     * The partner query params are replaced with a single "text" parameter holding the query, so a
     * later share URL reflects this search. The filter dialog's own selection is cleared if the
     * dialog exists, while filterApplied is still sent unchanged with the page-0 request.
     */
    private fun executeSearch(query: String) {
        mCtx.partnerQueryParam.clear()
        mCtx.partnerQueryParam.add(
            QueryParam(
                query,
                "text"
            )
        )

        if (this::lazyFullScreenFilter.isInitialized)
            lazyFullScreenFilter.clearFilters()

        binding.btnSort.visibility = View.VISIBLE
        binding.recyclerProd.showLoading(true)
        searchFragmentViewModel.updateListProducts(
            query,
            0,
            sortApplied,
            filterApplied
        )
    }

    /**
     * Each debounced value is handled in one pass. A value of three or more characters searches.
     * The sort button follows the SearchView's live text. An empty value resets filters, sort and
     * the product list. Example: "ab" only shows the button, "abc" searches, and "" resets
     * everything.
     */
    @SuppressLint("CheckResult")
    private fun initSearch() {
        searchView = this.binding.search
        binding.recyclerProd.setSearchView(searchView)

        searchViewDisposable = searchViewObservable.subscribe({
            timber.log.Timber.i("searchViewObservable $it")
            if (it.length >= 3) {

                mCtx.postOnUiThread {

                    executeSearch(it.toString())
                }
            }

            // This reads the live text, which can already be newer than the debounced value being
            // handled.
            binding.btnSort.visibility = if (searchView.query.toString() == "") View.GONE else View.VISIBLE

            if (it == "") {
                mCtx.postOnUiThread {
                    binding.btnSort.visibility = View.GONE
                    filterApplied.clear()
                    defaultSort()
                    searchFragmentViewModel.setNewSort(sortApplied)
                    searchListAdapter.resetAndSetItems(listOf())
                }
            }
        }, { e: Throwable ->
            Timber.e("searchViewObservable error $e")
        })
    }


    /**
     * Type strings other than the two enum names are ignored.
     */
    private fun showTitleTerms(show: Boolean, typeSuggestion: String) {
        if (typeSuggestion == TypeSuggestionSearch.RECENT.name) {
            binding.titleTerms.visibility = if (show) View.VISIBLE else View.GONE
        } else if (typeSuggestion == TypeSuggestionSearch.TREND.name) {
            binding.titleTrend.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * One spacing decoration, from generic_margin_4, is shared by both suggestion lists.
     */
    private fun initRecyclerViewTerms() {

        val dec = VerticalSpaceItemDecoration(
            context.resources.getDimension(R.dimen.generic_margin_4).toInt()
        )

        myLayoutManager = LinearLayoutManager(this.context)
        myLayoutManager.setSmoothScrollbarEnabled(true)

        termListAdapter =
            TermListAdapter(context, this)

        binding.rvTerms.apply {
            addItemDecoration(dec)
            layoutManager = myLayoutManager
            adapter = termListAdapter
            setHasFixedSize(true)
        }

        val trendLayoutManager = LinearLayoutManager(this.context)
        trendLayoutManager.setSmoothScrollbarEnabled(true)

        trendListAdapter =
            TrendListAdapter(context, this)

        binding.rvTrend.apply {
            addItemDecoration(dec)
            layoutManager = trendLayoutManager
            adapter = trendListAdapter
            setHasFixedSize(true)
        }
    }

    /**
     * Products show in a two-column grid that reuses the myLayoutManager field.
     */
    private fun initRecyclerViewProd() {

        myLayoutManager = GridLayoutManager(context, 2)
        myLayoutManager.setSmoothScrollbarEnabled(true)

        searchListAdapter =
            SearchListAdapter(
                mCtx,
                this
            )

        // The device token is written into the error layout, so it is visible when an error screen
        // is shown.
        binding.layoutError.uidDevice.text = com.pelbetro.store.PelbetroStoreApplication.Companion.prefs.deviceToken

        binding.recyclerProd.setEmptyView(
            binding.llTerms,
            binding.llNoResultsSearch,
            binding.llLoadingSearch,
            binding.nsProducts,
            binding.layoutError.llError,
            binding.llProds
        )

        binding.recyclerProd.apply {
            layoutManager = myLayoutManager
            adapter = searchListAdapter
            val marginSpaceDecoratator =
                context.resources.getDimension(R.dimen.generic_margin_4).toInt()
            addItemDecoration(
                SpaceItemDecorator(
                    marginSpaceDecoratator,
                    marginSpaceDecoratator,
                    marginSpaceDecoratator,
                    marginSpaceDecoratator
                )
            )
            setHasFixedSize(true)
        }

        setupLoaderListener()

    }

    /**
     * The listener fires on every scroll event at or past the bottom. Example: with a 3000 px
     * child in a 1200 px view, any scrollY of 1800 or more calls onLoadMore, and runIfDelayElapsed
     * keeps those repeated calls from flooding requests.
     */
    private fun setupLoaderListener() {
        binding.nsProducts.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // Loads the next page once the scroll reaches the bottom of the content
                if (scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    onLoadMore(if (searchListAdapter != null) searchListAdapter.itemCount else 0)
                    val loadingView = binding.llLoadingSearch
                    Timber.d("View show ${loadingView} ${loadingView.id}")
                    loadingView.visibility = View.VISIBLE
                    binding.animatedImagePl.drawable.startAnimatable()
                }
            }
        )
    }

    /**
     * The query-cleared branch of initSearch calls this before pushing the sort to the view model.
     */
    private fun defaultSort() {
        sortApplied = DEFAULT_SORT
    }

    /**
     * The method dispatches on the state's type. Product, filter and sort states first call
     * removeLoading. The filter and sort states reach lazyFullScreenFilter directly, so they
     * depend on btnSort having created it.
     */
    private fun render(viewState: SearchFragmentViewStates) {
        if (viewState is SearchFragmentViewStates.GetListSuccess) {

            Timber.d("View show ${binding.btnSort} ${binding.btnSort.id}")
            binding.btnSort.visibility = View.VISIBLE

            removeLoading()
            // clearOldItems comes from the state and is handed to setItems, which decides whether
            // the adapter drops its current items before adding these.
            formatScreen(viewState.products, viewState.clearOldItems)
        } else if (viewState is SearchFragmentViewStates.GetListEmpty) {
            removeLoading()

            if (!noResultsSearchBlocksAdapterUpdated) {
                noResultsSearchBlocksAdapter.updateBlocks(
                    "SEARCH",
                    noResultsSearchBlocksAdapter.searchBusViewModelId, true
                )
                noResultsSearchBlocksAdapterUpdated = true
            }

            // The no-results title embeds the current query text.
            binding.titleSearchNoResults.text = context.getString(
                R.string.title_search_no_results,
                searchView.query.toString()
            )

            binding.recyclerProd.checkIfEmpty()

            Timber.d("View hide ${binding.btnSort} ${binding.btnSort.id}")
            binding.btnSort.visibility = View.GONE

        } else if (viewState is SearchFragmentViewStates.GetListInsuccess) {
            removeLoading()
            binding.recyclerProd.showError(true)

        } else if (viewState is SearchFragmentViewStates.GetRecentSearchedSuccess) {
            showTitleTerms(viewState.termList.isNotEmpty(), viewState.type)

            if (viewState.type == TypeSuggestionSearch.RECENT.name)
                termListAdapter.setList(viewState.termList)
            else if (viewState.type == TypeSuggestionSearch.TREND.name)
                trendListAdapter.setList(viewState.termList)

        } else if (viewState is SearchFragmentViewStates.GetRecentSearchedInsuccess) {
            removeLoading()
            binding.recyclerProd.showError(true)
        } else if (viewState is SearchFragmentViewStates.GetFiltersSuccess) {
            removeLoading()
            binding.recyclerProd.showError(false)

            // An empty applied-filter map is passed here instead of filterApplied, together with
            // the view model's current filter and sort lists.
            if (searchFragmentViewModel.filtersList.isNotEmpty())
                lazyFullScreenFilter.updateListFilters(
                    HashMap(),
                    searchFragmentViewModel.filtersList, searchFragmentViewModel.sortList
                )
        } else if (viewState is SearchFragmentViewStates.GetFiltersInsuccess) {
            removeLoading()
            binding.recyclerProd.showError(true)
            lazyFullScreenFilter.updateError(viewState.cfRay)
        } else if (viewState is SearchFragmentViewStates.GetSortsSuccess) {
            removeLoading()
            binding.recyclerProd.showError(false)

            if (searchFragmentViewModel.sortList.isNotEmpty())
                lazyFullScreenFilter.updateListFilters(
                    HashMap(),
                    searchFragmentViewModel.filtersList, searchFragmentViewModel.sortList
                )
        } else if (viewState is SearchFragmentViewStates.GetSortsInsuccess) {
            removeLoading()
            binding.recyclerProd.showError(true)
            // A failed sort request closes the filter dialog instead of leaving it empty.
            lazyFullScreenFilter.dismiss()
        } else if (viewState is SearchFragmentViewStates.GetURLPartnersSuccess) {
            partnerDialog.showUrl(viewState.url)
        } else if (viewState is SearchFragmentViewStates.GetURLPartnersInsuccess) {
            // The failed request's parameters are captured, so the alert can retry the same URL
            // generation.
            errorGetPatternUrl(
                viewState.ot, viewState.queryParam, viewState.storeId,
                viewState.languageId
            )
        } else if (viewState is SearchFragmentViewStates.UpdateOriginTrafficInsuccess) {
            errorOriginTraffic()
        } else if (viewState is SearchFragmentViewStates.UpdateOriginTrafficSuccess) {
            partnerDialog.updateOriginTrafficList(searchFragmentViewModel.listOT)
        }
    }

    /**
     * The alert's action retries the origin-traffic update.
     */
    private fun errorOriginTraffic() {

        errorAlert(Action { searchFragmentViewModel.updateOriginTraffic() })

    }

    private fun errorGetPatternUrl(
        ot: String, queryParam: List<QueryParam>?, storeId: String,
        languageId: String
    ) {

        errorAlert(
            Action {
                searchFragmentViewModel.generateURLPartner(
                    ot,
                    queryParam,
                    storeId,
                    languageId
                )
            }
        )
    }

    /**
     * The alert shows a title and only the OK button, since cancel is hidden. The Action goes to
     * GenericDialog, and both callers pass a call that repeats the failed request.
     */
    private fun errorAlert(action: Action) {

        val bundle = Bundle()
        bundle.putString(
            "TITLE_DIALOG",
            context.getString(R.string.filter_orders_error_title)
        )
        bundle.putString(
            "TEXT_BUTTON_OK_DIALOG",
            context.getString(R.string.general_ok)
        )
        bundle.putString(
            "TEXT_BUTTON_CANCEL_DIALOG",
            context.getString(R.string.general_cancel)
        )
        bundle.putBoolean("SHOW_BUTTON_OK_DIALOG", true)
        bundle.putBoolean("SHOW_BUTTON_CANCEL_DIALOG", false)

        val dialog = GenericDialog.newInstance(
            mCtx,
            mCtx,
            bundle, action
        )

        dialog.show()

    }


    /**
     * The partner context and share button are prepared first. Then the bus subscription is
     * restored if needed, the blocks and view model are initialized, and a SEARCH entry with the
     * selected bottom tab id is added to the navigation trail. super.show runs last.
     */
    override fun show() {

        if (com.pelbetro.store.PelbetroStoreApplication.Companion.prefs.isPartnerDashboard) {

            val customerIdUrl =
                mCtx.viewModel.getIdGenerateURL("SEARCH")

            // If the view model returns no id, the literal "SEARCH" is used as the partner context
            // id.
            mCtx.partnerContextId =
                customerIdUrl ?: "SEARCH"
            mCtx.partnerContextType = "SEARCH"


            mCtx.partnerQueryParam.clear()

            binding.shareUrlButton.setDefaultSingleClickListener(this)
            Timber.d("View show ${binding.shareUrlButton} ${binding.shareUrlButton.id}")
            binding.shareUrlButton.visibility = View.VISIBLE

            mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(true, "SearchFragment")

        } else {
            Timber.d("View hide ${binding.shareUrlButton} ${binding.shareUrlButton.id}")
            binding.shareUrlButton.visibility = View.GONE
        }

        // dismiss disposes this subscription, and so does an error on the bus. On the first show
        // the subscription from init is still live and is kept.
        if (busViewModel.isDisposed)
            generateBusViewModel()
        // Subscribes again only if dismiss disposed it.
        noResultsSearchBlocksAdapter.onCreateView("SEARCH")

        searchFragmentViewModel.initialize()


        mCtx.addNewScreenBasic(
            NavigationTrail.ScreenType.SEARCH,
            mCtx.binding.bottomNavigation.selectedItemId.toString()
        )

        super.show()
    }

    /**
     * Clearing with submit true sends "" through searchViewObservable, so after the debounce the
     * empty-query branch resets filters, sort and list. This still happens even though the dialog
     * is already gone.
     */
    override fun dismiss() {
        if (searchView != null && searchView.query.isNotEmpty() && cleanQuery) {
            searchView.setQuery("", true)
        }
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, "SearchFragment")

        changeIconFilterAppliedsDettach()
        // Disposing the bus subscription stops render from touching views while the dialog is
        // closed, and show subscribes again.
        busViewModel.dispose()
        noResultsSearchBlocksAdapter.onDestroy()
        hideKeyboard()

        super.dismiss()
    }

    /**
     * Any exception from the input method lookup or hide call is logged and ignored, so closing
     * never fails on it.
     */
    private fun hideKeyboard() {
        try {
            val systemService = this@SearchFragment.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            )

            if (systemService != null) {
                val imm: InputMethodManager = systemService as InputMethodManager

                imm.hideSoftInputFromWindow(binding.search.windowToken, 0)
            }
        } catch (ex: Exception) {
            Timber.i("unsuccess hideKeyboard")
        }
    }

    /**
     * The first back press with text clears the query, and the next one, with the query now empty,
     * closes the dialog and clears on close. Exceptions are logged and swallowed.
     */
    override fun onBackPressed() {
        try {
            if (searchView != null && searchView.query.isNotEmpty()) {
                searchView.setQuery("", true)
            } else {
                cleanQuery = true
                dismiss()
            }
        } catch (e: java.lang.Exception) {
            Timber.e("SearchFragment ${e.message}")
        }
    }


    /**
     * Every render state that ends a request calls this, so the loading flag and view are always
     * reset together.
     */
    private fun removeLoading() {
        inLoading = false
        binding.recyclerProd.showLoading(false)

    }

    /**
     * A non-empty result also switches off any earlier error view.
     */
    private fun formatScreen(products: List<ProductDto>, clearOldItems: Boolean) {

        searchListAdapter.setItems(products, clearOldItems)
        binding.recyclerProd.showError(false)
    }


    /**
     * The bus is a static stream shared through BusBaseViewModel. Work is subscribed on io, and
     * results are observed on the main thread so render can touch views. The old busViewModel
     * reference is overwritten, so callers must have disposed it first, as show checks.
     */
    fun generateBusViewModel() {
        busViewModel =
            SearchFragmentViewModel.BusBaseViewModel.bus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ busData: SearchFragmentViewStates ->
                    Timber.i("###obs received $ ${busViewModel} ${busData} ${this}  ")
                    render(busData)
                },
                    { err: Throwable ->
                        Timber.e("###obs received   ${busViewModel} ${err}")
                        Timber.d(err)
                    })
    }

    /**
     * A cancel from the permission dialog needs no action here.
     */
    override fun onCancelClick(code: Int) {

    }
}
