/*
 * Runs the homepage screen: a vertical RecyclerView is filled by a StaggeredBlocksManagerAdapter
 * for the "HOMEPAGE" context, and swipe-to-refresh, the empty-list retry button and onResume all
 * rebuild or re-query it. Visibility swaps between the loader and the list are not done inline but
 * handed to HomeFragmentRunnable instances, which are posted with delays or passed to
 * bindingAction. View states from HomeFragmentViewModel are observed on the main thread and turned
 * into partner dialog updates or retry dialogs. While visible, onResume also rebuilds the toolbar,
 * enables the partner FAB (onPause disables it) and may show one postal-code or free-shipping
 * snackbar, limited to once per hour each.
 */
package com.pelbetro.store.ui.fragments.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentHomeBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment
import com.pelbetro.store.ui.view.blocksManager.BlockManagerObj
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapter
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.GenericDialog
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.utils.partnerDialog.PartnerDialog
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewHomeFrag
import com.pelbetro.store.widget.timer.DynamicCountDownViewPostalCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import timber.log.Timber

/**
 * Besides being the screen, it is its own back-press handler, toolbar builder, swipe-refresh
 * listener and click listener for the block adapter it creates.
 */
class HomeFragment :
    BaseFragment<HomeFragmentViewModel, FragmentHomeBinding, HomeFragmentViewStates>(
        HomeFragmentViewModel::class.java
    ),
    OnBackPressedListener, BaseToolbar,
    SwipeRefreshLayout.OnRefreshListener, StaggeredBlocksManagerAdapter.BlocksManagerListener {
    override val layoutRes = R.layout.fragment_home
    /**
     * Only ever assigned a new empty Bundle, in onSaveInstanceState.
     */
    private var webViewBundle: Bundle? = null
    /**
     * Replaced on every rebuild; any call that touches it must come after onViewCreated has run
     * initializeBlocksManagerAdapter once.
     */
    lateinit var blocksManagerAdapter: StaggeredBlocksManagerAdapter
    /**
     * Passed as the second argument of every updateBlocks call, and not reassigned anywhere in
     * this class.
     */
    var busViewModelBlockManager = ""
    /**
     * Set in createViewBinding; setupToolbar dereferences it with !!, so the binding must be
     * created before the toolbar is set up.
     */
    var infoPage: InfoPageEntity? = null
    /**
     * Recreated by generateSnackBar or generateSnackBarPostalCode each time a snackbar is built;
     * onPause checks isInitialized because none may have been built yet.
     */
    lateinit var snackbar: Snackbar
    /**
     * Not assigned in this class, so it must be set from outside before render receives a partner
     * URL or origin traffic success state.
     */
    lateinit var partnerDialog: PartnerDialog
    /**
     * Kept so that a rebuild can remove the previous listener before adding a new one; otherwise
     * every rebuild would stack another listener on llHome.
     */
    private var homeScrollListener: RecyclerView.OnScrollListener? = null

    override fun getUrlWebview(): String? = null

    override fun onItemBlockClick(
        obj: Any,
        url: String,
        urlDetail: UrlDetail?,
        title: String?,
        stringListIds: String?,
        hash: String?,
        colorId: String?
    ) {
        // Every block click is logged and forwarded unchanged, tagged with "SEPARATOR_HOME", to
        // the shared Navigation handler, which decides where to go.
        Timber.i("HomeFragment onItemBlockClick $url $urlDetail \n object $obj")

        Navigation.onGenericItemBlockClick(
            mCtx,
            "SEPARATOR_HOME",
            obj,
            url,
            urlDetail,
            title,
            stringListIds,
            hash,
            colorId
        )
    }


    /**
     * The adapter calls this when it has no blocks: the error panel replaces both the loader and
     * the list, and it shows the device token.
     */
    override fun onEmptyList() {
        toggleViews(
            arrayOf<View>(
                binding.includeNoBlocks.llError
            ), arrayOf<View>(
                binding.llLoadingHomeFrag, binding.swipeRefreshHome
            )
        )
        binding.includeNoBlocks.uidDevice.text = PelbetroStoreApplication.prefs.deviceToken
        // The retry does the same teardown and rebuild as onRefresh, but only posts runnable code
        // 9 after one second.
        binding.includeNoBlocks.btnTryAgain.setOnClickListener {
            toggleViews(
                arrayOf<View>(
                    binding.llLoadingHomeFrag, binding.swipeRefreshHome
                ), arrayOf<View>(
                    binding.includeNoBlocks.llError,
                )

            )
            // The old adapter is destroyed and detached before the new one is created, so two
            // adapters never serve llHome at the same time.
            blocksManagerAdapter.onDestroy()
            binding.llHome.adapter = null
            initializeBlocksManagerAdapter()
            Handler(Looper.getMainLooper()).postDelayed(HomeFragmentRunnable(this, 9), 1000)
        }
    }

    /** Asks for the homepage blocks, forced only when the homepage needs an update. */
    fun refreshBlocks() {
        blocksManagerAdapter.updateBlocks(
            "HOMEPAGE",
            busViewModelBlockManager,
            PelbetroStoreApplication.prefs.needsHomepageUpdate()
        )
    }

    /** Same request as refreshBlocks, posted from onResume while the fragment is hidden. */
    fun updateBlocksOnResume() {
        refreshBlocks()
    }

    /** Asks for the homepage blocks, always forced. */
    fun refreshBlocksAdapter() {
        blocksManagerAdapter.updateBlocks(
            "HOMEPAGE",
            busViewModelBlockManager,
            true
        )
    }

    /**
     * Stops only the spinner; it changes the visibility of neither the loader nor the list.
     */
    fun stopRefreshing() {
        binding.swipeRefreshHome.isRefreshing = false
    }

    /** Swaps the loader for the list and stops the refresh spinner. */
    fun showRefreshHideLoading() {
        val loading = binding.llLoadingHomeFrag
        Timber.d("View invisible $loading ${loading.id}")
        // INVISIBLE rather than GONE keeps the loader's layout space, so the list does not shift
        // when it appears.
        loading.visibility = View.INVISIBLE
        val swipeRefresh = binding.swipeRefreshHome
        Timber.d("View show $swipeRefresh ${swipeRefresh.id}")
        swipeRefresh.visibility = View.VISIBLE
        binding.swipeRefreshHome.isRefreshing = false
    }

    /** The swap onEndLoading posts; the same as showRefreshHideLoading. */
    fun showRefreshHideLoadingEnd() {
        showRefreshHideLoading()
    }

    /**
     * runEndLoadingNow, runEndLoading and showLoadingOnPause differ only in the
     * HomeFragmentRunnable code they give to bindingAction: 8, 3 and 4.
     */
    fun runEndLoadingNow() {
        bindingAction(HomeFragmentRunnable(this, 8))
    }

    fun runEndLoading() {
        bindingAction(HomeFragmentRunnable(this, 3))
    }

    /**
     * Unlike showRefreshHideLoading, this shows the loader without hiding the list.
     */
    fun showLoadingView() {
        val loading = binding.llLoadingHomeFrag
        Timber.d("View show $loading ${loading.id}")
        loading.visibility = View.VISIBLE
    }

    fun showLoadingOnPause() {
        bindingAction(HomeFragmentRunnable(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onViewCreated ever having created the adapter; reading an
        // unset lateinit would throw, so it is checked first.
        if (::blocksManagerAdapter.isInitialized) {
            blocksManagerAdapter.onDestroy()
        }
    }

    /**
     * Records the first visible row in the activity and, if that row holds an inner R.id.rv whose
     * StaggeredProductAdapter uses a staggered grid, asks it to update.
     */
    fun updateVisibleBlockAfterChangeLike() {
        Timber.i("#### updateVisibleBlock ")
        val linearLayout = binding.llHome.layoutManager as LinearLayoutManager
        val positionAdapter = linearLayout.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 when no row is visible, and then nothing is
        // recorded or updated.
        if (positionAdapter > -1) {
            mCtx.setVisiblePositionHome(positionAdapter)
            // Row lookups and the inner update can fail on rows that are not yet laid out; the
            // error is logged, and the flag below is still cleared.
            try {
                val item = linearLayout.findViewByPosition(positionAdapter)

                val recyclerView: RecyclerView? = item?.findViewById(R.id.rv)
                if (recyclerView != null && recyclerView.adapter is StaggeredProductAdapter) {
                    if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                        (recyclerView.adapter as StaggeredProductAdapter).update()
                    }
                }
            } catch (e: Exception) {
                Timber.e("### onScrollStateChanged $e ")
            }
        }
        // Clearing this flag stops onResume from running this method again until something sets it
        // anew.
        PelbetroStoreApplication.prefs.setBoolean("HOMEPAGE_BLOCK_NEED_UPDATE", false)
    }

    /**
     * The postal-code branch is chosen first; the free-shipping snackbar is considered only when
     * that branch's condition is false. If the postal-code condition holds but shippingSevice is
     * null, neither snackbar is shown and no timestamp is written.
     */
    private fun setupNotifications() {

        // The app bar is flattened each time, just as setupToolbar does.
        mCtx.binding.appBar.elevation = 0F

        val upperBundle = mCtx.viewModel.shippingSevice
        Timber.i("### postalCode toast $upperBundle")
        // Both must hold: an hour has passed since the last postal-code snackbar, and the
        // TOGGLE_POSTAL_CODE preference is on.
        if (checkInstantShowSnackBar(
                PelbetroStoreApplication.prefs.getString(
                    "POSTAL_CODE_SHOW_SNACKBAR_TIMESTAMP",
                    ""
                )
            ) && PelbetroStoreApplication.prefs.getBoolean(
                "TOGGLE_POSTAL_CODE",
                false
            )
        ) {
            val shippingService = mCtx.viewModel.shippingSevice
            Timber.i("### postalCode toast $shippingService")
            shippingService?.let { bundle ->
                if (PelbetroStoreApplication.prefs.postalCode == "") {
                    showSnackBarWithoutPostalCode(
                        bundle.contentValue,
                        null, ToastEnum.POSTAL_CODE
                    )
                } else {
                    showSnackBarPostalCode(
                        bundle.contentValue,
                        mCtx.viewModel.getEndDate()
                    )
                }
                // The timestamp is stored as epoch seconds of the current local time at the
                // current offset, and checkInstantShowSnackBar reads it back with the same offset.
                PelbetroStoreApplication.prefs.setString(
                    "POSTAL_CODE_SHOW_SNACKBAR_TIMESTAMP",
                    LocalDateTime.now()
                        .toEpochSecond(OffsetDateTime.now().offset).toString()
                )
            }
        } else {
            Timber.i("### freeshipping toast")

            // freeShippingIsInitialized is checked before freeShipping's title, subtitle and
            // urlPath are read.
            if (checkInstantShowSnackBar(
                    PelbetroStoreApplication.prefs.getString(
                        "FREE_SHIPPING_SHOW_SNACKBAR_TIMESTAMP",
                        ""
                    )
                ) && mCtx.viewModel.freeShippingIsInitialized()
            ) {
                showSnackBarWithoutPostalCode(
                    mCtx.viewModel.freeShipping.title,
                    mCtx.viewModel.freeShipping.subtitle, ToastEnum.FREE_SHIPPING
                )
                // Written only after a snackbar was asked for, so a skipped snackbar does not
                // start the hour.
                PelbetroStoreApplication.prefs.setString(
                    "FREE_SHIPPING_SHOW_SNACKBAR_TIMESTAMP",
                    LocalDateTime.now()
                        .toEpochSecond(OffsetDateTime.now().offset).toString()
                )
            }
        }


    }

    // A snackbar may be shown again only once an hour has passed since the stored timestamp
    private fun checkInstantShowSnackBar(lastDateTimestamp: String?): Boolean {
        // The current offset turns the stored epoch seconds back into a LocalDateTime, which keeps
        // the comparison with LocalDateTime.now in one zone.
        val currentTimeZoneOffset = OffsetDateTime.now().offset

        // An empty string means no snackbar of this kind has been recorded, so one may be shown at
        // once.
        return if (lastDateTimestamp != "") {
            // Example: stored 1,000,000 becomes 1,003,600 after plusHours(1), so the result is
            // true only once the current time is past 1,003,600 seconds.
            val lastDateTime = LocalDateTime.ofEpochSecond(
                lastDateTimestamp!!.toLong(),
                0,
                currentTimeZoneOffset
            ).plusHours(1)
            LocalDateTime.now().isAfter(lastDateTime)
        } else {
            true
        }
    }

    /**
     * The Boolean result of onBackPressed is dropped here.
     */
    override fun executeOnBackPressed() {
        onBackPressed()
    }


    /**
     * Called from onViewCreated and from every rebuild (retry, swipe refresh, hidden onResume); it
     * must run before anything uses blocksManagerAdapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initializeBlocksManagerAdapter() {
        binding.llHome.layoutManager = LinearLayoutManager(context)
        // The adapter is built for "HOMEPAGE" with this fragment as its BlocksManagerListener, so
        // block clicks and onEmptyList come back here.
        blocksManagerAdapter = StaggeredBlocksManagerAdapter("HOMEPAGE", mCtx, this, null, null)
        blocksManagerAdapter.onCreateView("HOMEPAGE")
        Timber.i("###obs Create New Recycler  HomeFragment ")
        binding.llHome.adapter = blocksManagerAdapter
        // Up to 50 off-screen rows stay bound, so nested block lists are not rebound on every
        // scroll; a null itemAnimator turns off change animations.
        binding.llHome.setItemViewCacheSize(50)
        binding.llHome.itemAnimator = null
        binding.llHome.isNestedScrollingEnabled = true
        homeScrollListener?.let { binding.llHome.removeOnScrollListener(it) }
        homeScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Videos are started only once scrolling stops, and only inside the first visible
                // row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Timber.i("### onScrollStateChanged llHome BlockAdapter  ")
                    val linearLayout = recyclerView.layoutManager as LinearLayoutManager
                    val positionAdapter = linearLayout.findFirstVisibleItemPosition()
                    if (positionAdapter > -1) {
                        mCtx.setVisiblePositionHome(positionAdapter)
                        try {
                            val item = linearLayout.findViewByPosition(positionAdapter)
                            val blockRecycler: RecyclerView? = item?.findViewById(R.id.rv)
                            // Both the adapter type and the layout manager type are checked,
                            // because playVisibleVideos needs a StaggeredGridLayoutManager.
                            if (blockRecycler != null && blockRecycler.adapter is StaggeredProductAdapter &&
                                blockRecycler.layoutManager is StaggeredGridLayoutManager
                            ) {
                                (blockRecycler.adapter as StaggeredProductAdapter).playVisibleVideos(
                                    blockRecycler.layoutManager as StaggeredGridLayoutManager
                                )
                            }
                        } catch (e: Exception) {
                            Timber.e("### onScrollStateChanged $e ")
                        }
                    }
                }
            }
        }
        binding.llHome.addOnScrollListener(homeScrollListener!!)
        val swipeRefresh: SwipeRefreshLayout = binding.swipeRefreshHome
        // With false the spinner is not scaled, and it comes to rest at the generic_margin_100
        // distance, converted to whole pixels.
        swipeRefresh.setProgressViewEndTarget(
            false,
            mCtx.resources.getDimension(R.dimen.generic_margin_100).toInt()
        )
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mCtx, R.color.exceed_red))
        swipeRefresh.setOnRefreshListener(this)
        Timber.i("swipeRefreshHome ${binding.swipeRefreshHome.childCount} ")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webViewBundle = Bundle()
        // A fresh empty Bundle is put under WEB_VIEW_STATE each time the state is saved.
        outState.putBundle(WEB_VIEW_STATE, webViewBundle)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each login status change calls onResume directly, so blocks, toolbar, snackbars and the
        // partner FAB are re-evaluated without a lifecycle event; the observer ends with the view
        // lifecycle.
        mCtx.loginStatusLiveData.observe(viewLifecycleOwner,
            {
                onResume()
            })


        // Marks the HOMEPAGE context as needing an update before the adapter is created.
        PelbetroStoreApplication.prefs.setContextNeedUpdate("HOMEPAGE", true)

        initializeBlocksManagerAdapter()
        val drawableImage = binding.animatedImageHome.drawable

        // Starts the loader image's drawable animation through the startAnimatable extension.
        drawableImage.startAnimatable()
        setupToolbar()

        binding.llHome.scrollToPosition(0)

        // RxJava's distinct drops any state equal to one already emitted on this subscription, not
        // just consecutive repeats, so an equal state sent again is not rendered again.
        stateDisposable.add(viewModel.viewState
            .subscribeOn(Schedulers.io())
            .distinct()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.i("###obs received Homefragment $this size ${stateDisposable.size()} disposed ${stateDisposable.isDisposed}  ${viewModel.viewState} $it  ")
                render(it)
            }) {
                Timber.d(it)
            })

    }

    /**
     * Partner states go to partnerDialog, and failures open a retry dialog whose action repeats
     * the failed view-model call; both shipping service states are ignored here.
     */
    private fun render(viewState: HomeFragmentViewStates) {

        when (viewState) {
            is HomeFragmentViewStates.GetURLPartnersInsuccess -> {
                errorGetPatternUrl(
                    viewState.ot,
                    viewState.queryParam,
                    viewState.storeId,
                    viewState.languageId
                )
            }
            is HomeFragmentViewStates.GetURLPartnersSuccess -> {
                partnerDialog.showUrl(viewState.url)
            }
            is HomeFragmentViewStates.UpdateOriginTrafficInsuccess -> {
                errorOriginTraffic()
            }
            is HomeFragmentViewStates.UpdateOriginTrafficSuccess -> {
                partnerDialog.updateOriginTrafficList(viewModel.listOT)
            }
            is HomeFragmentViewStates.GetShippingServiceSuccess -> {
            }
            is HomeFragmentViewStates.GetShippingServiceInsuccess -> {
            }
        }
    }

    /**
     * The page info is built here, before the view exists, because setupToolbar needs it; the
     * context id falls back to "HOMEPAGE" when getIdGenerateURL gives null.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        val idGenerateURL = mCtx.viewModel.getIdGenerateURL("HOMEPAGE")
        val entityHome = InfoPageEntity(
            HeaderEntity(
                true,
                "",
                true,
                true,
                true
            ),
            "HOMEPAGE",
            idGenerateURL ?: "HOMEPAGE",
            false
        )
        infoPage = entityHome
        // Inflated without attaching, as onCreateView requires; the caller adds the view.
        return FragmentHomeBinding.inflate(
            inflater,
            container,
            false
        )
    }


    private fun errorOriginTraffic() {
        // Retrying calls updateOriginTraffic again, which ends in another UpdateOriginTraffic
        // state.
        errorAlert(Action { viewModel.updateOriginTraffic() })
    }


    private fun errorGetPatternUrl(ot: String, queryParam: List<QueryParam>?, storeId: String, languageId: String) {
        // The failed request's own ot, query params, store and language are captured, so the retry
        // sends exactly the same request.
        errorAlert(Action { viewModel.generateURLPartner(ot, queryParam, storeId, languageId) })
    }

    /**
     * The dialog shows a title and an OK button that runs action; the cancel button is hidden, so
     * OK is the only button.
     */
    private fun errorAlert(action: Action) {
        val bundle = Bundle()
        bundle.putString("TITLE_DIALOG", context?.getString(R.string.filter_orders_error_title))
        bundle.putString("TEXT_BUTTON_OK_DIALOG", getString(R.string.general_failure_action))
        bundle.putString("TEXT_BUTTON_CANCEL_DIALOG", getString(R.string.general_cancel))
        bundle.putBoolean("SHOW_BUTTON_OK_DIALOG", true)
        bundle.putBoolean("SHOW_BUTTON_CANCEL_DIALOG", false)
        GenericDialog.newInstance(mCtx, mCtx, bundle, action).show()
    }


    /**
     * Does nothing while the fragment is hidden; a tap anywhere on the snackbar only dismisses it.
     */
    @RequiresApi
    private fun showSnackBarPostalCode(string: String, dateEnd: String?) {
        if (!isHidden) {
            Timber.i(
                "### postalCode check send dateEnd $dateEnd  ${
                    mCtx.viewModel.getDifferenceDateEnd(
                        dateEnd
                    )
                } "
            )
            generateSnackBarPostalCode(
                string, dateEnd, mCtx.viewModel.getDifferenceDateEnd(
                    dateEnd
                )
            )

            // Layout params are reapplied after building: top gravity, no margins, and bottom
            // anchor gravity against the bottom app bar set below.
            snackbar.view.layoutParams = (snackbar.view.layoutParams as CoordinatorLayout.LayoutParams)
                .apply {
                    setMargins(0, 0, 0, 0)
                    gravity = Gravity.TOP
                    anchorGravity = Gravity.BOTTOM
                }
            snackbar.view.requestLayout()
            snackbar.view.setOnClickListener {
                snackbar.dismiss()
            }

            snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
            snackbar.anchorView = mCtx.binding.bottomappbar
            snackbar.apply {
                show()
            }
        }
    }


    /**
     * Does nothing while hidden. The tap listener is set after show: FREE_SHIPPING opens a
     * full-screen web view at baseHomepageUrl plus the free-shipping urlPath, and every other type
     * opens onClickPostalCode.
     */
    private fun showSnackBarWithoutPostalCode(
        string: String,
        subtitle: String?,
        type: ToastEnum
    ) {
        if (!isHidden) {
            generateSnackBar(string, subtitle, type)

            snackbar.view.layoutParams = (snackbar.view.layoutParams as CoordinatorLayout.LayoutParams)
                .apply {
                    gravity = Gravity.TOP
                    setMargins(0, 0, 0, 0)
                    anchorGravity = Gravity.BOTTOM
                }
            snackbar.view.requestLayout()

            snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
            snackbar.anchorView = mCtx.binding.bottomappbar
            snackbar.apply {
                show()
            }
            snackbar.view.setOnClickListener {
                if (type.name == ToastEnum.FREE_SHIPPING.name) {
                    mCtx.prepareSetPelbetroFullScreenWebView(
                        "PELBETRO_FULL_WEBVIEW_HOME",
                        PelbetroStoreApplication.prefs.baseHomepageUrl + mCtx.viewModel.freeShipping.urlPath,
                        ""
                    )
                } else
                    mCtx.onClickPostalCode()
            }
        }
    }


    /**
     * The snackbar gets empty text and LENGTH_LONG on the activity coordinator, and the custom
     * layout is inserted at index 0 of its layout, ahead of the default content.
     */
    private fun generateSnackBar(string: String, subtitle: String?, type: ToastEnum) {
        snackbar = Snackbar.make(mCtx.binding.coordinatorLayout, "", Snackbar.LENGTH_LONG)
        // Inflated with a null parent, so the root's XML layout params are not applied until
        // addView gives it new ones.
        val view = layoutInflater.inflate(R.layout.custom_snackbar_view, null)

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        snackbar.view.layoutParams = paramsSnackBar(snackbar.view)

        val snackLayout = snackbar.view as Snackbar.SnackbarLayout
        view.findViewById<TextView>(R.id.title_snack_postal)!!.text =
            string
        // With a null subtitle the layout's own text stays.
        if (subtitle != null) {
            view.findViewById<TextView>(R.id.tv_enter_postal)!!.text =
                subtitle
        }
        // FREE_SHIPPING gets ic_pelbetro_logo_snackbar and any other type gets
        // ic_free_shipping_white; a missing drawable throws at !!.
        view.findViewById<ImageView>(R.id.img_snack_postal)!!
            .setImageDrawable(
                AppCompatResources.getDrawable(
                    mCtx,
                    if (type.name == ToastEnum.FREE_SHIPPING.name) R.drawable.ic_pelbetro_logo_snackbar else R.drawable.ic_free_shipping_white
                )!!
            )

        snackLayout.setPadding(
            0, 0, 0, 0
        )

        snackLayout.addView(view, 0)
    }

    private fun generateSnackBarPostalCode(
        string: String,
        dateEnd: String?,
        differenceDates: Long?
    ) {
        // Example: dateEnd set and difference 0 hides the subtitle and counter; dateEnd set and
        // difference -5 keeps them visible but never starts the timer, since 1 <= -5 fails.
        snackbar = Snackbar.make(mCtx.binding.coordinatorLayout, "", Snackbar.LENGTH_LONG)

        val view = layoutInflater.inflate(R.layout.custom_snackbar_view_postal_code, null)

        snackbar.view.layoutParams = paramsSnackBar(snackbar.view)


        view.findViewById<TextView>(R.id.title_snack_postal)!!.text =
            string

        val snackLayout = snackbar.view as Snackbar.SnackbarLayout
        snackLayout.setPadding(
            0, 0, 0, 0
        )
        val dynamicCountDownViewPostalCode =
            view.findViewById<DynamicCountDownViewPostalCode>(R.id.counter)!!

        // Hides the subtitle and the countdown when there is no end date or when the difference is
        // exactly zero. With a non-null end date and a null difference, the countdown below is not
        // started.
        if (dateEnd != null && (differenceDates == null || differenceDates != 0L)) {
            // When MAP_CONSTANTS has no DEFAULT_COUNTER_HOURS entry this stays 0, so the upper
            // bound is 0 s and the countdown is never started.
            var defaultCounterHours = 0
            val hashTagMap = PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")
            if (hashTagMap != null && hashTagMap["DEFAULT_COUNTER_HOURS"] != null) {
                defaultCounterHours =
                    hashTagMap.getValue("DEFAULT_COUNTER_HOURS").toInt()
            }
            // The countdown is only shown while the remaining time fits within the configured hours
            if (dateEnd != "" && differenceDates != null && (1 <= differenceDates && differenceDates <= defaultCounterHours * 3600)) {
                // differenceDates is in seconds (getDifferenceDateEnd), so it is compared against
                // hours times 3,600. For example, with DEFAULT_COUNTER_HOURS = 24 the limit is 86,400,
                // and a 2-hour gap of 7,200 starts the timer.
                dynamicCountDownViewPostalCode.initTimer(differenceDates.toInt())
                dynamicCountDownViewPostalCode.startTimer()
                // The background is set after the timer has started.
                dynamicCountDownViewPostalCode.setRectangularBackground(false)
            }
        } else {
            val textPostal = view.findViewById<View>(R.id.tv_enter_postal)!!
            Timber.d("View hide $textPostal ${textPostal.id}")
            textPostal.visibility = View.GONE
            val counter = dynamicCountDownViewPostalCode.id
            Timber.d("View hide $dynamicCountDownViewPostalCode $counter")
            dynamicCountDownViewPostalCode.visibility = View.GONE
        }
        // Index 0 puts the custom view ahead of the snackbar's default text and action.
        snackLayout.addView(view, 0)
    }

    /**
     * Changes the view's own background and returns its existing params object, mutated in place;
     * callers still assign it back.
     */
    private fun paramsSnackBar(view: View): CoordinatorLayout.LayoutParams {
        view.setBackgroundColor(Color.TRANSPARENT)
        val params =
            view.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        params.setMargins(0, 0, 0, 0)
        return params
    }


    /**
     * The page toolbar is built only while visible, but app bar elevation is reset to 0 even when
     * hidden.
     */
    override fun setupToolbar() {
         if (!isHidden) {
             mCtx.changeToolbar(false)
             Timber.i("HomeFragment setupToolbar HomeFragment")

             constructToolbarWithPageInfo(
                 mCtx,
                 mCtx.viewModel,
                 infoPage!!,
                 null,
                 false,
                 false,
                 false,
                 false,
                 null,
                 null,
                 null
             )
             // An empty listener replaces any title click action another screen may have left.
             mCtx.binding.titleToolbar.setOnClickListener { }
             mCtx.invalidateOptionsMenu()
         }
        mCtx.binding.appBar.elevation = 0F


    }


    /**
     * Same teardown and rebuild as the retry button. Two posts follow: code 0 after 500 ms through
     * handlerManager and code 7 after 1,000 ms on a plain Handler, so code 0 normally runs first.
     */
    override fun onRefresh() {

        binding.includeNoBlocks.uidDevice.text = PelbetroStoreApplication.prefs.deviceToken
        toggleViews(
            arrayOf<View>(
                binding.llLoadingHomeFrag, binding.swipeRefreshHome
            ), arrayOf<View>(
                binding.includeNoBlocks.llError
            )
        )
        blocksManagerAdapter.onDestroy()

        binding.llHome.adapter = null
        initializeBlocksManagerAdapter()
        Handler(Looper.getMainLooper()).postDelayed(HomeFragmentRunnable(this, 7), 1000)
        handlerManager.postCallback(Handler(Looper.getMainLooper()), HomeFragmentRunnable(this, 0), 500)

     }


    /**
     * Posts runnable code 2 after 300 ms through handlerManager.
     */
    fun endLoadingNow() {
        handlerManager.postCallback(
            Handler(Looper.getMainLooper()),
            HomeFragmentRunnable(this, 2),
            300
        )
     }

    /**
     * Called by the adapter when loading ends: a "vwHp" event is sent at once, and runnable code 5
     * runs two seconds later.
     */
    override fun onEndLoading() {
        Timber.i("onEndLoading home")
        mCtx.sendEvent("vwHp", null)
        handlerManager.postCallback(
            Handler(Looper.getMainLooper()),
            HomeFragmentRunnable(this, 5),
            2000
        )
    }

    override fun onResume() {
        super.onResume()

        // The subscription block runs only when stateDisposable holds nothing and reports
        // disposed; otherwise the one from onViewCreated stays in place.
        if (stateDisposable.size() == 0 && stateDisposable.isDisposed) {
            stateDisposable.add(viewModel.viewState
                .subscribeOn(Schedulers.io())
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i("###obs received Homefragment $this size ${stateDisposable.size()} disposed ${stateDisposable.isDisposed}  ${viewModel.viewState} $it  ")
                    render(it)
                }) {
                    Timber.d(it)
                })
            Timber.i("###obs  HomeFragment create new")

        }


        // Visible: fetch shipping service, query blocks, rebuild toolbar, refresh likes, maybe
        // show a snackbar. Hidden: rebuild the adapter only if the homepage needs an update.
        if (!isHidden) {
            Timber.i("###onResume HomeFragment visible")
            mCtx.invalidateOptionsMenu()
            viewModel.getServiceShipping()

            val homeNeedUpdate = PelbetroStoreApplication.prefs.needsHomepageUpdate()
            val size = stateDisposable.size()
            Timber.i("###obs onResume HomeFragment updateBlocks homeNeedUpdate HOMEFRAGMENT $homeNeedUpdate $stateDisposable $size")

            // When no update is needed the loader ends after 300 ms, while updateBlocks below
            // still runs, unforced.
            if (!homeNeedUpdate) {
                endLoadingNow()
            }
            // needsHomepageUpdate is read again here instead of reusing homeNeedUpdate.
            blocksManagerAdapter.updateBlocks(
                "HOMEPAGE",
                busViewModelBlockManager,
                PelbetroStoreApplication.prefs.needsHomepageUpdate()
            )

            setupToolbar()
            mCtx.setPageForMagicCart("homepage")
            try {
                // mapIndexed is used only for its side effect; every block whose inner list has a
                // StaggeredProductAdapter gets its social likes refreshed, and the mapped list is
                // discarded.
                blocksManagerAdapter.blocks.mapIndexed { _, block: BlockManagerObj ->
                    Timber.i("###oupdateLikesAfterBackSocial ${block.blockKeySelected} ")
                    if (block.recyclerView?.adapter is StaggeredProductAdapter) {
                        (block.recyclerView?.adapter as StaggeredProductAdapter).refreshSocialLikes()
                    }
                }
            } catch (e: Exception) {
                Timber.e("###updateLikesAfterBackSocial $e")
            }
            setupNotifications()
        } else if (PelbetroStoreApplication.prefs.needsHomepageUpdate()) {
            Timber.i("###onResume render new adapter" + PelbetroStoreApplication.prefs.needsHomepageUpdate())
            blocksManagerAdapter.onDestroy()

            binding.llHome.adapter = null
            initializeBlocksManagerAdapter()
            Handler(Looper.getMainLooper()).postDelayed(HomeFragmentRunnable(this, 1), 1000)

        } else {
             // Hidden and up to date: only the loader ends.
             endLoadingNow()
        }

        // The partner context is reset to the homepage and the FAB is enabled; MainActivity shows
        // it to partners only, also when the customer info arrives later. onPause disables it with
        // the same TAG.
        val idGenerateURL = mCtx.viewModel.getIdGenerateURL("HOMEPAGE")
        mCtx.partnerContextId = idGenerateURL ?: "HOMEPAGE"
        mCtx.partnerContextType = "HOMEPAGE"
        mCtx.partnerQueryParam.clear()
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(true, TAG)
        // Set when a like change needs the visible block redrawn;
        // updateVisibleBlockAfterChangeLike clears it again.
        if (
            PelbetroStoreApplication.prefs.preferences.getBoolean("HOMEPAGE_BLOCK_NEED_UPDATE", false)
        ) {
            updateVisibleBlockAfterChangeLike()
        }
     }

    /**
     * Undoes onResume: the FAB is disabled with the same TAG, any snackbar is dismissed, code 6 is
     * posted after 200 ms, and the custom menu is removed before super.onPause.
     */
    override fun onPause() {
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, TAG)
        if (::snackbar.isInitialized) {
            snackbar.dismiss()
        }

        handlerManager.postCallback(
            Handler(Looper.getMainLooper()),
            HomeFragmentRunnable(this, 6),
            200
        )
      mCtx.removeOptionsMenuCustom()

        super.onPause()
    }


    /**
     * Reselecting the home tab scrolls to the top and sends back to a product list or full-screen
     * home web view if one is present; lookup or cast errors are only logged.
     */
    fun tapTabReselectHomeFrag() {
        binding.llHome.scrollToPosition(0)
        try {
            val fragment = mCtx.findFragmentByTag(ProductListFragment.TAG)
            if (fragment != null) {
                (fragment as ProductListFragment).onBackPressed()
            }
            val fragmentweb =
                mCtx.findFragmentByTag("PelbetroFullScreenWebViewHomeFrag")
            if (fragmentweb != null) {
                (fragmentweb as PelbetroFullScreenWebViewHomeFrag).onBackPressed()
            }
        } catch (e: Exception) {
            Timber.d(Throwable("tapTabReselectHomeFrag remove ", e))
        }
     }


    /**
     * The checkout URL opens in the same full-screen home web view that the free-shipping snackbar
     * uses, with an empty third argument.
     */
    fun loadUrlSendedFromCheckout(url: String) {
        mCtx.prepareSetPelbetroFullScreenWebView(
            "PELBETRO_FULL_WEBVIEW_HOME",
            url,
            ""
        )
    }


    /**
     * Always consumes the press. Example: first visible row 3 scrolls to the top; row 0, or -1 for
     * an empty list, closes the app.
     */
    override fun onBackPressed(): Boolean {

        val linearLayout = binding.llHome.layoutManager as LinearLayoutManager
        if (linearLayout.findFirstVisibleItemPosition() > 0) {
            binding.llHome.scrollToPosition(0)
        } else {
            mCtx.closeApp()
        }
        return true
    }


    /**
     * These block and role keys are only declared here; this class does not read them.
     */
    companion object {
        const val URL_IN_USE = "URL_IN_USE"
        const val BLOCK_TYPE_PRIORITY_BANNER = "PRIORITYBANNER"
        const val BLOCK_CONTENT_CATEGORY = "CATEGORY"
        const val BLOCK_CONTENT_COMBO = "COMBO"
        const val BLOCK_CONTENT_PRODUCT = "PRODUCT"
        const val BLOCK_CONTENT_BANNER = "BANNER"
        const val BLOCK_CONTENT_REST = "REST"
        const val BLOCK_KEY_ROLE_ALL = "ALL"
        const val BLOCK_KEY_ROLE_NOT_LOGGED = "NOT_LOGGED"
        const val BLOCK_KEY_HAVE_SHOW_MORE = "BLOCK_KEY_HAVE_SHOW_MORE"
        const val BLOCK_KEY_ROLE_LOGGED = "LOGGED"
        const val BLOCK_KEY_SERVICE_KEY_NEW_PRODUCT = "HOMEPAGE_BLOCKS_NEW_PRODUCT"

        const val WEB_VIEW_STATE = "WEB_VIEW_STATE"

        /**
         * Passed with every partner FAB change, so the enable in onResume and the disable in
         * onPause carry the same owner.
         */
        val TAG: String = "HomeFragment"

        fun newInstance(): HomeFragment = HomeFragment()

        /**
         * Chooses the snackbar image and what a tap on it opens; only FREE_SHIPPING is compared by
         * name in the code.
         */
        enum class ToastEnum {
            FREE_SHIPPING,
            POSTAL_CODE
        }
    }
}
