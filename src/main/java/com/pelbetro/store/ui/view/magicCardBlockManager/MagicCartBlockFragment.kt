/*
 * Shows a vertical list of blocks through MagicCartBlocksManagerAdapter and sends block clicks to
 * the shared Navigation. onViewCreated builds the adapter with this fragment as its listener and
 * connects the adapter to the bus of MagicCartBlocksManagerViewModel and to an activity-scoped
 * view model. It then attaches the adapter to the RecyclerView before calling the base class. The
 * fragment's own view-state stream is subscribed in onResume and cleared in onPause, so states
 * arrive only while the fragment is resumed. The toolbar overrides delegate to BaseToolbar, and
 * toolbarCustom drops the back button drawable.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.databinding.FragmentDiamondBlockBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.widget.CustomWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MagicCartBlockFragment : BaseFragment<MagicCartBlockFragmentViewModel, FragmentDiamondBlockBinding, MagicCartBlockFragmentViewStates>(MagicCartBlockFragmentViewModel::class.java), OnBackPressedListener, BaseToolbar, MagicCartBlocksManagerAdapter.BlocksManagerListener {
    var timestamp: Long = 0
    /**
     * Assigned again on every onViewCreated, so a recreated view gets a new adapter instead of
     * reusing the old one.
     */
    lateinit var magicCartBlocksManagerAdapter: MagicCartBlocksManagerAdapter

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.fragment_diamond_block

    override fun setupToolbar() {
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiamondBlockBinding {
        return FragmentDiamondBlockBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment is passed as the adapter's BlocksManagerListener, which is the role
        // onItemBlockClick fills.
        magicCartBlocksManagerAdapter = MagicCartBlocksManagerAdapter(mCtx, this@MagicCartBlockFragment)

        Timber.i("###obs onCreateView  MagicCartBlocksManagerAdapter ")
        if (magicCartBlocksManagerAdapter.busSubscription == null) {
            // Bus events reach the adapter's onNextConsumer and onErrorConsumer on the main
            // thread. The resulting disposable is stored on the adapter itself.
            magicCartBlocksManagerAdapter.busSubscription = MagicCartBlocksManagerViewModel.BusBaseViewModel.bus.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(magicCartBlocksManagerAdapter.onNextConsumer, magicCartBlocksManagerAdapter.onErrorConsumer)
        }
        if (magicCartBlocksManagerAdapter.viewModel == null) {
            // ViewModelProvider is keyed on the adapter's activity, so all fragments in that
            // activity share one MagicCartBlocksManagerViewModel instance.
            magicCartBlocksManagerAdapter.viewModel = ViewModelProvider(magicCartBlocksManagerAdapter.activity).get(MagicCartBlocksManagerViewModel::class.java)
        }

        binding.llDiamond.layoutManager = LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false)
        // Up to 50 off-screen item views are kept bound instead of being recycled, and the shared
        // pool is emptied before the adapter is attached.
        binding.llDiamond.setItemViewCacheSize(50)
        binding.llDiamond.recycledViewPool.clear()
        binding.llDiamond.adapter = magicCartBlocksManagerAdapter
        binding.llDiamond.isNestedScrollingEnabled = true

        super.onViewCreated(view, savedInstanceState)
    }

    override fun executeOnBackPressed() {
        onBackPressed()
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

        // The backButton argument is always replaced with null.
        super<BaseToolbar>.toolbarCustom(
            context, actionBar, showBack, null, showTitle, title,
            titleString, showLogo, logo, logoDrawable, viewModel, showProfileImage,
            profileImage, follow, profileId)
    }

    override fun changeTitle(
        context: MainActivity,
        title: TextView,
        showTitle: Boolean,
        titleString: String,
        follow: Int?
    ) {
        super<BaseToolbar>.changeTitle(context, title, showTitle, titleString, follow)
    }

    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        super<BaseToolbar>.changeFollowButton(context, isFollowing)
    }

    override fun changeBackButton(context: Context, actionBar: ActionBar?, back: Drawable?) {
        super<BaseToolbar>.changeBackButton(context, actionBar, back)
    }

    override fun changePageType(
        context: MainActivity,
        pageType: String,
        isChange: Boolean,
        webView: CustomWebView?
    ): Boolean {
        return super<BaseToolbar>.changePageType(context, pageType, isChange, webView)
    }

    override fun showLoading(show: Boolean) {
        Timber.i("MagicCartBlockFragment showLoading $show")
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        bindingAction{ binding.llLoaderDiamond.visibility = if (show) View.VISIBLE else View.GONE }
    }

    override fun hideLoading() {
        bindingAction{
            // Unlike showLoading(false), this also makes the list visible.
            binding.llDiamond.visibility = View.VISIBLE
            binding.llLoaderDiamond.visibility = View.GONE
        }
    }

    override fun getUrlWebview(): String? {
        return null
    }

    override fun onResume() {
        super.onResume()

        Timber.i("onResume MagicCartBlockFragment inside stateDisposable ${stateDisposable.size()}")

        // The view model is notified before the state subscription is rebuilt.
        viewModel.onResumeViewmodel()

        // Any subscription left from an earlier resume is dropped first, so only one stays active.
        if (stateDisposable.size() != 0) stateDisposable.clear()

        stateDisposable.add(viewModel.viewState
            .subscribeOn(Schedulers.io())
            .distinct()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    render(it)
                },
                { error ->
                    Timber.d(error)
                }
            ))
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the subscription made in onResume, so no state reaches render while the
        // fragment is paused.
        stateDisposable.clear()
    }

    private fun render(viewState: MagicCartBlockFragmentViewStates) {
        // Rendering only logs the state and changes no view.
        Timber.i("render(viewState: DiamondBlockFragmentViewStates $viewState)")
    }

    companion object {}

    override fun onItemBlockClick(
        clickedItem: Any?,
        url: String?,
        urlDetail: UrlDetail?,
        productSort: String?,
        seeMoreDescription: String?,
        eventClickBlock: String?,
        categoryId: String?
    ) {
        Timber.i("MagicCartBlockFragment onItemBlockClick $url \n object ${clickedItem}")
        // The bottom sheet is collapsed before navigation starts.
        mCtx.changeStateBottomSheet(BottomSheetBehavior.STATE_COLLAPSED, false)
        // A null url is passed as an empty string.
        Navigation.onGenericItemBlockClick(mCtx, "SEPARATOR_HOME", clickedItem, url ?: "", urlDetail, seeMoreDescription, productSort, null, categoryId)
    }
}
