/*
 * Full-screen web view fragment for search that reacts to events from the shared CustomWebView
 * bus. onCreate reads url, comingScreen and noCloseButton from saved state or arguments, and
 * onViewCreated initialises the web view and loads either that url or the homepage with saved web
 * view state. Each onResume adds a bus subscription to stateDisposable whose handlers mostly post
 * SearchFragWebViewTask or TaggedRunnable instances, keyed by integer codes, to the UI thread. The
 * POP_UP_OPENNED_SEARCH pref is set true in setupToolbar and onResume while visible and false in
 * onPause.
 */
package com.pelbetro.store.utils.webviews

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.DialogWebviewFullscreenSearchFragBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.social.profile.TaggedRunnable
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView

import timber.log.Timber

@SuppressLint("ValidFragment")
class PelbetroFullScreenWebViewSearchFrag :
    BaseFragmentWithoutViewStates<PelbetroFullScreenWebViewFragSeacrhViewModel, DialogWebviewFullscreenSearchFragBinding>(
        PelbetroFullScreenWebViewFragSeacrhViewModel::class.java),
    SwipeRefreshLayout.OnRefreshListener, OnBackPressedListener, BaseToolbar {

    /**
     * Filled in onSaveInstanceState and stored under WEB_VIEW_STATE. onViewCreated reads the state
     * back from the saved Bundle, not from this field.
     */
    var webViewState: Bundle? = null
    override fun getUrlWebview(): String? {
        return binding.webView.url
    }

    /**
     * On a restore it is set only if URL_IN_USE was saved. The restore path in onViewCreated loads
     * the homepage URL instead, so that path does not read it.
     */
    lateinit var url: String

    var noCloseButton: Boolean = false
    /**
     * Last isOpen value from ActionOpenModalPDP while visible. onResume passes it back to
     * openModalPDP so an open modal is restored after a pause.
     */
    var pdpOpen = false

    /**
     * Posts task code 6, then runs the interface's default handling. It always returns true, so
     * the press always counts as handled.
     */
    override fun onBackPressed(): Boolean {
        bindingAction(SearchFragWebViewTask(this, 6))
        super<OnBackPressedListener>.onBackPressed()
        return true
    }

    /**
     * Fallback page info for the toolbar when no ActionPageInfo has been parsed.
     */
    val defaultPageInfo =
        InfoPageEntity(HeaderEntity(false, null, true, true, false), "", "", false)
    /**
     * Set from ActionPageInfo JSON. It is null before the first event and after a parse failure.
     */
    var pageInfo: InfoPageEntity? = null
    /**
     * Passed to initView. An ActionTitleUrlPage only rebuilds the toolbar when its comingScreen
     * equals this default literal.
     */
    var comingScreen: String = "PELBETRO_FULL_WEBVIEW_SEARCH"

    /**
     * Does nothing while hidden. Otherwise it marks the search popup open and posts task code 0 to
     * the UI thread.
     */
    override fun setupToolbar() {
        if (!isHidden) {
            (context as MainActivity).invalidateOptionsMenu()
            PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_SEARCH", true)
            mCtx.runOnUiThread(
                SearchFragWebViewTask(
                    this,
                    0
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mCtx must be set before super.onCreate and before any later lifecycle method uses it.
        // The cast throws if the host is not a MainActivity.
        mCtx = context as MainActivity
        (context as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Saved state takes priority over arguments. Each string is copied only if its key is
        // present, so a missing URL_IN_USE leaves url uninitialised.
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("URL_IN_USE") != null)
                url = savedInstanceState.getString("URL_IN_USE")!!
            if (savedInstanceState.getString("TITLE_SEARCH_USE") != null)
                savedInstanceState.getString("TITLE_SEARCH_USE")!!
            if (savedInstanceState.getString("COMING_SCREEN") != null)
                comingScreen = savedInstanceState.getString("COMING_SCREEN")!!
            savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
            noCloseButton = savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
        } else {
            // A fresh creation requires arguments containing URL_IN_USE, TITLE_SEARCH_USE and
            // COMING_SCREEN; any missing value throws at the !! operator.
            arguments!!.let { bundle ->
                url = bundle.getString("URL_IN_USE")!!
                bundle.getString("TITLE_SEARCH_USE")!!
                comingScreen = bundle.getString("COMING_SCREEN")!!
                noCloseButton = bundle.getBoolean("NO_CLOSE_BUTTON")
            }
        }
        super.onCreate(savedInstanceState)
        viewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        // The task is posted after super.onDestroy, and viewModel.onCleared is then called
        // directly from here.
        bindingAction(SearchFragWebViewTask(this, 1))
        viewModel.onCleared()
    }

    override fun onPause() {
        super.onPause()
        // Hides the partner FAB by publishing ChangeFabPartner(false, tag), then removes the
        // custom menu and clears the popup flag.
        mCtx.enableFabPartner.value =
            MainActivity.ChangeFabPartner(
                false,
                "PelbetroFullScreenWebViewSearchFrag"
            )
        mCtx.removeOptionsMenuCustom()
        PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_SEARCH", false)
    }

    override fun onRefresh() {
        if (binding.webView != null) {
            binding.webView.reload()
            // The spinner is stopped by task code 5 after a fixed 500 ms, whether or not the
            // reload has finished.
            Handler(Looper.getMainLooper()).postDelayed(
                SearchFragWebViewTask(this,
                    5)
                , 500)
        } else {
            onBackPressed()
        }
    }

    override fun onResume() {
        // Each onResume adds one more subscription, and the size logged before and after shows the
        // disposable count growing.
        Timber.i("#### stateDisposable ${stateDisposable.size()}")
        stateDisposable.add(
            CustomWebView.BusCustomWebView.webviewBus.subscribe(
                {
                    when (it) {
                        is ActionWebView.ActionOpenModalPDP -> {
                            // Events are ignored while hidden, so pdpOpen keeps the last value
                            // seen while visible.
                            if (!isHidden) {
                                pdpOpen = it.isOpen
                                mCtx.openModalPDP(it.isOpen)
                                mCtx.runOnUiThread(
                                    TaggedRunnable(
                                        14,
                                        this,
                                        it
                                    )
                                )
                            }
                        }
                        is ActionWebView.ActionNavigation -> {
                            // Events without JSON are dropped; otherwise the JSON is converted and
                            // routed through the activity's login-aware navigation.
                            if (it.json != null) {
                                mCtx.actionNavigationAndVerifyLogin(
                                    mCtx,
                                    mCtx.viewModel.convertJson.convertJsonNavigation(
                                        it.json
                                    ),
                                )
                            }
                        }
                        is ActionWebView.ActionTitleUrlPage -> {
                            // The toolbar is rebuilt only for events from this screen while
                            // visible, but the PRODUCT trail entry below is added for every title
                            // event.
                            if (it.comingScreen == "PELBETRO_FULL_WEBVIEW_SEARCH" && !isHidden) {
                                binding.webView.title!!
                                setupToolbar()
                            }
                            // Records the current web view URL, with the selected bottom
                            // navigation item id as a string.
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
                        is ActionWebView.ActionCloseViewFilterEmpty -> {
                            mCtx.runOnUiThread(
                                SearchFragWebViewTask(
                                    this,
                                    2
                                )
                            )
                        }
                        is ActionWebView.ActionPageType -> {
                            //nao vai acontecer aqui
                        }
                        is ActionWebView.ActionShowVideo -> {
                            // An empty URL is ignored. Otherwise the URL travels in a Bundle under
                            // URL_VIDEO to TaggedRunnable code 15.
                            if (it.url != "") {
                                val bundle = Bundle()
                                bundle.putString("URL_VIDEO", it.url)
                                mCtx.runOnUiThread(
                                    TaggedRunnable(
                                        15,
                                        this,
                                        bundle
                                    )
                                )
                            }
                        }
                        is ActionWebView.ActionPageInfo -> {
                            // A parse exception is logged and leaves pageInfo null. Task code 3 is
                            // posted in every case, so it must cope with a null pageInfo.
                            pageInfo = try {
                                mCtx.viewModel.moshi.adapter(
                                    InfoPageEntity::class.java
                                ).fromJson(it.info)
                            } catch (e: Exception) {
                                Timber.e(e, "ActionPageInfo")
                                null
                            }
                            Timber.i("ActionPageInfo   $pageInfo")
                            mCtx.runOnUiThread(
                                SearchFragWebViewTask(
                                    this,
                                    3
                                )
                            )
                        }
                        is ActionWebView.ActionGoBack -> {
                            // Go-back requests from the page are handed to task code 4 on the UI
                            // thread.
                            mCtx.runOnUiThread(
                                SearchFragWebViewTask(
                                    this,
                                    4
                                )
                            )
                        }
                        else -> {}
                    }
                },
                { OnResumeErrorLogger(it) }
            )
        )
        Timber.i("#### stateDisposable ${stateDisposable.size()}")
        super.onResume()
        // Runs after super.onResume, and only while visible. Any exception from the swipe setup is
        // swallowed, so the refresh colour or listener may silently stay unset.
        if (!isHidden) {
            PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_SEARCH", true)
            try {
                binding.swipeRefresh.setColorSchemeColors(
                    ContextCompat.getColor(
                        binding.swipeRefresh.context,
                        R.color.exceed_red
                    )
                )
                binding.swipeRefresh.setOnRefreshListener(this)
            } catch (e: Exception) {
            }
            // Re-sends only an open modal; a closed state is not re-sent here.
            if (pdpOpen) {
                mCtx.openModalPDP(pdpOpen)
            }
        }
    }

    /**
     * The key set matches what onCreate reads back, apart from TITLE_SEARCH_USE, which is not
     * saved. The web view's own state goes into a nested Bundle under WEB_VIEW_STATE.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("URL_IN_USE", binding.webView.url)
        outState.putString("COMING_SCREEN", comingScreen)
        outState.putBoolean("NO_CLOSE_BUTTON", noCloseButton)
        webViewState = Bundle()
        binding.webView.saveState(webViewState!!)
        outState.putBundle("WEB_VIEW_STATE", webViewState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the page comes from prefs.getHomepageUrl() plus the saved web view state, not
        // from url. initView must precede loadPage on both paths.
        if (savedInstanceState != null) {
            binding.webView.initView(
                comingScreen,
                mCtx.binding.progressBar,
                mCtx.binding.fabBadge,
                mCtx.binding.imgLogo
            )
            // Passes the nested WEB_VIEW_STATE Bundle so the web view can restore its own state.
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
            // A fresh view loads the url from the arguments, with no prior state.
            binding.webView.loadPage(url, true, null)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false; the fragment machinery adds the returned root to the container.
        return DialogWebviewFullscreenSearchFragBinding.inflate(
            inflater,
            container,
            false
        )
    }

    companion object {}

    /**
     * Callers of executeOnBackPressed get the same task posting as onBackPressed.
     */
    override fun executeOnBackPressed() {
        onBackPressed()
    }

}
