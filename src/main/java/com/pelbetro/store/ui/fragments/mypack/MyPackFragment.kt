/*
 * Shows a vertical list of blocks for the pack named by the ID argument, built by a
 * StaggeredBlocksManagerAdapter, with pull-to-refresh, a loading view and toolbar setup. onCreate
 * reads ID and COLOR_ID from the arguments. onViewCreated subscribes to the view model's state
 * stream, sets up the toolbar and calls initializeBlocksManagerAdapter, which rebuilds the adapter
 * and starts loading. Loading, end-of-loading and refresh steps are scheduled as MyPackRunnable
 * instances with different codes and delays. showContentAfterLoading, stopRefreshing and
 * hideLoadingView are the view changes those steps can use, and the adapter is released in
 * onDestroy and before each rebuild.
 */
package com.pelbetro.store.ui.fragments.mypack

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentMyPackBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment
import com.pelbetro.store.ui.fragments.home.MyPackFragmentViewStates
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapter
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewHomeFrag

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Acts as its own refresh listener, toolbar builder, block click listener and back-press handler,
 * so the adapter and swipe layout call back into this instance.
 */
class MyPackFragment : BaseFragment<MyPackFragmentViewModel, FragmentMyPackBinding, MyPackFragmentViewStates>(
    MyPackFragmentViewModel::class.java), SwipeRefreshLayout.OnRefreshListener, BaseToolbar, StaggeredBlocksManagerAdapter.BlocksManagerListener,
    OnBackPressedListener {

    companion object {
        val TAG = MyPackFragment::class.java.simpleName
        /**
         * Argument keys: ID is stored in idMyPack and COLOR_ID in idColor; a missing key gives an
         * empty string.
         */
        const val ID = "ID"
        const val COLOR_ID = "COLOR_ID"

        /**
         * The bundle is stored as is; with a null bundle, onCreate sets neither idMyPack nor
         * idColor, and onViewCreated's read of idMyPack would throw.
         */
        fun newInstance(bundle: Bundle?): MyPackFragment {
            val fragment = MyPackFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Passed with !! in setupToolbar, so it must stay non-null whenever the toolbar is built.
     */
    var infoPage: InfoPageEntity? = InfoPageEntity(HeaderEntity(true, null, false, true, true), "", "", false)

    override val layoutRes: Int = R.layout.fragment_my_pack

    /**
     * Only dismissed in onPause, and only once it has been assigned.
     */
    lateinit var snackbar: Snackbar

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyPackBinding = FragmentMyPackBinding.inflate(inflater, container, false)

    lateinit var idMyPack: String
    lateinit var idColor: String
    /**
     * Replaced on every initializeBlocksManagerAdapter call; isInitialized checks guard both the
     * teardown before a rebuild and the one in onDestroy.
     */
    lateinit var blocksManagerAdapter: StaggeredBlocksManagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            idMyPack = it.getString(ID, "")
            idColor = it.getString(COLOR_ID, "")
            Timber.i("###obs onCreate  MyPackFragment color $idColor ")
        }
    }

    /**
     * Destroys any previous adapter, creates a new one for id with the "MY_PACK" key and idColor,
     * and wires it to the list. It then shows the loading view, schedules MyPackRunnable code 3
     * after 5000 ms, and finally asks the adapter for blocks with updateBlocks(..., true).
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initializeBlocksManagerAdapter(id: String) {
        val verticalLayoutManager = LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false)
        if (this::blocksManagerAdapter.isInitialized) {
            blocksManagerAdapter.onDestroy()
        }
        blocksManagerAdapter = StaggeredBlocksManagerAdapter("MY_PACK", mCtx, this, id, idColor)
        blocksManagerAdapter.onCreateView(id)

        Timber.i("###obs Create New Recycler  MyPackFragment")

        binding.llMyPack.apply {
            layoutManager = verticalLayoutManager
            adapter = blocksManagerAdapter
            // Keeps up to 50 off-screen item views without rebinding; a null item animator turns
            // off change animations.
            setItemViewCacheSize(50)
            itemAnimator = null
            isNestedScrollingEnabled = true

            this.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Play the visible videos once scrolling stops.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            // This cast holds because the layout manager was set to a
                            // LinearLayoutManager above.
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                            // findFirstVisibleItemPosition returns -1 when nothing is shown, so an
                            // empty list skips the video step.
                            val visiblePosition = layoutManager.findFirstVisibleItemPosition()

                            if (visiblePosition > -1) {
                                mCtx.setVisiblePositionHome(visiblePosition)

                                // Any exception during the lookup is logged and swallowed, so a
                                // failing block cannot crash scrolling.
                                try {
                                    val view: View? = layoutManager.findViewByPosition(visiblePosition)
                                    // Only a block whose view holds an R.id.rv list with a
                                    // StaggeredProductAdapter and a StaggeredGridLayoutManager
                                    // gets its videos played; all other blocks are skipped.
                                    val parentsRecyclerview = view?.findViewById<RecyclerView>(R.id.rv)


                                    if (parentsRecyclerview != null) {
                                        if (parentsRecyclerview.adapter is StaggeredProductAdapter) {
                                            if (parentsRecyclerview.layoutManager is StaggeredGridLayoutManager) {
                                                (parentsRecyclerview.adapter as StaggeredProductAdapter).playVisibleVideos(parentsRecyclerview.layoutManager as StaggeredGridLayoutManager)
                                            }

                                        }

                                    }
                                } catch (exception: Exception) {

                                    Timber.e("### onScrollStateChanged $exception ")
                                }

                            }
                        }
                    }
                }
            )
        }

        // false means the spinner does not scale; its end position is the generic_margin_100
        // dimension converted to whole pixels.
        binding.swipeRefreshMyPack.setProgressViewEndTarget(
            false,
            mCtx.resources.getDimension(R.dimen.generic_margin_100).toInt()
        )
        binding.swipeRefreshMyPack.setColorSchemeColors(ContextCompat.getColor(mCtx, R.color.exceed_red))
        binding.swipeRefreshMyPack.setOnRefreshListener(this)

        val loadingView = binding.llLoadingMyPack
        Timber.d("View show $loadingView ${loadingView.id}")
        loadingView.visibility = View.VISIBLE
        // Code 3 runs 5000 ms later on the main looper through handlerManager.
        handlerManager.postCallback(
            Handler(
                Looper.getMainLooper()
            ),
            MyPackRunnable(this, 3), 5000L

        )

        Timber.i("swipeRefreshHome ${binding.swipeRefreshMyPack.childCount} ")

        // Runs last, after the list, swipe layout and loading view are set up.
        blocksManagerAdapter.updateBlocks(id, blocksManagerAdapter.searchBusViewModelId, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the loading animation shown while blocks load.
        binding.animatedImageMyPack.drawable.startAnimatable()

        setupToolbar()

        // distinct drops any state equal to one already seen, not only consecutive repeats; errors
        // are only logged.
        stateDisposable.add(
            viewModel.viewState.subscribeOn(Schedulers.io()).distinct().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { state ->

                    Timber.i("###obs received MyPackFragment " + this + " size " + stateDisposable.size() + " disposed " + stateDisposable.isDisposed() + "  " + viewModel.viewState + " " + state + "  ")

                    render(state)
                }, { error ->

                    Timber.d(error)
                }
            )
        )

        Timber.i("###obs onResume MyPackFragment updateBlocks homeNeedUpdate MyPackFragment  ")

        setupToolbar()

        // The is-check is false while no layout manager is set, so the visible block is only
        // updated once one exists.
        if (binding.llMyPack.layoutManager is LinearLayoutManager) {

            updateVisibleBlockAfterChangeLike()

        }

        // Each view creation builds a fresh adapter for the pack id read in onCreate.
        initializeBlocksManagerAdapter(idMyPack)

    }

    override fun onResume() {
        super.onResume()

        Timber.i("###onResume MyPackFragment visible")
        mCtx.invalidateOptionsMenu()

        // Resubscribes only when the container is both empty and disposed; otherwise the
        // subscription made in onViewCreated is kept.
        if (stateDisposable.size() == 0 && stateDisposable.isDisposed) {
            stateDisposable.add(
                viewModel.viewState.subscribeOn(Schedulers.io()).distinct().subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { state ->

                        Timber.i("###obs received MyPackFragment " + this + " size " + stateDisposable.size() + " disposed " + stateDisposable.isDisposed() + "  " + viewModel.viewState + " " + state + "  ")

                        render(state)
                    }, { error ->

                        Timber.d(error)
                    }
                )
            )
            Timber.i("###obs  MyPackFragment create new")
        }
    }

    /**
     * Always returns true, so the back press counts as handled even when popFragment throws and
     * the error is only logged.
     */
    override fun onBackPressed(): Boolean {
        try {
            mCtx.managerFragments.popFragment()
        } catch (e: Exception) {
            Timber.e("MyPackFragment ${e.message}")
        }
        return true
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    private fun render(viewState: MyPackFragmentViewStates) {
    }

    /**
     * Scrolls to the top, then calls onBackPressed on a ProductListFragment and a full-screen web
     * view fragment found by tag; a failed lookup or cast is logged at debug level.
     */
    fun tapTabReselectHomeFrag() {

        binding.llMyPack.scrollToPosition(0)

        try {
            val productListFragment = mCtx.findFragmentByTag(ProductListFragment.TAG)
            if (productListFragment != null) {
                (productListFragment as ProductListFragment).onBackPressed()
            }
            val webViewFragment = mCtx.findFragmentByTag("PelbetroFullScreenWebViewHomeFrag")
            if (webViewFragment != null) {
                (webViewFragment as PelbetroFullScreenWebViewHomeFrag).onBackPressed()
            }
        } catch (e: Exception) {
            Timber.d(Throwable("tapTabReselectHomeFrag remove ", e))
        }
    }

    /**
     * No web view URL belongs to this screen.
     */
    override fun getUrlWebview(): String? {
        return null
    }

    /**
     * Releases the adapter before the base class runs its own teardown.
     */
    override fun onDestroy() {
        if (this::blocksManagerAdapter.isInitialized) {
            blocksManagerAdapter.onDestroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Disables the partner FAB, tagged with this fragment's name, each time the screen pauses.
        mCtx.enableFabPartner.value = (MainActivity.ChangeFabPartner(false, "MyPackFragment"))
        if (this::snackbar.isInitialized) {
            snackbar.dismiss()
        }
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    /**
     * Waits 500 ms, then runs MyPackRunnable code 2 on a plain main-looper Handler rather than
     * through handlerManager.
     */
    override fun onRefresh() {
        Handler(Looper.getMainLooper()).postDelayed(MyPackRunnable(this, 2), 500L)
    }

    /**
     * Does the same first-visible-block lookup as the scroll listener but calls update() instead
     * of playVisibleVideos. The HOMEPAGE_BLOCK_NEED_UPDATE flag is cleared even when no matching
     * block is found.
     */
    fun updateVisibleBlockAfterChangeLike() {
        Timber.i("#### updateVisibleBlock ")

        val layoutManager = binding.llMyPack.layoutManager as LinearLayoutManager

        val visiblePosition = layoutManager.findFirstVisibleItemPosition()

        if (visiblePosition > -1) {
            mCtx.setVisiblePositionHome(visiblePosition)

            try {
                val view: View? = layoutManager.findViewByPosition(visiblePosition)
                val parentsRecyclerview = view?.findViewById<RecyclerView>(R.id.rv)


                if (parentsRecyclerview != null) {
                    if (parentsRecyclerview.adapter is StaggeredProductAdapter) {
                        if (parentsRecyclerview.layoutManager is StaggeredGridLayoutManager) {
                            (parentsRecyclerview.adapter as StaggeredProductAdapter).update()
                        }

                    }

                }
            } catch (exception: Exception) {

                Timber.e("### onScrollStateChanged $exception ")
            }

        }

        PelbetroStoreApplication.prefs.setBoolean("HOMEPAGE_BLOCK_NEED_UPDATE", false)
    }

    override fun onItemBlockClick(obj: Any, url: String, urlDetail: UrlDetail?, title: String?, stringListIds: String?, hash: String?, colorId: String?) {
        Timber.i("MyPackFragment onItemBlockClick " + url + " " + urlDetail + " \n" + " object " + obj)

        Navigation.onGenericItemBlockClick(mCtx, "SEPARATOR_HOME", obj, url, urlDetail, title, stringListIds, hash, colorId)
    }

    override fun onEmptyList() {

    }

    /**
     * Code 0 runs 1000 ms after the adapter reports the end of loading.
     */
    override fun onEndLoading() {
        Timber.i("onEndLoading home")
        handlerManager.postCallback(Handler(Looper.getMainLooper()), MyPackRunnable(this, 0), 1000L)
    }

    /**
     * Hands MyPackRunnable code 1 to bindingAction instead of posting it with a delay.
     */
    fun endLoadingPost() {
        bindingAction(MyPackRunnable(this, 1))
    }

    /**
     * Swaps the loading view for the swipe-refresh container and stops any refresh spinner.
     */
    fun showContentAfterLoading() {
        val loadingView = binding.llLoadingMyPack
        Timber.d("View hide $loadingView ${loadingView.id}")
        loadingView.visibility = View.GONE

        val swipeRefreshView: View = binding.swipeRefreshMyPack
        Timber.d("View show $swipeRefreshView ${swipeRefreshView.id}")
        swipeRefreshView.visibility = View.VISIBLE

        binding.swipeRefreshMyPack.isRefreshing = false
    }

    fun stopRefreshing() {
        binding.swipeRefreshMyPack.isRefreshing = false
    }

    /**
     * Unlike showContentAfterLoading, leaves the swipe-refresh container's visibility as it is.
     */
    fun hideLoadingView() {
        val hiddenLoadingView = binding.llLoadingMyPack
        Timber.d("View hide $hiddenLoadingView ${hiddenLoadingView.id}")
        hiddenLoadingView.visibility = View.GONE
    }

    /**
     * Builds the toolbar from infoPage and clears the app bar elevation; the navigation button
     * goes through onBackPressed, so it pops the current fragment.
     */
    override fun setupToolbar() {

        mCtx.changeToolbar(false)

        Timber.i("MyPackFragment setupToolbar MyPackFragment")

        constructToolbarWithPageInfo(
            mCtx,
            mCtx.viewModel,
            infoPage!!,
            null,
            true,
            false,
            false,
            false,
            null,
            null,
            null
        )

        // The empty listener replaces any earlier one, so taps on the badge do nothing on this
        // screen.
        mCtx.binding.fabBadge.setOnClickListener { }
        mCtx.invalidateOptionsMenu()

        mCtx.binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        mCtx.binding.appBar.elevation = 0f
    }
}
