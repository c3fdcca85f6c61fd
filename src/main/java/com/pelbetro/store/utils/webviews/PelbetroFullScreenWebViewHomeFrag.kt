/*
 * Hosts a full-screen WebView inside MainActivity and connects the page's events to the activity's
 * toolbar, navigation and modals. onCreate takes the URL, the screen tag and the close-button flag
 * from the arguments, or from saved state after recreation. onViewCreated initializes the WebView
 * with the activity's progress bar, badge and logo, then loads a page. Each onResume subscribes to
 * the shared WebView event bus and routes actions to the activity; onPause clears that
 * subscription and onDestroy disposes it. The flag modalPdpOpen is written by bus events and read
 * by setupToolbar, so an open modal is reopened when the toolbar is refreshed.
 */
package com.pelbetro.store.utils.webviews

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.DialogWebviewFullscreenFragBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView
import timber.log.Timber

@SuppressLint("ValidFragment")
class PelbetroFullScreenWebViewHomeFrag() :
    BaseFragmentWithoutViewStates<PelbetroFullScreenWebViewFragSeacrhViewModel, DialogWebviewFullscreenFragBinding>(
        PelbetroFullScreenWebViewFragSeacrhViewModel::class.java
    ), OnBackPressedListener, BaseToolbar {


    /**
     * Filled in onSaveInstanceState and stored under "WEB_VIEW_STATE"; on restore, onViewCreated
     * reads that bundle from savedInstanceState, not from this field.
     */
    private var webViewState: Bundle? = null

    /**
     * Read in onCreate and written back in onSaveInstanceState, so it survives recreation.
     */
    private var noCloseButton: Boolean = false

    /**
     * Assigned in both branches of onCreate; onViewCreated reads it on first creation, so it must
     * be set before the view exists.
     */
    private lateinit var url: String

    /**
     * Null until an ActionPageInfo event arrives while the fragment is visible, and also null if
     * Moshi parses the JSON to null.
     */
    internal var pageInfo: InfoPageEntity? = null

    /**
     * Mirrors the last modal state reported while the fragment was shown, so setupToolbar can
     * reopen the modal.
     */
    var modalPdpOpen = false
    internal val defaultPageInfo =
        InfoPageEntity(header = HeaderEntity(false, null, true, true, false), "", "", false)

    /**
     * This default equals the tag that ActionTitleUrlPage events are compared against, so only
     * title events carrying this tag refresh the toolbar and record a screen.
     */
    private var comingScreen: String = "PELBETRO_FULL_WEBVIEW_HOME"


    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // On recreation, values come from the saved bundle. A missing URL falls back to the
        // homepage URL, and missing strings become empty.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("URL_IN_USE") ?:
                    PelbetroStoreApplication.prefs.getHomepageUrl()
            comingScreen = savedInstanceState.getString("COMING_SCREEN") ?: ""
            noCloseButton = savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
        } else {
            // On first creation, missing arguments or a missing URL_IN_USE, TITLE_NEW_USE or
            // COMING_SCREEN throws NullPointerException through the !! operators.
            val argUrl = arguments!!
            url = argUrl.getString("URL_IN_USE")!!
            val title = argUrl.getString("TITLE_NEW_USE")!!
            comingScreen = argUrl.getString("COMING_SCREEN")!!
            noCloseButton = argUrl.getBoolean("NO_CLOSE_BUTTON")
        }
        super.onCreate(savedInstanceState)


        // Set here so that onViewCreated, onResume and onPause, which run later, can reach the
        // activity.
        mCtx = context as MainActivity
    }

    override fun onPause() {
        super.onPause()
        // The partner FAB is disabled with this class name as the source. Clearing the disposables
        // stops bus events while paused, and unlike dispose it lets onResume add a new
        // subscription.
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, "PelbetroFullScreenWebViewHomeFrag")
        mCtx.removeOptionsMenuCustom()
        stateDisposable.clear()
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val dataBinding = DataBindingUtil.inflate<DialogWebviewFullscreenFragBinding>(
            inflater,
            R.layout.dialog_webview_fullscreen_frag, container,
            false
        )

        return dataBinding
    }

    /**
     * The boolean result of onBackPressed is discarded here.
     */
    override fun executeOnBackPressed() {
        onBackPressed()

    }

    override fun getUrlWebview(): String? {
        return binding.webView.url
    }
    /**
     * Refreshes the toolbar before running the listener's default back behavior, then always
     * reports the back press as consumed.
     */
    override fun onBackPressed(): Boolean {
        bindingAction { setupToolbar() }

        super<OnBackPressedListener>.onBackPressed()
        return true
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the WebView's current URL, which can differ from the url field; if it is null,
        // onCreate falls back to the homepage URL.
        outState.putString("URL_IN_USE", binding.webView.url)
        outState.putString("COMING_SCREEN", comingScreen)
        outState.putBoolean("NO_CLOSE_BUTTON", noCloseButton)

        // The WebView's own history and state are nested as a separate bundle so that
        // onViewCreated can pass them to loadPage.
        webViewState = Bundle()
        binding.webView.saveState(webViewState!!)
        outState.putBundle("WEB_VIEW_STATE", webViewState)
        super.onSaveInstanceState(outState)
    }

    fun loadPage(
        url: String,
        loadCache: Boolean,
        bundle: Bundle? = null
    ) {
        Timber.i("loadPage $url")
        // Always asks the WebView to update its URL in use; when bundle is not null, it carries
        // the saved WebView state.
        binding.webView.loadPage(
            url = url,
            updateTheUrlInUse = true,
            state = bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // Both branches initialize the WebView the same way and differ only in what they load.
            binding.webView.initView(
                comingScreen,
                mCtx.binding.progressBar,
                (activity as MainActivity).binding.fabBadge,
                (activity as MainActivity).binding.imgLogo
            )
            // After recreation, the homepage URL is loaded together with the saved WebView state,
            // not the URL restored in onCreate.
            loadPage(
                PelbetroStoreApplication.prefs.getHomepageUrl(),
                true,
                savedInstanceState.getBundle("WEB_VIEW_STATE")
            )

        } else {
            binding.webView.initView(
                comingScreen,
                mCtx.binding.progressBar,
                (activity as MainActivity).binding.fabBadge,
                (activity as MainActivity).binding.imgLogo
            )
            // On first creation, the argument URL is loaded with no saved state.
            loadPage(
                url = url,
                loadCache = true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose ends the CompositeDisposable for good; in RxJava, any disposable added to it
        // later is disposed immediately.
        viewModel.onCleared()
        stateDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The options menu is rebuilt only while this fragment is shown.
        if (!this.isHidden)
            (activity as MainActivity).invalidateOptionsMenu()

        // Because onPause clears the subscription, each resume leaves one live subscription. The
        // bus is shared, which is why the handlers below check isHidden, isVisible or the screen
        // tag.
        stateDisposable.add(
            CustomWebView.BusCustomWebView.webviewBus
                .subscribe({
                    // Exceptions thrown while handling a single event are caught and logged here,
                    // so the subscription stays alive; errors from the stream itself go to the
                    // second lambda, which ends it.
                    try {
                    when (it) {
                        is ActionWebView.ActionNavigation -> {
                            // Events with null JSON are ignored; otherwise the activity converts
                            // the JSON to a navigation target and checks login before navigating.
                            if (it.json != null) {
                                mCtx.actionNavigationAndVerifyLogin(
                                    mCtx,
                                    mCtx.viewModel.convertJson.convertJsonNavigation(it.json)
                                )
                            }
                        }
                        is ActionWebView.ActionOpenModalPDP -> {
                            // A hidden instance ignores this event, so it does not change the
                            // modal or its own flag.
                            if (!this.isHidden) {
                                modalPdpOpen = it.isOpen
                                mCtx.openModalPDP(it.isOpen)
                            }
                        }
                        is ActionWebView.ActionTitleUrlPage -> {
                            if (it.comingScreen == "PELBETRO_FULL_WEBVIEW_HOME" && !this.isHidden) {
                                val title = binding.webView.title!!
                                setupToolbar()

                                // Records a PRODUCT screen with the WebView's current URL and the
                                // selected bottom-navigation item id as a string.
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
                        }
                        is ActionWebView.ActionPageType -> {
                            // Posted to the activity's UI thread because changePageType works with
                            // the WebView.
                            mCtx.runOnUiThread {
                                changePageType(mCtx, it.pageType, false, binding.webView)
                            }

                        }
                        is ActionWebView.ActionShowVideo -> {
                            // An empty video URL is ignored; otherwise the URL is passed to the
                            // activity in a bundle under "URL_VIDEO".
                            if (it.url != "") {
                                val bundle = Bundle()
                                bundle.putString("URL_VIDEO", it.url)
                                mCtx.runOnUiThread {
                                    mCtx.openVideo(bundle)
                                }
                            }
                        }
                        is ActionWebView.ActionPageInfo -> {
                            // isVisible also requires the fragment to be added and its view to be
                            // attached, which is stricter than the isHidden checks above.
                            if (isVisible) {
                                // Malformed JSON throws here and is caught by the surrounding try,
                                // leaving pageInfo unchanged.
                                pageInfo = mCtx.viewModel.moshi.adapter(
                                    InfoPageEntity::class.java
                                ).fromJson(it.info)
                                Timber.i("ActionPageInfo   ${pageInfo}")

                                mCtx.runOnUiThread {
                                    setupToolbar()
                                }
                            }


                        }
                        is ActionWebView.ActionGoBack -> {
                            // A back request from the page follows the same path as a system back
                            // press.
                            mCtx.runOnUiThread {
                                onBackPressed()
                            }
                        }
                        else -> {}
                    }
                    } catch (e: Exception) {
                        Timber.e("CustomWebView.BusCustomWebView.webviewBus $e")
                    }
                }, { throwable ->
                    Timber.e("CustomWebView.BusCustomWebView.webviewBus $throwable")
                })
        )
        setupToolbar()
    }

    override fun setupToolbar() {

        if (!isHidden) {
            // Sets the RUN_TOOLBAR_SETUP preference flag before the menu is rebuilt.
            PelbetroStoreApplication.prefs.setBoolean("RUN_TOOLBAR_SETUP", true)
            mCtx.runOnUiThread {
                mCtx.invalidateOptionsMenu()
            }
            // Reopens the product modal if the last event left it open, so that state is restored
            // when the fragment is shown again.
            if (modalPdpOpen) mCtx.openModalPDP(modalPdpOpen)


        }
    }

}
