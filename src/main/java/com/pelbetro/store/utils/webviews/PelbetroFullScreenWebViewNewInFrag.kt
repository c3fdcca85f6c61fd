/*
 * Shows a web page full screen inside MainActivity and reacts to the actions its web view posts on
 * the shared CustomWebView bus. onCreate takes the URL, screen name and close-button flag from
 * saved state or from the arguments and sets mCtx, which every later callback uses. onViewCreated
 * wires the web view to the activity's progress bar, badge and logo and loads the page. onResume
 * subscribes to the bus and stores the subscription in stateDisposable. The pop-up flag in prefs
 * is set while the fragment is visible and cleared on pause and on leaving, and modalPdpOpen
 * carries the product modal state across resumes and toolbar rebuilds.
 */
package com.pelbetro.store.utils.webviews

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.DialogWebviewFullscreenFragBinding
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
class PelbetroFullScreenWebViewNewInFrag : BaseFragmentWithoutViewStates<PelbetroFullScreenWebViewFragSeacrhViewModel,
DialogWebviewFullscreenFragBinding>(PelbetroFullScreenWebViewFragSeacrhViewModel::class.java),
    OnBackPressedListener, BaseToolbar {

    /**
     * Filled only in onSaveInstanceState with the web view's saved state, which is stored under
     * "WEB_VIEW_STATE" and read back in onViewCreated.
     */
    private lateinit var viewState: Bundle
    private var noCloseButton=false
    private lateinit var url:String
    /**
     * Holds the last isOpen value from ActionOpenModalPDP received while visible. onResume and
     * both setupToolbar overloads pass it back to openModalPDP, so an open modal is reopened after
     * the fragment returns.
     */
    private var modalPdpOpen=false
    internal var pageInfo:InfoPageEntity?=null
    /**
     * Passed to initView and compared in the ActionTitleUrlPage branch. The default is kept unless
     * saved state or the arguments supply another value.
     */
    private var comingScreen="PELBETRO_FULL_WEBVIEW_NEW"

    companion object {}

    /**
     * Fallback page info, used when page info JSON fails to parse or yields null; setupToolbar()
     * also takes its title from this header.
     */
    internal val defaultPageInfo = InfoPageEntity(HeaderEntity(false, null, true, true, false), "", "", false)

    /**
     * With web history, goes back one page; on the first page, clears the pop-up flag and has the
     * activity reinitialize the intro fragment. In both cases super.onBackPressed runs next and
     * true is returned, so the press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        if (null != binding.webView) {
            if (!binding.webView.canGoBack()) {
                PelbetroStoreApplication.prefs.setPopUpOpennedNewIn(false)
                (context as MainActivity).managerFragments.reInitIntroFragment()
            } else {
                binding.webView.goBack()
            }
        }
        super.onBackPressed()
        return true
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogWebviewFullscreenFragBinding.inflate(inflater, container, false)
    }

    /**
     * Routes the external back request through the same history-or-leave logic.
     */
    override fun executeOnBackPressed() {
        onBackPressed()
    }

    override fun getUrlWebview(): String? {
        return binding.webView.url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Saved state takes precedence over the arguments, and each key is copied only if present,
        // so missing keys keep the field defaults.
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("URL_IN_USE") != null)
                url = savedInstanceState.getString("URL_IN_USE")!!
            if (savedInstanceState.getString("TITLE_NEW_USE") != null)
                savedInstanceState.getString("TITLE_NEW_USE")!!
            if (savedInstanceState.getString("COMING_SCREEN") != null)
                comingScreen = savedInstanceState.getString("COMING_SCREEN")!!
            if (savedInstanceState.getBoolean("NO_CLOSE_BUTTON") != null)
                noCloseButton = savedInstanceState.getBoolean("NO_CLOSE_BUTTON")!!
        } else {
            // A fresh start needs arguments holding URL_IN_USE and COMING_SCREEN; the !! operators
            // throw if either is absent.
            url = arguments!!.getString("URL_IN_USE")!!
            arguments!!.getString("TITLE_NEW_USE")!!
            comingScreen = arguments!!.getString("COMING_SCREEN")!!
            noCloseButton = arguments!!.getBoolean("NO_CLOSE_BUTTON")!!
        }
        super.onCreate(savedInstanceState)
        // mCtx is set here, after super.onCreate; onViewCreated, onResume and onPause all
        // dereference it, so they depend on this running first.
        mCtx = this.context as MainActivity
        viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed after the base class has finished its own teardown.
        bindingAction {
            binding.webView.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Turns the partner FAB off and removes the custom menu. The pop-up flag is cleared here
        // and set back to true by onResume only when the fragment is visible.
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, "PelbetroFullScreenWebViewNewInFrag")
        mCtx.removeOptionsMenuCustom()
        PelbetroStoreApplication.prefs.setPopUpOpennedNewIn(false)
    }

    override fun onResume() {
        // A new bus subscription is made on every resume, and the size logs before and after show
        // what stateDisposable holds.
        Timber.i("#### stateDisposable ${stateDisposable.size()}")
            // Reacts to the actions sent by the web view
            val disposable = CustomWebView.BusCustomWebView
                .webviewBus.subscribe({ result ->
                    when (result) {
                        is ActionWebView.ActionOpenModalPDP -> {
                            // Hidden instances ignore modal events, so only the visible fragment
                            // records the state and opens the modal.
                            if(!isHidden) {
                                Timber.i("### ActionOpenModalPDP " + result.isOpen)
                                modalPdpOpen = result.isOpen
                                mCtx.openModalPDP(result.isOpen)
                            }
                        }

                        is ActionWebView.ActionNavigation -> {
                            // Navigation JSON is converted by the activity's converter and passed
                            // on with a login check. Events with null JSON are dropped.
                            if (result.json != null) {
                                mCtx.actionNavigationAndVerifyLogin(mCtx, mCtx.viewModel.convertJson
                                    .convertJsonNavigation(result.json!!))

                            }
                        }

                        is ActionWebView.ActionTitleUrlPage -> {

                            // Title events are handled only when tagged with this fragment's
                            // screen name and only while visible. They rebuild the default toolbar
                            // and add a PRODUCT entry to the navigation trail with the current URL
                            // and the selected bottom-tab id as a string.
                            if (result.comingScreen == "PELBETRO_FULL_WEBVIEW_NEW") {
                                if (null != binding.webView && !isHidden) {
                                    binding.webView.title!!
                                    setupToolbar()
                                    mCtx.addNewScreen(NavigationTrail.ScreenType.PRODUCT, null, null,
                                        null, null,
                                        binding.webView.url,
                                        null,
                                        mCtx.binding.bottomNavigation.selectedItemId.toString())
                                }
                            }
                        }
                        is ActionWebView.ActionPageType -> {
                            mCtx.runOnUiThread(TaggedRunnable(12, this, result))
                        }
                        is ActionWebView.ActionShowVideo -> {
                            // An empty video URL is skipped. Otherwise the URL goes into a bundle
                            // under "URL_VIDEO" and is handed to the UI thread with tag 13.
                            if (result.url != "") {
                                val bundle = Bundle()
                                bundle.putString("URL_VIDEO", result.url)
                                mCtx.runOnUiThread(TaggedRunnable(13, this, bundle))
                            }
                        }
                        is ActionWebView.ActionPageInfo -> {
                            // Any parse exception is logged and turned into null, and Moshi's
                            // fromJson can also return null. Either way, the UI-thread block below
                            // falls back to defaultPageInfo.
                            pageInfo = try {
                                mCtx.viewModel.moshi.adapter(InfoPageEntity::class.java)
                                    .fromJson(result.info)
                            } catch (e: Exception) {
                                Timber.e(e, "ActionPageInfo")
                                null
                            }
                            Timber.i("ActionPageInfo   $pageInfo")
                            mCtx.runOnUiThread {
                                if(pageInfo==null)
                                    setupToolbar(defaultPageInfo)
                                else
                                    setupToolbar(pageInfo!!)
                            }
                        }
                        is ActionWebView.ActionGoBack -> {
                            // A page-requested back uses the same logic as the hardware back, on
                            // the UI thread and only while visible.
                            if (!isHidden) mCtx.runOnUiThread { onBackPressed() }
                        }
                        else -> {}
                    }
                }, { t -> Timber.e(t, "CustomWebView.BusCustomWebView.webviewBus ") })
            stateDisposable.add(disposable)
        Timber.i("#### stateDisposable ${stateDisposable.size()}")
        super.onResume()
        // Once the base resume has run, a visible fragment marks the pop-up as open, refreshes the
        // options menu and restores the product modal.
        if (!isHidden) {
            PelbetroStoreApplication.prefs.setPopUpOpennedNewIn(true)
            (activity as MainActivity).invalidateOptionsMenu()
            if (modalPdpOpen)
                mCtx.openModalPDP(modalPdpOpen)
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        // The first three keys are read by onCreate on restore, and the web view state bundle by
        // onViewCreated.
        outState.putString("URL_IN_USE", binding.webView.url)
        outState.putString("COMING_SCREEN", comingScreen)
        outState.putBoolean("NO_CLOSE_BUTTON", noCloseButton)
        viewState = Bundle()
        binding.webView.saveState(viewState)
        outState.putBundle("WEB_VIEW_STATE", viewState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore, the homepage URL from prefs is loaded together with the saved web view state
        // instead of the stored URL. A fresh start loads url with no state bundle. initView is the
        // same in both paths.
        if (savedInstanceState != null) {
            binding.webView.initView(comingScreen, mCtx.binding.progressBar,
                mCtx.binding.fabBadge, mCtx.binding.imgLogo)
            val token = PelbetroStoreApplication.prefs.getHomepageUrl()
            val bundle = savedInstanceState.getBundle("WEB_VIEW_STATE")
            binding.webView.loadPage(token, true, bundle)
        } else {
            binding.webView.initView(comingScreen, mCtx.binding.progressBar,
                mCtx.binding.fabBadge, mCtx.binding.imgLogo)
            binding.webView.loadPage(url, true, null)
        }
    }
    /**
     * Builds the default toolbar on the UI thread, only while visible, with the title from
     * defaultPageInfo's header or "" when it is null.
     */
    override fun setupToolbar() {
        if (!isHidden) {
            PelbetroStoreApplication.prefs.setPopUpOpennedNewIn(true)
            mCtx.runOnUiThread { toolbarCustom(
                mCtx, mCtx.supportActionBar!!, false, null,
                false, mCtx.binding.titleToolbar, defaultPageInfo.header.title ?: "",
                false, mCtx.binding.imgLogo, null,
                mCtx.viewModel, true, ToolbarTypes.DEFAULT_TOOLBAR.type,
                PelbetroFullScreenWebView.noQtty, null)}

        }
        // The modal is reopened even when the fragment is hidden, because this check is outside
        // the visibility test.
        if (modalPdpOpen)
            mCtx.openModalPDP(modalPdpOpen)
    }


    /**
     * Builds the toolbar from page info sent by the web view, and is used only by the
     * ActionPageInfo branch with the parsed info or the default.
     */
    private fun setupToolbar(infoPageEntity: InfoPageEntity) {
        if (!isHidden) {
            PelbetroStoreApplication.prefs.setPopUpOpennedNewIn(true)
            // Handler() binds to the current thread's looper. It is reached from runOnUiThread, so
            // the toolbar is built on a later main-loop pass, from the page info as
            // NewInFragWebViewTask's default step builds it.
            val handler = Handler()
            val r = Runnable {
                constructToolbarWithPageInfo(
                    mCtx, mCtx.viewModel, infoPageEntity, binding.webView, true, false, false, false,
                    null, null, null
                )
            }
            handler.post(r)

        }
        // As in the no-argument overload, the modal state is reapplied regardless of visibility.
        if (modalPdpOpen)
            mCtx.openModalPDP(modalPdpOpen)
    }




}
