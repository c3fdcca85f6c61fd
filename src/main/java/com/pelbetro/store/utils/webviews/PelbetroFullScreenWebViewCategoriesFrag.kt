/*
 * Shows a web page full screen inside MainActivity for the categories flow and reacts to actions
 * that web view pages post on a shared bus. onCreate reads the url, source screen and close-button
 * flag from saved state or arguments, and onViewCreated wires the web view to MainActivity's
 * progress bar, badge and logo before loading the page. onResume adds a bus subscription to
 * stateDisposable and onPause clears it, so bus actions reach the static handleWebViewAction only
 * between those calls. The preference POP_UP_OPENNED_CATEGORIES is set true while the fragment is
 * visible and false on pause and destroy. UI-thread work is handed to CategoriesWebRunnable and
 * CategoriesActionRunnable tasks.
 */
package com.pelbetro.store.utils.webviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.DialogWebviewFullscreenCategoryFragBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView

import kotlin.Pair

import timber.log.Timber

@SuppressLint("ValidFragment")
class PelbetroFullScreenWebViewCategoriesFrag :
    BaseFragmentWithoutViewStates<PelbetroFullScreenWebViewFragCategoriesViewModel, DialogWebviewFullscreenCategoryFragBinding>(
        PelbetroFullScreenWebViewFragCategoriesViewModel::class.java
    ),
    SwipeRefreshLayout.OnRefreshListener, OnBackPressedListener, BaseToolbar {

    /**
     * Bundle that receives the web view state on each save; a fresh one is created every time
     * onSaveInstanceState runs.
     */
    private var viewState: Bundle? = null
    /**
     * Comes from the arguments or saved state and is written back in onSaveInstanceState;
     * getBoolean gives false when the key is absent.
     */
    private var noCloseButton = false
    /**
     * Must be assigned in onCreate before onViewCreated reads it on a fresh start; on restore it
     * is set only if URL_IN_USE was saved.
     */
    private lateinit var url: String //URL_IN_USE
    /**
     * Last open state reported by ActionOpenModalPDP, so onResume can reopen the product modal
     * after the fragment comes back.
     */
    private var modalPdpOpen = false
    /**
     * Set from ActionPageInfo JSON; stays null when parsing fails.
     */
    internal var pageInfo: InfoPageEntity? = null
    /**
     * Passed to the web view's initView; the default holds unless the arguments or saved state
     * carry COMING_SCREEN.
     */
    private var comingScreen = "PELBETRO_FULL_WEBVIEW_CATEGORIES"
    /**
     * Header hidden, no title, search and cart shown, no logo; used until the page sends its own
     * info.
     */
    internal val defaultPageInfo = InfoPageEntity(
        header = HeaderEntity(
            show = false,
            title = null,
            hasSearch = true,
            hasCart = true,
            hasLogo = false
        ),
        type = "",
        targetId = "",
        canShareUrl = false
    )

    /**
     * Only a visible fragment marks the categories pop-up as open and applies the page info (the
     * default one until the page sends its own). The page info is applied on the UI thread.
     */
    override fun setupToolbar() {
        // A hidden fragment neither marks the pop-up as open nor touches the toolbar.
        if (!isHidden) {
            PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_CATEGORIES", true)
            mCtx.runOnUiThread(CategoriesWebRunnable(this, CategoriesWebRunnable.APPLY_INFO_PAGE))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mCtx.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Restore path: each value is read only if its key is present, otherwise the field keeps
        // its default.
        if (savedInstanceState != null) {
            savedInstanceState.getString("URL_IN_USE")?.let {
                url = savedInstanceState.getString("URL_IN_USE")!!
            }
            savedInstanceState.getString("TITLE_CATEGORIES_USE")?.let {
                val titleCategoriesExclusive =
                    savedInstanceState.getString("TITLE_CATEGORIES_USE")!!
            }
            savedInstanceState.getString("COMING_SCREEN")?.let {
                comingScreen = savedInstanceState.getString("COMING_SCREEN")!!
            }
            savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
            noCloseButton = savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
        } else {

            // Fresh path: the !! calls throw a NullPointerException if the arguments are missing
            // or lack URL_IN_USE, TITLE_CATEGORIES_USE or COMING_SCREEN.
            val argumentBundle = arguments!!
            url = argumentBundle.getString("URL_IN_USE")!!
            val titleCategoriesExclusive =
                argumentBundle.getString("TITLE_CATEGORIES_USE")!!
            comingScreen = argumentBundle.getString("COMING_SCREEN")!!
            noCloseButton = argumentBundle.getBoolean("NO_CLOSE_BUTTON")

        }
        super.onCreate(savedInstanceState)
        viewModel::class.java
    }

    /**
     * Returns the page the web view currently shows, which after in-page navigation can differ
     * from the url field.
     */
    override fun getUrlWebview(): String? {
        return binding.webView.url
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return DialogWebviewFullscreenCategoryFragBinding.inflate(
            inflater,
            container,
            false
        )
    }


    @SuppressLint("CheckResult")
    override fun onResume() {
        Timber.i("#### stateDisposable " + stateDisposable.size())
        // A new subscription is made on each resume; because onPause clears stateDisposable, at
        // most one is live when every resume is followed by a pause.
        CustomWebView.BusCustomWebView.webviewBus.subscribe(
            ({ res ->
                handleWebViewAction(this@PelbetroFullScreenWebViewCategoriesFrag, res as ActionWebView)
            }),
            ({ t ->
                Timber.e(t, "CustomWebView.BusCustomWebView.webviewBus ")
            })
        ).let {
            stateDisposable.add(
                it
            )
        }
        Timber.i("#### stateDisposable " + stateDisposable.size())
        super.onResume()
        // Swipe colours, the refresh listener and the options menu are set up only for a visible
        // fragment.
        if (!isHidden) {
            PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_CATEGORIES", true)
            try {
                binding.swipeRefresh.setColorSchemeColors(
                    ContextCompat.getColor(
                        this.binding.swipeRefresh.context,
                        R.color.exceed_red
                    )
                )
                binding.swipeRefresh.setOnRefreshListener(this)
            } catch (e: Exception) {
            }


            mCtx.invalidateOptionsMenu()
            // Example: a page reported the modal open, the user left and returned, so modalPdpOpen
            // is true and the modal is opened again.
            if (modalPdpOpen) {
                mCtx.openModalPDP(modalPdpOpen)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bindingLocal = binding
        val mbinding = mCtx.binding
        // Both branches call initView with the same arguments first, because loadPage runs on a
        // web view that has been initialized.
        if (savedInstanceState != null) {

            bindingLocal.webView.initView(
                comingScreen,
                mbinding.progressBar,
                mbinding.fabBadge,
                mbinding.imgLogo
            )
            // On restore, the page comes from prefs.getHomepageUrl() rather than the url field, together
            // with the web view state saved under WEB_VIEW_STATE.
            bindingLocal.webView.loadPage(
                PelbetroStoreApplication.prefs.getHomepageUrl(),
                true,
                savedInstanceState.getBundle("WEB_VIEW_STATE")
            )
        } else {
            bindingLocal.webView.initView(
                comingScreen,
                mbinding.progressBar,
                mbinding.fabBadge,
                mbinding.imgLogo
            )
            // Fresh start loads the url from the arguments with no saved web view state.
            bindingLocal.webView.loadPage(url, true, null)
        }
    }


    /**
     * Saves the web view's current url, not the starting one, so a restored onCreate gets the last
     * page shown; this can be null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("URL_IN_USE", binding.webView.url)
        outState.putString("COMING_SCREEN", comingScreen)
        outState.putBoolean("NO_CLOSE_BUTTON", noCloseButton)
        viewState = Bundle()
        // saveState writes the web view history into viewState, which is stored under
        // WEB_VIEW_STATE for onViewCreated to restore.
        binding.webView.saveState(viewState!!)
        outState.putBundle("WEB_VIEW_STATE", viewState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Pull-to-refresh reloads the page and stops the spinner 500 ms later.
     */
    override fun onRefresh() {
        bindingAction(CategoriesWebRunnable(this, CategoriesWebRunnable.REFRESH))
    }

    override fun onPause() {
        super.onPause()
        // Undoes the resume-time work: the custom menu is removed, the pop-up flag is cleared and
        // the partner FAB is turned off.
        mCtx.removeOptionsMenuCustom()
        PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_CATEGORIES", false)
        // Posts a ChangeFabPartner with false and this class's simple name to the activity's
        // enableFabPartner.
        mCtx.enableFabPartner.value =
            MainActivity.ChangeFabPartner(
                false,
                PelbetroFullScreenWebViewCategoriesFrag::class.java.simpleName!!
            )

        // Drops the bus subscription so actions posted while paused are not handled here.
        stateDisposable.clear()

    }


    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared again because destroy can follow without this fragment being
        // visible.
        PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_CATEGORIES", false)
        viewModel.onCleared()
        stateDisposable.dispose()
    }

    companion object {
        // Reacts to an action posted on the web view bus.
        fun handleWebViewAction(
            frag: PelbetroFullScreenWebViewCategoriesFrag,
            view: ActionWebView
        ) {
            frag.apply {
                when (view) {
                    is ActionWebView.ActionOpenModalPDP -> {
                        // A hidden fragment ignores the modal change, leaving modalPdpOpen
                        // unchanged.
                        if (!isHidden) {
                            modalPdpOpen = view.isOpen
                            mCtx.openModalPDP(view.isOpen)
                            // Pull-to-refresh is off while the product modal is open.
                            bindingAction(CategoriesActionRunnable(frag, view, CategoriesActionRunnable.GENERIC))
                        }
                    }
                    is ActionWebView.ActionNavigation -> {
                        // A navigation action with null JSON is dropped; otherwise the converted
                        // target goes to the activity, which checks login before navigating.
                        if (view.json != null) {
                            mCtx.actionNavigationAndVerifyLogin(
                                mCtx,
                                mCtx.viewModel.convertJson.convertJsonNavigation(view.json)
                            )
                        }
                    }

                    is ActionWebView.ActionCloseViewFilterEmpty -> {
                        // An empty filter view closes through the same back path as the system
                        // back button.
                        onBackPressed()
                    }
                    is ActionWebView.ActionTitleUrlPage -> {
                        if (!isHidden) {
                            if (view.comingScreen == "PELBETRO_FULL_WEBVIEW_CATEGORIES") {
                                view.title
                            }
                        }
                        // Runs whether or not the fragment is hidden, recording a PRODUCT screen
                        // with the current web view url and the selected bottom-navigation item id
                        // as text.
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

                    is ActionWebView.ActionPageStart -> {
                        if (!isHidden) {
                            val main = viewModel

                            val url = (view as ActionWebView.ActionPageStart).url

                            // Position of the first item whose url matches the started page
                            val pos = main.items
                                .mapIndexed { index, item -> Pair(index, item) }
                                .firstOrNull { it.second.url == url }
                                ?.first
                            val currentTitle = if (pos != null)
                                main.items[pos].title else ""
                            if (currentTitle != "")
                                mCtx.binding.fabBadge.setText(
                                    currentTitle
                                )
                        }
                    }

                    is ActionWebView.ActionShowVideo ->
                        if (view.url != "") {
                            val bundle = Bundle()

                            bundle.putString("URL_VIDEO", view.url)
                            mCtx.runOnUiThread(Runnable {
                                mCtx.openVideo(bundle)
                            })
                        }
                    is ActionWebView.ActionPageInfo -> {
                        // The result is kept in pageInfo; a null result leaves the default page info
                        // in use. The partner context and the toolbar are updated on the UI thread.
                        pageInfo = try {
                            mCtx.viewModel.moshi
                                .adapter(InfoPageEntity::class.java).fromJson(view.info)
                        } catch (e: Exception) {
                            Timber.e(e, "ActionPageInfo")
                            null
                        }
                        Timber.i("ActionPageInfo   $pageInfo")

                        // Runs even when pageInfo is null, so the runnable decides how to fall
                        // back.
                        mCtx.runOnUiThread(CategoriesWebRunnable(frag, CategoriesWebRunnable.UPDATE_PARTNER_CONTEXT))
                    }
                    is ActionWebView.ActionGoBack -> {
                        // Only a visible fragment acts on a go-back request from the page.
                        if (!isHidden)
                        mCtx.runOnUiThread(CategoriesWebRunnable(this, CategoriesWebRunnable.BACK_PRESS))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Routes the listener callback into the fragment's own back handling.
     */
    override fun executeOnBackPressed() {
        onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        // Always reports the back press as consumed; the actual back step happens later in the
        // BACK_PRESS runnable on the UI thread.
        mCtx.runOnUiThread(CategoriesWebRunnable(this, CategoriesWebRunnable.BACK_PRESS))
        return true
    }

    /**
     * These toolbar methods forward to the BaseToolbar interface defaults, which the
     * super<BaseToolbar> form selects explicitly.
     */
    override fun changePageType(
        context: MainActivity,
        pageType: String,
        isChange: Boolean,
        webView: CustomWebView?
    ): Boolean = super<BaseToolbar>.changePageType(context, pageType, isChange, webView)


    override fun changeBackButton(
        context: Context,
        actionBar: ActionBar?,
        back: Drawable?
    ) =
        super<BaseToolbar>.changeBackButton(context, actionBar, back)

    override fun changeTitle(
        context: MainActivity,
        title: TextView,
        showTitle: Boolean,
        titleString: String,
        follow: Int?
    ) = super<BaseToolbar>.changeTitle(
        context,
        title,
        showTitle,
        titleString,
        follow
    )

    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) =
        super<BaseToolbar>.changeFollowButton(context, isFollowing)

    /**
     * The backButton argument is not forwarded; the base implementation always receives null in its
     * place.
     */
    override fun toolbarCustom(
        context: MainActivity,
        actionBar: ActionBar?,
        showBack: Boolean,
        backButton: Drawable?,
        showTitle: Boolean,
        title: TextView,
        titleString: String,
        showLogo: Boolean,
        logo: ImageView,
        logoDrawable: Int?,
        viewModel: MainViewModel,
        showProfileImage: Boolean,
        profileImage: String?,
        follow: Int?,
        profileId: String?
    ) = super<BaseToolbar>.toolbarCustom(
        context,
        actionBar,
        showBack,
        null,
        showTitle,
        title,
        titleString,
        showLogo,
        logo,
        logoDrawable,
        viewModel,
        showProfileImage,
        profileImage,
        follow,
        profileId
    )
}
