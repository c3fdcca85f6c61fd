/*
 * Shows favourites as a single-column staggered list fed by StaggeredUniqueAdapter, with
 * pull-to-refresh, a homepage-style toolbar, and block clicks that open webviews or generic
 * navigation. onViewCreated builds the toolbar, subscribes to the view model's state stream and
 * creates the adapter last. onResume then either opens the login webview for logged-out users or
 * resets the adapter's data, and every login status change runs onResume again. A refresh resets
 * the data and, two seconds later, hides the loading layout and shows the swipe layout. The
 * toolbar overrides only forward to BaseToolbar's implementations.
 */
package com.pelbetro.store.ui.fragments.favorites

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentFavouritesBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.view.blocksManager.unique.StaggeredUniqueAdapter
import com.pelbetro.store.utils.CustomStaggeredItemDecoration
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.widget.CustomWebView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Acts as its own toolbar builder, back-press handler, swipe-refresh listener and block-click
 * listener, so the adapter and the swipe layout both call back into this instance.
 */
class FavouritesFragment :
    BaseFragment<FavouritesFragmentViewModel, FragmentFavouritesBinding, FavouritesFragmentViewStates>(
        FavouritesFragmentViewModel::class.java
    ),
    BaseToolbar,
    OnBackPressedListener,
    SwipeRefreshLayout.OnRefreshListener,
    StaggeredUniqueAdapter.BlockBtnClickListener {

    override val layoutRes: Int = R.layout.fragment_favourites

    companion object {
        val TAG = FavouritesFragment::class.java.simpleName
        const val URL_IN_USE = "URL_IN_USE"
        const val WEB_VIEW_STATE = "WEB_VIEW_STATE"
        fun newInstance() =
            FavouritesFragment()
    }

    var busViewModelBlockManager = ""

    /**
     * Built in createViewBinding and dereferenced with !! in setupToolbar, so setupToolbar must
     * not run before the binding is created.
     */
    var infoPage: InfoPageEntity? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavouritesBinding {
        // Describes the page as "HOMEPAGE". The id comes from getIdGenerateURL("HOMEPAGE"), and
        // when that returns null the literal "HOMEPAGE" is used as the id instead.
        infoPage = InfoPageEntity(
            HeaderEntity(
                true,
                "",
                true,
                true,
                true
            ),
            "HOMEPAGE",
            mCtx.viewModel.getIdGenerateURL("HOMEPAGE")
                ?: "HOMEPAGE",
            false
        )
        // Inflates without attaching to the container, which attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_favourites, container,false)
        return FragmentFavouritesBinding.bind(view)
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

    override fun changePageType(
        context: MainActivity,
        pageType: String,
        isChange : Boolean,
        webView: CustomWebView?
    ): Boolean {
        // Returns true whatever the base implementation returns.
        super<BaseToolbar>.changePageType(context, pageType, isChange, webView)
        return true
    }

    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        super<BaseToolbar>.changeFollowButton(context, isFollowing)
    }

    override fun changeBackButton(
        context : Context,
        actionBar: ActionBar?,
        back: Drawable?
    ) {
        super<BaseToolbar>.changeBackButton(context, actionBar, back)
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
        super<BaseToolbar>.toolbarCustom(
            context,
            actionBar,
            showBack,
            backButton,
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

    override fun constructToolbarWithPageInfo(
        mCtx: MainActivity,
        viewModel: MainViewModel,
        info: InfoPageEntity,
        webView: CustomWebView?,
        showBack: Boolean?,
        isApp: Boolean,
        shareProduct: Boolean,
        showProfileImage: Boolean,
        profileImage: String?,
        follow: Int?,
        profileId: String?
    ) {
        super<BaseToolbar>.constructToolbarWithPageInfo(
            mCtx,
            viewModel,
            info,
            webView,
            showBack,
            isApp,
            shareProduct,
            showProfileImage,
            profileImage,
            follow,
            profileId
        )
    }

    lateinit var blocksManagerAdapter: StaggeredUniqueAdapter

    @SuppressLint("ClickableViewAccessibility")
    fun initializeBlocksManagerAdapter() {
        // A span count of 1 makes the staggered grid a single vertical column.
        binding.rvFavourites.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        blocksManagerAdapter =
            StaggeredUniqueAdapter(
                mCtx,
                this@FavouritesFragment
            )
        Timber.i("###obs Create New Recycler CONTEXT_FAVOURITES")
        binding.rvFavourites.adapter = blocksManagerAdapter
        // Keeps up to 50 off-screen item views bound, and the next line removes the item animator
        // so data resets are not animated.
        binding.rvFavourites.setItemViewCacheSize(50)
        binding.rvFavourites.itemAnimator = null
        binding.rvFavourites.addItemDecoration(CustomStaggeredItemDecoration())
        binding.rvFavourites.isNestedScrollingEnabled = true
        blocksManagerAdapter.onCreateView()
        binding.swipeRefreshFavourites.apply {
            // Sets where the refresh spinner comes to rest, using generic_margin_100 converted to
            // pixels and truncated to Int. False means the spinner is not scaled.
            setProgressViewEndTarget(
                false,
                mCtx.resources.getDimension(R.dimen.generic_margin_100).toInt()
            )
            setOnRefreshListener(this@FavouritesFragment)
        }
        Timber.i("swipeRefreshFavourites ${binding.swipeRefreshFavourites.childCount} ")
    }

    fun onEndLoading() {
        Timber.i("onEndLoading Favourites")
        // Posts runEndLoading to the main looper through handlerManager after 2000 ms, so the
        // loading layout stays visible for at least two seconds after a refresh.
        handlerManager.postCallback(
            Handler(Looper.getMainLooper()),
            Runnable { runEndLoading() },
            2000L
        )
    }

    private fun render(viewState: FavouritesFragmentViewStates) {
    }

    override fun setupToolbar() {
        // The toolbar is rebuilt only while the fragment is visible, but the app bar elevation is
        // zeroed in either case.
        if(!isHidden) {
            mCtx.changeToolbar(false)
            Timber.i("HomeFragment setupToolbar HomeFragment")
            constructToolbarWithPageInfo(
                mCtx,
                mCtx.viewModel,
                infoPage!!,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                null
            )
            // clicks on the badge are consumed without any action
            mCtx.binding.fabBadge.setOnClickListener { }
            mCtx.invalidateOptionsMenu()
        }
        mCtx.binding.appBar.elevation = 0f
    }

    override fun onResume() {
        super.onResume()

        // Subscribes again only when the container is both empty and disposed, which avoids adding
        // a second subscription while the one from onViewCreated is still held.
        if (stateDisposable.size() == 0 && stateDisposable.isDisposed) {
            // distinct() drops any state equal to one already emitted, not only consecutive
            // repeats. Of the two subscribeOn calls, only the one nearest the source takes effect,
            // and observeOn delivers to the main thread so render can touch views.
            stateDisposable.add(
                viewModel.viewState
                    .subscribeOn(Schedulers.io())
                    .distinct()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.i("###obs received FavoritesFragment $this size ${stateDisposable.size()} disposed ${stateDisposable.isDisposed}  ${viewModel.viewState} $it  ")
                            render(it)
                        },
                        {
                            Timber.d(it)
                        }
                    )
            )
            Timber.i("###obs  FavoritesFragment create new")
        }

        // A logged-out user gets the full-screen login webview at the stored loginUrl. A logged-in
        // user gets the adapter's data reset, which needs the adapter that onViewCreated creates.
        if (!PelbetroStoreApplication.prefs.isLogged) {
            mCtx.prepareSetPelbetroFullScreenWebView(
                "PELBETRO_FULL_WEBVIEW_LOGIN",
                PelbetroStoreApplication.prefs.loginUrl,
            "item.name"
            )
        } else {
            Timber.i("###onResume render new adapter${PelbetroStoreApplication.prefs.needsHomepageUpdate()}")
            blocksManagerAdapter.resetData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission of the login status, including the current value when the view starts,
        // reruns onResume. This switches between the login webview and reloaded data.
        mCtx.loginStatusLiveData.observe(viewLifecycleOwner) {
            onResume()
        }

        // Marks the "HOMEPAGE" context as needing an update whenever the view is created.
        PelbetroStoreApplication.prefs.setContextNeedUpdate("HOMEPAGE", true)

        setupToolbar()

        binding.rvFavourites.scrollToPosition(0)

        stateDisposable.add(
            viewModel.viewState
                .subscribeOn(Schedulers.io())
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.i("###obs received Homefragment $this size ${stateDisposable.size()} disposed ${stateDisposable.isDisposed}  ${viewModel.viewState} $it  ")
                        render(it)
                    },
                    {
                        Timber.d(it)
                    }
                )
        )

        // Creates the adapter last. onResume, onRefresh and the login observer all rely on it
        // being initialized by then.
        initializeBlocksManagerAdapter()
    }

    override fun onRefresh() {
        // Resets the data first, then schedules hiding the loading views, which also stops the
        // refresh spinner.
        blocksManagerAdapter.resetData()
        onEndLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers a fragment destroyed before onViewCreated created the
        // adapter. Without it, reading the lateinit property would throw.
        if (this::blocksManagerAdapter.isInitialized) {
            Timber.d("###obs onDestroy")
            blocksManagerAdapter.busviewmodel.dispose()
        }
    }

    override fun onBackPressed(): Boolean
    {
        // The staggered manager reports one first-visible position per span, and the smallest is
        // taken, or 0 if none. With one span showing item 3, the value is 3, so back scrolls to
        // the top. Any other manager is cast to LinearLayoutManager.
        val firstVisiblePosition = when (val layoutManager = binding.rvFavourites.layoutManager) {
            is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: 0
            else -> (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
        // Back scrolls to the top first and closes the app once the first item is visible or the
        // list is empty. True is always returned, so back is always consumed here.
        if(firstVisiblePosition > 0)
            binding.rvFavourites.scrollToPosition(0)
        else
            mCtx.closeApp()
        return true
    }

    override fun executeOnBackPressed()
    {
        // Runs the same scroll-or-close logic as a system back press and discards its result.
        onBackPressed()
    }

    override fun getUrlWebview(): String? {
        // Has no webview URL of its own to report.
        return null
    }

    fun runEndLoading() {
        // Passes the view changes through bindingAction rather than touching the binding directly
        // from the delayed callback.
        bindingAction {
            hideLoadingShowRefresh()
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the loading layout still takes its space. It then shows
     * the swipe layout and stops the spinner.
     */
    fun hideLoadingShowRefresh() {
        binding.llLoadingFavouritesFrag.let {
            Timber.i("View invisible $it ${it.id}")
            it.visibility = View.INVISIBLE
        }
        binding.swipeRefreshFavourites.let {
            Timber.i("View show $it ${it.id}")
            it.visibility = View.VISIBLE
        }
        binding.swipeRefreshFavourites.isRefreshing = false
    }

    override fun onItemBlockClick(
        obj: Any,
        url: String,
        urlDetail: UrlDetail?,
        title: String
    ) {
        // Products open in a full-screen modal webview at baseHomepageUrl followed by url.
        if(obj is ProductValueDto){
            mCtx.prepareSetPelbetroFullScreenWebView(
                "PELBETRO_FULL_WEBVIEW_OPEN_MODAL",
                PelbetroStoreApplication.prefs.baseHomepageUrl + url,
                title)
        }else{
            // Every non-product object goes to the shared navigation handler, tagged
            // "SEPARATOR_FAVORITES", with the last three arguments left null.
            Navigation.onGenericItemBlockClick(
                mCtx,
                "SEPARATOR_FAVORITES",
                obj,
                url,
                urlDetail,
                title,
                null,
                null,
                null
            )
        }
    }



}
