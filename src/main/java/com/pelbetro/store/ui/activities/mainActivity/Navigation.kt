/*
 * Routes navigation requests from the app's screens to a destination inside MainActivity. A
 * destination can be a native fragment on a bottom tab, a full-screen web view fragment, a web
 * view dialog, the partner dashboard dialog or an external browser. actionNavigation is the entry
 * point: it throttles calls, normalizes the type and open mode strings of a NavigationEntity,
 * derives an id or url from the type, and then picks a handler by open mode. For the in-app modes,
 * internalStoreNavigation chooses the screen. Home-page item clicks come in through
 * onGenericItemBlockClick and onItemClickUrlDetail, which fill a Bundle and build an INTERNAL
 * NavigationEntity.
 */
package com.pelbetro.store.ui.activities.mainActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.banner.Banner
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PostalCodeValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SocialValueDto
import com.pelbetro.store.data.source.local.entities.NavigationEntity
import com.pelbetro.store.ui.fragments.categories.CategoriesFragment
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragment
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment
import com.pelbetro.store.ui.fragments.home.HomeFragment
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragment
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragment
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragment
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragment
import com.pelbetro.store.ui.fragments.mypack.MyPackFragment
import com.pelbetro.store.ui.fragments.news.NewInFragment
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragment
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment
import com.pelbetro.store.utils.dialogs.PelbetroDialogFullScreenWebview
import com.pelbetro.store.utils.dialogs.PelbetroPartnerDashboardWebview
import java.util.HashMap

/**
 * A singleton object, so the throttle timestamp below is shared by every caller in the process.
 */
object Navigation {
    /**
     * Compared exactly and case-sensitively with UrlDetail.type in onGenericItemBlockClick and
     * onItemClickUrlDetail. They equal NavigationType names, so the same type also resolves after
     * actionNavigation normalizes it.
     */
    const val URL_DETAIL_TYPE_SITEMAP = "SITEMAP"
    const val URL_DETAIL_TYPE_CAMPAIGN = "CAMPAIGN"
    const val URL_DETAIL_TYPE_CATEGORY = "CATEGORY"
    const val URL_DETAIL_TYPE_CATEGORY_DETAILS = "CATEGORY_DETAILS"
    const val URL_DETAIL_TYPE_COUPON_PAGE_TEMPLATE = "COUPON_PAGE_TEMPLATE"
    const val URL_DETAIL_TYPE_BROWSE_PRODUCT = "BROWSE_PRODUCT"

    /**
     * Time in milliseconds of the last navigation that actionNavigation accepted. Because it
     * starts at 0, the first call always passes the two-second check.
     */
    private var lastCallActionNavigation: Long = 0

    /**
     * Elapsed milliseconds since the last accepted navigation, for example 2500 when the last one
     * was accepted two and a half seconds ago.
     */
    private fun getLastCallActionNavigationTimeout(): Long =
        (System.currentTimeMillis() - lastCallActionNavigation)

    /**
     * internalStoreNavigation opens each of the four types in this list on SEPARATOR_MENU,
     * whatever the current tab is.
     */
    val typeNeedLogin =
        listOf(
            NavigationType.MY_ORDERS,
            NavigationType.NOTIFICATIONS_CONFIGURATIONS,
            NavigationType.NOTIFICATIONS_HISTORY,
            NavigationType.ORDER_DETAILS
        )

    /**
     * actionNavigation matches NavigationEntity.openMode against these names after turning dashes
     * into underscores and uppercasing, so "internal-store" selects INTERNAL_STORE. A null or
     * unknown mode reaches a branch that only logs.
     */
    enum class NavigationOpenMode {
        INTERNAL,
        INTERNAL_MODAL,
        INTERNAL_STORE,
        INTERNAL_PARTNERSHIP,
        EXTERNAL
    }

    // Makes the url absolute and, when it has no language/country segment, points it at the localized base url
    fun formatPelbetroUrl(url: String): String {
        // The pattern needs two lowercase letters, a slash and two more lowercase letters right
        // after the domain. containsMatchIn looks for it anywhere in the url, not only at the
        // start.
        val pelbetroUrlRe =
            (PelbetroStoreApplication.prefs.domain + "/[a-z]{2}/[a-z]{2}").toRegex()
        var formattedUrl = url
        // The prefix check is case-sensitive, so a relative path such as /p/1 becomes the domain
        // followed by /p/1.
        if (!formattedUrl.startsWith(PelbetroStoreApplication.prefs.domain, false)) {
            formattedUrl = PelbetroStoreApplication.prefs.domain + formattedUrl
        }
        // Worked example with domain D: /es/es/p/1 becomes D/es/es/p/1, which matches and is
        // returned as is. /p/1 becomes D/p/1, which does not match, so D is stripped again and
        // getHomepageUrl() is put before /p/1.
        if (!pelbetroUrlRe.containsMatchIn(formattedUrl)) {
            formattedUrl = formattedUrl.removePrefix(
                PelbetroStoreApplication.prefs.domain
            )
            formattedUrl = PelbetroStoreApplication.prefs.getHomepageUrl() + formattedUrl
        }
        return formattedUrl
    }

    /**
     * Opens an in-app destination for the normalized mode INTERNAL or INTERNAL_STORE by matching
     * the entity type again. id is the value actionNavigation resolved. bundle carries whatever
     * the caller prefilled, and each branch adds its own keys before handing it to
     * managerFragments.
     */
    private fun internalStoreNavigation(
        mCtx: MainActivity,
        navigation: NavigationEntity,
        id: String?,
        openMode: String?,
        bundle: Bundle
    ) {
        timber.log.Timber.i(" NavigationOpenMode.INTERNAL_STORE $navigation ")
        // Target tab for most branches. INTERNAL keeps the tab the user was last on, while
        // INTERNAL_STORE, or a last tab of SEPARATOR_DEV, gives SEPARATOR_HOME. Example: a
        // lastSeparatorTab of SEPARATOR_CATEGORIES stays SEPARATOR_CATEGORIES in INTERNAL mode but
        // becomes SEPARATOR_HOME in INTERNAL_STORE mode.
        val lastSeparator = (
            if (mCtx.managerFragments.lastSeparatorTab != "SEPARATOR_DEV" &&
                openMode !=
                NavigationOpenMode.INTERNAL_STORE.name
            ) {
                mCtx.managerFragments.lastSeparatorTab
            } else {
                "SEPARATOR_HOME"
            }
            )
        // The partner dashboard dialog is hidden rather than cleared, so the INTERNAL_PARTNERSHIP
        // path in actionNavigation can show the same instance again.
        mCtx.partnerDashboardDialog?.hide()
        // Normalized the same way as in actionNavigation. PRODUCT_LIST, FAVORITE_PRODUCTS, a null
        // type and unknown types all reach the else branch.
        when (navigation.type?.replace("-", "_")?.uppercase()) {
            // URL gets lastSeparator so the web view can be skipped when the target tab is
            // SEPARATOR_FAVORITES.
            NavigationType.URL.name ->
                mCtx.runOnUiThread {
                    openUrlModalUnlessFavorites(
                        navigation,
                        lastSeparator,
                        mCtx
                    )
                }

            NavigationType.BROWSE_PRODUCT.name -> {
                bundle.putString("REFERER", HomeFragment.TAG)
                // The query params are copied into a HashMap so they can go into the bundle as a
                // Serializable. A null or empty map adds no QUERY_PARAMS key.
                navigation.queryParams?.let { queryParams ->
                    if (queryParams.isNotEmpty()) {
                        bundle.putSerializable(
                            "QUERY_PARAMS",
                            HashMap(queryParams)
                        )
                    }
                }
                mCtx.managerFragments.changeOrCreateFragment(
                    lastSeparator,
                    ProductListFragment.TAG,
                    "FRAG_NATIVE_PRODUCT_LIST",
                    bundle,
                    false
                )
            }

            // PRODUCT opens the entity url in the modal web view, without the favorites check used
            // for URL.
            NavigationType.PRODUCT.name ->
                mCtx.runOnUiThread {
                    openUrlModal(
                        navigation,
                        mCtx
                    )
                }

            NavigationType.CATEGORY.name -> {
                // The product list opens through a 300 ms delayed post on the main looper, so this
                // method returns before the fragment change starts.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        openCategoryProductList(
                            bundle,
                            id,
                            mCtx,
                            lastSeparator
                        )
                    },
                    300L
                )
            }

            // CATEGORIES switches the bottom navigation to its categories item instead of calling
            // managerFragments directly.
            NavigationType.CATEGORIES.name -> {
                mCtx.binding.bottomNavigation.selectedItemId =
                    R.id.bottom_navigation_menu_categories
            }

            // This REFERER replaces any value from onItemClickUrlDetail. CATEGORY and CAMPAIGN use
            // "navigation" instead, and BROWSE_PRODUCT uses HomeFragment.TAG.
            NavigationType.CATEGORY_DETAILS.name -> {
                bundle.putString(
                    "REFERER",
                    CategoriesFragment.TAG
                )
                bundle.putString("CATEGORY", id)
                mCtx.managerFragments.changeOrCreateFragment(
                    lastSeparator,
                    CategoryDetailFragment.TAG,
                    "FRAG_NATIVE_CATEGORY_DETAIL",
                    bundle,
                    false
                )
            }

            // Both social post type names share this branch. The resolved id overwrites any
            // SOCIAL_POST_ID the caller put in, and, unlike most branches, the last argument is
            // true.
            NavigationType.SOCIAL_NETWORK_POST.name,
            NavigationType.SOCIAL_POST.name -> {
                bundle.putString("SOCIAL_POST_ID", id)
                mCtx.managerFragments.changeOrCreateFragment(
                    lastSeparator,
                    SocialPostFragment.TAG,
                    "FRAG_SOCIAL_POST",
                    bundle,
                    true
                )
            }

            // Same as the post branch, but keyed by SOCIAL_PROFILE_ID, which overwrites a caller's
            // value.
            NavigationType.SOCIAL_NETWORK_PROFILE.name,
            NavigationType.SOCIAL_PROFILE.name -> {
                bundle.putString("SOCIAL_PROFILE_ID", id)
                mCtx.managerFragments.changeOrCreateFragment(
                    lastSeparator,
                    SocialProfileFragment.TAG,
                    "FRAG_SOCIAL_PROFILE",
                    bundle,
                    true
                )
            }

            // CAMPAIGN reuses the product list fragment. The CAMPAIGN key tells it apart from the
            // CATEGORY and BROWSE_PRODUCT lists.
            NavigationType.CAMPAIGN.name -> {
                bundle.putString("REFERER", "navigation")
                bundle.putString("CAMPAIGN", id)
                mCtx.managerFragments.changeOrCreateFragment(
                    lastSeparator,
                    ProductListFragment.TAG,
                    "FRAG_NATIVE_PRODUCT_LIST",
                    bundle,
                    false
                )
            }

            NavigationType.SEARCH.name -> {
                mCtx.openSearch()
            }

            // Order details always open on SEPARATOR_MENU and take the customer id from prefs
            // along with the order id.
            NavigationType.ORDER_DETAILS.name -> {
                bundle.putString(
                    "BUNDLE_CUSTOMER_ID",
                    PelbetroStoreApplication.prefs.customerId
                )
                bundle.putString("BUNDLE_ORDER_ID", id)
                mCtx.managerFragments.changeOrCreateFragment(
                    "SEPARATOR_MENU",
                    OrdersDetailsFragment.TAG,
                    "FRAG_NATIVE_ORDERS_DETAILS",
                    bundle,
                    false
                )
            }

            // Both site map spellings resolve their target from the MAP_CONTEXT key that
            // actionNavigation found.
            NavigationType.SITEMAP.name,
            NavigationType.SITE_MAP.name -> {
                mCtx.runOnUiThread {
                    navigateInternalStoreByTag(id, mCtx, lastSeparator, bundle, navigation)
                }
            }

            // MAGIC_CART expands the activity's bottom sheet instead of opening a fragment.
            NavigationType.MAGIC_CART.name -> {
                mCtx.changeStateBottomSheet(BottomSheetBehavior.STATE_EXPANDED)
            }

            // FAVORITES passes a null bundle, so keys the caller prefilled never reach it.
            NavigationType.FAVORITES.name -> {
                mCtx.managerFragments.changeOrCreateFragment(
                    "SEPARATOR_MENU",
                    "PelbetroFullScreenWebViewFavoritesFrag",
                    "FRAG_NATIVE_FAVORITES",
                    null,
                    false
                )
            }

            // COUPON_PAGE_TEMPLATE and COUPON_MYPACK open the same fragment with the id under ID.
            // They differ only in the last argument, true here and false for COUPON_MYPACK. A
            // COLOR_ID from onItemClickUrlDetail travels in the same bundle.
            NavigationType.COUPON_PAGE_TEMPLATE.name -> {
                bundle.putString("ID", id)
                mCtx.managerFragments.changeOrCreateFragment(
                    lastSeparator,
                    MyPackFragment.TAG,
                    "FRAG_NATIVE_MY_PACK",
                    bundle,
                    true
                )
            }
            NavigationType.COUPON_MYPACK.name -> {
                bundle.putString("ID", id)
                mCtx.managerFragments.changeOrCreateFragment(
                    lastSeparator,
                    MyPackFragment.TAG,
                    "FRAG_NATIVE_MY_PACK",
                    bundle,
                    false
                )
            }
            // MY_ORDERS and the two notification screens pass a null bundle, so nothing from the
            // caller reaches them.
            NavigationType.MY_ORDERS.name -> {
                mCtx.managerFragments.changeOrCreateFragment(
                    "SEPARATOR_MENU",
                    OrdersFragment.TAG,
                    "FRAG_NATIVE_ORDERS",
                    null,
                    false
                )
            }
            NavigationType.NOTIFICATIONS_HISTORY.name -> {
                mCtx.managerFragments.changeOrCreateFragment(
                    "SEPARATOR_MENU",
                    HistoryNotificationFragment.TAG,
                    "FRAG_HISTORY_NOTIFICATIONS",
                    null,
                    false
                )
            }

            NavigationType.NOTIFICATIONS_CONFIGURATIONS.name -> {
                mCtx.managerFragments.changeOrCreateFragment(
                    "SEPARATOR_MENU",
                    NotificationsPrefsFragment.TAG,
                    "FRAG_NOTIFICATIONS_PREFS",
                    null,
                    false
                )
            }

            else -> {
                // Fallback: when the entity has a url, it is formatted and shown in the home web
                // view with an empty title. Otherwise nothing happens.
                navigation.let {
                    if (!it.url.isNullOrEmpty()) {
                        mCtx.prepareSetPelbetroFullScreenWebView(
                            "PELBETRO_FULL_WEBVIEW_HOME",
                            formatPelbetroUrl(it.url!!),
                            ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Entry point for navigation in this object. A null entity still uses up the throttle window.
     * The type decides the id and url first, then the open mode picks the handler, so one type can
     * act differently per mode. For example, EXTERNAL opens something only for PRODUCT, URL or
     * site map types, because only those set url.
     */
    fun actionNavigation(
        mCtx: MainActivity,
        navigation: NavigationEntity?,
        bundle: Bundle = Bundle()
    ) {
        // Ignore repeated navigation requests within two seconds
        if (getLastCallActionNavigationTimeout() > 2000) {
            // Set only when a call is accepted, so the window runs from the last accepted call.
            // Calls at 0, 1500 and 2500 ms accept the first and third; a call exactly 2000 ms
            // later is still rejected.
            lastCallActionNavigation = System.currentTimeMillis()
            timber.log.Timber.i("MainActivity ActionWebView.ActionNavigation $navigation")
            if (navigation != null) {
                timber.log.Timber.i("MainActivity ActionWebView.ActionNavigation $navigation")
                // let is called without a safe call, so a null type or open mode still enters the
                // block as null and then matches no named branch.
                navigation.type?.replace("-", "_")?.uppercase().let { type ->
                    navigation.openMode?.replace("-", "_")?.uppercase().let { openMode ->
                        timber.log.Timber.i("MainActivity ActionWebView.ActionNavigation $type $openMode $navigation")
                        var id: String? = null
                        var url: String? = null

                        // This when only derives id and url. Unlisted types, such as
                        // BROWSE_PRODUCT, SEARCH or MY_ORDERS, leave both null.
                        when (type) {
                            NavigationType.PRODUCT.name, NavigationType.URL.name -> {
                                url = navigation.url
                            }

                            // For site maps, the url comes from MAP_URLS keyed by the entity id
                            // and falls back to the entity url. The id is the first MAP_CONTEXT
                            // key whose value equals the entity id, a reverse lookup. Example: if
                            // MAP_CONTEXT maps NEWIN to the entity id, then id becomes NEWIN.
                            NavigationType.SITEMAP.name, NavigationType.SITE_MAP.name-> {
                                url = PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get(navigation.id) as String?
                                if (url == null) {
                                    url = navigation.url
                                }
                                id = PelbetroStoreApplication.prefs.getMap("MAP_CONTEXT")
                                        ?.entries
                                        ?.find { it.value == navigation.id }
                                        ?.key as String?
                            }

                            NavigationType.ORDER_DETAILS.name,
                            NavigationType.CATEGORY.name,
                            NavigationType.CAMPAIGN.name,
                            NavigationType.COUPON_MYPACK.name,
                            NavigationType.SOCIAL_NETWORK_POST.name,
                            NavigationType.SOCIAL_NETWORK_PROFILE.name,
                            NavigationType.SOCIAL_PROFILE.name,
                            NavigationType.SOCIAL_POST.name,
                            NavigationType.COUPON_PAGE_TEMPLATE.name,
                            NavigationType.CATEGORY_DETAILS.name -> {
                                id = navigation.id
                            }
                        }

                        when (openMode) {
                            // Both in-app modes share one handler, which gets the normalized mode
                            // so it can choose the target tab.
                            NavigationOpenMode.INTERNAL.name, NavigationOpenMode.INTERNAL_STORE.name -> {
                                internalStoreNavigation(mCtx, navigation, id, openMode, bundle)
                            }

                            // The dialog gets the url under URL_SUPPORT. That url is null for
                            // every type that sets none, and the dialog is shown at once.
                            NavigationOpenMode.INTERNAL_MODAL.name -> {
                                timber.log.Timber.i(" NavigationOpenMode.INTERNAL_MODAL $navigation ")
                                mCtx.partnerDashboardDialog?.hide()
                                bundle.putString("URL_SUPPORT", url)
                                PelbetroDialogFullScreenWebview.lazyFullScreenWebView(mCtx, mCtx, bundle).value.show()
                            }

                            NavigationOpenMode.INTERNAL_PARTNERSHIP.name -> {
                                timber.log.Timber.i(" NavigationOpenMode.INTERNAL_PARTNERSHIP $navigation ")
                                // Nothing happens unless the partner dashboard pref is on. With no
                                // dialog yet, one is created from the resolved url or else from
                                // the PARTNER_DASHBOARD entry of MAP_URLS. With an existing
                                // dialog, a non-null url is loaded into its web view. The last
                                // show displays whatever dialog exists, so a null url just reshows
                                // the current dashboard.
                                if (PelbetroStoreApplication.prefs.isPartnerDashboard) {
                                    if (mCtx.partnerDashboardDialog == null) {
                                        if (url == null) url = PelbetroStoreApplication.prefs.getMap("MAP_URLS")?.get("PARTNER_DASHBOARD") as String?
                                        if (url != null) {
                                            bundle.putString("URL_SUPPORT", url)
                                            mCtx.partnerDashboardDialog = PelbetroPartnerDashboardWebview(mCtx, bundle)
                                        }
                                    } else if (url != null) {
                                        mCtx.partnerDashboardDialog?.let { dialog ->
                                            dialog.show()
                                            dialog.binding.webviewFullGeneric.loadUrl(url)
                                        }
                                    }
                                    mCtx.partnerDashboardDialog?.show()
                                }
                            }

                            // A non-empty url goes to any activity that handles ACTION_VIEW; a
                            // null or empty url is ignored.
                            NavigationOpenMode.EXTERNAL.name -> {
                                timber.log.Timber.i(" NavigationOpenMode.EXTERNAL $navigation ")
                                if (!url.isNullOrEmpty()) {
                                    mCtx.startActivity(
                                        Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(url) }
                                    )
                                }
                            }

                            else -> {
                                timber.log.Timber.i(" NavigationOpenMode. else $navigation ")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the entity url, run through formatPelbetroUrl, in the modal web view, then calls
     * setupToolbarActivity with true. A null url does nothing.
     */
    private fun openUrlModal(
        _navigation: NavigationEntity,
        mCtx: MainActivity,
    ) {
        _navigation.url?.let { url ->
            mCtx.prepareSetPelbetroFullScreenWebView(
                "PELBETRO_FULL_WEBVIEW_OPEN_MODAL",
                formatPelbetroUrl(url)
            )
            mCtx.setupToolbarActivity(true)
        }
    }

    /**
     * Single path into changeOrCreateFragment for setPelbetroFullScreenWebView. It logs the
     * arguments and always passes false as the last argument.
     */
    private fun callChangeOrCreateFrag(
        tab: String,
        fragmentName: String,
        fragmentType: String,
        bundle: Bundle?,
        mCtx: MainActivity
    ) {
        timber.log.Timber.i("tab: $tab fragmentName: $fragmentName fragmentType: $fragmentType ")
        mCtx.managerFragments.changeOrCreateFragment(tab, fragmentName, fragmentType, bundle, false)
    }


    /**
     * Maps a screen key to the tab, fragment name, fragment type and bundle keys of a web view.
     * Each screen takes its title under a different key: TITLE_NEW_USE for home and new-in,
     * TITLE_CATEGORIES_USE, TITLE_SEARCH_USE, or TITLE_IN_USE_FRAG_GLOBAL for the generic cases.
     */
    fun setPelbetroFullScreenWebView(
        comingScreen: String,
        url: String,
        title: String,
        mCtx: MainActivity
    ) {
        // A fresh bundle on each call, so nothing from a navigation bundle carries over.
        val bundle = Bundle()
        // Read before any change, so the generic web views and the fallback open on the tab the
        // user is on.
        val actualFrag = mCtx.managerFragments.currentTab
        // Dev options ignore url and title and pass no bundle. An unknown key reaches
        // changeOrCreateFragment with an empty fragment name and type on the current tab.
        when (comingScreen) {
            "PELBETRO_DEV_OPTIONS" -> callChangeOrCreateFrag(
                "SEPARATOR_DEV",
                "PelbetroDevOptionsFrag",
                "FRAG_NATIVE_DEV",
                null,
                mCtx
            )

            "PELBETRO_FULL_WEBVIEW_HOME" -> {
                bundle.putString(
                    "URL_IN_USE",
                    url
                )
                bundle.putString("TITLE_NEW_USE", title)
                // Home and new-in both open on SEPARATOR_HOME, whatever the current tab.
                callChangeOrCreateFrag(
                    "SEPARATOR_HOME",
                    "PelbetroFullScreenWebViewHomeFrag",
                    "PELBETRO_FULL_WEBVIEW_HOME",
                    bundle,
                    mCtx
                )
            }

            "PELBETRO_FULL_WEBVIEW_NEW" -> {
                bundle.putString(
                    "URL_IN_USE",
                    url
                )
                bundle.putString("TITLE_NEW_USE", title)
                callChangeOrCreateFrag(
                    "SEPARATOR_HOME",
                    "PelbetroFullScreenWebViewNewInFrag",
                    "PELBETRO_FULL_WEBVIEW_NEW",
                    bundle,
                    mCtx
                )
            }

            "PELBETRO_FULL_WEBVIEW_CATEGORIES" -> {
                bundle.putString(
                    "URL_IN_USE",
                    url
                )
                bundle.putString("TITLE_CATEGORIES_USE", title)
                callChangeOrCreateFrag(
                    "SEPARATOR_CATEGORIES",
                    "PelbetroFullScreenWebViewCategoriesFrag",
                    "PELBETRO_FULL_WEBVIEW_CATEGORIES",
                    bundle,
                    mCtx
                )
            }

            "PELBETRO_FULL_WEBVIEW_LOGIN",
            "PELBETRO_FULL_WEBVIEW_LOGOUT",
            "PELBETRO_FULL_WEBVIEW",
            "PELBETRO_FULL_WEBVIEW_OPEN_MODAL" -> {
                // Login, logout, the plain web view and the open modal share one fragment on the
                // current tab. comingScreen itself is passed as the fragment type, so the four
                // stay distinct.
                bundle.putString("URL_IN_USE", url)
                bundle.putString("TITLE_IN_USE_FRAG_GLOBAL", title)
                callChangeOrCreateFrag(
                    actualFrag,
                    "PelbetroFullScreenWebViewFrag",
                    comingScreen,
                    bundle,
                    mCtx
                )
            }
            "PELBETRO_FULL_WEBVIEW_SEARCH" -> {
                bundle.putString(
                    "URL_IN_USE",
                    url
                )
                bundle.putString(
                    "TITLE_SEARCH_USE",
                    title
                )
                callChangeOrCreateFrag(
                    "SEPARATOR_SEARCH",
                    "PelbetroFullScreenWebViewSearchFrag",
                    "PELBETRO_FULL_WEBVIEW_SEARCH",
                    bundle,
                    mCtx
                )
            }

            "PELBETRO_FULL_WEBVIEW_CHECKOUT" -> {
                // Checkout sets the in-checkout pref and logs a cart_selected_from event with the
                // active screen before opening SEPARATOR_CHECKOUT. It puts no title in the bundle.
                PelbetroStoreApplication.prefs.setInCheckout(true)
                val screen = mCtx.viewModel.screenActive

                val analyticsBundle = Bundle()
                analyticsBundle.putString(
                    "cart_selected_from",
                    screen
                )
                PelbetroStoreApplication.firebaseAnalytics.logEvent(
                    "cart_selected_from",
                    analyticsBundle
                )

                bundle.putString(
                    "URL_IN_USE",
                    url
                )
                callChangeOrCreateFrag(
                    "SEPARATOR_CHECKOUT",
                    "PelbetroFullScreenWebViewCheckoutFrag",
                    "FRAG_NATIVE_CHECKOUT",
                    bundle,
                    mCtx
                )
            }

            else -> callChangeOrCreateFrag(actualFrag, "", "", bundle, mCtx)
        }
    }

    /**
     * Resolves a site map target. A non-null id, the MAP_CONTEXT key from actionNavigation, picks
     * a native screen: only SEARCH, HOMEPAGE and NEWIN are handled, and any other id does nothing.
     * With no id, the url is looked up again in MAP_URLS under the entity id, and the entity's own
     * url is the last fallback.
     */
    private fun navigateInternalStoreByTag(
        id: String?,
        mCtx: MainActivity,
        lastSeparator: String,
        bundle: Bundle,
        navigation: NavigationEntity
    ) {
        if (id != null) {
            when (id) {
                "SEARCH" -> {
                    mCtx.openSearch()
                }

                "HOMEPAGE" -> {
                    // HOMEPAGE switches the bottom navigation to home instead of opening a
                    // fragment on lastSeparator.
                    mCtx.binding.bottomNavigation.selectedItemId =
                        R.id.bottom_navigation_menu_home
                }

                "NEWIN" -> {
                    mCtx.managerFragments.changeOrCreateFragment(
                        lastSeparator,
                        NewInFragment.TAG,
                        "FRAG_NATIVE_NEW_IN",
                        bundle,
                        false
                    )
                }
            }
        } else {
            // The MAP_URLS entry is used as stored, without formatPelbetroUrl, unlike the fallback
            // below.
            val url =
                PelbetroStoreApplication.prefs.getMap("MAP_URLS")
                    ?.get(
                        navigation.id
                    ) as String? ?: ""
            if (url != "") {
                mCtx.prepareSetPelbetroFullScreenWebView(
                    "PELBETRO_FULL_WEBVIEW_OPEN_MODAL",
                    url
                )
                mCtx.setupToolbarActivity(true)
            } else {
                // Reached only when MAP_URLS has no entry, or an empty one, for the entity id.
                navigation.let {
                    if (!it.url.isNullOrEmpty()) {
                        mCtx.prepareSetPelbetroFullScreenWebView(
                            "PELBETRO_FULL_WEBVIEW_HOME",
                            formatPelbetroUrl(it.url!!),
                            ""
                        )
                    }
                }
            }
        }
    }


    /**
     * Used only for CATEGORY, after the 300 ms delay. CATEGORY holds the id as given, which is
     * null when actionNavigation found none.
     */
    private fun openCategoryProductList(bundle: Bundle, id: String?, mCtx: MainActivity, lastSeparator: String) {
        bundle.putString("REFERER", "navigation")
        bundle.putString("CATEGORY", id)
        mCtx.managerFragments.changeOrCreateFragment(
            lastSeparator,
            ProductListFragment.TAG,
            "FRAG_NATIVE_PRODUCT_LIST",
            bundle,
            false
        )
    }

    /**
     * Works like openUrlModal, except that nothing opens when the target tab is
     * SEPARATOR_FAVORITES. INTERNAL_STORE always yields SEPARATOR_HOME, so the skip happens only
     * for INTERNAL navigation while favorites was the last tab.
     */
    private fun openUrlModalUnlessFavorites(
        _navigation: NavigationEntity,
        lastSeparator: String,
        mCtx: MainActivity,
    ) {
        _navigation.url?.let { url ->
            if (lastSeparator != "SEPARATOR_FAVORITES") {
                mCtx.prepareSetPelbetroFullScreenWebView(
                    "PELBETRO_FULL_WEBVIEW_OPEN_MODAL",
                    formatPelbetroUrl(url)
                )
                mCtx.setupToolbarActivity(true)
            }
        }
    }

    /**
     * Handles a click on a home block item by its runtime type. The bundle built here goes into
     * onItemClickUrlDetail, which may overwrite keys that it also sets.
     */
    fun onGenericItemBlockClick(
        mCtx: MainActivity,
        separator: String,
        obj: Any?,
        url: String,
        urlDetail: UrlDetail?,
        title: String?,
        stringListIds: String?,
        hash: String?,
        colorId: String?
    ) {
        timber.log.Timber.i("onGenericItemBlockClick ${mCtx.managerFragments.currentTab}")

        val bundle = Bundle()
        when (obj) {
            is Banner -> {
                // Banners and objects of unlisted types add nothing to the bundle and navigate
                // from urlDetail and url alone.
                onItemClickUrlDetail(
                    mCtx,
                    separator,
                    urlDetail,
                    title,
                    stringListIds,
                    hash,
                    url,
                    colorId,
                    bundle
                )
            }

            is Category -> {
                // For CATEGORY_DETAILS these values are final, because onItemClickUrlDetail has no
                // branch for that type.
                if (urlDetail?.type == URL_DETAIL_TYPE_CATEGORY_DETAILS) {
                    bundle.putString("REFERER", HomeFragment.TAG)
                    bundle.putString("CATEGORYNAME", obj.name)
                    bundle.putString("TITLE", obj.name)
                    bundle.putString("CATEGORY", urlDetail.id ?: "")
                    bundle.putString("LIST_SORT_IDS", stringListIds)
                }
                // For CATEGORY, onItemClickUrlDetail then sets CATEGORY to urlDetail.id, which may
                // be null instead of "", and TITLE to the title argument. Only CATEGORYNAME keeps
                // the category name.
                if (urlDetail?.type == URL_DETAIL_TYPE_CATEGORY) {
                    bundle.putString("REFERER", HomeFragment.TAG)
                    bundle.putString("CATEGORYNAME", obj.name)
                    bundle.putString("TITLE", obj.name)
                    bundle.putString("CATEGORY", urlDetail.id ?: "")
                    bundle.putString("LIST_SORT_IDS", stringListIds)
                }
                onItemClickUrlDetail(
                    mCtx,
                    separator,
                    urlDetail,
                    title,
                    stringListIds,
                    hash,
                    url,
                    colorId,
                    bundle
                )
            }

            is SocialValueDto -> {
                // In internalStoreNavigation, the social post branch overwrites SOCIAL_POST_ID
                // with the urlDetail id, and the profile branch does the same for
                // SOCIAL_PROFILE_ID.
                bundle.putString(
                    "SOCIAL_POST_ID",
                    obj.id.toString()
                )
                bundle.putString(
                    "SOCIAL_PROFILE_ID",
                    obj.profileId.toString()
                )
                bundle.putString(
                    "SOCIAL_PROFILE_NAME",
                    obj.profileName
                )
                bundle.putString(
                    "SOCIAL_PROFILE_IMAGE",
                    obj.profileImage
                )
                onItemClickUrlDetail(
                    mCtx,
                    separator,
                    urlDetail,
                    title,
                    stringListIds,
                    hash,
                    url,
                    colorId,
                    bundle
                )
            }

            is PostalCodeValueDto -> {
                // Postal code items start the postal code flow and skip urlDetail navigation
                // entirely.
                mCtx.onClickPostalCode()
            }

            else ->
                onItemClickUrlDetail(
                    mCtx,
                    separator,
                    urlDetail,
                    title,
                    stringListIds,
                    hash,
                    url,
                    colorId,
                    bundle
                )
        }
    }

    /**
     * Turns a UrlDetail into an INTERNAL NavigationEntity after adding the list keys for its type,
     * so the current tab is kept unless a branch sets its own. The type is compared exactly here
     * but normalized later by actionNavigation, so a dashed or lowercase type gets no keys here
     * yet can still navigate. Calls are subject to the two-second throttle.
     */
    fun onItemClickUrlDetail(
        mCtx: MainActivity,
        separator: String,
        urlDetail: UrlDetail?,
        title: String?,
        stringListIds: String?,
        hash: String?,
        url: String,
        colorId: String?,
        bundle: Bundle = Bundle()
    ) {
        urlDetail?.let { urlDetail ->
            when (urlDetail.type) {
                // BROWSE_PRODUCT adds HASH and the title. Its query params travel in the entity
                // and are added by internalStoreNavigation.
                URL_DETAIL_TYPE_BROWSE_PRODUCT -> {
                    bundle.putString("REFERER", HomeFragment.TAG)
                    bundle.putString("LIST_SORT_IDS", stringListIds)
                    bundle.putString("HASH", hash)
                    bundle.putString("TITLE", title)
                }

                URL_DETAIL_TYPE_CAMPAIGN -> {
                    bundle.putString("REFERER", HomeFragment.TAG)
                    bundle.putString(
                        "CAMPAIGN",
                        urlDetail.id
                    )
                    bundle.putString("LIST_SORT_IDS", stringListIds)
                    bundle.putString("TITLE", title)
                }

                URL_DETAIL_TYPE_CATEGORY -> {

                    bundle.putString("REFERER", HomeFragment.TAG)
                    bundle.putString("CATEGORY", urlDetail.id)
                    bundle.putString("LIST_SORT_IDS", stringListIds)
                    bundle.putString("TITLE", title)
                }

                URL_DETAIL_TYPE_COUPON_PAGE_TEMPLATE -> {
                    // Coupon templates add only the color here; the id reaches the fragment as ID
                    // from internalStoreNavigation.
                    bundle.putString("COLOR_ID", colorId)
                }

                else -> {}
            }
            // INTERNAL mode sends this straight to internalStoreNavigation. Of the entity fields,
            // url is used only by PRODUCT, URL, site map types and the fallback branch.
            actionNavigation(
                mCtx,
                NavigationEntity(
                    urlDetail.id,
                    urlDetail.type,
                    urlDetail.url,
                    urlDetail.queryParams,
                    NavigationOpenMode.INTERNAL.name
                ),
                bundle
            )
        } ?: run {
            // This runs only when urlDetail is null, because the let block ends in
            // actionNavigation, which returns Unit. The url is joined to the plain base url
            // without formatPelbetroUrl, so no language/country segment is added. An empty url does
            // nothing.
            if (url != "") {
                mCtx.prepareSetPelbetroFullScreenWebView(
                    "PELBETRO_FULL_WEBVIEW_HOME",
                    PelbetroStoreApplication.prefs.domain + url,
                    ""
                )
            }
        }
    }

    /**
     * actionNavigation and internalStoreNavigation compare these names with the normalized
     * NavigationEntity.type. SITEMAP and SITE_MAP act identically, as do the SOCIAL_NETWORK_ and
     * SOCIAL_ pairs. PRODUCT_LIST and FAVORITE_PRODUCTS have no branch of their own and fall back
     * to the home web view when a url is present.
     */
    enum class NavigationType {
        SITEMAP,
        SITE_MAP,
        CAMPAIGN,
        CATEGORY,
        CATEGORIES,
        CATEGORY_DETAILS,
        URL,
        PRODUCT_LIST,
        SOCIAL_NETWORK_PROFILE,
        SOCIAL_NETWORK_POST,
        SOCIAL_POST,
        SOCIAL_PROFILE,
        SEARCH,
        PRODUCT,
        BROWSE_PRODUCT,
        COUPON_MYPACK,
        COUPON_PAGE_TEMPLATE,
        MY_ORDERS,
        ORDER_DETAILS,
        NOTIFICATIONS_HISTORY,
        NOTIFICATIONS_CONFIGURATIONS,
        MAGIC_CART,
        FAVORITES,
        FAVORITE_PRODUCTS;
    }
}
