/*
 * Shows one category's detail page as a vertical list of blocks. onCreate copies the arguments
 * into companion fields, and createViewBinding builds the toolbar header from TITLE. onViewCreated
 * starts the loading animation, sets up the toolbar, subscribes to viewModel.viewState and then
 * requests the detail for CATEGORY. Each state reaches render on the main thread and becomes a new
 * StaggeredBlocksManagerAdapter, a no-results view, or an empty screen. Subscriptions are held in
 * stateDisposable, and onResume subscribes again only when that container is empty; toolbar, menu
 * and back navigation go through the host activity mCtx and its managerFragments.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails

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
import com.pelbetro.store.comm.retrofit.dto.categoryDetail.CategoryDetailValue
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentCategoryDetailBinding
import com.pelbetro.store.ui.BaseFragmentWithPage404
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment
import com.pelbetro.store.ui.fragments.home.CategoryDetailFragmentViewStates
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapter
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.utils.extensions.hideView
import com.pelbetro.store.utils.extensions.logi
import com.pelbetro.store.utils.extensions.showView
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewHomeFrag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CategoryDetailFragment :
    BaseFragmentWithPage404<CategoryDetailFragmentViewModel, FragmentCategoryDetailBinding, CategoryDetailFragmentViewStates>(
        CategoryDetailFragmentViewModel::class.java
    ), OnBackPressedListener, BaseToolbar,
    SwipeRefreshLayout.OnRefreshListener, StaggeredBlocksManagerCategoryDetailAdapter.BlocksManagerListener,
    StaggeredBlocksManagerAdapter.BlocksManagerListener {

    /**
     * Rebuilt on every success state, and the previous instance gets onDestroy first;
     * isInitialized guards both that call and the one in this fragment's onDestroy.
     */
    lateinit var blocksManagerAdapter: StaggeredBlocksManagerAdapter

    /**
     * No assignment appears in this class; onPause dismisses it only after the isInitialized
     * check.
     */
    lateinit var snackbar: Snackbar

    override val layoutRes = R.layout.fragment_category_detail

    /**
     * Set in createViewBinding from the TITLE argument and replaced by infoPage204() in
     * changeInfoPage; setupToolbar and changeInfoPage read it with !!, so it must be set before
     * either runs.
     */
    var infoPage: InfoPageEntity? = null

    private var webViewBundle: Bundle? = null

    fun runEndLoadingAction() {
        bindingAction {
            showContentHideLoading()
        }
    }

    /**
     * Hides the loading layout, shows the swipe-refresh container and stops its spinner, so a
     * pull-to-refresh that ended in new content no longer shows progress.
     */
    fun showContentHideLoading() {
        binding.llLoadingCategoryDetail.hideView()
        binding.swipeRefreshCategoryDetail.showView()
        binding.swipeRefreshCategoryDetail.isRefreshing = false
    }

    fun ignoreToolbarClick(view: View) {

    }

    private fun onInfoPageNavClick(view: View) {
        onBackPressed()
    }

    fun onToolbarNavClick(view: View) {
        onBackPressed()
    }

    fun clearRefreshing() {
        binding.swipeRefreshCategoryDetail.isRefreshing = false
    }

    /**
     * A success state builds the block list from its values. A 204 state builds the no-results
     * blocks for the "page-no-results" key and passes llNoResults in the first array and the
     * loader and list in the second. A failure puts all three containers in the second array and
     * none in the first. Any other state is ignored.
     */
    private fun render(viewState: CategoryDetailFragmentViewStates) {

        when (viewState) {
            is CategoryDetailFragmentViewStates.GetCategoryDetailSuccess -> {
                initializeBlocksManagerAdapter(viewState.list)
            }
            is CategoryDetailFragmentViewStates.GetCategoryDetail204 -> {
                createNoResultsBlocks(
                    "page-no-results",
                    binding.includeNoResults.llNoResultsBlocks,
                    binding.includeNoResults.titleNoResults,
                    null,
                    binding.includeNoResults.btnNoResults,
                    this
                )
                toggleViews(
                    arrayOf<View>(binding.includeNoResults.llNoResults),
                    arrayOf<View>(binding.llLoadingCategoryDetail, binding.swipeRefreshCategoryDetail)
                )
            }
            is CategoryDetailFragmentViewStates.GetCategoryDetailInsuccess -> {
                toggleViews(
                    arrayOf<View>(),
                    arrayOf<View>(
                        binding.llLoadingCategoryDetail,
                        binding.swipeRefreshCategoryDetail,
                        binding.includeNoResults.llNoResults
                    )
                )
            }
            else -> {
            }
        }


    }

    /**
     * While noResultsBlocksAdapterUpdated is set, the no-results toolbar is built through
     * executeChangeInfoPage. Otherwise the toolbar is rebuilt only when this fragment is not
     * hidden, so a hidden instance leaves the activity's shared toolbar alone.
     */
    override fun setupToolbar() {
        if (noResultsBlocksAdapterUpdated) {
            executeChangeInfoPage()
        } else if (!isHidden) {
            mCtx.changeToolbar(false)
            "CategoryDetailFragment setupToolbar CategoryDetailFragment".logi()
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
            // The badge and the navigation icon share CategoryDetailClickListener, told apart by
            // the index 0 or 1.
            mCtx.binding.fabBadge.setOnClickListener(CategoryDetailClickListener(this, 0))
            mCtx.binding.toolbar.setNavigationOnClickListener(CategoryDetailClickListener(this, 1))
            mCtx.invalidateOptionsMenu()
        }
    }

    /**
     * Builds the toolbar with the same flags as setupToolbar but from infoPage204(), and points
     * navigation at onInfoPageNavClick, which goes back through onBackPressed.
     */
    override fun changeInfoPage() {
        infoPage = infoPage204()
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
        mCtx.binding.toolbar.setNavigationOnClickListener {
            onInfoPageNavClick(
                it
            )
        }
        mCtx.invalidateOptionsMenu()
    }

    override fun onEmptyList() {
    }

    override fun onEndLoading() {
        "onEndLoading home".logi()
        // Posts CategoryDetailRunnable with index 0 to the main looper, one second later, through
        // handlerManager.
        handlerManager.postCallback(
            Handler(Looper.getMainLooper()),
            CategoryDetailRunnable(this, 0),
            1000L
        )
    }

    override fun onItemBlockClick(
        obj: Any,
        url: String,
        urlDetail: UrlDetail?,
        title: String?,
        stringListIds: String?,
        hash: String?,
        colorId: String?,
    ) {
        "CategoryDetailFragment onItemBlockClick $url $urlDetail \n object $obj".logi()
        // Passes the click on with the tab now shown, so whatever the block opens is handled
        // within that tab.
        Navigation.onGenericItemBlockClick(
            mCtx,
            mCtx.managerFragments.currentTab,
            obj,
            url,
            urlDetail,
            title,
            stringListIds,
            hash,
            colorId,
        )
    }

    /**
     * Reads only list.first(), so the list must not be empty, or first() throws
     * NoSuchElementException. Title falls back to titleSEO when null or empty; for example, a
     * title of "" with a titleSEO of "Shoes" gives "Shoes". Description falls back to
     * metadescriptionSEO in the same way.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initializeBlocksManagerAdapter(list: List<CategoryDetailValue>) {
        val linearLayoutManager = LinearLayoutManager(
            mCtx,
            RecyclerView.VERTICAL,
            false
        )
        // Each success state brings a new adapter, so the old one is destroyed before the
        // reference is replaced.
        if (this::blocksManagerAdapter.isInitialized) {
            blocksManagerAdapter.onDestroy()
        }
        blocksManagerAdapter = StaggeredBlocksManagerAdapter(
            screenContext = list.first().blockOrderContext,
            activity = mCtx,
            listener = this,
            id = null,
            colorId = null
        )
        blocksManagerAdapter.onCreateView(
            tipoPage = list.first().blockOrderContext,
        )
        val title = if (list.first().title.isNullOrEmpty()) {
            list.first().titleSEO
        } else list.first().title!!
        val description = if (list.first().description.isNullOrEmpty()) {
            list.first().metadescriptionSEO
        } else list.first().description
        // Header block data: title, description and the product palette of the category
        blocksManagerAdapter.title = title
        blocksManagerAdapter.description = description
        blocksManagerAdapter.paletteProduct = blocksManagerAdapter.activity.viewModel.getPaletteProduct(
            list.first().palleteColorId,
            null,
            MainViewModel.ContextPalette.DEFAULT.toString(),
            0
        )
        blocksManagerAdapter.notifyItemInserted(0)
        "###obs Create New Recycler  CategoryDetailFragment".logi()
        binding.llCategoryDetail.layoutManager = linearLayoutManager
        binding.llCategoryDetail.adapter = blocksManagerAdapter
        // Keeps up to 50 block views off screen so that scrolling back does not rebind them; a
        // null itemAnimator turns off change animations.
        val itemCount = 50
        binding.llCategoryDetail.setItemViewCacheSize(itemCount)
        binding.llCategoryDetail.itemAnimator = null
        binding.llCategoryDetail.isNestedScrollingEnabled = true
        // Acts only when scrolling stops. The first visible position (-1 when nothing is laid out)
        // is reported to the activity. If that block holds an inner rv with a
        // StaggeredProductAdapter on a StaggeredGridLayoutManager, its visible videos are played.
        // Any exception is logged, not thrown.
        binding.llCategoryDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisiblePosition > -1) {
                        mCtx.setVisiblePositionHome(firstVisiblePosition)
                        try {
                            layoutManager.findViewByPosition(
                                firstVisiblePosition
                            )?.let {
                                (it.findViewById<RecyclerView>(R.id.rv) as RecyclerView?)?.let { rv ->
                                    if (rv.adapter is StaggeredProductAdapter && rv.layoutManager is StaggeredGridLayoutManager) {
                                        (rv.adapter as StaggeredProductAdapter).run {
                                            playVisibleVideos(
                                                rv.layoutManager as StaggeredGridLayoutManager
                                            )
                                        }

                                    }
                                }
                            }
                        }catch (ex: Exception){
                            Timber.e("### onScrollStateChanged $ex ")
                        }

                    }
                }
            }
        })
        // Sets the spinner's end offset from generic_margin_100 and its colour from exceed_red,
        // and routes pull-to-refresh to onRefresh.
        binding.swipeRefreshCategoryDetail.run {
            setProgressViewEndTarget(
                false,
                mCtx.resources.getDimension(
                    R.dimen.generic_margin_100
                ).toInt()
            )
            setColorSchemeColors(
                ContextCompat.getColor(
                    mCtx,
                    R.color.exceed_red
                )
            )
            setOnRefreshListener(
                this@CategoryDetailFragment
            )
        }

        "swipeRefreshHome ${binding.swipeRefreshCategoryDetail.childCount} ".logi()
        blocksManagerAdapter.run {
            // Loads the block content for the page type of the first value, with
            // searchBusViewModelId as the list id and preloading turned on.
            updateBlocks(
                pageType = list.first().blockOrderContext,
                listId = searchBusViewModelId,
                preloadHelper = true
            )
        }
    }

    /**
     * Missing keys give "". The companion fields are shared by every instance, so the latest
     * fragment's values replace earlier ones; they are read only when arguments is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(TITLE, "")
            category = it.getString(CATEGORY, "")
            categoryName = it.getString(CATEGORYNAME, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Menu, resubscription and toolbar are handled only when the fragment is visible, but the
        // visible block is refreshed in either case.
        if (!isHidden) {
            "###onResume CategoryDetailFragment visible".logi()
            mCtx.invalidateOptionsMenu()
            // Subscribes again only when stateDisposable holds nothing, as after onPause cleared it.
            // While the subscription from onViewCreated is still held, a second one would render
            // every state twice.
            if (stateDisposable.size() == 0) {
                viewModel.viewState
                    .subscribeOn(Schedulers.io())
                    .distinct()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ category ->
                        "###obs received CategoryDetailFragment $this size ${stateDisposable.size()} disposed ${stateDisposable.isDisposed}  ${viewModel.viewState} $category  ".logi()
                        render(category)
                    }) { error ->
                        Timber.e(error)
                    }.apply {
                        stateDisposable.add(this)
                    }
                "###obs  CategoryDetailFragment create new".logi()
            }
            "###obs onResume CategoryDetailFragment updateBlocks homeNeedUpdate CategoryDetailFragment".logi()
            setupToolbar()
        }
        // The list gets its LinearLayoutManager only in initializeBlocksManagerAdapter, so before
        // the first success state this check prevents the cast in
        // updateVisibleBlockAfterChangeLike.
        if (binding.llCategoryDetail.layoutManager is LinearLayoutManager) {
            updateVisibleBlockAfterChangeLike()
        }
    }

    /**
     * Updates the product block at the first visible position and clears
     * the home page block update flag.
     * */
    fun updateVisibleBlockAfterChangeLike() {
        "#### updateVisibleBlock ".logi()
        // The cast holds because onResume calls this method only after checking the layout manager
        // type.
        val layoutManager = binding.llCategoryDetail.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition > -1) {
            mCtx.setVisiblePositionHome(firstVisiblePosition)
            try {
                layoutManager.findViewByPosition(
                    firstVisiblePosition
                )?.let {
                    (it.findViewById<RecyclerView>(R.id.rv) as RecyclerView?)?.let { rv ->
                        if (
                            rv.adapter is StaggeredProductAdapter && rv.layoutManager is StaggeredGridLayoutManager
                        ) {
                            (rv.adapter as StaggeredProductAdapter).run {
                                // Only the inner product adapter of the first visible block is
                                // updated; blocks further down are untouched.
                                this.update()
                            }

                        }
                    }
                }
            }catch (ex: Exception){
                Timber.e("### onScrollStateChanged $ex ")
            }

        }
        PelbetroStoreApplication.instance.run {
            // The flag is cleared even when no block is visible or the update threw.
            PelbetroStoreApplication.prefs.setBoolean("HOMEPAGE_BLOCK_NEED_UPDATE", false)
        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * The toolbar is set up after super so the base class has its view in place, and infoPage
     * already exists from createViewBinding. The subscription is made before getCategoryDetail, so
     * a state emitted for this request finds the subscriber in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.animatedImageCategoryDetail.drawable).run {
            startAnimatable()
        }

        setupToolbar()

        // distinct drops any state equal to one already delivered on this subscription, so the
        // same result is rendered once; observeOn keeps render on the main thread, where it
        // changes views.
        viewModel.viewState
            .subscribeOn(Schedulers.io())
            .distinct()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ category ->
                "###obs received CategoryDetailFragment $this size ${stateDisposable.size()} disposed ${stateDisposable.isDisposed}  ${viewModel.viewState} $category  ".logi()
                render(category)
            }) { error ->
                Timber.e(error)
            }.apply {
                stateDisposable.add(this)
            }
        // The CATEGORY argument comes first; the shared companion value is used only when
        // arguments is null.
        viewModel.getCategoryDetail(arguments?.getString(CATEGORY, "") ?: category)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoryDetailBinding {
        // Built before the view exists, so that the setupToolbar call in onViewCreated can use
        // infoPage!!; the header text is the TITLE argument, or the companion title when arguments
        // is null.
        infoPage = InfoPageEntity(
            HeaderEntity(
                true,
                arguments?.getString(TITLE, "") ?: title,
                true,
                true,
                false
            ),
            "",
            "",
            false
        )
        return FragmentCategoryDetailBinding.bind(inflater.inflate(layoutRes, container, false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A new Bundle is made on each save and stored under WEB_VIEW_STATE before super saves the
        // rest.
        webViewBundle = Bundle()

        outState.putBundle(
            WEB_VIEW_STATE,
            webViewBundle
        )
        super.onSaveInstanceState(outState)
    }

    override fun onRefresh() {
        // Posts CategoryDetailRunnable with index 2 half a second after the pull, on the main
        // looper.
        Handler(Looper.getMainLooper()).postDelayed(CategoryDetailRunnable(this, 2), 500)
    }

    override fun getUrlWebview(): String? {
        return null
    }

    fun loadUrlSendedFromCheckout(url: String) {
        // Opens the activity's full-screen web view under the "PELBETRO_FULL_WEBVIEW_CATEGORIES"
        // key with the given url.
        mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_CATEGORIES", url, "")
    }

    override fun onPause() {
        // Turns the partner button off and names this fragment as the source, dismisses any shown
        // snackbar and removes the custom menu, all before super.onPause.
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, "CategoryDetailFragment")
        if(::snackbar.isInitialized)
            snackbar.dismiss()
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    /**
     * Navigation is left to managerFragments; a failure there is logged, and true is always
     * returned, so callers treat the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        try {
            mCtx.managerFragments.goBack()
        } catch (e: Exception) {
            Timber.e("CategoryDetailFragment ${e.message}")
        }
        return true
    }

    /**
     * Scrolls the block list to the top, then closes a ProductListFragment and the full-screen web
     * view fragment if the activity finds them by tag; a failed cast or back call is logged.
     */
    fun tapTabReselectHomeFrag() {
        binding.llCategoryDetail.scrollToPosition(0)
        try {
            mCtx.findFragmentByTag(ProductListFragment.TAG)?.run {
                (this as ProductListFragment).onBackPressed()
            }
            mCtx.findFragmentByTag("PelbetroFullScreenWebViewHomeFrag")?.run {
                (this as PelbetroFullScreenWebViewHomeFrag).onBackPressed()
            }
        } catch (ex: Exception) {
            Timber.e(Throwable("tapTabReselectHomeFrag remove ", ex))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter only if a success state ever built one.
        if(this::blocksManagerAdapter.isInitialized) {
            blocksManagerAdapter.onDestroy()
        }
    }

    /**
     * Argument keys with their last read values, and the tag used to find this fragment.
     */
    companion object {

        const val TITLE = "TITLE"
        lateinit var title: String
        const val CATEGORY = "CATEGORY"
        lateinit var category: String
        const val CATEGORYNAME = "CATEGORYNAME"
        lateinit var categoryName: String

        const val URL_IN_USE = "URL_IN_USE"
        const val WEB_VIEW_STATE = "WEB_VIEW_STATE"

        val TAG: String = "CategoryDetailFragment"
        /**
         * The bundle becomes the arguments as given; a null bundle leaves arguments null, and the
         * companion values are then used instead.
         */
        fun newInstance(_bundle: Bundle?): CategoryDetailFragment {
            val fragment = CategoryDetailFragment()
            fragment.arguments = _bundle
            return fragment

        }
    }
}
