/*
 * Shows the help and support screen. It places a support menu in the framecontainerTab container
 * and answers taps on that menu by opening a child screen in framecontainer, or by opening a
 * full-screen web view instead. Items that require login send a logged-out user to the login web
 * view. onResume rebuilds the toolbar each time and subscribes once to the view model's state
 * stream; the subscription is released in onDestroy.
 */
package com.pelbetro.store.ui.fragments.menu.help

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.support.MenuSupport
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentHelpBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallFragment
import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportFragment
import com.pelbetro.store.ui.fragments.menu.help.message.MessageFragment
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.ReturnsExchangeFragment
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.TrackingOrderFragment
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.widget.CustomWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HelpSupportFragment : BaseFragment<HelpSupportViewModel, FragmentHelpBinding, HelpSupportViewStates>(HelpSupportViewModel::class.java),
    OnBackPressedListener, BaseToolbar, MenuSupportFragment.MenuSupportBtnClickListener {



    /*****   ATTRIBUTES ***/
    companion object {
        val TAG = HelpSupportFragment::class.java.simpleName
        fun newInstance() = HelpSupportFragment()


        /**
         * Matched against MenuSupport.key in onClickItemMenu to choose which native child screen
         * opens.
         */
        const val KEY_FREE_CALL = "FREE_CALL"
        const val KEY_ORDER_STATUS = "ORDER_STATUS"
        const val KEY_SEND_MESSAGE = "SEND_MESSAGE"
        const val KEY_RETURN_EXCHANGE = "RETURN_EXCHANGE"

    }

    /**
     * Rebuilt on every setupToolbar call and passed to constructToolbarWithPageInfo.
     */
    var infoPage : InfoPageEntity?=null


    /*****   FIELDS ***/
    private lateinit var layout1: FrameLayout
    /**
     * layout1 is framecontainer, which holds the chosen child screen; layout2 is
     * framecontainerTab, which holds the menu. Both are set in onViewCreated and must not be read
     * before then.
     */
    private lateinit var layout2: FrameLayout


    /*****   OVERRIDED METHODS ***/
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHelpBinding {
        return FragmentHelpBinding.inflate(inflater, container, false)
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * Always reports the press as handled. It calls the manager's goBack first and then runs the
     * interface's default onBackPressed.
     */
    override fun onBackPressed(): Boolean {
        mCtx.managerFragments.goBack()
        super<OnBackPressedListener>.onBackPressed()
        return true
    }

    override fun onClickItemMenu(item: MenuSupport) {

        // Shown up front. The web-view and login branches hide it again, because their content
        // opens outside this fragment.
        layout1.visibility=View.VISIBLE
        var fragment: BaseFragment<*, *, *>? = null
        // Items that need no login always pass. Items that need login pass only while
        // prefs.isLogged is true.
        if (checkNeedLogged(item)) {

            when (item.type) {
                "URL" -> if (item.key==KEY_ORDER_STATUS) fragment = TrackingOrderFragment.newInstance() else if (item.value != null) {
                    mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW",
                        "${PelbetroStoreApplication.prefs.domain}${item.value}",
                        item.name)
                    layout1.visibility=View.GONE
                }
                "NATIVE" -> when (item.key) {
                    KEY_SEND_MESSAGE -> fragment =
                        MessageFragment.newInstance()
                    KEY_FREE_CALL -> fragment =
                        FreeCallFragment.newInstance()
                    KEY_RETURN_EXCHANGE -> fragment =
                        ReturnsExchangeFragment.newInstance()

                }
            }
            // replace keeps only one child screen in framecontainer, so tapping another item swaps
            // it instead of stacking.
            if (fragment!=null){
                val transaction=childFragmentManager.beginTransaction()
                transaction.replace(R.id.framecontainer,fragment)
                transaction.commit()
                layout1.visibility=View.VISIBLE
            }
        } else  {

            // Taken for a login-only item while the user is logged out; the child container is
            // hidden so the login web view stands alone.
            launchLoginWebView()
            layout1.visibility=View.GONE
        }

    }


    private fun launchLoginWebView(){
        // Looks up the "LOGIN" entry in the stored URL map. It falls back to a fixed address when
        // the map or the entry is missing.
        val map= PelbetroStoreApplication.prefs.getMap("MAP_URLS") as Map<String,String?>?
        mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN",
            map?.get("LOGIN") ?: "https://www.shop.example/ww/en/account/login", "")
    }

    fun checkNeedLogged(item: MenuSupport): Boolean {
        return if (item.requireLogin!!) PelbetroStoreApplication.prefs.isLogged
        else true
    }

    private fun render(viewState: HelpSupportViewStates) {}

    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")
        // A hidden fragment must not overwrite the toolbar of the screen currently shown.
        if (!isHidden) {
            val title=mCtx.getString(R.string.title_support)
            val header= HeaderEntity(true,title,false,true,false)
            infoPage= InfoPageEntity(header,"","",false)
            // infoPage was assigned on the line before, so checkNotNull passes.
            constructToolbarWithPageInfo(mCtx,mCtx.viewModel,checkNotNull(infoPage),null,true,false,false,false,null,null,null)

            // The toolbar's navigation icon uses the same back path as the system back button.
            mCtx.binding.toolbar.setNavigationOnClickListener{onBackPressed()}
        }
    }


    override fun onPause() {
        // Removes the custom options menu before leaving, so it does not stay on the next screen.
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) setupToolbar()
        // The size check stops a second subscription being added on each resume. The state is
        // received on the io scheduler and delivered to render on the main thread.
        if (stateDisposable.size() == 0) stateDisposable.add(
            viewModel.viewState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState: HelpSupportViewStates -> render(viewState) },
                    { throwable: Throwable -> Timber.e("error${throwable.cause}") }
                )
        )
    }


    override fun onDestroy() {
        // The view model's state is cleared only when the activity is not just being recreated for
        // a configuration change.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        super.onDestroy()
        // Runs after super.onDestroy and ends the state subscription made in onResume.
        stateDisposable.dispose()
    }

    /***************************
    INIT METHOD
     ****************/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The !! fails at once if the layout lacks either container.
        layout1 = binding.root.findViewById<FrameLayout>(R.id.framecontainer)!!
        layout2 = binding.root.findViewById<FrameLayout>(R.id.framecontainerTab)!!
        layout2.visibility = View.VISIBLE

        var fragment: BaseFragment<*, *, *>? = null

        // The click listener is set before the menu is committed, so taps on the menu reach
        // onClickItemMenu.
        fragment = MenuSupportFragment.newInstance()
        (fragment as MenuSupportFragment).initClickListener(this)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.framecontainerTab, fragment, null)
        transaction.commit()


    }



    override val layoutRes = R.layout.fragment_help
    /**
     * Returns null because this screen loads no page of its own into a web view.
     */
    override fun getUrlWebview():String?=null

    override fun changePageType(
        context: MainActivity,
        pageType: String,
        isChange: Boolean,
        webView: CustomWebView?
    ): Boolean {
        // Always returns true, whatever the default implementation does.
        super<BaseToolbar>.changePageType(context, pageType, isChange, webView)
        return true
    }

    override fun changeBackButton(context: Context, actionBar: ActionBar?, back: Drawable?) {
        super<BaseToolbar>.changeBackButton(context,actionBar,back)
    }

    @RequiresApi
    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        super<BaseToolbar>.changeFollowButton(context,isFollowing)
    }


    override fun changeTitle(
        context: MainActivity,
        title: TextView,
        showTitle: Boolean,
        titleString: String,
        follow: Int?
    ) {
        super<BaseToolbar>.changeTitle(context,title,showTitle,titleString,follow)
    }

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
        super<BaseToolbar>.toolbarCustom(context, actionBar, showBack, backButton, showTitle, title, titleString, showLogo,
            logo, logoDrawable, viewModel, showProfileImage, profileImage, follow, profileId)
    }
}
