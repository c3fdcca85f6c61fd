/*
 * Shows a checkout page in a full-screen CustomWebView inside MainActivity, using the activity's
 * progress bar, toolbar title and logo. onCreate picks the URL, comingScreen and noCloseButton,
 * taking them from saved state if there is any and from the arguments otherwise. onViewCreated
 * then starts the web view and loads the page. From onResume to onPause, and only while prefs
 * report checkout, a webviewBus subscription turns web view actions into CheckoutFragRunnable or
 * TaggedRunnable calls on the UI thread. pdpOpen and pageInfo hold values from those actions for
 * later resumes. Back presses step back through web history or pop the fragment.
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
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.DialogWebviewFullscreenCheckoutFragBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.PelbetroLogWebviewObj
import com.pelbetro.store.widget.CustomWebView
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.ui.fragments.social.profile.TaggedRunnable
import io.reactivex.functions.Consumer
import timber.log.Timber

@SuppressLint("ValidFragment")
class PelbetroFullScreenWebViewCheckoutFrag : BaseFragmentWithoutViewStates<PelbetroFullScreenWebViewCheckoutFragViewModel, DialogWebviewFullscreenCheckoutFragBinding>(
    PelbetroFullScreenWebViewCheckoutFragViewModel::class.java), OnBackPressedListener, BaseToolbar {

    /**
     * Set in onCreate and read only on the fresh-start path of onViewCreated, because the restored
     * path loads prefs.checkoutUrl instead.
     */
    private lateinit var url: String
    /**
     * Used when saved state has no COMING_SCREEN string, and passed to initView as the screen tag.
     */
    private var comingScreen: String = "PELBETRO_FULL_WEBVIEW_CHECKOUT"
    /**
     * Rebuilt on every onSaveInstanceState call and stored under WEB_VIEW_STATE.
     */
    private var webViewState: Bundle? = null
    /**
     * Comes from saved state or arguments; getBoolean gives false when the key is absent.
     */
    var noCloseButton: Boolean = false
    /**
     * Set to false before each popFragment in onBackPressed and passed to setupToolbarActivity.
     */
    var toolbarVisible : Boolean = false
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = 
        DialogWebviewFullscreenCheckoutFragBinding.inflate(inflater, container, false)

    /**
     * The fields are filled before super.onCreate. On a fresh start the arguments must exist and
     * hold URL_IN_USE and COMING_SCREEN strings, or the !! operators throw NullPointerException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
        {
             // If the web view had no URL when state was saved, url stays uninitialized here; the
             // restored path of onViewCreated never reads it.
             if(savedInstanceState.getString("URL_IN_USE") !=null)
                 url = savedInstanceState.getString("URL_IN_USE")!!
            if(savedInstanceState.getString("COMING_SCREEN") !=null)
                comingScreen = savedInstanceState.getString("COMING_SCREEN")!!
            savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
            noCloseButton=savedInstanceState.getBoolean("NO_CLOSE_BUTTON")
        } else {
            arguments!!.apply {
                url = getString("URL_IN_USE")!!
                comingScreen = getString("COMING_SCREEN")!!
                noCloseButton = getBoolean("NO_CLOSE_BUTTON")
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the activity's up indicator with the cross drawable while this screen is shown.
        mCtx.supportActionBar?.setHomeAsUpIndicator(mCtx.getDrawable(R.drawable.ic_cross))
        // After recreation the page reloads from prefs.checkoutUrl plus the saved WEB_VIEW_STATE
        // bundle; url drives only a fresh start.
        if(savedInstanceState != null){
            binding.webView.initView(comingScreen, mCtx.binding.progressBar, mCtx.binding.titleToolbar, mCtx.binding.imgLogo)
            binding.webView.loadPage(
                PelbetroStoreApplication.prefs.checkoutUrl, true,
                savedInstanceState.getBundle("WEB_VIEW_STATE")
            )
        }
        else {
            binding.webView.initView(comingScreen, mCtx.binding.progressBar, mCtx.binding.titleToolbar, mCtx.binding.imgLogo)
            binding.webView.loadPage(url, true, null)
        }
        // The title is set after loadPage, so it holds the checkout string at least until the web
        // view changes it.
        mCtx.binding.titleToolbar.text = mCtx.getString(R.string.title_menu_checkout)

    }



    /**
     * Runs CheckoutFragRunnable with code 0 through bindingAction after super.onDestroy, then
     * clears the view model and disposes the bus subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindingAction(CheckoutFragRunnable(this, 0))
        viewModel.onCleared()
        stateDisposable.dispose()
    }

    /**
     * Brings back the bottom app bar, the fab and its badge, then clears stateDisposable. That
     * pairs with the add in onResume, so bus subscriptions don't stack over resume cycles.
     */
    override fun onPause() {
        super.onPause()
        mCtx.removeOptionsMenuCustom()
        // Show the bottom bar, the fab and its badge again
        val bottomappbar: View = mCtx.binding.bottomappbar
        Timber.d("View show " + bottomappbar + " " + bottomappbar.id)
        bottomappbar.visibility = View.VISIBLE
        mCtx.binding.fab.show()
        val fabBadge: TextView = mCtx.binding.fabBadge
        Timber.d("View show " + fabBadge + " " + fabBadge.id)
        fabBadge.visibility = View.VISIBLE

        viewModel.onCleared()
        stateDisposable.clear()
    }

    /**
     * Returns the web view's current URL, which may be null.
     */
    override fun getUrlWebview(): String? = binding.webView.url

    /**
     * Does nothing in checkout-related work unless prefs.isInCheckout() is true. In that case it
     * subscribes first, then sets up the toolbar and reopens the PDP modal, and calls
     * super.onResume last.
     */
    override fun onResume() {
        Timber.i("#### stateDisposable " + stateDisposable.size())
        if(PelbetroStoreApplication.prefs.isInCheckout()) {
            stateDisposable.add(
                CustomWebView.BusCustomWebView.webviewBus.subscribe(Consumer { actionWebView ->
                    if (actionWebView is ActionWebView.ActionOpenModalPDP) {
                        // A PDP action is ignored while the fragment is hidden. Otherwise its
                        // isOpen is both applied and kept in pdpOpen, so later resumes can show it
                        // again.
                        if(!this.isHidden) {
                            val action = actionWebView as ActionWebView.ActionOpenModalPDP
                            pdpOpen = action.isOpen
                            mCtx.openModalPDP(action.isOpen)
                        }
                    }
                    else if (actionWebView is ActionWebView.ActionLogoChange) {
                        // Each action type maps to a fixed CheckoutFragRunnable code, posted with
                        // runOnUiThread: logo 2, title 3, success 4, go back 5, close 6, page info
                        // 7.
                        mCtx.runOnUiThread(CheckoutFragRunnable(this, 2))
                    } else if (actionWebView is ActionWebView.ActionTitleUrlPage) {
                        mCtx.runOnUiThread(CheckoutFragRunnable(this, 3))
                    } else if (actionWebView is ActionWebView.ActionCheckoutSuccess) {
                        mCtx.runOnUiThread(CheckoutFragRunnable(this, 4))
                    }else if (actionWebView is ActionWebView.ActionShowVideo) {
                        // An ActionShowVideo with an empty url is dropped. Otherwise
                        // TaggedRunnable gets tag 5 together with the action itself.
                        if ((actionWebView as ActionWebView.ActionShowVideo).url != "" )
                            mCtx.runOnUiThread(TaggedRunnable(5, actionWebView, this))
                    } else if (actionWebView is ActionWebView.ActionGoBack) {
                        mCtx.runOnUiThread(CheckoutFragRunnable(this, 5))
                    } else if (actionWebView is ActionWebView.ActionCloseCheckout) {
                        mCtx.runOnUiThread(CheckoutFragRunnable(this, 6))
                    }else if (actionWebView is ActionWebView.ActionPageInfo) {
                        if (isVisible) {
                            // Parsed only while visible. Moshi returns null for a JSON null and
                            // throws on malformed input, which is caught and leaves pageInfo null.
                            pageInfo = try {
                                mCtx.viewModel.moshi.adapter(InfoPageEntity::class.java).fromJson((actionWebView as ActionWebView.ActionPageInfo).info)
                            } catch (e: Exception) {
                                Timber.e(e, "ActionPageInfo")
                                null
                            }
                            Timber.i("ActionPageInfo   $pageInfo")
                            mCtx.runOnUiThread(CheckoutFragRunnable(this, 7))
                        }
                    }
                }, Consumer<Throwable> { t ->
                    Timber.e("PelbetroFullScreenWebViewCheckoutFrag CustomWebView.BusCustomWebView.webviewBus " + t)
                })
            )
                Timber.i("#### stateDisposable " + stateDisposable.size())
                Timber.i("ONRESUME CHECKOUT")

            setupToolbar()
            if (binding.webView.url == ""){
                // Reports an empty page URL through sendLog, with the checkout URL stored in
                // prefs; a null web view URL is sent as an empty string.
                mCtx.sendLog(PelbetroLogWebviewObj(0, "PelbetroFullScreenWebViewCheckoutFrag binding.webView.url == EMPTY_STRING | prefsApp.urlCheckoutDefault: ${PelbetroStoreApplication.prefs.checkoutUrl}  "), "App", binding.webView.url ?: "",true)
            }
            // Shows the PDP modal again if the last ActionOpenModalPDP left it open.
            if(pdpOpen)
                mCtx.openModalPDP(pdpOpen)
        }
        super.onResume()
    }

    companion object {}

    /**
     * Pops the fragment when the web view position is 5, even if it has history, or when it cannot
     * go back. Otherwise it steps back one page. For example, with history at position 3 it calls
     * goBack. The result always comes from super.onBackPressed.
     */
    override fun onBackPressed(): Boolean {
        if (binding.webView != null) {
            if(binding.webView.position == 5){
                toolbarVisible = false
                mCtx.setupToolbarActivity(toolbarVisible)
                mCtx.managerFragments.popFragment()
            }
            else if (!binding.webView.canGoBack()) {
                toolbarVisible = false
                mCtx.setupToolbarActivity(toolbarVisible)
                mCtx.managerFragments.popFragment()
            } else {
                binding.webView.goBack()
            }
        }
        return super.onBackPressed()
    }



    /**
     * Delegates to onBackPressed and discards its result.
     */
    override fun executeOnBackPressed() {
        onBackPressed()
    }


    /**
     * Saves the current URL (possibly null), comingScreen, noCloseButton and the web view's own
     * state in a nested bundle. On restore, onViewCreated uses only the nested bundle and
     * prefs.checkoutUrl to reload.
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

    /**
     * Parsed from ActionPageInfo JSON only while the fragment is visible; null when parsing fails
     * or the JSON is null.
     */
    var pageInfo: InfoPageEntity? = null
    val defaultPageInfo: InfoPageEntity = InfoPageEntity(HeaderEntity(false, null, true, true, false), "", "", false)
    /**
     * Runs only when the fragment is not hidden and prefs report checkout. It posts
     * CheckoutFragRunnable code 1, animates the web view's margins to generic_margin_0 and reopens
     * the PDP modal if pdpOpen is set.
     */
    override fun setupToolbar() {
        if(!isHidden) {
            if(PelbetroStoreApplication.prefs.isInCheckout()) {
                PelbetroStoreApplication.prefs.setInCheckout(true)
                mCtx.runOnUiThread(CheckoutFragRunnable(this, 1))
                mCtx.marginAnimation(
                    mCtx.resources.getDimension(R.dimen.generic_margin_0).toInt(),
                    mCtx.resources.getDimension(R.dimen.generic_margin_0).toInt(),
                    binding.webView
                )
                if (pdpOpen)
                    mCtx.openModalPDP(pdpOpen)
            }
        }
    }

    /**
     * Last isOpen value received from ActionOpenModalPDP; replayed by onResume and setupToolbar.
     */
    var pdpOpen: Boolean = false


    /**
     * Every other argument is passed through to BaseToolbar's default unchanged.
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
    ) {
        // backButton is replaced with null, so the default back arrow is used.
        super.toolbarCustom(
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

    /**
     * Forwards to the BaseToolbar default with the same arguments.
     */
    override fun changeBackButton(
        context: Context,
        actionBar: ActionBar?,
        back: Drawable?
    ) {
        super.changeBackButton(context, actionBar, back)
    }

    /**
     * Returns whatever the BaseToolbar default returns for these arguments.
     */
    override fun changePageType(
        context: MainActivity,
        pageType: String,
        isChange: Boolean,
        webView: CustomWebView?
    ): Boolean {
        return super.changePageType(context, pageType, isChange, webView)
    }

    override fun changeTitle(
        context: MainActivity,
        title: TextView,
        showTitle: Boolean,
        titleString: String,
        follow: Int?
    ) {
        super.changeTitle(context, title, showTitle, titleString, follow)
    }

    /**
     * Like the overrides above it, this only forwards to the BaseToolbar default.
     */
    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        super.changeFollowButton(context, isFollowing)
    }
}
