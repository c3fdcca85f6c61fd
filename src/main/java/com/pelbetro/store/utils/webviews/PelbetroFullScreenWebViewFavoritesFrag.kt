/*
 * Shows the favorites page in a full-screen web view hosted by MainActivity and drives the
 * activity's toolbar from page data the web view sends. onCreate fixes url, comingScreen and
 * noCloseButton from saved state or arguments before calling super. onViewCreated then sets up the
 * web view and loads the page. Each onResume rebuilds the toolbar, reloads when the
 * FAVORITES_NEED_UPDATE preference asks for it, and subscribes to the web view event bus through
 * stateDisposable. onSaveInstanceState writes the keys that onCreate and onViewCreated read back,
 * and mCtx, set in onCreate, is used by every later callback.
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
import com.pelbetro.store.databinding.DialogWebviewFullscreenFavoritesFragBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView

import timber.log.Timber

@SuppressLint("ValidFragment")
class PelbetroFullScreenWebViewFavoritesFrag :
    BaseFragmentWithoutViewStates<PelbetroFullScreenWebViewFragSeacrhViewModel, DialogWebviewFullscreenFavoritesFragBinding>(
        PelbetroFullScreenWebViewFragSeacrhViewModel::class.java
    ), SwipeRefreshLayout.OnRefreshListener, OnBackPressedListener, BaseToolbar {


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogWebviewFullscreenFavoritesFragBinding.inflate(inflater, container, false)
    }

    /**
     * Set in onCreate from the saved URL_IN_USE or the argument of that name; when neither exists
     * it falls back to the mapped FAVORITES URL. It is only used for the first load in
     * onViewCreated.
     */
    lateinit var url: String
    /**
     * The default is replaced in onCreate; on the arguments path a missing bundle or COMING_SCREEN
     * key makes the !! operators throw. The value is handed to initView.
     */
    var comingScreen = "PELBETRO_FULL_WEBVIEW_SEARCH"
    var noCloseButton = false
    private lateinit var webViewState: Bundle

    /**
     * Holds the last open state from ActionOpenModalPDP, so onResume can reopen the modal after
     * the fragment comes back.
     */
    private var modalPdpOpen: Boolean = false
    internal var pageInfo: InfoPageEntity? = null
    /**
     * setupToolbar uses this when no page info has arrived yet or when parsing it failed and
     * pageInfo became null.
     */
    private val defaultPageInfo : InfoPageEntity = InfoPageEntity(
        HeaderEntity(false, null, true, true, false),"","", false)


    companion object {}


    override fun getUrlWebview() = binding.webView.url


    override fun setupToolbar() {
        Timber.i("#### setupToolbar Favorites")
        // While the fragment is hidden it leaves the activity's toolbar untouched.
        if (!isHidden) {
            constructToolbarWithPageInfo(
                mCtx,
                mCtx.viewModel,
                pageInfo ?: defaultPageInfo,
                binding.webView,
                binding.webView.canGoBack(),
                false,
                false,
                false,
                null,
                null,
                null
            )

            // Empty listeners make taps on the badge and logo do nothing here, and the navigation
            // icon goes through this fragment's onBackPressed.
            mCtx.binding.fabBadge.setOnClickListener { }
            mCtx.binding.imgLogo.setOnClickListener { }
            mCtx.binding.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate and before any other callback reads it; a host that isn't
        // MainActivity throws ClassCastException here.
        mCtx = context as MainActivity
        (context as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Saved state takes priority over arguments, and its keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("URL_IN_USE") ?: with(PelbetroStoreApplication.prefs) {
                getMappedUrl("https://www.store.example/ww/en/favorites", "FAVORITES")
            }
            savedInstanceState.getString("TITLE_SEARCH_USE")
            savedInstanceState.getString("COMING_SCREEN")?.let {
                comingScreen = it
            }
            noCloseButton = savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
        } else {
            val args = arguments
            url = args?.getString("URL_IN_USE") ?: with(PelbetroStoreApplication.prefs) {
                getMappedUrl("https://www.store.example/ww/en/favorites", "FAVORITES")
            }
            args?.getString("TITLE_SEARCH_USE")
            comingScreen = args!!.getString("COMING_SCREEN")!!
            noCloseButton = args.getBoolean("NO_CLOSE_BUTTON")
        }
        // The fields are filled before super.onCreate runs.
        super.onCreate(savedInstanceState)
        viewModel
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    override fun onPause() {
        super.onPause()
        // On pause it turns off the partner FAB, removes the custom options menu and resets the
        // POP_UP_OPENNED_SEARCH flag.
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, "PelbetroFullScreenWebViewFavoritesFrag")
        mCtx.removeOptionsMenuCustom()


        with(PelbetroStoreApplication.prefs) {
            setBoolean("POP_UP_OPENNED_SEARCH", false)
        }
    }

    override fun onRefresh() {
        if (binding.webView != null) {
            binding.webView.reload()
            // The spinner is cleared on the main looper after a fixed 500 ms, not when the reload
            // finishes.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.swipeRefresh.isRefreshing = false
            }, 500)

        } else onBackPressed()
    }

    override fun onResume() {
        Timber.i("#### stateDisposable " + stateDisposable.size())
        Timber.i("#### stateDisposable " + stateDisposable.size())
        super.onResume()
        setupToolbar()

        // An absent FAVORITES_NEED_UPDATE key counts as true, so the page reloads on resume. This
        // class only reads the flag.
        if(with(PelbetroStoreApplication.prefs){
                sharedPreferences.getBoolean("FAVORITES_NEED_UPDATE", true)
            }){
            onRefresh()
        }


        // A new subscription is added on every resume, and each action is handled by its own
        // branch below.
        stateDisposable.add(CustomWebView.BusCustomWebView.webviewBus
            .subscribe({

                when(it){

                    is ActionWebView.ActionOpenModalPDP -> {
                        // Modal events are ignored while hidden, so modalPdpOpen keeps its earlier
                        // value.
                        if(!isHidden) {
                            modalPdpOpen = it.isOpen
                            mCtx.openModalPDP(it.isOpen)
                        }
                    }


                    is ActionWebView.ActionTitleUrlPage -> {
                        // Only title events from the favorites screen rebuild the toolbar and
                        // add a PRODUCT entry to the navigation trail.
                        if(it.comingScreen == "PELBETRO_FULL_WEBVIEW_FAVORITES") {
                            if(!isHidden) {
                                binding.webView.title!!
                                setupToolbar()


                        // Records the current web view URL together with the bottom navigation's
                        // selected item id, as a string, in the activity's trail.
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

                   }


                    is ActionWebView.ActionCloseViewFilterEmpty ->{
                        // Closing is posted to the UI thread and goes through the activity's back
                        // handling, not this fragment's.
                        mCtx.runOnUiThread {

                            mCtx.onBackPressed()
                        }
                    }

                    is ActionWebView.ActionShowVideo -> {

                        // A video event with an empty URL opens nothing.
                        if (it.url != "") {
                            val bundle = Bundle()
                            bundle.putString("URL_VIDEO", it.url)
                            mCtx.runOnUiThread {
                                mCtx.openVideo(bundle)
                            }
                        }
                    }


                    is ActionWebView.ActionPageInfo -> {
                        // Parses the JSON with the activity's Moshi. Any exception leaves pageInfo
                        // null, so the toolbar that is rebuilt next uses defaultPageInfo.
                        pageInfo = try {
                            mCtx.viewModel.moshi.adapter(InfoPageEntity::class.java).fromJson(it.info)
                        } catch (e: Exception) {
                            Timber.e(e, "ActionPageInfo")
                            null
                        }

                        Timber.i("ActionPageInfo   $pageInfo")
                        mCtx.runOnUiThread {
                            setupToolbar()
                        }
                    }

                    is ActionWebView.ActionGoBack ->{
                        if(!isHidden) {
                            mCtx.runOnUiThread {
                                onBackPressed()
                            }
                        }
                    }
                    else -> {}

                }
            }, {
                Timber.e(it, "CustomWebView.BusCustomWebView.webviewBus ")
            }))



        // Exceptions from setting the color and listener are caught and dropped, so resume goes on
        // regardless.
        if(!isHidden) {
            try {
                with(binding.swipeRefresh) {
                    setColorSchemeColors(ContextCompat.getColor(context, R.color.exceed_red))
                    setOnRefreshListener(this@PelbetroFullScreenWebViewFavoritesFrag)
                }
            } catch (e: Exception) {
            }

            // Replays the stored modal state, for example true after a modal was open when the
            // user left.
            if (modalPdpOpen)
                mCtx.openModalPDP(modalPdpOpen)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore, the page is loaded from the stored FAVORITES URL together with the saved web
        // view state, not from url.
        if (savedInstanceState != null) {
            binding.webView.initView(
                comingScreen,
                mCtx.binding.progressBar,
                mCtx.binding.fabBadge,
                mCtx.binding.imgLogo)
            binding.webView.loadPage(
                PelbetroStoreApplication.prefs.getMappedUrl("https://www.store.example/ww/en/favorites", "FAVORITES"),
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
            binding.webView.loadPage(
                url,
                true,
                null
            )
        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * Steps back in web view history when possible, then calls super.onBackPressed either way and
     * reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView!!.goBack()

        }
        super.onBackPressed()
        return true
    }


    /**
     * URL_IN_USE can be null when nothing is loaded, and onCreate then falls back to the mapped
     * FAVORITES URL. WEB_VIEW_STATE is filled by saveState into a new bundle and is read back in
     * onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("URL_IN_USE", binding.webView.url)
        outState.putString("COMING_SCREEN", comingScreen)
        outState.putBoolean("NO_CLOSE_BUTTON", noCloseButton)
        webViewState = Bundle()
        binding.webView.saveState(webViewState)
        outState.putBundle("WEB_VIEW_STATE", webViewState)
        super.onSaveInstanceState(outState)

    }

}
