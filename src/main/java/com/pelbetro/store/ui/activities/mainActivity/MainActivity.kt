/*
 * Runs the store's main screen: a toolbar, a bottom bar whose tabs each keep their own fragment
 * stack in MainManagerFragments, the magic cart bottom sheet and the partner buttons.
 * initViewModel registers the activity with the application and builds the fragment manager, and
 * onCreate then wires the views and subscribes to the web-view bus and the view-model bus. View
 * states from the view model, and some from this class itself, all pass through render, which
 * moves onto the main thread before it changes any view or LiveData. Back, reselect and close
 * actions look up a handler by the exact class of the fragment on top of the current tab and fall
 * back to managerFragments.goBack when none is found. The magic cart check is a timer keyed by a
 * random alarm number, so a tick or result from a replaced timer is dropped. The companion
 * functions take the activity as an argument and hold the work of the runnables and listeners
 * created here, including the multi-step logout that goes through mainHandler.
 */
package com.pelbetro.store.ui.activities.mainActivity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pelbetro.store.MainManagerFragments
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.data.source.local.entities.InfoOptionMenu
import com.pelbetro.store.data.source.local.entities.NavigationEntity
import com.pelbetro.store.databinding.ActivityMainBinding
import com.pelbetro.store.ui.BaseActivity
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseFragmentWithoutViewModel
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.ErrorActivity
import com.pelbetro.store.ui.activities.barCode.BarcodeActivity
import com.pelbetro.store.ui.activities.barCode.BarcodeActivityObserver
import com.pelbetro.store.ui.fragments.categories.CategoriesFragment
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragment
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment
import com.pelbetro.store.ui.fragments.home.HomeFragment
import com.pelbetro.store.ui.fragments.menu.MenuFragment
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragment
import com.pelbetro.store.ui.fragments.news.NewInFragment
import com.pelbetro.store.ui.fragments.search.SearchFragment
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragment
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment
import com.pelbetro.store.ui.fragments.vending.video.PelbetroDialogFullScreenVideo
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockFragment
import com.pelbetro.store.ui.view.magicCardBlockManager.SwitchRunnable
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.PelbetroPartnerDashboardWebview
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.event.PelbetroLogWebviewObj
import com.pelbetro.store.utils.partnerDialog.PartnerDialog
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFavoritesFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewSearchFrag
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import kotlin.random.Random

/**
 * The main screen: toolbar, bottom navigation with one fragment stack per tab (kept by
 * MainManagerFragments), the magic cart bottom sheet and the partner buttons. It also takes the
 * deep-link and push extras, the web-view bus and the view-model bus.
 */
class MainActivity :
    BaseActivity<MainViewModel, ActivityMainBinding, MainViewStates>(MainViewModel::class.java),
    BaseToolbar, PartnerDialog.GetURLPartnerListener, PartnerDialog.GetOriginTrafficListener,
    PelbetroStoreApplication.ForceLoginTokenListener {

    /**
     * Posted to enableFabPartner by the screens that can share a partner link; origin is the
     * screen's name.
     */
    data class ChangeFabPartner(val enable: Boolean?, val origin: String)

    override val layoutRes: Int = R.layout.activity_main

    /**
     * Assigned only in initViewModel; onCreate's body and every handler below read it, so
     * initViewModel must already have run before them.
     */
    lateinit var managerFragments: MainManagerFragments

    /**
     * Never assigned in this class; when another class sets it,
     * prepareSetPelbetroFullScreenWebView hides it and onDestroy dismisses it.
     */
    var partnerDashboardDialog: PelbetroPartnerDashboardWebview? = null
    /**
     * A new dialog is built on each tap of the create-link button. render and getOriginTraffic
     * check isInitialized because a result can arrive before any tap, and they only ever update
     * the latest dialog.
     */
    lateinit var partnerDialog: PartnerDialog

    /**
     * Observed in setupPartnerFabs. A value with enable true makes its origin the owner of the
     * button, and a value with enable false is obeyed only when it comes from that owner or when
     * there is no owner.
     */
    val enableFabPartner = MutableLiveData<ChangeFabPartner>()

    // The screen whose wish for the partner button stands: a withdrawal counts only from it, as the
    // screen left may pause after the next one has asked.
    private var partnerFabOrigin: String? = null

    /**
     * Written only on the main thread, from render's ChangeStatus branch, and exposed read-only
     * through loginStatusLiveData.
     */
    private val loginStatus = MutableLiveData<Boolean>()
    val loginStatusLiveData: LiveData<Boolean>
        get() = loginStatus

    // Inputs of viewModel.generateURLPartner, set by the screen that shows the partner button.
    var partnerContextId: String = ""
    /**
     * Both context values go to PartnerDialog.create when the create-link button is tapped, so a
     * screen must set them before that tap.
     */
    var partnerContextType: String = ""
    /**
     * getURLPartner hands this list object itself to generateURLPartner. The list is never cleared
     * in this class.
     */
    val partnerQueryParam: MutableList<QueryParam> = mutableListOf()

    /**
     * Read only in onCreateOptionsMenu, so a new value shows on the cart icon after the next
     * invalidateOptionsMenu.
     */
    var pageTypeApplied: String = ""

    private var magicCartPage: String = ""
    private var magicCartPageId: String? = null
    /**
     * Read-only views of the values set by setPageForMagicCart and setPageIdForMagicCart; this
     * class never reads them itself.
     */
    val pageForMagicCart: String
        get() = magicCartPage
    val pageIdForMagicCart: String?
        get() = magicCartPageId

    /**
     * Saved and returned as given by setVisiblePositionHome and getVisiblePositionHome; no range
     * is checked.
     */
    private var positionHome: Int = 0

    /**
     * When this is null, onPrepareOptionsMenu hides every optional toolbar action.
     */
    private var infoOptionMenu: InfoOptionMenu? = null
    /**
     * Holds at most one navigation that waits for a login; a later one replaces it. It is cleared
     * at the moment it is replayed.
     */
    private var pendingNavigation: NavigationEntity? = null
    /**
     * Set by the first back press in closeApp; a later back press exits only while it is still
     * true.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * True while the two partner sub-buttons are shown; hiding the main button also resets it.
     */
    private var fabsExpanded = false
    /**
     * Id of the newest magic cart check. It starts at 0, and getRandomAlarm draws from 1 up to
     * Int.MAX_VALUE - 1, so no tick or result can match it before the first createHandler.
     */
    private var magicCartAlarm: Int = 0
    private var tabBeforePostalCode: String? = null
    /**
     * Starts as true, so only a change from disconnected to connected, not the first connected
     * report, makes onConnectivityChanged refresh the screen.
     */
    private var oldConnectionStatus = true

    /**
     * Both handlers run on the main thread. onDestroy empties both of them, so nothing posted here
     * runs after the activity is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Carries the magic cart checks and the icon pulses, so createHandler can cancel its pending
     * check without touching mainHandler's work.
     */
    private val magicCartHandler = Handler(Looper.getMainLooper())
    /**
     * The check now pending on magicCartHandler, kept so that createHandler can remove it before
     * it posts a new one.
     */
    private var magicCartCheck: Runnable? = null

    /**
     * Created in setupBottomSheet. prepareSetPelbetroFullScreenWebView and onBackPressed test
     * isInitialized before they read its state.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    // Per tab, what a tap on the already selected tab does with the fragment on top of that tab.
    private val backMainHomeHandlers: Map<Class<out Fragment>, (Fragment) -> Any?> = mapOf(
        NewInFragment::class.java to FragmentsToHandleBackMainHome1,
        HomeFragment::class.java to FragmentsToHandleBackMainHome2,
        SocialPostFragment::class.java to FragmentsToHandleBackMainHome3,
        SocialProfileFragment::class.java to FragmentsToHandleBackMainHome4,
        CategoryDetailFragment::class.java to FragmentsToHandleBackMainHome5
    )
    /**
     * Lookups use the exact runtime class of the top fragment (top.javaClass). A subclass of a
     * listed fragment finds no entry and falls back to managerFragments.goBack.
     */
    private val backMainCategoriesHandlers: Map<Class<out Fragment>, (Fragment) -> Any?> = mapOf(
        CategoriesFragment::class.java to FragmentsToHandleBackMainCategories1,
        SocialPostFragment::class.java to FragmentsToHandleBackMainCategories2,
        SocialProfileFragment::class.java to FragmentsToHandleBackMainCategories3,
        CategoryDetailFragment::class.java to CategoryDetailBackHandler
    )
    /**
     * Also lists the search web view fragment, so reselecting Favorites while that fragment is on
     * top of the Favorites stack runs its handler.
     */
    private val backMainFavoritesHandlers: Map<Class<out Fragment>, (Fragment) -> Any?> = mapOf(
        PelbetroFullScreenWebViewFavoritesFrag::class.java to FragmentsToHandleBackMainFavorites1,
        SocialPostFragment::class.java to FragmentsToHandleBackMainFavorites2,
        SocialProfileFragment::class.java to FragmentsToHandleBackMainFavorites3,
        PelbetroFullScreenWebViewSearchFrag::class.java to FragmentsToHandleBackMainSearch1
    )
    /**
     * Only two classes are listed; any other fragment on top of the menu stack simply goes back
     * one step.
     */
    private val backMainMenuHandlers: Map<Class<out Fragment>, (Fragment) -> Any?> = mapOf(
        MenuFragment::class.java to BackMainMenu,
        SocialProfileFragment::class.java to SocialProfileBackHandler
    )

    // Per tab, what the toolbar's close action does with the fragment on top.
    private val closeHomeHandlers: Map<Class<out Fragment>, (Fragment) -> Any?> = mapOf(
        ProductListFragment::class.java to FragmentsToHandleCloseHome1,
        NewInFragment::class.java to FragmentsToHandleCloseHome2,
        SocialPostFragment::class.java to FragmentsToHandleCloseHome3
    )
    /**
     * Close on the Categories tab is handled only when CategoriesFragment is on top; any other
     * fragment there goes back instead.
     */
    private val closeCategoriesHandlers: Map<Class<out Fragment>, (Fragment) -> Any?> = mapOf(
        CategoriesFragment::class.java to FragmentsToHandleCloseCategories1
    )
    /**
     * There is no close map for the menu tab. onOptionsItemSelected passes an empty map there, so
     * close always means goBack on that tab.
     */
    private val closeFavoritesHandlers: Map<Class<out Fragment>, (Fragment) -> Any?> = mapOf(
        SocialPostFragment::class.java to FragmentsToHandleCloseFavorites1,
        SocialProfileFragment::class.java to FragmentsToHandleCloseFavorites2
    )

    /**
     * Registers this activity with the application first. The view-model calls that follow may
     * report back through those registrations or through render.
     */
    override fun initViewModel(viewModel: MainViewModel) {
        // onResume does this again, so when more than one instance exists the one resumed last is
        // the registered one.
        PelbetroStoreApplication.instance.mainActivity = this
        PelbetroStoreApplication.forceLoginTokenListener = this
        managerFragments = MainManagerFragments(this)

        // The origin traffic list is loaded at start only for partner dashboard users. Other users
        // load it on demand through getOriginTraffic.
        viewModel.initialize(false)
        viewModel.checkRefreshableIndicators()
        viewModel.checkTokenUsage()
        viewModel.checkConditionsRegisterNotifications()
        if (PelbetroStoreApplication.prefs.isPartnerDashboard) viewModel.updateOriginTraffic()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title stays off here and in setupToolbarActivity, so the toolbar shows only its
        // icons and menu actions.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The bottom navigation listeners use the bottom sheet and the partner views only after a
        // tap, so the order of these three setup calls does not matter at creation.
        setupBottomNavigation()
        setupBottomSheet()
        setupPartnerFabs()

        viewModel.isConnected().observe(this, BarcodeActivityObserver(this, 1))

        // The events are observed on the main thread, where runOnUiThread runs the runnable at
        // once. In RxJava an error ends the subscription, and WebviewBusErrorLogger receives it.
        stateDisposable.add(
            CustomWebView.BusCustomWebView.webviewBus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ runOnUiThread(MainActivityWebViewRunnable(this, it, 0)) }, { WebviewBusErrorLogger(it) })
        )
        // Every state from the view-model bus goes through render, which would move to the main
        // thread anyway if it were called elsewhere.
        stateDisposable.add(
            MainViewModel.BusBaseViewModel.mainViewModelBus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ render(it) }, { Timber.e(it, "MainActivity mainViewModelBus") })
        )

        // The Home stack is created before handleExtras, so a navigation from the launch extras
        // opens with a tab already in place.
        managerFragments.changeOrCreateFragment("SEPARATOR_HOME", HomeFragment.TAG, "FRAG_NATIVE_HOME", null, false)

        handleExtras(intent.extras)
    }

    /**
     * setIntent is not called, so the intent property keeps returning the launch intent; only the
     * extras of the new intent are handled here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExtras(intent.extras)
    }

    /**
     * Registers this activity again, because another instance may have registered itself in
     * between.
     */
    override fun onResume() {
        super.onResume()
        PelbetroStoreApplication.instance.mainActivity = this
        // Posted instead of run directly, so it runs after the current resume pass has finished.
        mainHandler.post(ChangePostalCodeRunnable(this, 4))
    }

    /**
     * Empties both handlers before the rest of the teardown, so no delayed check, pulse or logout
     * step reaches a destroyed activity.
     */
    override fun onDestroy() {
        magicCartHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
        // Cleared only while it still points to this instance, so a newer instance's registration
        // survives this teardown.
        if (PelbetroStoreApplication.forceLoginTokenListener === this) {
            PelbetroStoreApplication.forceLoginTokenListener = null
        }
        // Dismissed, not only hidden, so the dialog does not outlive its window.
        partnerDashboardDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Deep link ("url", resolved by the API), push web address ("urlPush") and push navigation
     * object ("urlObj", JSON of a NavigationEntity).
     */
    private fun handleExtras(extras: Bundle?) {
        // Each of the three keys is checked on its own and in this order, so one intent can start
        // a deep link lookup and a direct navigation together. A key with an empty string is
        // skipped.
        if (extras == null) return
        extras.getString("url")?.let { url ->
            if (url != "") viewModel.getDeepLinking(url)
        }
        extras.getString("urlPush")?.let { urlPush ->
            if (urlPush != "") viewModel.getDeepLinking(urlPush)
        }
        // The navigation object is parsed from JSON. If that gives null,
        // actionNavigationAndVerifyLogin takes its else branch and passes null to
        // Navigation.actionNavigation.
        extras.getString("urlObj")?.let { urlObj ->
            if (urlObj != "") actionNavigationAndVerifyLogin(this, viewModel.convertJson.convertJsonNavigation(urlObj))
        }
    }

    /**
     * Implements the application's force-login callback. It can be called from any thread, so the
     * work is moved onto the UI thread.
     */
    override fun force() {
        runOnUiThread(ChangePostalCodeRunnable(this, 3))
    }

    // ---------------- Render ----------------

    override fun render(viewStates: MainViewStates) {
        // States can be posted from the network threads; the screen is changed on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The state is handled again on the main thread and this call ends, so each state is
            // handled exactly once.
            runOnUiThread { render(viewStates) }
            return
        }
        when (viewStates) {
            is MainViewStates.ChangeStatus -> {
                // Setting a LiveData value requires the main thread, and the check above makes
                // sure of it.
                loginStatus.value = viewStates.status
                invalidateOptionsMenu()
                mainHandler.post(ChangePostalCodeRunnable(this, 2))
            }
            is MainViewStates.PendingNavigation -> {
                // Cleared before the navigation runs, so a repeated PendingNavigation state, or
                // one raised during that navigation, does not replay it.
                pendingNavigation?.let {
                    pendingNavigation = null
                    Navigation.actionNavigation(this, it)
                }
            }
            is MainViewStates.GetDeepLinkingSuccess -> {
                val values = viewStates.values
                // The resolved deep link becomes a NavigationEntity with its fields in the order
                // id, type, url, query params, open mode.
                Navigation.actionNavigation(
                    this,
                    NavigationEntity(values.id, values.type, values.url, values.queryParams, values.openMode)
                )
            }
            is MainViewStates.GetDeepLinkingInsuccess -> {
                // An unresolved deep link with an address is still opened, as a web page on the
                // Home tab; an empty address is dropped.
                if (viewStates.url != "") {
                    prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_HOME", Navigation.formatPelbetroUrl(viewStates.url))
                }
            }
            is MainViewStates.PostLikesInsuccess -> viewModel.changeLikes(viewStates.idLike, false, viewStates.type)
            is MainViewStates.DeleteLikesInsuccess -> viewModel.changeLikes(viewStates.idLike, true, viewStates.type)
            is MainViewStates.PostLikesSuccess, is MainViewStates.DeleteLikesSuccess, is MainViewStates.GetLikesSuccess -> {
                (supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as? HomeFragment)?.let {
                    // Only a visible HomeFragment found by its tag refreshes its block; a hidden
                    // one is left unchanged.
                    if (it.isVisible) it.updateVisibleBlockAfterChangeLike()
                }
            }
            is MainViewStates.GetURLPartnersSuccess -> {
                // A result that arrives when no dialog has been created yet is dropped.
                if (this::partnerDialog.isInitialized) partnerDialog.showUrl(viewStates.url)
            }
            is MainViewStates.GetURLPartnersInsuccess -> {
                // Pressing OK repeats generateURLPartner with the same six values carried by the
                // failure state; a success then comes back as GetURLPartnersSuccess.
                errorAlert(DialogInterface.OnClickListener { _, _ ->
                    viewModel.generateURLPartner(
                        viewStates.ot, viewStates.queryParam, viewStates.storeId,
                        viewStates.languageId, viewStates.contextId, viewStates.contextType
                    )
                })
            }
            is MainViewStates.UpdateOriginTrafficSuccess -> {
                // Uses the list held by the view model, not data from the state itself.
                if (this::partnerDialog.isInitialized) partnerDialog.updateOriginTrafficList(viewModel.listOT)
            }
            is MainViewStates.UpdateOriginTrafficInsuccess -> errorAlert(OriginTrafficListener(this, 0))
            is MainViewStates.InsertKeyRedisSuccess -> {
                // The web pages read the changed data on their next load.
                PelbetroStoreApplication.prefs.setBoolean("CHECKOUT_NEED_UPDATE", true)
                // Both flags are set only after the key write is reported as done.
                PelbetroStoreApplication.prefs.setBoolean("FAVORITES_NEED_UPDATE", true)
                Timber.i("insertKeyRedis success ${viewStates.key}")
            }
            is MainViewStates.GetBehaviorMagicCartSuccess -> {
                // Results from a replaced check are dropped. If createHandler(A) is followed by
                // createHandler(B) before A's answer arrives, magicCartAlarm is B and A's result
                // is ignored.
                if (viewStates.hashAlarm == magicCartAlarm) {
                    val values = viewStates.values
                    // The icon pulses only when there is a new promotion and at least one repeat
                    // is requested. The pulse runnable goes on magicCartHandler, so onDestroy
                    // cancels the pulses.
                    if (values.hasNewPromo && values.numAnimationRepeat > 0) {
                        magicCartHandler.post(MainActivityProfileRunnable(values.numAnimationRepeat, this, values.secondsNextAnimation))
                    }
                    // The next check gets a new alarm number, so any older check still in flight
                    // no longer matches.
                    if (values.needCall) {
                        createHandler(getRandomAlarm(), values.secondsNextCheck)
                    }
                }
            }
            is MainViewStates.GetBehaviorMagicCartInsuccess -> Timber.w("checkBehaviorMagicCart ${viewStates.hashAlarm} ${viewStates.error}")
            is MainViewStates.CallCheckNeedSetAlarm -> createHandler(getRandomAlarm(), 5)
            is MainViewStates.GetPostalCodeSuccess -> runOnUiThread(ChangePostalCodeRunnable(this, 1))
            is MainViewStates.GetPostalCodeInsuccess -> Timber.w("getPostalCode insuccess")
            is MainViewStates.GetFreeShippingSuccess, is MainViewStates.GetShippingServiceSuccess -> {
                // The postal code and free shipping blocks of the home page are rebuilt on its
                // next load.
                PelbetroStoreApplication.prefs.setBoolean("HOMEPAGE_BLOCK_NEED_UPDATE", true)
            }
            is MainViewStates.GetFreeShippingInsuccess -> Timber.w("getFreeShipping insuccess")
            is MainViewStates.GetShippingServiceInsuccess -> Timber.w("getServiceShipping insuccess")
            is MainViewStates.GetAddressSuccess -> Timber.i("getAddresses ${viewStates.list.size}")
            is MainViewStates.GetAddressInsuccess -> Timber.w("getAddresses insuccess")
            is MainViewStates.GetCustomerInfoSuccess -> {
                // Re-sends the current button owner's wish so that a changed partner dashboard
                // flag takes effect. With owner X this posts (true, X); with no owner it posts
                // (false, MainActivity), which hides the button.
                invalidateOptionsMenu()
                enableFabPartner.value = ChangeFabPartner(partnerFabOrigin != null, partnerFabOrigin ?: "MainActivity")
                // Starts a new magic cart check 5 seconds later and replaces any check already
                // pending.
                createHandler(getRandomAlarm(), 5)
            }
            is MainViewStates.GetCustomerInfoInsuccess -> Timber.w("getCustomerInfo insuccess ${viewStates.exception}")
            is MainViewStates.RefreshableIndicatorsSuccess -> tabNewInWithNotif()
            is MainViewStates.RefreshableIndicatorsInsuccess -> Timber.w("checkRefreshableIndicators insuccess")
            is MainViewStates.ShowMaskNoInternet -> {
                // The mask follows the state's flag; onConnectivityChanged sends the flag as the
                // opposite of connected.
                binding.layoutNoInternet.root.visibility = if (viewStates.show) View.VISIBLE else View.GONE
            }
            is MainViewStates.Reconnecting -> {
                binding.progressBar.visibility = if (viewStates.show) View.VISIBLE else View.GONE
            }
            is MainViewStates.AddBarCode -> {
                // Uri.encode escapes the scanned code so it stays a single q value. For example, A
                // B&C becomes A%20B%26C.
                prepareSetPelbetroFullScreenWebView(
                    "PELBETRO_FULL_WEBVIEW_SEARCH",
                    Navigation.formatPelbetroUrl("/search?q=" + Uri.encode(viewStates.barCode))
                )
            }
            is MainViewStates.SendLogInvalidSetUser -> sendLog(PelbetroLogWebviewObj(0, viewStates.log), "InvalidSetUser", "", true)
            is MainViewStates.UrlNow -> {
                // Internal addresses open inside the app's web view. Any other address goes to an
                // ACTION_VIEW intent for another app.
                if (viewStates.isInternal) {
                    Navigation.setPelbetroFullScreenWebView(viewStates.webviewCommingScreen, viewStates.url, "", this)
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewStates.url)))
                }
            }
            is MainViewStates.GetLikeCountSuccess ->
                supportFragmentManager.fragments.filterIsInstance<SocialProfileFragment>().forEach { it.showFollowers() }
            is MainViewStates.GetPalleteSuccess, is MainViewStates.GetPalleteInsuccess,
            is MainViewStates.GetLikeCountInsuccess,
            is MainViewStates.GetLikesInsuccess -> Timber.i("render $viewStates")
        }
    }

    /**
     * OK runs the retry listener it receives; Cancel uses CancelDialogListener(0).
     */
    private fun errorAlert(retry: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setTitle(R.string.filter_orders_error_title)
            .setPositiveButton(R.string.general_ok, retry)
            .setNegativeButton(R.string.general_cancel, CancelDialogListener(0))
            .show()
    }

    // ---------------- Screens ----------------

    override fun setPelbetroFullScreenWebView(comingScreen: String, url: String, title: String) {
        // Opens the web view straight away, without closing the sheet or the dashboard;
        // prepareSetPelbetroFullScreenWebView does that first.
        Navigation.setPelbetroFullScreenWebView(comingScreen, url, title, this)
    }

    /**
     * Closes what covers the screens (magic cart sheet, partner dashboard) before the web view
     * screen opens.
     */
    fun prepareSetPelbetroFullScreenWebView(comingScreen: String, url: String, title: String = "") {
        // Wrapped in runOnUiThread so that bus and web view callbacks on other threads can call
        // it.
        runOnUiThread {
            if (this::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // The sheet closes without the animation, so the shadow is removed at once instead
                // of fading over the new screen.
                changeStateBottomSheet(BottomSheetBehavior.STATE_COLLAPSED, false)
            }
            // hide keeps the dialog object in partnerDashboardDialog, so it can be shown again
            // later.
            partnerDashboardDialog?.hide()
            setPelbetroFullScreenWebView(comingScreen, url, title)
        }
    }

    /**
     * Screens that need a session open the login web view first; the navigation runs once the
     * view model reports PendingNavigation after the login.
     */
    fun actionNavigationAndVerifyLogin(ctx: MainActivity, navigation: NavigationEntity?) {
        // The type is changed before comparing it with the enum names. For example, new-in becomes
        // NEW_IN.
        val type = navigation?.type?.replace("-", "_")?.uppercase()
        // Logged-in users, types outside typeNeedLogin and a null navigation all go straight to
        // Navigation.actionNavigation.
        if (navigation != null && !PelbetroStoreApplication.prefs.isLogged &&
            Navigation.typeNeedLogin.any { it.name == type }
        ) {
            // Stored before the login page opens; render replays it on PendingNavigation and
            // clears it.
            pendingNavigation = navigation
            forceLoginWebview()
        } else {
            Navigation.actionNavigation(ctx, navigation)
        }
    }

    fun openSearch() {
        SearchFragment.lazyFullScreen(this).show()
    }

    fun openVideo(bundle: Bundle) {
        PelbetroDialogFullScreenVideo.lazyFullScreenVideo(this, this, bundle).value.show()
    }

    fun onClickPostalCode() {
        // The current tab is recorded before changeOrCreateFragment moves to the menu tab;
        // returnPreviousScreen uses it.
        tabBeforePostalCode = managerFragments.currentTab
        val bundle = Bundle()
        bundle.putBoolean("BUNDLE_REDIRECT_POSTAL_CODE", true)
        managerFragments.changeOrCreateFragment("SEPARATOR_MENU", ShippingAddressFragment.TAG, "FRAG_SHIPPING_ADDRESS", bundle, false)
    }

    /**
     * Back to the tab that was shown when the postal code screen was opened.
     */
    fun returnPreviousScreen() {
        // The saved tab is cleared before the switch, so a second call does nothing. A tab name
        // unknown to getTabIndex does nothing either.
        val index = tabBeforePostalCode?.let { MainManagerFragments.getTabIndex(it) }
        tabBeforePostalCode = null
        if (index != null) actionClickBottomNavigation(index)
    }

    fun actionClickBottomNavigation(position: Int) {
        // Changing selectedItemId goes through the bottom bar's listeners just like a tap. getItem
        // needs a position from 0 to the item count minus 1.
        binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(position).itemId
    }

    /**
     * The hidden web view loads the login page; a logged-in web session answers with
     * ActionSetUser.
     */
    fun checkLoginByWebview() {
        binding.webView.loadPage(PelbetroStoreApplication.prefs.loginUrl, true, null)
    }

    fun forceLoginWebview() {
        prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN", PelbetroStoreApplication.prefs.loginUrl)
    }

    /**
     * The more tab shows a badge while there are new notifications or New In needs an update.
     */
    fun tabNewInWithNotif() {
        // The badge shows while either flag is true and is removed once both are false.
        val show = PelbetroStoreApplication.prefs.getBoolean("HAS_NEW_NOTIFICATIONS", false) ||
            PelbetroStoreApplication.prefs.getBoolean("NEW_IN_NEED_UPDATE_ICON", false)
        if (show) {
            binding.bottomNavigation.getOrCreateBadge(R.id.bottom_navigation_menu_more).setVisible(true)
        } else {
            binding.bottomNavigation.removeBadge(R.id.bottom_navigation_menu_more)
        }
    }

    /**
     * A second back within two seconds closes the app.
     */
    fun closeApp() {
        if (doubleBackToExitPressedOnce) {
            // finishAffinity finishes this activity together with the activities below it in the
            // same task.
            finishAffinity()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, getString(R.string.message_double_back_exit), Toast.LENGTH_SHORT).show()
        // The 2000 ms delay sets the two-second window; the posted runnable is cleared in
        // onDestroy along with the rest of mainHandler.
        mainHandler.postDelayed(ChangePostalCodeRunnable(this, 11), 2000L)
    }

    fun showErrorCloudflare(cfRay: String) {
        val bundle = Bundle()
        // The cf ray value is passed to ErrorActivity under its BUNDLE_CF_RAY key.
        bundle.putString(ErrorActivity.BUNDLE_CF_RAY, cfRay)
        ErrorActivity.goTo(this, bundle)
    }

    fun onBtnLikeClick(id: String, hasLike: Boolean, type: String) {
        viewModel.postOrDeleteLike(id, hasLike, type, this)
    }

    fun writeRedis(key: String, json: String) {
        // Each write uses the ANDROID prefix value and REDIS_TTL_SECONDS, which is 300 seconds or
        // five minutes; the view model reports the result as InsertKeyRedisSuccess.
        viewModel.insertKeyRedis("ANDROID", key, json, REDIS_TTL_SECONDS)
    }

    fun setPageForMagicCart(page: String) {
        magicCartPage = page
    }

    fun setPageIdForMagicCart(pageId: String?) {
        magicCartPageId = pageId
    }

    fun setVisiblePositionHome(position: Int) {
        positionHome = position
    }

    fun getVisiblePositionHome(): Int = positionHome

    // ---------------- Toolbar and options menu ----------------

    override fun setupToolbarActivity(show: Boolean) {
        // The whole app bar is shown or hidden, and the menu is rebuilt so its items match the
        // current infoOptionMenu.
        binding.appBar.visibility = if (show) View.VISIBLE else View.GONE
        supportActionBar?.setDisplayShowTitleEnabled(false)
        invalidateOptionsMenu()
    }

    /**
     * Web pages let the toolbar scroll away with the content; native screens keep it fixed.
     */
    fun changeToolbar(scrollWithContent: Boolean) {
        val params = binding.toolbar.layoutParams as? AppBarLayout.LayoutParams
        // Flags of 0 pin the toolbar. SCROLL together with ENTER_ALWAYS lets it leave with the
        // content and come back on any upward scroll.
        params?.scrollFlags = if (scrollWithContent) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else 0
        // The params are assigned back so the new flags take effect on the next layout.
        params?.let { binding.toolbar.layoutParams = it }
        // Expands without animation, so a toolbar that had scrolled away is not left half hidden
        // after the change.
        binding.appBar.setExpanded(true, false)
    }

    fun forceExpand() {
        binding.appBar.setExpanded(true, true)
        // The bottom app bar is brought back together with the toolbar, so both bars show after a
        // scroll had hidden them.
        binding.bottomappbar.performShow()
    }

    fun removeOptionsMenuCustom() {
        infoOptionMenu = null
        (managerFragments.getCurrentTabTopInfo()?.fragment as? ProductListFragment)?.let { ProductListFilterDetacher(it) }
        invalidateOptionsMenu()
    }

    fun redesignOptionsMenuCustom(info: InfoOptionMenu) {
        infoOptionMenu = info
        // The new info is read in onPrepareOptionsMenu, which runs after invalidateOptionsMenu.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_actions, menu)
        (menu.findItem(R.id.action_shop)?.icon as? LayerDrawable)?.let {
            viewModel.setIconCartCount(it)
            viewModel.changeColorCart(pageTypeApplied, this)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val info = infoOptionMenu
        // Search and barcode both follow hasSearch. Every item is hidden when infoOptionMenu is
        // null.
        menu.findItem(R.id.action_search)?.isVisible = info?.hasSearch ?: false
        menu.findItem(R.id.action_bar_code)?.isVisible = info?.hasSearch ?: false
        menu.findItem(R.id.action_shop)?.isVisible = info?.hasCart ?: false
        menu.findItem(R.id.action_close)?.isVisible = info?.hasClose ?: false
        menu.findItem(R.id.action_filter)?.isVisible = info?.hasFilter ?: false
        menu.findItem(R.id.action_dev)?.isVisible = info?.hasDev ?: false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow takes the same path as the system back key.
            android.R.id.home -> onBackPressed()
            R.id.action_search -> openSearch()
            // Request code 9001 is the one onActivityResult turns into an AddBarCode state.
            R.id.action_bar_code -> startActivityForResult(Intent(this, BarcodeActivity::class.java), 9001)
            R.id.action_shop -> prepareSetPelbetroFullScreenWebView(
                "PELBETRO_FULL_WEBVIEW_CHECKOUT", PelbetroStoreApplication.prefs.checkoutUrl
            )
            R.id.action_close -> {
                // Only three tabs have close handlers. On the menu tab the empty map makes
                // handleTopFragment return false, so close goes back one step.
                val handlers = when (managerFragments.currentTab) {
                    "SEPARATOR_HOME" -> closeHomeHandlers
                    "SEPARATOR_CATEGORIES" -> closeCategoriesHandlers
                    "SEPARATOR_FAVORITES" -> closeFavoritesHandlers
                    else -> emptyMap()
                }
                if (!handleTopFragment(handlers)) managerFragments.goBack()
            }
            R.id.action_filter -> {
                (managerFragments.getCurrentTabTopInfo()?.fragment as? ProductListFragment)?.let { ProductListFilterOpener(it) }
            }
            // The dev options screen opens with an empty address and title; it is only reachable
            // when hasDev makes this item visible.
            R.id.action_dev -> setPelbetroFullScreenWebView("PELBETRO_DEV_OPTIONS", "", "")
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // ---------------- Bottom navigation ----------------

    private fun separatorForItem(itemId: Int): String? = when (itemId) {
        // Only the four tab items map to a stack name; the magic cart item and any other id give
        // null.
        R.id.bottom_navigation_menu_home -> "SEPARATOR_HOME"
        R.id.bottom_navigation_menu_categories -> "SEPARATOR_CATEGORIES"
        R.id.bottom_navigation_menu_favorites -> "SEPARATOR_FAVORITES"
        R.id.bottom_navigation_menu_more -> "SEPARATOR_MENU"
        else -> null
    }

    private fun setupBottomNavigation() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val separator = separatorForItem(item.itemId)
            if (separator == null) {
                // The magic cart item opens the sheet and is not kept as the selected tab.
                changeStateBottomSheet(BottomSheetBehavior.STATE_EXPANDED)
                // Returning false leaves the previous tab highlighted.
                return@setOnNavigationItemSelectedListener false
            }
            // The manager selects the item itself while it navigates to that tab.
            if (separator == managerFragments.nextTab) return@setOnNavigationItemSelectedListener true
            // Each tab sets viewModel.screenActive and asks the manager to show the tab's stack or
            // create its root screen. Favorites names its root by a string instead of a TAG
            // constant.
            when (separator) {
                "SEPARATOR_HOME" -> {
                    viewModel.screenActive = MainViewModel.MENU_BUY
                    managerFragments.changeOrCreateFragment(separator, HomeFragment.TAG, "FRAG_NATIVE_HOME", null, false)
                }
                "SEPARATOR_CATEGORIES" -> {
                    viewModel.screenActive = MainViewModel.MENU_CATEGORIES
                    managerFragments.changeOrCreateFragment(separator, CategoriesFragment.TAG, "FRAG_NATIVE_CATEGORY", null, false)
                }
                "SEPARATOR_FAVORITES" -> {
                    viewModel.screenActive = MainViewModel.MENU_SEARCH
                    managerFragments.changeOrCreateFragment(separator, "PelbetroFullScreenWebViewFavoritesFrag", "FRAG_NATIVE_FAVORITES", null, false)
                }
                "SEPARATOR_MENU" -> {
                    viewModel.screenActive = MainViewModel.MENU_PLUS
                    managerFragments.changeOrCreateFragment(separator, MenuFragment.TAG, "FRAG_NATIVE_ACCOUNT", null, false)
                }
            }
            // The trail records the tab index as text; getTabIndex returning null records null.
            addNewBasicScreen(NavigationTrail.ScreenType.TAB, MainManagerFragments.getTabIndex(separator)?.toString())
            true
        }
        // A second tap on the tab that is already selected hands the top fragment to that tab's
        // back handlers. Reselecting the magic cart item expands the sheet again.
        binding.bottomNavigation.setOnNavigationItemReselectedListener { item ->
            when (item.itemId) {
                R.id.bottom_navigation_menu_home -> BackMainHomeReference(this).invoke()
                R.id.bottom_navigation_menu_categories -> BackMainCategoriesReference(this).invoke()
                R.id.bottom_navigation_menu_favorites -> BackMainFavoritesReference(this).invoke()
                R.id.bottom_navigation_menu_more -> BackMainMenuReference(this).invoke()
                else -> changeStateBottomSheet(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        // The badge is set once at setup; later changes come from refreshOnResume and
        // RefreshableIndicatorsSuccess.
        tabNewInWithNotif()
    }

    /**
     * Runs the handler registered for the fragment on top of the current stack; false when there
     * is none.
     */
    private fun handleTopFragment(handlers: Map<Class<out Fragment>, (Fragment) -> Any?>): Boolean {
        // An empty stack or a class missing from the map returns false so the caller can go back
        // instead; a handler's return value is ignored.
        val top = managerFragments.getCurrentTabTopInfo()?.fragment ?: return false
        val handler = handlers[top.javaClass] ?: return false
        handler(top)
        return true
    }

    /**
     * The four backMain functions differ only in their map, and each falls back to one goBack when
     * no handler matches.
     */
    fun backMainHome() {
        if (!handleTopFragment(backMainHomeHandlers)) managerFragments.goBack()
    }

    fun backMainCategories() {
        if (!handleTopFragment(backMainCategoriesHandlers)) managerFragments.goBack()
    }

    fun backMainFavorites() {
        if (!handleTopFragment(backMainFavoritesHandlers)) managerFragments.goBack()
    }

    fun backMainMenu() {
        if (!handleTopFragment(backMainMenuHandlers)) managerFragments.goBack()
    }

    /**
     * The sheet is closed first; otherwise the fragment on top handles back, and an empty stack
     * takes the double-back exit.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open sheet takes the back press first and collapses, and the fragments never see that
        // press.
        if (this::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            changeStateBottomSheet(BottomSheetBehavior.STATE_COLLAPSED)
            return
        }
        // The checks run in order, so a fragment that is both a BaseFragment and an
        // OnBackPressedListener uses executeOnBackPressed. An empty stack leads to the double-back
        // exit.
        when (val top = managerFragments.getCurrentTabTopInfo()?.fragment) {
            null -> closeApp()
            is BaseFragment<*, *, *> -> top.executeOnBackPressed()
            is BaseFragmentWithoutViewStates<*, *> -> top.executeOnBackPressed()
            is BaseFragmentWithoutViewModel<*> -> top.executeOnBackPressed()
            is OnBackPressedListener -> top.onBackPressed()
            else -> managerFragments.goBack()
        }
    }

    // ---------------- Magic cart sheet ----------------

    private fun setupBottomSheet() {
        // Found by its layout parent and started collapsed, so the magic cart sheet is closed at
        // launch.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheetDialog.root)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // On collapse or hide the shadow goes and the current tab's index is posted to
                // MagicCartBehaviorRunnable; opening posts the magic tab's index instead.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.shadowBottomSheet.visibility = View.GONE
                    val index = MainManagerFragments.getTabIndex(managerFragments.currentTab)
                    if (index != null) mainHandler.post(MagicCartBehaviorRunnable(index, this@MainActivity, 1))
                }
            }

            // Sliding needs no work; only final states matter here.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // A tap on the dimmed shadow closes the sheet with the animation.
        binding.shadowBottomSheet.setOnClickListener {
            changeStateBottomSheet(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    fun changeStateBottomSheet(state: Int, animate: Boolean = true) {
        val show = state == BottomSheetBehavior.STATE_EXPANDED
        if (show) {
            // The sheet fragment is created only once and found again by MAGIC_CART_TAG each time
            // the sheet opens.
            val sheet = supportFragmentManager.findFragmentByTag(MAGIC_CART_TAG) as? MagicCartBlockFragment
                ?: MagicCartBlockFragment().also {
                    supportFragmentManager.beginTransaction().replace(R.id.framelayout_magic_cart, it, MAGIC_CART_TAG).commit()
                }
            // Each opening asks whether the blocks must load again, once the sheet's view exists.
            mainHandler.post(SwitchRunnable(sheet, 0))
        }
        val shadow = binding.shadowBottomSheet
        // When opening with animation, the shadow becomes visible first so its fade-in can be
        // seen. Both directions take 250 ms.
        if (animate) {
            if (show) shadow.visibility = View.VISIBLE
            shadow.startAnimation(
                ShadowBottomSheetAnimation(shadow, if (show) 0f else 1f, if (show) 1f else 0f, show).apply { duration = 250L }
            )
        } else {
            // Without animation the shadow switches at once; prepareSetPelbetroFullScreenWebView
            // uses this path.
            shadow.visibility = if (show) View.VISIBLE else View.GONE
        }
        // The sheet state changes after the shadow, and collapse or hide states then reach the
        // callback set in setupBottomSheet.
        bottomSheetBehavior.state = state
        if (show) mainHandler.post(MagicCartBehaviorRunnable(MainManagerFragments.getTabIndex("SEPARATOR_MAGIC")!!, this, 1))
    }

    /**
     * The web view's product modal covers the bottom bar and the partner buttons while it is open.
     */
    fun openModalPDP(isOpen: Boolean) {
        // Both bars come back when the modal closes; nothing else changes their visibility here.
        binding.bottomappbar.visibility = if (isOpen) View.GONE else View.VISIBLE
        binding.fabsContainer.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    /**
     * Animates the fragment container's top and bottom margins to the given values.
     */
    fun marginAnimation(top: Int, bottom: Int, webView: CustomWebView) {
        // Posted on the web view, so the margin work runs on the UI thread after that view's
        // pending work.
        webView.post(MainActivityViewRunnable(this, webView, top, bottom))
    }

    // ---------------- Magic cart behaviour timer ----------------

    fun getRandomAlarm(): Int = Random.nextInt(1, Int.MAX_VALUE)

    /**
     * After the given seconds the view model asks whether the magic cart has something new; a
     * newer alarm replaces the pending one.
     */
    fun createHandler(alarm: Int, seconds: Int) {
        // The alarm is stored before posting, so a tick of the old runnable that still runs
        // returns early in runHandlerTick.
        magicCartAlarm = alarm
        magicCartCheck?.let { magicCartHandler.removeCallbacks(it) }
        // Seconds become milliseconds in Long arithmetic. For example, 5 gives a delay of 5000 ms.
        magicCartCheck = MagicCartBehaviorRunnable(alarm, this, 0).also { magicCartHandler.postDelayed(it, seconds * 1000L) }
    }

    // ---------------- Partner ----------------

    private fun setupPartnerFabs() {
        enableFabPartner.observe(this) { change ->
            if (change?.enable != true && partnerFabOrigin != null && change?.origin != partnerFabOrigin) return@observe
            partnerFabOrigin = change?.origin?.takeIf { change.enable == true }
            // The button shows only when a screen asks for it and the user also has the partner
            // dashboard.
            val enable = change?.enable == true && PelbetroStoreApplication.prefs.isPartnerDashboard
            binding.fab.visibility = if (enable) View.VISIBLE else View.GONE
            // Hiding the main button also closes the sub-buttons, so they never stay on screen
            // without it.
            if (!enable) {
                fabsExpanded = false
                binding.fabCreateLink.visibility = View.GONE
                binding.fabDashboard.visibility = View.GONE
            }
        }
        binding.fab.setOnClickListener {
            fabsExpanded = !fabsExpanded
            if (fabsExpanded) {
                // The two sub-buttons get offsets of one and two heights of the main button, for
                // example 56 and 112 px when it is 56 px tall.
                val offset = binding.fab.height
                mainHandler.post(MainActivityViewRunnable(binding.fabCreateLink, this, offset, 0))
                mainHandler.post(MainActivityViewRunnable(binding.fabDashboard, this, offset * 2, 0))
            } else {
                binding.fabCreateLink.visibility = View.GONE
                binding.fabDashboard.visibility = View.GONE
            }
        }
        binding.fabCreateLink.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TITLE_DIALOG", getString(R.string.share_url_title))
            // Replaces the previous dialog reference, so later results update only this dialog.
            partnerDialog = PartnerDialog.create(this, this, bundle, this, this, partnerContextId, partnerContextType)
            partnerDialog.show()
        }
        binding.fabDashboard.setOnClickListener {
            // The dashboard is opened only through the open mode INTERNAL_PARTNERSHIP; id, type,
            // url and query params are null.
            Navigation.actionNavigation(
                this,
                NavigationEntity(null, null, null, null, Navigation.NavigationOpenMode.INTERNAL_PARTNERSHIP.name)
            )
        }
    }

    override fun getURLPartner(partnerID: String, store: String, lang: String, contextId: String, contextShareUrl: String) {
        // The partner id goes in as ot and contextShareUrl as contextType. The query params come
        // from this activity, not from the dialog.
        viewModel.generateURLPartner(partnerID, partnerQueryParam, store, lang, contextId, contextShareUrl)
    }

    override fun getOriginTraffic() {
        // The cached list is reused only when a dialog exists to show it. Otherwise it is fetched,
        // and the result comes back through UpdateOriginTrafficSuccess.
        if (viewModel.listOT.isNotEmpty() && this::partnerDialog.isInitialized) {
            partnerDialog.updateOriginTrafficList(viewModel.listOT)
        } else {
            viewModel.updateOriginTraffic()
        }
    }

    // ---------------- Results ----------------

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Requests started by fragments (9004 from the menu) are passed on to them here.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            9001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A barcode result takes the same path as a barcode state from the view model.
                    // A cancelled scan or a missing Barcode extra does nothing.
                    data?.getStringExtra("Barcode")?.let { render(MainViewStates.AddBarCode(it)) }
                }
            }
            MenuFragment.VENDING_MACHINE_ACTIVITY_FOR_RESULT -> {
                // Back from the vending machine: the customer data may have changed there.
                viewModel.getCustomerInfo()
                mainHandler.post(ChangePostalCodeRunnable(this, 2))
            }
        }
    }

    companion object {
        /**
         * Used for both the lookup and the replace in changeStateBottomSheet, so the sheet
         * fragment is added only once.
         */
        private const val MAGIC_CART_TAG = "MagicCartBlockFragment"
        /**
         * Passed to insertKeyRedis as the lifetime of every key written by writeRedis.
         */
        private const val REDIS_TTL_SECONDS = 300

        fun goTo(act: Activity, data: Bundle?) {
            val intent = Intent(act, MainActivity::class.java)
            // The caller's bundle becomes the intent extras, which handleExtras reads in onCreate
            // or in onNewIntent.
            data?.let { intent.putExtras(it) }
            act.startActivity(intent)
        }

        // ---- Bodies run by this package's dispatchers ----

        @JvmStatic
        fun onConnectivityChanged(act: MainActivity, isConnected: Boolean?) {
            // Null counts as disconnected. For example, true to false shows the mask; false to
            // true hides the mask and the progress and refreshes the screen; true to true only
            // keeps the mask hidden.
            val connected = isConnected == true
            act.render(MainViewStates.ShowMaskNoInternet(!connected))
            if (connected && !act.oldConnectionStatus) {
                act.render(MainViewStates.Reconnecting(false))
                renderScreen(act)
            }
            act.oldConnectionStatus = connected
        }

        @JvmStatic
        fun updateToolbar(act: MainActivity) {
            act.setupToolbarActivity(true)
        }

        @JvmStatic
        fun applyPostalCodeChange(act: MainActivity) {
            // Runs only when a fragment with MenuFragment.TAG is attached; otherwise nothing
            // happens.
            act.supportFragmentManager.findFragmentByTag(MenuFragment.TAG)?.let { ChangePostalCodeMain(it) }
        }

        /**
         * The fragment on top of the current tab runs its resume again, so it shows fresh data.
         */
        @JvmStatic
        fun renderScreen(act: MainActivity) {
            act.managerFragments.getCurrentTabTopInfo()?.fragment?.let {
                // Only an added, visible fragment is asked to refresh, so hidden stacks and
                // detached screens are skipped.
                if (it.isAdded && !it.isHidden) it.onResume()
            }
        }

        @JvmStatic
        fun forceLogin(act: MainActivity) {
            // The user is cleared and the login flag dropped before changePrefsAndData, so the
            // reload sees the logged-out state before the login page opens.
            act.viewModel.clearUser()
            PelbetroStoreApplication.prefs.setBoolean("IS_LOGGED", false)
            act.viewModel.changePrefsAndData()
            act.forceLoginWebview()
        }

        @JvmStatic
        fun refreshOnResume(act: MainActivity) {
            // Refreshes the view model's data, the indicators and the notification conditions,
            // then updates the badge from the stored flags.
            act.viewModel.onResumeViewmodel()
            act.viewModel.checkRefreshableIndicators()
            act.viewModel.checkConditionsRegisterNotifications()
            act.tabNewInWithNotif()
        }

        // Logout reported by the web pages: the user is cleared, the data reloaded, the login or
        // logout web view closed and the progress hidden, one step after the other.
        @JvmStatic
        fun startWebviewLogout(act: MainActivity) {
            act.binding.progressBar.visibility = View.VISIBLE
            act.viewModel.clearUser()
            PelbetroStoreApplication.prefs.setBoolean("IS_LOGGED", false)
            // The token is emptied with the login flag. The next step is posted to mainHandler, so
            // these writes finish before it runs.
            PelbetroStoreApplication.prefs.setString("APPLICATION_TOKEN", "")
            act.mainHandler.post(ChangePostalCodeRunnable(act, 5))
        }

        @JvmStatic
        fun continueWebviewLogout(act: MainActivity) {
            act.viewModel.changePrefsAndData()
            // The data is reloaded for the logged-out state before the next step is posted.
            act.mainHandler.post(ChangePostalCodeRunnable(act, 7))
        }

        @JvmStatic
        fun completeWebviewLogout(act: MainActivity) {
            val top = act.managerFragments.getCurrentTabTopInfo()
            // Only a login or logout web view on top of the stack is closed; any other screen
            // stays.
            if (top != null && (top.type == "PELBETRO_FULL_WEBVIEW_LOGIN" || top.type == "PELBETRO_FULL_WEBVIEW_LOGOUT")) {
                act.managerFragments.goBack()
            }
            act.mainHandler.post(ChangePostalCodeRunnable(act, 8))
        }

        @JvmStatic
        fun hideWebviewAfterLogout(act: MainActivity) {
            act.binding.progressBar.visibility = View.GONE
            // The progress is hidden and the menu rebuilt at the end of the logout.
            act.invalidateOptionsMenu()
        }

        @JvmStatic
        fun forceLogout(act: MainActivity) {
            // A forced logout goes through exactly the same steps as a logout reported by the web
            // pages.
            startWebviewLogout(act)
        }

        @JvmStatic
        fun forceExpandNavigation(act: MainActivity) {
            act.forceExpand()
        }

        @JvmStatic
        fun resetDoubleBackToExit(act: MainActivity) {
            // Clearing the flag means the next back press starts a new two-second window.
            act.doubleBackToExitPressedOnce = false
        }

        @JvmStatic
        fun showActionWebView(act: MainActivity) {
            act.binding.progressBar.visibility = View.VISIBLE
        }

        @JvmStatic
        fun dismissActionWebView(act: MainActivity) {
            act.binding.progressBar.visibility = View.GONE
        }

        @JvmStatic
        fun runHandlerTick(act: MainActivity, alarm: Int) {
            // A tick from a replaced alarm returns here, so only the newest timer asks the view
            // model.
            if (alarm != act.magicCartAlarm) return
            act.viewModel.checkBehaviorMagicCart(
                PelbetroStoreApplication.prefs.customerId,
                PelbetroStoreApplication.prefs.visitorHash,
                alarm
            )
        }

        @JvmStatic
        fun runChangeBottomIconSelected(act: MainActivity, index: Int) {
            val menu = act.binding.bottomNavigation.menu
            // An index outside the menu is ignored. isChecked only marks the item and does not
            // call the selection listener, so no fragment is created.
            if (index in 0 until menu.size()) menu.getItem(index).isChecked = true
        }

        /**
         * One pulse of the magic cart tab icon; repeats left more pulses, seconds apart.
         */
        @JvmStatic
        fun onHandlerResult(repeats: Int, act: MainActivity, seconds: Int) {
            // Each pulse scales the icon to 1.2 over 200 ms and back over 200 ms. If the icon view
            // is missing, the chain still goes on.
            act.binding.bottomNavigation.findViewById<View>(R.id.bottom_navigation_menu_magic_cart)?.let { icon ->
                icon.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200L)
                    .withEndAction { icon.animate().scaleX(1f).scaleY(1f).setDuration(200L).start() }
                    .start()
            }
            // With repeats 3 there are three pulses in all, the seconds given apart; at 1 no more
            // is posted.
            if (repeats > 1) {
                act.magicCartHandler.postDelayed(MainActivityProfileRunnable(repeats - 1, act, seconds), seconds * 1000L)
            }
        }

        @JvmStatic
        fun updateCartCount(act: MainActivity, count: String) {
            act.viewModel.setCartCount(count, act)
        }

        @JvmStatic
        fun runActionWebViewWithValue(act: MainActivity, url: String) {
            // An empty address is dropped; any other one opens as a modal web view.
            if (url != "") {
                act.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_OPEN_MODAL", Navigation.formatPelbetroUrl(url))
            }
        }

        /**
         * Web view actions that no screen handles: cart count, user and store, likes, modals,
         * navigation, progress and close.
         */
        @JvmStatic
        fun handleActionWebView(act: MainActivity, action: ActionWebView) {
            // Cart count, close, open modal and progress run inline on the calling thread. User,
            // store, like and native screen actions go through runOnUiThread.
            when (action) {
                is ActionWebView.ActionSetCartCount -> MainActivityStringRunnable(act, action.numberItem, 0).run()
                is ActionWebView.ActionSetUser, is ActionWebView.ActionChangeStore,
                is ActionWebView.ActionUpdateLike, is ActionWebView.ActionOpenNativeScreen -> act.runOnUiThread(MainActivityWebViewRunnable(act, action))
                is ActionWebView.ActionClose -> MainActivityWebViewRunnable(act, action, 2).run()
                is ActionWebView.ActionOpenModal -> {
                    // The payload is either the JSON with the endpoint or the address itself.
                    val endpoint = try {
                        // A payload that fails to decode gives an empty endpoint, and the raw
                        // action.url is used instead.
                        act.viewModel.convertJson.descodifyOpenModalJson(action.url)
                    } catch (e: Exception) {
                        ""
                    }
                    MainActivityStringRunnable(act, endpoint.ifEmpty { action.url }, 1).run()
                }
                is ActionWebView.ActionOpenModalBlank -> {
                    // A blank modal opens outside the app through ACTION_VIEW.
                    if (action.url != "") act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                }
                is ActionWebView.ActionShowProgress -> ChangePostalCodeRunnable(act, if (action.show) 12 else 13).run()
                is ActionWebView.ActionEvt404 -> act.sendLog(PelbetroLogWebviewObj(404, action.url), "WebviewEvt404", action.url ?: "", true)
                is ActionWebView.ActionBarcodeSearchSucceeded -> act.sendEvent("search_barcode", null)
                else -> Timber.i("handleActionWebView $action")
            }
        }

        @JvmStatic
        fun runActionWebView(act: MainActivity, action: ActionWebView) {
            val convertJson = act.viewModel.convertJson
            // Any exception from parsing or from the prefs calls is logged with the action and
            // then dropped.
            try {
                when (action) {
                    is ActionWebView.ActionSetUser -> {
                        // A payload with a user makes the app logged in. No user while logged in
                        // posts a step on mainHandler. No user while logged out only sends a log.
                        val user = convertJson.convertJsonToUpdateUser(action.json)
                        if (user?.user != null) {
                            act.viewModel.updateUser(action.json)
                            // The web session's user is the app's logged-in user (menu, orders, likes).
                            PelbetroStoreApplication.prefs.setBoolean("IS_LOGGED", true)
                            act.viewModel.changePrefsAndData()
                        } else if (PelbetroStoreApplication.prefs.isLogged) {
                            act.mainHandler.post(ChangePostalCodeRunnable(act, 9))
                        } else {
                            act.render(MainViewStates.SendLogInvalidSetUser(action.json))
                        }
                    }
                    is ActionWebView.ActionChangeStore -> {
                        // Store and language are always written. Country id is written only when
                        // present, and the token only when present and not empty.
                        convertJson.convertJsonToChangeStore(action.json)?.let { store ->
                            PelbetroStoreApplication.prefs.setString("STORE", store.store)
                            PelbetroStoreApplication.prefs.setString("LANGUAGE", store.lang)
                            store.countryId?.let { PelbetroStoreApplication.prefs.setString("COUNTRY_ID", it) }
                            store.token?.let { if (it != "") PelbetroStoreApplication.prefs.setString("APPLICATION_TOKEN", it) }
                            act.viewModel.changePrefsAndData()
                            // recreate destroys this instance and builds a new one, so every
                            // screen reloads with the new store; onDestroy clears the pending
                            // handlers.
                            act.recreate()
                        }
                    }
                    is ActionWebView.ActionUpdateLike -> {
                        convertJson.convertJsonUpdateLike(action.json)?.let { like ->
                            if (like.count != null) {
                                // With a count the view model gets the full like state, with the
                                // formatted count or an empty string. Without one, only the like
                                // flag changes.
                                act.viewModel.applyLikes(like.id, like.customerHasLike, like.type, like.count, like.countFormatted ?: "")
                            } else {
                                act.viewModel.changeLikes(like.id, like.customerHasLike, like.type)
                            }
                        }
                    }
                    is ActionWebView.ActionOpenNativeScreen -> {
                        // The native ids map to fixed bar positions: 0 Home, 1 Categories, 4 the
                        // fifth item. MAGIC_CART opens the sheet instead of selecting a tab.
                        when (action.id) {
                            "SEARCH" -> act.openSearch()
                            "MAGIC_CART" -> act.changeStateBottomSheet(BottomSheetBehavior.STATE_EXPANDED)
                            "HOMEPAGE" -> act.actionClickBottomNavigation(0)
                            "CATEGORIES" -> act.actionClickBottomNavigation(1)
                            "ACCOUNT" -> act.actionClickBottomNavigation(4)
                            else -> Timber.i("ActionOpenNativeScreen ${action.id}")
                        }
                    }
                    else -> Timber.i("runActionWebView $action")
                }
            } catch (e: Exception) {
                Timber.e("runActionWebView $action $e")
            }
        }

        @JvmStatic
        fun closeActionWebView(act: MainActivity, action: ActionWebView) {
            Timber.i("closeActionWebView $action")
            // Any close action goes back exactly one step in the current tab's stack.
            act.managerFragments.goBack()
        }

        @JvmStatic
        fun animateMargins(act: MainActivity, webView: CustomWebView, heightTop: Int, heightBottom: Int) {
            // The start margins are read before the animation, so each frame blends from them and
            // not from a margin already changed.
            val layout = act.binding.rrFragmentContainer.layoutParams as CoordinatorLayout.LayoutParams
            val oldTopMargin = layout.topMargin
            val oldBottomMargin = layout.bottomMargin
            // The animator only gives a fraction from 0 to 1 over 300 ms; the update listener
            // turns it into margins.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 300L
            animator.addUpdateListener(MainActivityAnimatorUpdateListener(oldTopMargin, heightTop, layout, oldBottomMargin, heightBottom, act))
            animator.addListener(MarginAnimationListener(oldTopMargin, heightTop, layout, oldBottomMargin, heightBottom, act))
            animator.start()
            Timber.i("marginAnimation ${webView.id} $heightTop $heightBottom")
        }

        @JvmStatic
        fun applyMarginAnimation(
            fromTop: Int, toTop: Int, layout: CoordinatorLayout.LayoutParams, act: MainActivity,
            fromBottom: Int, toBottom: Int, animator: ValueAnimator
        ) {
            // Linear blend between the old and the new margin. For example, from 0 to 120 at a
            // fraction of 0.5 gives 60.
            val fraction = animator.animatedValue as Float
            if (fromTop != toTop) layout.topMargin = (fromTop + (toTop - fromTop) * fraction).toInt()
            if (fromBottom != toBottom) layout.bottomMargin = (fromBottom + (toBottom - fromBottom) * fraction).toInt()
            // The params are assigned again on each frame so the container lays out with the new
            // margins.
            act.binding.rrFragmentContainer.layoutParams = layout
        }

        /**
         * Shows a partner button sliding from the given offset to its place.
         */
        @JvmStatic
        fun animateFloatingButton(fab: FloatingActionButton, act: MainActivity, from: Int, to: Int) {
            // The button is made visible and placed at its start offset before it slides to its
            // target over 200 ms.
            fab.visibility = View.VISIBLE
            fab.translationY = from.toFloat()
            fab.animate().translationY(to.toFloat()).setDuration(200L).start()
            Timber.i("animateFloatingButton ${act.fabsExpanded}")
        }

        @JvmStatic
        fun onOriginTrafficError(act: MainActivity, dialog: DialogInterface, which: Int) {
            // The dialog is closed before the list is asked for again.
            dialog.dismiss()
            act.viewModel.updateOriginTraffic()
        }

        @JvmStatic
        fun onErrorAlertClick(dialog: DialogInterface, which: Int) {
            // Closes the dialog and does nothing more.
            dialog.dismiss()
        }
    }
}
