/*
 * Hosts a full-screen web view inside MainActivity and drives the host's toolbar, modal and
 * navigation from events that the web view publishes on its bus. newInstance writes the URL,
 * title, scope and close-button flag into the arguments. onCreate reads them back, or reads the
 * saved-state bundle after recreation, and onViewCreated loads the page. onResume subscribes to
 * CustomWebView.BusCustomWebView.webviewBus through stateDisposable, and onPause clears that
 * subscription, so events are handled only while the fragment is resumed. The comingScreen string
 * picks special handling for the login, logout and open-modal flows.
 */
package com.pelbetro.store.utils.webviews

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.DialogWebviewFullscreenFragBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewModel
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragment
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragment
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.event.PelbetroLogWebviewObj
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@SuppressLint("ValidFragment")
class PelbetroFullScreenWebViewFrag : BaseFragmentWithoutViewModel<DialogWebviewFullscreenFragBinding>(),
    OnBackPressedListener, BaseToolbar {

    /**
     * Filled only in onSaveInstanceState, where it holds the web view's saved state for the
     * outgoing bundle.
     */
    private var webViewState: Bundle? = null
    /**
     * newInstance always stores true here; after recreation the value comes from the saved bundle,
     * and a missing key reads as false.
     */
    var noCloseButton = false
    /**
     * On a fresh start, onCreate must assign this before onViewCreated reads it, or the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var url: String
    /**
     * Remembers the last open state the web view reported, so onResume can reopen the modal when
     * the fragment comes back.
     */
    var modalPdpOpen: Boolean = false
    /**
     * Scope string that the branches below compare against; after recreation this default remains
     * only when the bundle lacks COMING_SCREEN.
     */
    var comingScreen: String = "PELBETRO_FULL_WEBVIEW"
    var title: String = ""


    /**
     * Set from ActionPageInfo JSON and null until a page reports it, in which case setupToolbar
     * uses defaultInfoPage.
     */
    internal var infoPage: InfoPageEntity? = null
    /**
     * Fallback page info that gives the toolbar a usable header before the page has reported its
     * own.
     */
    private val defaultInfoPage = InfoPageEntity(
        HeaderEntity(
            false,
            "",
            true,
            true,
            false
        ),
        "",
        "",
        false
    )

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWebviewFullscreenFragBinding {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_webview_fullscreen_frag,
            container,
            false
        ) as DialogWebviewFullscreenFragBinding
    }

    /**
     * Reads the live web view, so the result follows in-page navigation and can be null before
     * anything loads.
     */
    override fun getUrlWebview(): String? {
        return binding.webView.getUrl()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Casting here means any host other than MainActivity throws ClassCastException; mCtx is
        // set before super.onCreate runs.
        mCtx = context as MainActivity

        // On recreation each field is overwritten only when its key is present. If URL_IN_USE is
        // missing, url stays uninitialized, and the restore path in onViewCreated does not read
        // it.
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("URL_IN_USE") != null) {
                url = savedInstanceState.getString("URL_IN_USE")!!
            }
            if (savedInstanceState.getString("TITLE_IN_USE_FRAG_GLOBAL") != null) {
                title = savedInstanceState.getString("TITLE_IN_USE_FRAG_GLOBAL")!!
            }
            if (savedInstanceState.getString("COMING_SCREEN") != null) {
                comingScreen = savedInstanceState.getString("COMING_SCREEN")!!
            }
            savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
            noCloseButton = savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
        } else {
            // On a fresh start every value is mandatory: the !! operators throw
            // NullPointerException if the fragment was not built with non-null URL, title and
            // scope.
            val args = arguments
            url = args?.getString("URL_IN_USE")!!
            title = args!!.getString("TITLE_IN_USE_FRAG_GLOBAL")!!
            comingScreen = args.getString("COMING_SCREEN")!!
            noCloseButton = args.getBoolean("NO_CLOSE_BUTTON")
        }


        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the page is rebuilt from the stored homepage URL plus the saved web
        // view bundle. A fresh start loads url with no prior state. Both paths first wire the
        // activity's progress bar, badge and logo into the web view.
        if (savedInstanceState != null) {
            binding.webView.initView(
                comingScreen,
                mCtx.binding.progressBar,
                mCtx.binding.fabBadge,
                mCtx.binding.imgLogo
            )
            binding.webView.loadPage(
                PelbetroStoreApplication.prefs.getHomepageUrl(),
                true,
                savedInstanceState.getBundle("WEB_VIEW_STATE")
            )
        } else {
            binding.webView.initView(
                comingScreen,
                mCtx.binding.progressBar,
                mCtx.binding.fabBadge,
                mCtx.binding.imgLogo
            )
            binding.webView.loadPage(url, true, null)
        }
    }

    override fun onDestroy() {
        // Disposing, rather than clearing, makes stateDisposable refuse any later additions, which
        // is right because the fragment is finished.
        super.onDestroy()
        bindingAction {
            binding.webView.destroyWebView()
        }

        stateDisposable.dispose()
    }

    override fun onDestroyView() {
        // Clears history, turns off JavaScript and destroys the web view once the view hierarchy
        // goes away, before onDestroy runs.
        super.onDestroyView()

        bindingAction {
            binding.webView.clearHistory()
            binding.webView.settings.javaScriptEnabled = false
            binding.webView.destroy()
        }

    }

    override fun onPause() {
        // Switches the partner FAB off, resets the logout pop-up flag for the logout scope and
        // removes the custom menu.
        super.onPause()
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, "PelbetroFullScreenWebViewFrag")
        if (comingScreen == "PELBETRO_FULL_WEBVIEW_LOGOUT") {
            PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_LOGOUT", false)
        }
        mCtx.removeOptionsMenuCustom()

        // clear() drops the bus subscription but keeps the container usable, so the next onResume
        // can add a fresh one.
        stateDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // Logging the container size before and after the add shows whether subscriptions pile up
        // across resumes.
        Timber.i("#### stateDisposable ${stateDisposable.size()}")
        // Events are observed on the main thread, so handlers touch views directly, and the
        // runOnUiThread calls below run their blocks at once.
        stateDisposable.add(
            CustomWebView.BusCustomWebView.webviewBus
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Catching here keeps the subscription alive. In RxJava, an exception
                        // thrown inside onNext goes to onError and ends the stream.
                        try {
                        when (it) {
                            is ActionWebView.ActionSwipeRefresh -> {
                                // In the login scope a swipe-refresh closes the fragment only when
                                // the URL is non-null and contains none of the five markers. For
                                // example, a URL containing "register" stays open, while one
                                // containing none of them goes back.
                                if (comingScreen == "PELBETRO_FULL_WEBVIEW_LOGIN") {
                                    if (binding.webView.getUrl() != null && !binding.webView.getUrl()!!.contains(
                                            "select"
                                        )
                                        && !binding.webView.getUrl()!!.contains("login") && !binding.webView.getUrl()!!.contains(
                                            "register"
                                        )
                                        && !binding.webView.getUrl()!!.contains("reset-password-social") && !binding.webView.getUrl()!!.contains(
                                            "facebook"
                                        )
                                    ) {
                                        mCtx.managerFragments.goBack()
                                    }
                                }
                            }
                            is ActionWebView.ActionCannotComment -> {
                                // Drops the group id from the details screen's comment list if
                                // that fragment is found by tag, then has the orders screen's view
                                // model run comment().
                                mCtx.findFragmentByTag(OrdersDetailsFragment.TAG)?.run {
                                    (this as OrdersDetailsFragment).viewModel.listProdComment?.remove(it.groupId)
                                }
                                mCtx.findFragmentByTag(OrdersFragment.TAG)?.run { (this as OrdersFragment).viewModel.comment() }
                            }
                            is ActionWebView.ActionOpenModalPDP -> {
                                // Only a visible instance reacts, so hidden instances stacked
                                // under it do not toggle the modal.
                                if (!this.isHidden) {
                                    modalPdpOpen = it.isOpen
                                    mCtx.openModalPDP(it.isOpen)
                                }
                            }
                            is ActionWebView.ActionTitleUrlPage -> {
                                if (!this.isHidden) {
                                    if (comingScreen == "PELBETRO_FULL_WEBVIEW_LOGIN") {
                                        // In the login scope the title follows the URL: a URL
                                        // containing "register" gets the register title, anything
                                        // else the login title.
                                        title = if (it.url.contains("register")) {
                                            mCtx.getString(R.string.register_title)
                                        }else {
                                            mCtx.getString(R.string.login_title)
                                        }
                                    }

                                    // In the open-modal scope the page title replaces the current
                                    // title whenever the web view can go back. Otherwise a title
                                    // is only filled in when it is empty. A null page title throws
                                    // at !!, and the catch above logs it.
                                    if (it.comingScreen == "PELBETRO_FULL_WEBVIEW_OPEN_MODAL") {
                                        if (binding.webView != null && binding.webView.canGoBack()) {
                                            title = binding.webView.title!!
                                        } else if (title == "") {
                                            title = binding.webView.title!!
                                        }
                                    } else if (title == "") {
                                        title = binding.webView.title!!
                                    }
                                }
                                // Runs even when the fragment is hidden; setupToolbar checks
                                // isHidden itself. The current URL and the selected
                                // bottom-navigation id are then recorded as a PRODUCT screen.
                                setupToolbar()
                                mCtx.addNewScreen(
                                    NavigationTrail.ScreenType.PRODUCT,
                                    null,
                                    null,
                                    null,
                                    null,
                                    binding.webView.url,
                                    null,
                                    mCtx.binding.bottomNavigation.selectedItemId.toString()
                                )
                            }
                            is ActionWebView.ActionOrderCanceled -> {

                            }
                            is ActionWebView.ActionGenericEventAcknowledgement -> {
                                mCtx.runOnUiThread {
                                }
                            }
                            is ActionWebView.ActionOpenTab -> {
                                mCtx.viewModel.moshi.adapter(Any::class.java).fromJson(it.json)
                            }
                            is ActionWebView.ActionNavigation -> {
                            }
                            is ActionWebView.ActionPageType -> {
                                mCtx.runOnUiThread {
                                    // Passes the reported page type and this web view on to
                                    // changePageType.
                                    changePageType(mCtx, it.pageType, false, binding.webView)
                                }
                            }
                            is ActionWebView.ActionShowVideo -> {
                                // An empty URL is ignored; otherwise it is passed to openVideo
                                // under the URL_VIDEO key.
                                if (it.url != "") {
                                    val bundle = Bundle()
                                    bundle.putString("URL_VIDEO", it.url)
                                    mCtx.runOnUiThread {
                                        mCtx.openVideo(bundle)
                                    }
                                }
                            }
                            is ActionWebView.ActionUserAuthChange -> {
                                // Only the literal actions "login" and "logout" refresh prefs and
                                // data; any other value is ignored.
                                if (it.action == "login" || it.action == "logout") {
                                    mCtx.runOnUiThread {
                                        mCtx.viewModel.changePrefsAndData()
                                    }
                                }
                            }
                            is ActionWebView.ActionPageInfo -> {
                                // Malformed JSON throws and is logged by the catch. A JSON null
                                // gives null, which setupToolbar replaces with defaultInfoPage.
                                infoPage =
                                    mCtx.viewModel.moshi.adapter(InfoPageEntity::class.java)
                                        .fromJson(it.info)
                                Timber.i("ActionPageInfo   $infoPage")

                                mCtx.runOnUiThread {
                                    setupToolbar()
                                }
                            }
                            is ActionWebView.ActionGoBack -> {
                                // Only the visible instance handles a back request from the page.
                                if (!this.isHidden) mCtx.runOnUiThread {
                                    executeOnBackPressed()
                                }
                            }
                            else -> {}
                        }
                        } catch (e: Exception) {
                            Timber.e(e, "PelbetroFullScreenWebViewFrag webviewBus event handling ${e.message}")
                        }
                    },
                    {
                        // After an error the stream is finished, and events are lost until the
                        // next onResume subscribes again.
                        Timber.e("PelbetroFullScreenWebViewFrag CustomWebView.BusCustomWebView.webviewBus ${it.message}")
                    }
                )
        )
        Timber.i("#### stateDisposable ${stateDisposable.size()}")

        if (comingScreen == "PELBETRO_FULL_WEBVIEW_LOGIN") {
            // Reloading when the user is already logged in makes the login page reflect a session
            // that began elsewhere.
            if (PelbetroStoreApplication.prefs.isLogged) {
                binding.webView.reload()
            }
        }

        if (!isHidden) {
            // In the logout scope, a visible fragment marks the pop-up as open, swaps the web view
            // for the animated loading layout, and logs when the page sits on the mapped LOGOUT
            // URL.
            if (comingScreen == "PELBETRO_FULL_WEBVIEW_LOGOUT") {
                PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_LOGOUT", true)
                Timber.d("View hide ${binding.webView} ${binding.webView.id}")
                binding.webView.visibility = View.GONE
                Timber.d("View show ${binding.loadingLayout} ${binding.loadingLayout.id}")
                binding.loadingLayout.visibility = View.VISIBLE

                val drawable = binding.animatedImage.drawable
                drawable.startAnimatable()

                if (binding.webView != null && binding.webView.url == PelbetroStoreApplication.prefs.getMappedUrl("", "LOGOUT")) {
                    mCtx.sendLog(
                        PelbetroLogWebviewObj(
                            0,
                            "PelbetroFullScreenWebViewFrag comingScreen == PELBETRO_FULL_WEBVIEW_LOGOUT url ${binding.webView.url}"
                        ),
                        "NetworkErrorWebview", "", true
                    )
                }
            }

            // Asks the activity to rebuild its options menu and reopens the modal if it was open
            // when the fragment left.
            mCtx.invalidateOptionsMenu()
            if (modalPdpOpen) {
                mCtx.openModalPDP(modalPdpOpen)
            }
        }
    }

    override fun setupToolbar() {
        // Does nothing while hidden. Otherwise the toolbar is built from infoPage or the default,
        // the FAB and logo get empty click listeners that replace earlier ones, and the navigation
        // icon routes to executeOnBackPressed.
        if (!isHidden) {
            if (comingScreen == "PELBETRO_FULL_WEBVIEW_LOGOUT") {
                PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_LOGOUT", true)
            }
            constructToolbarWithPageInfo(
                mCtx,
                mCtx.viewModel,
                infoPage ?: defaultInfoPage,
                binding.webView,
                true,
                false,
                false,
                false,
                null,
                null,
                null
            )

            mCtx.binding.fabBadge.setOnClickListener {
            }
            mCtx.binding.imgLogo.setOnClickListener {
            }
            mCtx.binding.toolbar.setNavigationOnClickListener {
                executeOnBackPressed()
            }
        }
    }

    override fun executeOnBackPressed() {
        // Web view history is cleared before onBackPressed runs.
        bindingAction {
            binding.webView.clearHistory()
        }
        onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the web view's current URL rather than the url field, together with scope, flag
        // and web view state. The title is not written, so after recreation it starts empty until
        // ActionTitleUrlPage fills it.
        if (binding.webView != null) {

            outState.putString("URL_IN_USE", binding.webView.url)
            outState.putString("COMING_SCREEN", comingScreen)
            outState.putBoolean("NO_CLOSE_BUTTON", noCloseButton)
            webViewState = Bundle()
            binding.webView.saveState(webViewState!!)
            outState.putBundle("WEB_VIEW_STATE", webViewState)
        }

        super.onSaveInstanceState(outState)
    }


    companion object {
        fun newInstance(
            context: FragmentActivity,
            scope: String?,
            urlInUse: String?,
            title: String?
        ): PelbetroFullScreenWebViewFrag {
            // scope becomes comingScreen, and the close flag is always true. Null urlInUse, title
            // or scope makes onCreate throw on a fresh start.
            val args = Bundle()
            args.putString("URL_IN_USE", urlInUse)
            args.putString("TITLE_IN_USE_FRAG_GLOBAL", title)
            args.putString("COMING_SCREEN", scope)
            args.putBoolean("NO_CLOSE_BUTTON", true)
            val fragment = PelbetroFullScreenWebViewFrag()
            fragment.arguments = args
            return fragment
        }
    }
}
