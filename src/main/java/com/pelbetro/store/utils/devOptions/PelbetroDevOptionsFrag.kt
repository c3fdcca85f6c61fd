/*
 * Shows the developer options screen: a fixed gateway label, the stored API base URL, the stored
 * visitor hash and a list whose rows open the dev sub-screens through DevOptionsAdapter. The
 * inherited binding and mCtx supply the views and the main activity. setupToolbar builds a page
 * header into the companion infoPage and hands it to constructToolbarWithPageInfo. Toolbar
 * navigation and back presses both go back through the main activity's fragment manager. Most
 * BaseToolbar overrides only forward to the defaults, and toolbarCustom drops the back button
 * drawable.
 */
package com.pelbetro.store.utils.devOptions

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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentDevOptionsBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.widget.CustomWebView
import timber.log.Timber

@SuppressLint("ValidFragment")
class PelbetroDevOptionsFrag() : BaseFragmentWithoutViewStates<PelbetroDevOptionsFragViewModel, FragmentDevOptionsBinding>(PelbetroDevOptionsFragViewModel::class.java),
    BaseToolbar,
    OnBackPressedListener
{

    // The toolbar is only rebuilt while this fragment is visible, so a hidden instance does not
    // overwrite the header of the screen on top.
    override fun setupToolbar() {
        Timber.i("setupToolbar PelbetroDevOptionsFrag")
        if (!isHidden) {
            // The header is stored in the companion, so every instance shares it and each visible
            // setupToolbar call replaces it; the !! below relies on it having just been set.
            infoPage = InfoPageEntity(HeaderEntity(true, mCtx.getString(R.string.title_dev_options), false, false, false), "", "", false)
            constructToolbarWithPageInfo(mCtx, mCtx.viewModel, infoPage!!, null, true, false, false, false, null, null, null)
            // Toolbar navigation only goes back through the fragment manager and does not call
            // super.onBackPressed as executeOnBackPressed does.
            mCtx.binding.toolbar.setNavigationOnClickListener {
                mCtx.managerFragments.goBack()

            }
        }

    }

    override fun changeTitle(context: MainActivity, title: TextView, showTitle: Boolean, titleString: String, follow: Int?) {
        super.changeTitle(context, title,showTitle,titleString,follow)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentDevOptionsBinding.inflate(inflater, container, false)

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
        profileId: String?,
    ) {
        // The fourth argument is null, so any backButton drawable passed in is not forwarded.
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

    override fun changeBackButton(context: Context, actionBar: ActionBar?, back: Drawable?) {
        super.changeBackButton(context, actionBar, back)
    }

    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        super.changeFollowButton(context, isFollowing)
    }

    override fun changePageType(context: MainActivity, pageType: String, isChange: Boolean, webView: CustomWebView?) :Boolean{
        super.changePageType(context, pageType, isChange, webView)
        // Always reports the page type as handled; isChange and webView are not used.
        return true
    }

    // The fragment manager steps back first, and then the inherited back handling runs.
    override fun executeOnBackPressed() {
        mCtx.managerFragments.goBack()
        super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: FragmentActivity = context as FragmentActivity
        // This label is fixed text and is not read from preferences, unlike urlLabel below.
        binding.ambLabel.text = "https://api.store.example/apiman-gateway/store/"
        // An empty label means no API_SERVICE_BASE_URL is stored, because the lookup defaults to
        // "".
        binding.urlLabel.text = PelbetroStoreApplication.prefs.getString("API_SERVICE_BASE_URL", "")
        // The !! throws if the layout has no menu_recyclerView.
        val separators = view.findViewById<RecyclerView>(R.id.menu_recyclerView)!!
        separators.layoutManager = LinearLayoutManager(requireContext())
        // The cast throws ClassCastException unless the host activity is MainActivity, which the
        // adapter needs for its fragment manager.
        val mainAct = requireActivity() as MainActivity
        separators.adapter = DevOptionsAdapter(mainAct)
        binding.visitorHashLabel.text = PelbetroStoreApplication.prefs.visitorHash
    }

    // This screen has no web content, so it reports an empty URL.
    override fun getUrlWebview(): String {
        return ""
    }

    companion object {
        /**
         * Static state: it outlives any single fragment instance and holds the last header built
         * by a visible instance.
         */
        var infoPage: InfoPageEntity? = null
    }
}
