/*
 * Keeps a separate stack of fragments for each bottom-navigation section, keyed by "SEPARATOR_*"
 * strings, in one activity's fragment container, and creates, shows, hides and removes fragments
 * as the user switches sections or goes back. changeOrCreateFragment is the forward path: it loads
 * the target section's saved list into fragmentStack, syncs the bottom bar, then hands off to
 * createOrOpenFragment, which reuses a fragment found by tag or calls createFragment to build one
 * from its type string. goBack is the reverse path: it pops the top of the section in
 * lastSeparatorTab, chooses where to land, and either rebuilds that section's root or reopens its
 * top through resumeTopFragment. Both paths end by pointing currentFragments at fragmentStack and
 * saving a copy into tabFragments[currentTab], so the working stack must be complete before that
 * save. resolveTag groups type strings into categories that choose the animation and the reuse
 * policy.
 */
package com.pelbetro.store

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.pelbetro.store.ui.BaseActivity
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseFragmentWithPage404
import com.pelbetro.store.ui.BaseFragmentWithoutViewModel
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.categories.CategoriesFragment
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragment
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment
import com.pelbetro.store.ui.fragments.home.HomeFragment
import com.pelbetro.store.ui.fragments.menu.MenuFragment
import com.pelbetro.store.ui.fragments.menu.help.HelpSupportFragment
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragment
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragment
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragment
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragment
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragment
import com.pelbetro.store.ui.fragments.mypack.MyPackFragment
import com.pelbetro.store.ui.fragments.news.NewInFragment
import com.pelbetro.store.ui.fragments.search.SearchFragment
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragment
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment
import com.pelbetro.store.utils.devOptions.PelbetroDevOptionsFrag
import com.pelbetro.store.utils.devOptions.ambientEndpoints.PelbetroDevAmbientEndpointFrag
import com.pelbetro.store.utils.devOptions.customNavigation.PelbetroDevCustomNavigationFrag
import com.pelbetro.store.utils.devOptions.deeplink.PelbetroDevDeeplinkResponseFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCategoriesFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCheckoutFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFavoritesFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewHomeFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewNewInFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewSearchFrag
import timber.log.Timber

/**
 * Holds all navigation state for one MainActivity; every transaction targets
 * R.id.fragmentContainer through mCtx.supportFragmentManager, and the bottom bar is read from
 * mCtx.binding, so the activity's views must exist before any navigation call.
 */
class MainManagerFragments(val mCtx: MainActivity):ManagerFragments()  {

    companion object {
        /**
         * Maps a section key to the tag of that section's root fragment; changeOrCreateFragment
         * compares it with the requested tag to detect a request for the root, and goBack uses it
         * to rebuild an emptied section. Unknown keys, including "SEPARATOR_MAGIC", give "". The
         * literal entries must match the tags passed when those fragments are created.
         */
        fun getTagForSeparator(prevTab: String): String=
            when(prevTab){
                "SEPARATOR_HOME" -> HomeFragment.TAG
                "SEPARATOR_MENU" -> MenuFragment.TAG
                "SEPARATOR_DEV" -> "PelbetroDevOptionsFrag"
                "SEPARATOR_CHECKOUT" -> "PelbetroFullScreenWebViewCheckoutFrag"
                "SEPARATOR_SEARCH" -> SearchFragment.TAG
                "SEPARATOR_CATEGORIES" -> CategoriesFragment.TAG
                "SEPARATOR_FAVORITES" -> "PelbetroFullScreenWebViewFavoritesFrag"
                else -> ""
            }


        /**
         * Gives the position of the section's item in the bottom bar menu: home 0, categories 1,
         * favorites 2, magic 3, menu 4. Dev, checkout and search have no item and give null, which
         * makes selectBottomNavTab leave the bar unchanged.
         */
        fun getTabIndex(tab: String): Int? =
            when (tab) {
                "SEPARATOR_HOME" -> 0
                "SEPARATOR_MAGIC" -> 3
                "SEPARATOR_CATEGORIES" -> 1
                "SEPARATOR_FAVORITES" -> 2
                "SEPARATOR_MENU" -> 4

                else -> null
            }
    }

    /**
     * Saved stack per section, bottom entry first and top entry last; it is replaced by a copy
     * only at the end of changeOrCreateFragment and goBack, so edits to fragmentStack during a
     * call do not show here until then. goBack reads it with !! for the overlay sections, so they
     * must have been visited first.
     */
    val tabFragments = mutableMapOf<String, MutableList<FragmentInfo>>()
    val tabHistory = mutableMapOf<String, MutableList<FragmentInfo>>()

    /**
     * Names the section on screen; it is set only when a navigation finishes, so during a call it
     * still names the section being left.
     */
    var currentTab = ""
        private set
    /**
     * After a navigation it is the same list object as fragmentStack; since each call replaces
     * fragmentStack with a fresh copy first, it keeps pointing at the previous section's list for
     * the whole call, which is what getCurrentTabTopInfo needs to find the fragment to hide.
     */
    private var currentFragments: List<FragmentInfo> = emptyList()
    /**
     * Target section of the navigation in progress; after a call completes it equals currentTab,
     * and goBack starts from that value.
     */
    var nextTab = ""
    /**
     * Working stack of the target section; new and reopened fragments are pushed on its end, and
     * it is copied back into tabFragments when the call ends.
     */
    var fragmentStack = arrayListOf<FragmentInfo>()
    /**
     * Starts true; at the first call currentTab is still "", which is not "SEPARATOR_HOME", so
     * that call already clears it.
     */
    var firstLaunch = true
    /**
     * True only inside changeOrCreateFragment, between detecting a section switch and the reset at
     * its end; createOrOpenFragment reads it to reopen a reused fragment without checking its URL.
     */
    var tabChanged = false
    /**
     * Last regular section reached; dev, checkout and search are not recorded by
     * changeOrCreateFragment, so goBack can return to the section they were opened over.
     */
    var lastSeparatorTab = "SEPARATOR_HOME"

    /**
     * Zero resource ids mean no animation in a fragment transaction; home, account, orders and
     * similar screens switch without motion.
     */
    private val emptyAnimations =
        BaseActivity.FragAnimations(enter = 0, exit = 0)
    private val slideRightAnimations =
        BaseActivity.FragAnimations(enter = R.anim.slide_right_in, exit = R.anim.slide_right_out)
    private val slideUpAnimations =
        BaseActivity.FragAnimations(enter = R.anim.slide_up, exit = R.anim.slide_down)


    /**
     * Sorts a type string into a category; createFragment uses it for the animation and
     * createOrOpenFragment for the reuse policy: "CHECKOUT_TYPE" is rebuilt when flagged or its
     * URL differs, "DEV_OPTIONS_TYPE" is always reopened, all others follow tabChanged and the URL
     * check. Any type not listed falls to "WEBVIEW_DISPOSABLE_TYPE", the same as the listed
     * disposable ones.
     */
    override fun resolveTag(fragmentType: String): String =
        when (fragmentType) {
            "FRAG_NATIVE_HOME", "FRAG_NATIVE_ACCOUNT", "FRAG_NATIVE_SEARCH",
            "FRAG_NATIVE_FAVORITES" -> "BASE_TYPE_MAIN"
            "FRAG_NATIVE_ORDERS", "FRAG_NATIVE_ORDERS_DETAILS", "FRAG_SHIPPING_ADDRESS", "FRAG_HELP",
            "FRAG_NATIVE_PRODUCT_LIST", "FRAG_NOTIFICATIONS_PREFS", "FRAG_HISTORY_NOTIFICATIONS" -> "BASE_TYPE"
            "FRAG_NATIVE_DEV", "FRAG_CUSTOM_NAVIGATION_DEV", "FRAG_AMBIENT_ENDPOINTS_DEV",
            "FRAG_DEEPLINK_RESPONSE_DEV" -> "DEV_OPTIONS_TYPE"
            "FRAG_NATIVE_CHECKOUT" -> "CHECKOUT_TYPE"
            "PELBETRO_FULL_WEBVIEW", "PELBETRO_FULL_WEBVIEW_HOME", "PELBETRO_FULL_WEBVIEW_SEARCH",
            "PELBETRO_FULL_WEBVIEW_NEW", "PELBETRO_FULL_WEBVIEW_CATEGORIES", "PELBETRO_FULL_WEBVIEW_CHECKOUT",
            "FRAG_NATIVE_MY_PACK", "FRAG_NATIVE_CATEGORY", "FRAG_NATIVE_CATEGORY_DETAIL",
            "FRAG_SOCIAL_POST", "FRAG_SOCIAL_PROFILE" -> "WEBVIEW_PERMANENT_TYPE"
            "PELBETRO_FULL_WEBVIEW_LOGIN", "PELBETRO_FULL_WEBVIEW_LOGOUT", "PELBETRO_FULL_WEBVIEW_OPEN_MODAL",
            "FRAG_NATIVE_NEW_IN" -> "WEBVIEW_DISPOSABLE_TYPE"
            else -> "WEBVIEW_DISPOSABLE_TYPE"
        }

    /**
     * Forward navigation. Example: on home, a call with "SEPARATOR_MENU", MenuFragment.TAG and
     * "FRAG_NATIVE_ACCOUNT" sets tabChanged because lastSeparatorTab was "SEPARATOR_HOME", selects
     * bar item 4, and, if the menu stack already holds two entries such as menu and orders,
     * reopens orders instead of the menu root; with one or no entries the menu fragment is found
     * by tag or created.
     */
    fun changeOrCreateFragment(
        tab: String,
        fragmentTag: String?,
        fragmentType: String?,
        bundle: Bundle?,
        forceNewFrag: Boolean) {

        Timber.i("managerFrag changeOrCreateFrag $tab $fragmentTag $fragmentType forceCreate $forceNewFrag")


        nextTab = tab
        //= guarda lista de tabUser para navegar entre fragments
        fragmentStack = if (tabFragments[tab] != null) ArrayList(tabFragments[tab]!!) else arrayListOf()
        Timber.i("managerFrag nextTab $nextTab")

        if(currentTab != "SEPARATOR_HOME") {
            if (firstLaunch) {
                firstLaunch =  false
            }
        }

        //handle tabChanged and lastSeparatorTab
        if(tab != "SEPARATOR_DEV" &&
            tab != "SEPARATOR_CHECKOUT" &&
            tab != "SEPARATOR_SEARCH"){
            // Dev, checkout and search act as overlays here: they neither set tabChanged nor
            // replace lastSeparatorTab, so going back from them can land on the section
            // underneath.
            if(lastSeparatorTab != tab){
                tabChanged = true
            }
            lastSeparatorTab  = tab
        }


        // Syncs the bar before any fragment work; overlay sections have no item and leave the bar
        // as it is.
        selectBottomNavTab(nextTab)

        val tag = getTagForSeparator(nextTab)

        Timber.i("managerFrag changeOrCreateFrag fragMaster nextTab $nextTab $tag")

        // Re-selecting a section by its root tag while its stack holds more than one entry reopens
        // the current top, using the name, type and instance stored with it; getStackTopInfo
        // cannot return null here because the size is above 1.
        if(fragmentStack.size > 1 && fragmentTag == tag){
            val fragmentInfo = getStackTopInfo()!!
            createOrOpenFragment(fragmentInfo.fragmentName, fragmentInfo.type, bundle, fragmentInfo.fragment, forceNewFrag)
        }else{
            createOrOpenFragment(fragmentTag, fragmentType, bundle, null, forceNewFrag)
        }


        // These updates come after createOrOpenFragment on purpose: the hide step inside it reads
        // the previous section's top through currentFragments.
        currentTab = nextTab
        Timber.i("managerFrag currentTab $currentTab")
        currentFragments = fragmentStack
        tabFragments[currentTab] = ArrayList(currentFragments)


        // Reports an error when a non-home section's stack contains the home fragment, appending
        // every section's saved stack to the message; any exception raised while building the
        // report is caught so navigation continues.
        try{
            if(currentTab != "SEPARATOR_HOME"){
                val result = currentFragments.filter { it.fragmentName == HomeFragment.TAG }
                if(result.isNotEmpty()){
                    val exString = StringBuilder().apply {
                        append("tabContainBuyFragment")
                        tabFragments.map {
                            append("${it.key} ${it.value}")
                        }
                    }
                    Timber.e(Throwable(exString.toString()))
                }

            }

        }catch (e:Exception){

        }


        // Reset so the next call within the same section goes through the URL check in
        // createOrOpenFragment.
        tabChanged = false

        mCtx.setupToolbarActivity(true)
    }

    /**
     * Comparing before assigning avoids setting an item that is already selected; an index past
     * the menu size would throw from getItem.
     */
    fun selectBottomNavTab(tab: String) {
        val index = getTabIndex(tab)
        if( index != null) {


            val navView = mCtx.binding.bottomNavigation
            // The tab's menu item id is compared, and selecting it behaves like a tap on the item.
            val itemId = navView.menu.getItem(index).itemId
            if (navView.selectedItemId != itemId) {
                navView.selectedItemId = itemId
            }
        }
    }

    /**
     * Builds a fragment from its type string, adds it under fragmentTag, hides the previous top
     * and pushes the new entry on fragmentStack. A type with no branch yields null: it is logged
     * and nothing is added or pushed.
     */
    fun createFragment(fragmentTag: String, fragmentType: String, bundle: Bundle?) {
        // Starts as "" and is overwritten only when a bundle is present; getString can return null
        // for a missing key, hence the ?: "" at each use.
        var newTitle: String? = ""

        val fragment: Fragment? = when (fragmentType) {


            "FRAG_NATIVE_HOME" -> HomeFragment.newInstance()
            "FRAG_NATIVE_ACCOUNT" -> {
                MenuFragment.newInstance( bundle)

            }
            "FRAG_NATIVE_NEW_IN" -> NewInFragment.newInstance(bundle)
            "FRAG_NATIVE_MY_PACK" -> MyPackFragment.newInstance(bundle)
            "FRAG_HELP" -> HelpSupportFragment.newInstance()


            "PELBETRO_FULL_WEBVIEW_LOGIN" -> {
                // The URL comes from the bundle's "URL_IN_USE" key, otherwise from the login URL
                // kept in prefs; the title is taken from "TITLE_IN_USE_FRAG_GLOBAL".
                var newUrl = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.loginUrl
                bundle?.let { bundlePack ->
                    newTitle = bundlePack.getString("TITLE_IN_USE_FRAG_GLOBAL")
                }
                PelbetroFullScreenWebViewFrag.newInstance(mCtx, "PELBETRO_FULL_WEBVIEW_LOGIN",newUrl, newTitle?:"")
            }
            "PELBETRO_FULL_WEBVIEW_LOGOUT" -> {
                var newUrl = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.loginUrl
                bundle?.let { bundlePack ->
                    newTitle = bundlePack.getString("TITLE_IN_USE_FRAG_GLOBAL")
                }
                PelbetroFullScreenWebViewFrag.newInstance(mCtx, "PELBETRO_FULL_WEBVIEW_LOGOUT",newUrl, newTitle?:"")
            }
            "PELBETRO_FULL_WEBVIEW_OPEN_MODAL" -> {
                // The modal web view takes no title and falls back to the homepage URL.
                val newUrl = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.getHomepageUrl()
                PelbetroFullScreenWebViewFrag.newInstance(mCtx, "PELBETRO_FULL_WEBVIEW_OPEN_MODAL", newUrl,"")
            }
            "PELBETRO_FULL_WEBVIEW" -> {
                val newUrl = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.getHomepageUrl()
                bundle?.let { bundlePack ->
                    newTitle = bundlePack.getString("TITLE_IN_USE_FRAG_GLOBAL")
                }
                PelbetroFullScreenWebViewFrag.newInstance(mCtx, "PELBETRO_FULL_WEBVIEW", newUrl, newTitle?:"")
            }
            "PELBETRO_FULL_WEBVIEW_CATEGORIES" -> {
                // The caller's bundle is read only for the URL and title; a new local bundle then
                // shadows it, so any other keys the caller passed are not forwarded to the
                // fragment.
                val newUrlSearch = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.getHomepageUrl()
                bundle?.let { bundlePack ->
                    newTitle = bundlePack.getString("TITLE_CATEGORIES_USE")
                }
                val bundle = Bundle()
                bundle.putString("URL_IN_USE", newUrlSearch)
                bundle.putString("TITLE_CATEGORIES_USE", newTitle ?: "")
                bundle.putString("COMING_SCREEN", "PELBETRO_FULL_WEBVIEW_CATEGORIES")
                bundle.putBoolean("NO_CLOSE_BUTTON", true)
                PelbetroFullScreenWebViewCategoriesFrag().apply {
                    arguments = bundle
                }
            }
            "PELBETRO_FULL_WEBVIEW_SEARCH" -> {
                // Same pattern as categories, with the title read from "TITLE_SEARCH_USE" and the
                // close button suppressed.
                val newUrlSearch = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.getHomepageUrl()
                bundle?.let { bundlePack ->
                    newTitle = bundlePack.getString("TITLE_SEARCH_USE")
                }
                val bundle = Bundle()
                bundle.putString("URL_IN_USE", newUrlSearch)
                bundle.putString("TITLE_SEARCH_USE", newTitle ?: "")
                bundle.putString("COMING_SCREEN", "PELBETRO_FULL_WEBVIEW_SEARCH")
                bundle.putBoolean("NO_CLOSE_BUTTON", true)
                PelbetroFullScreenWebViewSearchFrag().apply {
                    arguments = bundle
                }
            }

            "PELBETRO_FULL_WEBVIEW_NEW" -> {
                // Same pattern, keyed by "TITLE_NEW_USE", for the new-in web view.
                val newUrlNew = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.getHomepageUrl()
                bundle?.let { bundlePack ->
                    newTitle = bundlePack.getString("TITLE_NEW_USE")
                }
                val bundle = Bundle()
                bundle.putString("URL_IN_USE", newUrlNew)
                bundle.putString("TITLE_NEW_USE", newTitle ?: "")
                bundle.putString("COMING_SCREEN", "PELBETRO_FULL_WEBVIEW_NEW")
                bundle.putBoolean("NO_CLOSE_BUTTON", true)
                PelbetroFullScreenWebViewNewInFrag().apply {
                    arguments = bundle
                }
            }

            "PELBETRO_FULL_WEBVIEW_HOME" -> {
                // The home web view also reads its title from "TITLE_NEW_USE" and passes it on
                // under that key.
                val newUrlHome = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.getHomepageUrl()
                bundle?.let { bundlePack ->
                    newTitle = bundlePack.getString("TITLE_NEW_USE")
                }
                val bundleFrag = Bundle()
                bundleFrag.putString("URL_IN_USE", newUrlHome)
                bundleFrag.putString("TITLE_NEW_USE", newTitle ?: "")
                bundleFrag.putString("COMING_SCREEN", "PELBETRO_FULL_WEBVIEW_HOME")
                bundleFrag.putBoolean("NO_CLOSE_BUTTON", true)
                PelbetroFullScreenWebViewHomeFrag().apply {
                    arguments = bundleFrag
                }
            }


            "FRAG_SOCIAL_POST" -> SocialPostFragment.newInstance( bundle)
            "FRAG_SOCIAL_PROFILE" -> {
                SocialProfileFragment.newInstance( bundle)

            }

            "FRAG_NATIVE_FAVORITES" -> {
                // Without a "URL_IN_USE" value the address comes from prefs.getMappedUrl with a
                // fixed default and the "FAVORITES" key.
                val newUrlFavorites = bundle?.getString("URL_IN_USE") ?: PelbetroStoreApplication.prefs.getMappedUrl(
                    "https://www.store.example/ww/en/favorites", "FAVORITES")
                bundle?.let { bundlePack ->
                    newTitle = bundlePack.getString("TITLE_NEW_USE")
                }
                val bundleFrag = Bundle()
                bundleFrag.putString("URL_IN_USE", newUrlFavorites)
                bundleFrag.putString("TITLE_SEARCH_USE", newTitle ?: "")
                bundleFrag.putString("COMING_SCREEN", "PELBETRO_FULL_WEBVIEW_SEARCH")
                bundleFrag.putBoolean("NO_CLOSE_BUTTON", true)
                PelbetroFullScreenWebViewFavoritesFrag().apply {
                    arguments = bundleFrag
                }

            }
            "FRAG_NATIVE_CHECKOUT" -> {
                // Checkout ignores the caller's bundle and always loads the checkout URL stored in
                // prefs.
                val newUrlCheckout = PelbetroStoreApplication.prefs.checkoutUrl
                val bundleFrag = Bundle()
                bundleFrag.putString("URL_IN_USE", newUrlCheckout)
                bundleFrag.putString("COMING_SCREEN", "PELBETRO_FULL_WEBVIEW_CHECKOUT")
                bundleFrag.putBoolean("NO_CLOSE_BUTTON", true)
                PelbetroFullScreenWebViewCheckoutFrag().apply {
                    arguments = bundleFrag
                }

            }
            "FRAG_NATIVE_ORDERS" -> OrdersFragment.newInstance()
            "FRAG_NATIVE_ORDERS_DETAILS" -> OrdersDetailsFragment.newInstance( bundle)

            "FRAG_SHIPPING_ADDRESS" -> ShippingAddressFragment.newInstance(bundle)

            "FRAG_NATIVE_CATEGORY" -> CategoriesFragment.newInstance()
            "FRAG_NATIVE_CATEGORY_DETAIL" -> CategoryDetailFragment.newInstance( bundle)
            "FRAG_NATIVE_PRODUCT_LIST" -> ProductListFragment.newInstance( bundle)


            "FRAG_NOTIFICATIONS_PREFS" -> NotificationsPrefsFragment.newInstance()
            "FRAG_HISTORY_NOTIFICATIONS" -> HistoryNotificationFragment.newInstance()

            "FRAG_NATIVE_DEV" -> {
                // Each dev screen receives only "COMING_SCREEN" set to "PELBETRO_DEV_OPTIONS".
                val bundle = Bundle()
                bundle.putString("COMING_SCREEN", "PELBETRO_DEV_OPTIONS")
                PelbetroDevOptionsFrag().apply {
                    arguments = bundle
                }
            }

            "FRAG_CUSTOM_NAVIGATION_DEV" -> {
                val bundle = Bundle()
                bundle.putString("COMING_SCREEN", "PELBETRO_DEV_OPTIONS")
                PelbetroDevCustomNavigationFrag().apply {
                    arguments = bundle
                }
            }
            "FRAG_AMBIENT_ENDPOINTS_DEV" -> {
                val bundle = Bundle()
                bundle.putString("COMING_SCREEN", "PELBETRO_DEV_OPTIONS")
                PelbetroDevAmbientEndpointFrag().apply {
                    arguments = bundle
                }
            }
            "FRAG_DEEPLINK_RESPONSE_DEV" -> {
                val bundle = Bundle()
                bundle.putString("COMING_SCREEN", "PELBETRO_DEV_OPTIONS")
                PelbetroDevDeeplinkResponseFrag().apply {
                    arguments = bundle
                }
            }


            else -> {
                // Types without a branch end here, for example "FRAG_NATIVE_SEARCH", which goBack
                // passes when rebuilding the search section.
                Timber.d(Throwable("managerFrag ##### INSTANTIATE DEFAULT fragmentType : $fragmentType ", null))
                null
            }
        }

        if(fragment != null){
            val type = resolveTag(fragmentType)


            // Main and base screens appear without motion, dev options and checkout slide up, and
            // every web view or disposable category slides in from the right.
            val anim = when(type){
                "BASE_TYPE_MAIN" -> {
                    emptyAnimations
                }
                "BASE_TYPE" -> {
                    emptyAnimations
                }
                "DEV_OPTIONS_TYPE" -> {
                    slideUpAnimations
                }
                "CHECKOUT_TYPE" -> {
                    slideUpAnimations
                }
                else -> {
                    slideRightAnimations
                }
            }
            // This is the top of currentFragments, which still holds the previous section's list,
            // so switching sections hides the fragment that was on screen rather than one from the
            // target stack.
            val backStackInfo = getCurrentTabTopInfo()

            if(backStackInfo != null) {
                Timber.i("managerFrag #### createNewFragment $fragmentTag HIDE other frag ${backStackInfo.fragmentName}")
                val rootViewId = R.id.fragmentContainer

                // The add uses a fade transition; the chosen custom animations are applied only to
                // the later hide of the old top.
                val trans =  mCtx.supportFragmentManager.apply {
                }.beginTransaction().apply {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    add(rootViewId, fragment, fragmentTag)
                }
                // hides the previous top fragment once the new one is committed
                val callBack = Runnable {
                    mCtx.supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(anim.enter, anim.exit, anim.popEnter, anim.popExit)
                        hide(backStackInfo.fragment)
                    }.commit()
                }
                trans.commit()
                trans.runOnCommit(callBack)
            }else{

                Timber.w("managerFrag #### openPreviousFragment $fragmentTag HIDE WARNING")
                val rootViewId = R.id.fragmentContainer

                // With no previous top there is nothing to hide, so the add carries the custom
                // animations itself.
                mCtx.supportFragmentManager.apply {
                }.beginTransaction().apply {
                    setCustomAnimations(anim.enter,anim.exit,anim.popEnter,anim.popExit)
                    add(rootViewId, fragment, fragmentTag)
                }.commit()

            }
            // Appending at index size is a push; the entry keeps tag, instance, animation and type
            // so later calls can reopen, hide or rebuild it.
            fragmentStack.add(fragmentStack.size, FragmentInfo(fragmentTag, fragment, anim,fragmentType))
        }
    }

    /**
     * Reuses the fragment registered under fragmentTag or creates a new one; fragmentTag and,
     * whenever a fragment must be built or reused, fragmentType must be non-null because of the !!
     * reads. With forceNewFrag true a new instance is always created, even if one with the same
     * tag exists.
     */
    fun createOrOpenFragment(fragmentTag: String?, fragmentType: String?, bundle: Bundle?, fragment: Fragment?, forceNewFrag: Boolean) {




        val fragmentInstance = findFragment(mCtx, fragmentTag!!)
        Timber.i("managerFrag createOrOpenFragment  instantiatedFragment $fragmentInstance")
        if (fragmentInstance == null || forceNewFrag) {
            Timber.i("managerFrag #### no instantiated createNewFragment $fragmentTag  ${fragmentType}")
            createFragment(fragmentTag, fragmentType!!, bundle)
        } else {

            // Reads the page URL from fragments based on one of the four base classes; any other
            // fragment gives null, which the URL checks below treat as a changed URL.
            val uriTest = if (fragmentInstance is BaseFragmentWithoutViewStates<*, *>) {
                fragmentInstance.getUrlWebview()
            }else if (fragmentInstance is BaseFragment<*, *, *>) {
                fragmentInstance.getUrlWebview()
            }else  if (fragmentInstance is BaseFragmentWithPage404<*, *, *>) {
                fragmentInstance.getUrlWebview()
            }else if (fragmentInstance is BaseFragmentWithoutViewModel<*>) {
                fragmentInstance.getUrlWebview()
            }else {
                null
            }


            val type = resolveTag(fragmentType!!)

            // Checkout is rebuilt when prefs hold "CHECKOUT_NEED_UPDATE", when the URL is unknown,
            // when no bundle is given, or when the bundle's "URL_IN_USE" differs. Example:
            // reopening checkout with a null bundle always rebuilds it. A rebuild empties the
            // working stack, clears the flag, removes the old instance, then calls createFragment.
            if(type == "CHECKOUT_TYPE"){
                val needToUpdate = PelbetroStoreApplication.prefs.getBoolean(
                    "CHECKOUT_NEED_UPDATE", false)
                fun stackTop(): FragmentInfo? = if(currentFragments == null && currentFragments.isEmpty()){
                    null
                } else{
                    getCurrentTabTopInfo()
                }
                if(needToUpdate || uriTest == null || bundle == null || uriTest != bundle.get(
                        "URL_IN_USE")){

                    fragmentInstance.onDestroy()
                    fragmentStack = arrayListOf()

                    PelbetroStoreApplication.prefs.setBoolean("CHECKOUT_NEED_UPDATE", false)
                    mCtx.supportFragmentManager.beginTransaction().remove(fragmentInstance).commit()

                    Timber.i("managerFrag #### createNewFragment CHECKOUT $fragmentTag")
                    createFragment(fragmentTag, fragmentType, bundle)
                }else{
                    // Unchanged checkout is shown again without animation over the current top,
                    // and onResume is called so its resume logic runs again.
                    openFragment(mCtx, fragmentInstance,emptyAnimations, stackTop())
                    fragmentInstance.onResume()
                }
            }else if(type == "DEV_OPTIONS_TYPE"){
                // Dev option screens are always reopened as they are, with no URL check.
                val stackTop = if(currentFragments == null && currentFragments.isEmpty()){
                    null
                } else{
                    getCurrentTabTopInfo()
                }
                openFragment(mCtx, fragmentInstance,emptyAnimations, stackTop )
                fragmentInstance.onResume()
            } else{
                // An instance passed in by changeOrCreateFragment, the stored top of the stack,
                // takes priority over the one found by tag.
                val fragmentToFilter = fragment ?: fragmentInstance

                // Right after a section switch the fragment is shown as it is, whatever URL the
                // request carries.
                if (tabChanged) {
                    Timber.i("managerFrag #### URL CHANGED openFragment 1 $fragmentTag")

                    val stackTop = if(currentFragments == null || currentFragments.isEmpty()){
                        null
                    } else{
                        getCurrentTabTopInfo()
                    }
                    openFragment(mCtx, fragmentToFilter,emptyAnimations, stackTop)
                    fragmentToFilter.onResume()
                } else {

                    Timber.i("managerFrag #### URL CHANGED openFragment 2 $fragmentTag")
                    // Within the same section, a missing or different URL replaces the fragment
                    // unless prefs hold "STACK_KEPT": the old one is shown, destroyed and dropped
                    // from the working stack, and a new one is created; the early return keeps it
                    // from being pushed a second time below.
                    if (uriTest == null || bundle == null || uriTest != bundle.get("URL_IN_USE")) {

                        if(!PelbetroStoreApplication.prefs.getBoolean("STACK_KEPT", false)){
                            Timber.i("managerFrag #### URL CHANGED createNewFragment $fragmentTag")

                            ManagerFragments.showFragment(mCtx, fragmentToFilter, emptyAnimations)
                            fragmentToFilter.onDestroy()


                            if(fragmentStack.any { it.fragment == fragmentToFilter }){
                                fragmentStack.removeAll { it.fragment == fragmentToFilter }
                            }
                            createFragment(fragmentTag, fragmentType, bundle)
                            return
                        }
                    }

                    val stackTop = if(currentFragments == null && currentFragments.isEmpty()){
                        null
                    } else{
                        getCurrentTabTopInfo()
                    }
                    openFragment(mCtx, fragmentToFilter,emptyAnimations, stackTop)
                    fragmentToFilter.onResume()


                    //if don't keep stack of fragments
                    if(!PelbetroStoreApplication.prefs.getBoolean("STACK_KEPT", false)) {
                        // The reopened fragment is pushed on the working stack only when
                        // "STACK_KEPT" is false.
                        fragmentStack.add(fragmentStack.size, FragmentInfo(fragmentTag, fragmentToFilter, emptyAnimations,fragmentType))
                    }
                }
            }
        }








    }

    // Names the screens use for goBack and changeOrCreateFragment.
    fun popBackStack() = goBack()
    fun popFragment() = goBack()
    fun navigateBack() = goBack()
    fun handleBackNavigation() = goBack()
    fun reInitIntroFragment() = goBack()
    /**
     * Five-argument alias of changeOrCreateFragment; the four-argument openFragment calls in this
     * class, which take the activity first, resolve to a different method.
     */
    fun openFragment(tab: String, fragmentTag: String?, fragmentType: String?, bundle: Bundle?, forceNewFrag: Boolean) =
        changeOrCreateFragment(tab, fragmentTag, fragmentType, bundle, forceNewFrag)
    fun addFragment(tab: String, fragmentTag: String?, fragmentType: String?, bundle: Bundle?, forceNewFrag: Boolean) =
        changeOrCreateFragment(tab, fragmentTag, fragmentType, bundle, forceNewFrag)

    /**
     * Returns the last entry of currentFragments, or null when it is empty; that is the case
     * before the first navigation finishes, so it is logged only at debug level.
     */
    fun getCurrentTabTopInfo(): FragmentInfo? {
        val frag = if(currentFragments.isEmpty()){
            null
        }else{
            currentFragments.get(currentFragments.size-1)
        }
        if(frag != null){
            Timber.i("managerFrag getFragFromCurrentList() existe $frag")
        }else{
            Timber.d("managerFrag getFragFromCurrentList()  não existe $currentFragments")
        }
        return frag
    }

    /**
     * Same as getCurrentTabTopInfo but for the working stack, and an empty stack is logged as an
     * error with a throwable.
     */
    fun getStackTopInfo(): FragmentInfo? {
        val frag = if(fragmentStack.isEmpty()){
            null
        }else{
            fragmentStack.get(fragmentStack.size-1)
        }
        if(frag != null){
            Timber.i("managerFrag getFragFromCurrentList() existe $frag")
        }else{
            Timber.e(Throwable("managerFrag getFragFromCurrentList() null $fragmentStack ", null))
        }
        return frag
    }

    /**
     * Reverse navigation. Example: on menu with the stack [menu, orders], nextTab and
     * lastSeparatorTab are both "SEPARATOR_MENU"; orders is removed from the fragment manager and
     * the saved list, fragmentStack becomes [menu], bar item 4 is selected, and resumeTopFragment
     * reopens menu before the state is saved.
     */
    fun goBack() {

        Timber.i("managerFrag goBack")
        // Leaving an overlay: if its stack has more than one entry, lastSeparatorTab becomes the
        // overlay so the pop below happens inside it; otherwise the target becomes
        // lastSeparatorTab, the section underneath. "SEPARATOR_ACTIVE" is cleared in prefs either
        // way.
        if(nextTab == "SEPARATOR_CHECKOUT" ||
            nextTab == "SEPARATOR_FAVORITES" ||
            nextTab == "SEPARATOR_SEARCH" ||
            nextTab == "SEPARATOR_DEV"
        ){
            val tabStack =  tabFragments[nextTab]!!
            if(tabStack.size > 1){
                lastSeparatorTab = nextTab
            }

            nextTab = lastSeparatorTab
            Timber.i("managerFrag separatorActive $nextTab $lastSeparatorTab")
            PelbetroStoreApplication.prefs.setBoolean("SEPARATOR_ACTIVE", false)
        }
        // When dev is the remembered section and only its root is left, the target becomes the
        // menu while lastSeparatorTab stays on dev, so the pop below removes the dev root,
        // fragmentStack ends empty, and the menu root is then found or created.
        if(lastSeparatorTab == "SEPARATOR_DEV"){
            val tabStack =  tabFragments[lastSeparatorTab]!!
            if(tabStack.size == 1){

                lastSeparatorTab = "SEPARATOR_DEV"
                nextTab = "SEPARATOR_MENU"
                Timber.i("??managerFrag separatorActive $nextTab $lastSeparatorTab")

            }
        }


        // Unless the screen being left is checkout or search, the top of lastSeparatorTab's saved
        // stack is removed from the fragment manager, when a fragment with its name is found, and
        // from the saved list. A section with no saved list sends the user to home with an empty
        // stack.
        val tempList = if(tabFragments[lastSeparatorTab]!=null){
            if(currentTab == "SEPARATOR_CHECKOUT" ||
                currentTab == "SEPARATOR_SEARCH"){
            }else{
                //remove fragment
                if(tabFragments[lastSeparatorTab]!=null){
                    if(tabFragments[lastSeparatorTab]!!.size >= 1){
                        Timber.i("managerFrag MANAGER Remover mapFragments[$lastSeparatorTab] ${tabFragments[lastSeparatorTab]!![tabFragments[lastSeparatorTab]!!.size -1].fragmentName}")
                        //remove fragment
                        val info = tabFragments[lastSeparatorTab]!![tabFragments[lastSeparatorTab]!!.size -1]
                        val fragment = findFragment(mCtx,info.fragmentName)
                        fragment?.let {
                            mCtx.supportFragmentManager.beginTransaction().apply {
                                remove(it)
                            }.commit()
                        }
                        //remove from tabFragments
                        val tabFragmentList = tabFragments[lastSeparatorTab]
                        tabFragmentList?.removeAt(tabFragments[lastSeparatorTab]!!.size -1)
                    }else{
                        Timber.i("managerFrag ERROR managerFrag MANAGER mapFragments[$lastSeparatorTab]!!.size  =${tabFragments[lastSeparatorTab]!!.size >= 1}")
                    }
                }else{
                    Timber.e(Throwable("managerFrag ERROR MANAGER mapFragments[$lastSeparatorTab]==null", null))
                }


            }
            // The copy of what remains becomes the new working stack; an empty result makes the
            // section's root be rebuilt below.
            ArrayList(tabFragments[lastSeparatorTab]!!)
        }else{
            Timber.i("managerFrag goBack nextTab = SEPARATOR_BUY")
            nextTab = "SEPARATOR_HOME"
            arrayListOf<FragmentInfo>()
        }

        fragmentStack  = tempList

        Timber.i("managerFrag nextTab $nextTab")
        selectBottomNavTab(nextTab)

        // An emptied section is rebuilt from its root tag and the matching type; with entries
        // left, the top one is reopened instead.
        if(fragmentStack.size == 0){
            val tag = getTagForSeparator(nextTab)
            val tagNew = when(nextTab){
                "SEPARATOR_HOME" -> "FRAG_NATIVE_HOME"
                "SEPARATOR_MENU" -> "FRAG_NATIVE_ACCOUNT"
                "SEPARATOR_DEV" -> "FRAG_NATIVE_DEV"
                "SEPARATOR_CHECKOUT" -> "FRAG_NATIVE_CHECKOUT"
                "SEPARATOR_SEARCH" -> "FRAG_NATIVE_SEARCH"
                "SEPARATOR_CATEGORIES" -> "FRAG_NATIVE_CATEGORY"
                "SEPARATOR_FAVORITES" -> "FRAG_NATIVE_FAVORITES"
                else -> "FRAG_NATIVE_HOME"
            }
            createOrOpenFragment(tag, tagNew, null, null, false)
        }else{

            resumeTopFragment()
        }

        // Checkout is never kept as lastSeparatorTab, so a later back leads to the section it was
        // opened over.
        if(nextTab != "SEPARATOR_CHECKOUT"){
            lastSeparatorTab  = nextTab
        }


        mCtx.setupToolbarActivity(true)

        // Same save as the forward path: currentTab, currentFragments and a copy in tabFragments
        // all reflect the landing section.
        currentTab = nextTab
        Timber.i("managerFrag currentTab $currentTab")
        currentFragments = fragmentStack
        tabFragments[currentTab] = ArrayList(currentFragments)


    }

    /**
     * Reopens the working stack's top and hides the previous section's top, since currentFragments
     * is only updated after this runs; onResume is called only for fragments based on one of the
     * four base classes, and an empty stack does nothing beyond the error log in getStackTopInfo.
     */
    fun resumeTopFragment() {
        //everytime i go back , need to pick the previous fragment and show resume logic of url test
        val fragmentInfo = getStackTopInfo()
        val stackTop = getCurrentTabTopInfo()
        if (fragmentInfo != null) {
            val fragmentInstance = fragmentInfo.fragment
            openFragment(mCtx, fragmentInstance,emptyAnimations, stackTop)
            when (fragmentInstance) {
                is BaseFragment<*, *, *> ->  fragmentInstance
                is BaseFragmentWithoutViewStates<*, *> ->  fragmentInstance
                is BaseFragmentWithoutViewModel<*> ->  fragmentInstance
                is BaseFragmentWithPage404<*, *, *> ->  fragmentInstance
                else -> null
            }?.apply { onResume() }
        }
    }
}
