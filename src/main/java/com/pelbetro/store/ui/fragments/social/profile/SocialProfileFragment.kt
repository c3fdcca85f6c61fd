/*
 * Shows one social profile as a header above two switchable lists: a two-column staggered grid of
 * posts and a two-column grid of products, each behind its own header adapter in a ConcatAdapter.
 * onCreate reads the profile id, name and image from the arguments and requests the follower
 * count. onViewCreated subscribes to the view states and asks only for the profile detail; render
 * fills both headers from that detail and requests the first page of posts and products. Scrolling
 * either list asks for the next page, guarded by a loading flag and page or item totals from the
 * last response. After each scroll, on resume and on pause, the post list's bound video cells are
 * played or paused.
 */
package com.pelbetro.store.ui.fragments.social.profile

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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Product
import com.pelbetro.store.comm.retrofit.dto.social.post.list.SocialBlock
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentSocialProfileBinding
import com.pelbetro.store.ui.BaseFragmentWithPage404
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragment
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewStates.GetSocialListPostInsuccess
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewStates.GetSocialListPostSuccess
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewStates.GetSocialProfile204
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewStates.GetSocialProfileDetailSuccess
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewStates.GetSocialProfileProductsInsuccess
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewStates.GetSocialProfileProductsSuccess
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.SpaceItemDecorator
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.extensions.computePageCount
import com.pelbetro.store.utils.extensions.getScreenWidth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Acts as listener for post blocks, generic blocks, product taps and the header's separator tabs,
 * so every adapter is handed this fragment.
 */
class SocialProfileFragment() :
    BaseFragmentWithPage404<SocialProfileFragmentViewModel, FragmentSocialProfileBinding, SocialProfileFragmentViewStates>(
        SocialProfileFragmentViewModel::class.java
    ), StaggeredBlocksManagerAdapter.BlocksManagerListener,
    OnBackPressedListener, BaseToolbar, StaggeredProfileAdapter.BlockBtnClickListener,
    ProductProfileSocialAdapter.ProductClickListener, HeaderProfileAdapter.OnSeparatorClickListener {

    override val layoutRes = R.layout.fragment_social_profile

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSocialProfileBinding {
        return FragmentSocialProfileBinding.inflate(inflater, container, false)
    }

    /**
     * Rebuilt by setupToolbar and changeInfoPage before each use and passed on with !!, so it is
     * never read while null in the shown code.
     */
    var infoPage: InfoPageEntity? = null
    /**
     * The three adapters below are created in onViewCreated; the header adapters must exist before
     * the recycler setup methods run, because both wrap them in a ConcatAdapter.
     */
    lateinit var staggeredProfileAdapter: StaggeredProfileAdapter
    lateinit var headerProfileAdapterPosts: HeaderProfileAdapter
    lateinit var headerProfileAdapterProducts: HeaderProfileAdapter

    var totalNumberItems = 0
    /**
     * Product hit count from the last non-empty product page; while it stays 0, onLoadMoreProducts
     * never requests another page.
     */
    var totalNumberProds = 0

    lateinit var productProfileSocialAdapter: ProductProfileSocialAdapter

    /**
     * Each flag is set when a next page is requested and cleared by the matching success or
     * failure state, so scroll events that fire while a request is pending send nothing.
     */
    var loadingPosts = false
    var loadingProds = false

    /**
     * Filled from the arguments and overwritten by the profile detail; missing values become empty
     * strings.
     */
    var profileId = ""
    var profileName = ""
    var profileImage = ""

    /**
     * Page 1 is requested from render, so paging starts from 1; totalPageNumber stays 1 until the
     * first list response, which blocks load-more before then.
     */
    var pageNumber = 1
    var totalPageNumber = 1

    var pageNumberProds = 1
    var totalPageNumberProds = 1

    /**
     * Main-thread handler for the delayed playback pass; scrollRunnable keeps the pending pass so
     * a new scroll can cancel it.
     */
    val handler = Handler(Looper.getMainLooper())
    var scrollRunnable: Runnable? = null

    /**
     * Opens the post detail in the current tab, passing the post id and this profile's id and
     * name.
     */
    override fun onItemBlockClick(block: SocialBlock) {
        val bundle = Bundle().apply {
            putString("SOCIAL_POST_ID", block.id.toString())
            putString("SOCIAL_PROFILE_ID", profileId)
            putString("SOCIAL_PROFILE_NAME", profileName)
        }
        mCtx.managerFragments.addFragment(
            mCtx.managerFragments.currentTab, SocialPostFragment.TAG,
            "FRAG_SOCIAL_POST", bundle, false
        )
    }

    /**
     * Non-post blocks are handled by the shared Navigation logic for the current tab.
     */
    override fun onItemBlockClick(
        obj: Any, url: String, urlDetail: UrlDetail?, title: String?,
        stringListIds: String?, hash: String?, colorId: String?
    ) {
        Timber.i("SocialProfileFragment onItemBlockClick $url $urlDetail \n object $obj")
        Navigation.onGenericItemBlockClick(
            mCtx, mCtx.managerFragments.currentTab, obj, url, urlDetail,
            title, stringListIds, hash, colorId
        )
    }


    companion object {
        val TAG = "SocialProfileFragment"

        /**
         * The bundle becomes the arguments read in onCreate under the SOCIAL_PROFILE_* keys.
         */
        fun newInstance(
            bundle: Bundle?
        ): SocialProfileFragment {
            val fragment = SocialProfileFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // profileId must be read before getCountLike below, which is keyed by it.
        arguments?.let {
            profileId = it.getString("SOCIAL_PROFILE_ID", "")
            profileName = it.getString("SOCIAL_PROFILE_NAME", "")
            profileImage = it.getString("SOCIAL_PROFILE_IMAGE", "")
        }
        mCtx.viewModel.getCountLike(profileId, "SC_FOLLOW_PROFILE_ID")
        super.onCreate(savedInstanceState)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.i("***** onViewCreated SocialProfileFragment")

        // Only the profile detail is requested here, once the states are heard. The post and
        // product lists are requested in render once the detail arrives, so neither list loads for
        // a profile whose detail failed or returned 204.
        subscribeStates()
        viewModel.getSocialProfileDetail(profileId, profileName)

        // Both headers take the same listener and width; only the last flag differs, posts header
        // first and products header second.
        headerProfileAdapterPosts =
            HeaderProfileAdapter(mCtx, this@SocialProfileFragment, mCtx.getScreenWidth(), true)
        headerProfileAdapterProducts =
            HeaderProfileAdapter(mCtx, this@SocialProfileFragment, mCtx.getScreenWidth(), false)

        initializeRecyclerPosts()

        inicializeRvProducts()

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns the largest last-visible position across the staggered spans, e.g. [7, 9] gives 9;
     * an empty array gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    /**
     * itemCount is that of the ConcatAdapter, so the header counts: with one header row and 10
     * posts, this is true when the largest last-visible position is 10.
     */
    private fun isLastItemDisplaying(recyclerView: RecyclerView): Boolean {
        if (recyclerView.adapter!!.itemCount != 0) {
            val lastVisibleItemPosition = getLastVisibleItem(
                (recyclerView.layoutManager as StaggeredGridLayoutManager?)!!
                    .findLastVisibleItemPositions(null)
            )
            // NO_POSITION is excluded so an unlaid-out grid does not pass as the last item.
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.adapter!!.itemCount - 1) return true
        }
        return false
    }

    private fun onLoadMore(lastItemCount: Int) {
        Timber.i("checkNeedMorePages $pageNumber $totalPageNumber ")

        // With pageNumber 1 and totalPageNumber 3, this raises pageNumber to 2 and requests page 2
        // of size 10; a failure rolls it back in render.
        if (pageNumber < totalPageNumber) {
            if (!loadingPosts) {
                loadingPosts = true
                pageNumber++
                viewModel.getSocialListPost(profileId, pageNumber, 10)
            }
        }
    }

    fun initializeRecyclerPosts() {
        // Collected properties of the posts list; the margins use generic_margin_12 horizontally,
        // the item spacing generic_margin_4 on every side.
        binding.recyclerPosts.onFlingListener = null

        binding.recyclerPosts.itemAnimator = null
        binding.recyclerPosts.isNestedScrollingEnabled = true
        binding.recyclerPosts.setHasFixedSize(true)

        val width = mCtx.getScreenWidth()
        staggeredProfileAdapter =
            StaggeredProfileAdapter("screenContext", mCtx, this@SocialProfileFragment, width)

        binding.recyclerPosts.adapter =
            ConcatAdapter(headerProfileAdapterPosts, staggeredProfileAdapter)

        val params = binding.recyclerPosts.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            mCtx.resources.getDimension(R.dimen.generic_margin_12).toInt(),
            0,
            mCtx.resources.getDimension(R.dimen.generic_margin_12).toInt(),
            0
        )
        binding.recyclerPosts.layoutParams = params

        val padding = mCtx.resources.getDimension(R.dimen.generic_margin_4)
        val space = padding.toInt()

        // The guard keeps a second call on the same view from stacking another spacing decoration.
        if (binding.recyclerPosts.itemDecorationCount == 0) {
            binding.recyclerPosts.addItemDecoration(
                SpaceItemDecorator(
                    space, space,
                    space, space
                )
            )
        }

        // Two vertical spans, so findLastVisibleItemPositions returns two values and
        // getLastVisibleItem takes the larger.
        val staggeredLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        binding.recyclerPosts.layoutManager = staggeredLayoutManager

        binding.recyclerPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = staggeredProfileAdapter.itemCount
                // Checked on every scroll event; onLoadMore's own guards keep repeated hits from
                // requesting twice.
                if (isLastItemDisplaying(recyclerView)) {
                    onLoadMore(totalItemCount)
                }

                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                // Takes the first span's first visible row and the last span's last visible row,
                // in ConcatAdapter positions, captured now rather than when the pass runs.
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPositions(null).first()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPositions(null).last()

                // Cancelling the pending pass means the pass only runs 1500 ms after the last
                // scroll event.
                scrollRunnable?.let { handler.removeCallbacks(it) }
                // Play the videos in the visible range once scrolling has settled
                scrollRunnable = Runnable {
                    Timber.i("### onViewRecycled socialprofile scrollRunnable $firstVisiblePosition $lastVisiblePosition lastVisibleItemPositions ")

                    // Positions 0 through the post count cover the header and every post of the
                    // concatenated list. findViewHolderForAdapterPosition returns null for rows
                    // not laid out, so only bound ItemHolders are touched. The header row is
                    // skipped by the type check.
                    (0..staggeredProfileAdapter.mListIdsBlockContent.size).forEach { index ->
                        bindingAction {
                            val holder = binding.recyclerPosts.findViewHolderForAdapterPosition(index)

                            if (holder is StaggeredProfileAdapter.ItemHolder) {
                                if (firstVisiblePosition <= index && index <= lastVisiblePosition) {
                                    // getAbsolutePosition turns the ConcatAdapter position into a
                                    // post index, e.g. 3 becomes 2.
                                    staggeredProfileAdapter.playVideo(holder, getAbsolutePosition(index))
                                } else {
                                    staggeredProfileAdapter.pauseVideo(holder, getAbsolutePosition(index))
                                }
                            }
                        }
                    }
                }

                scrollRunnable?.let { handler.postDelayed(it, 1500) }
            }
        })
    }

    private fun onLoadMoreProducts(lastItemCount: Int) {
        // pageNumberProds comes from the current product count and page size 10, and the following
        // page is requested; lastItemCount is the products adapter's own count, without the
        // header.
        pageNumberProds = computePageCount(lastItemCount, 10)

        // Stops once the loaded product count reaches the hit total from the last non-empty page.
        if (lastItemCount < totalNumberProds) {
            if (!loadingProds) {
                loadingProds = true
                viewModel.getSocialProfileProducts(profileId, pageNumberProds + 1, 10)
            }
        }
    }

    /**
     * Treats the header as one row in front of the posts, so position 1 maps to 0; position 0
     * gives -1 but is never an ItemHolder.
     */
    fun getAbsolutePosition(index: Int): Int {
        val HEADER_COUNT = 1

        return index - HEADER_COUNT
    }

    /**
     * The follower count asked in onCreate reaches the headers whenever it arrives, also after the
     * profile detail has shown the count known before.
     */
    fun showFollowers() {
        // Both headers are assigned together in onViewCreated, so checking the posts header covers
        // both.
        if (!this::headerProfileAdapterPosts.isInitialized) return
        val followers = mCtx.viewModel.getCountIdLike(profileId, "SC_FOLLOW_PROFILE_ID").countFormatted
        for (header in listOf(headerProfileAdapterPosts, headerProfileAdapterProducts)) {
            header.mNumbFollowers = followers
            header.notifyDataSetChanged()
        }
    }

    /**
     * distinct drops any state equal to one already delivered on this subscription, not only
     * consecutive repeats; states render on the main thread, errors are only logged, and the
     * subscription sits in stateDisposable.
     */
    private fun subscribeStates() {
        stateDisposable.add(
            viewModel.viewState
                .subscribeOn(Schedulers.io())
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        Timber.i(
                            "### ** obs received $this   ${viewModel.viewState} ${it} "
                        )
                        render(it!!)
                    },
                    { Timber.d(it) }
                )
        )
    }

    override fun onResume() {
        // onViewCreated already subscribed; this subscribes again only once onPause or onStop has
        // emptied the container, so no state is rendered twice.
        if (stateDisposable.size() == 0) {
            subscribeStates()
        }

        // Refreshes like indicators of bound post rows, then restarts playback for the visible
        // range, and records this profile in the navigation trail with the selected bottom tab id
        // as text.
        updateLikesAfterBackPostDetail()

        resumeVideos()

        mCtx.addNewScreen(NavigationTrail.ScreenType.SOCIAL_PROFILE, profileId, null, null, null, null, null,
            "${mCtx.binding.bottomNavigation.selectedItemId}")

        super.onResume()
    }

    private fun render(it: SocialProfileFragmentViewStates) {
        when (it) {

            is GetSocialProfileDetailSuccess -> {
                // A null detail leaves name and image empty, and the headers show "null" for
                // publications.
                profileName = it.profileDetail?.socialName ?: ""
                profileImage = it.profileDetail?.profileImage ?: ""

                headerProfileAdapterPosts.updateProfile(
                    profileName, mCtx.viewModel.getCountIdLike(
                        profileId, "SC_FOLLOW_PROFILE_ID"
                    ).countFormatted, "${it.profileDetail?.publications}",
                    it.profileDetail?.profileDescription
                )

                headerProfileAdapterProducts.updateProfile(
                    profileName, mCtx.viewModel.getCountIdLike(
                        profileId, "SC_FOLLOW_PROFILE_ID"
                    ).countFormatted, "${it.profileDetail?.publications}",
                    it.profileDetail?.profileDescription
                )

                // The first page of both lists is requested only here, after a successful detail,
                // without setting the loading flags.
                viewModel.getSocialListPost(profileId, 1, 10)

                viewModel.getSocialProfileProducts(profileId, 1, 10)

                // Runs after profileName and profileImage are updated, since the toolbar shows
                // them.
                setupToolbar()
            }

            is GetSocialListPostInsuccess -> {
                Timber.e("GetSocialListPostInsuccess")
                // Rolls back only a pending load-more: if onLoadMore raised pageNumber to 3 and
                // the call fails, it returns to 2 and the next scroll asks for 3 again; a failed
                // first page leaves it at 1.
                if (loadingPosts) pageNumber--
                loadingPosts = false
            }

            is GetSocialListPostSuccess -> {
                Timber.i("** GetSocialListPostSuccess ${it.listPostValue}")
                // Registers each post's like count under its id before the posts are shown; the
                // mapped list itself is discarded.
                it.listPostValue.socialBlocks.map {
                    mCtx.viewModel
                        .getCountLike(it.id.toString(), "SC_MENTION_ID", it.likeCount)
                }

                totalPageNumber = it.listPostValue.pages
                totalNumberItems = it.listPostValue.hits

                loadingPosts = false

                // Posts are not given to staggeredProfileAdapter in this branch; the state goes to
                // a TaggedRunnable with tag 0, posted after 500 ms through handlerManager.
                handlerManager.postCallback(Handler(Looper.getMainLooper()), TaggedRunnable(0, this, it), 500L)

                // This call and the one in the 204 branch pass the profile layout and the
                // no-results layout in opposite order.
                toggleViews(
                    arrayOf(binding.clProfileSocial),
                    arrayOf(binding.includeNoResults.llNoResults)
                )
            }

            is GetSocialProfileProductsInsuccess -> {
                Timber.e("GetSocialProfileProductsInsuccess")
                loadingProds = false
            }

            is GetSocialProfileProductsSuccess -> {
                // A null or empty page leaves the list and totals unchanged but still clears the
                // flag; if the first page is empty, totalNumberProds stays 0 and no more pages are
                // requested.
                if (it.profileProducts != null && it.profileProducts.products.isNotEmpty()) {
                    totalPageNumberProds = it.profileProducts.pages
                    totalNumberProds = it.profileProducts.hits
                    productProfileSocialAdapter
                        .updateList(it.profileProducts.products)
                }
                loadingProds = false
            }

            is GetSocialProfile204 -> {
                // Builds the no-results content for the page-no-results key into the included
                // no-results layout, with this fragment as listener.
                createNoResultsBlocks(
                    "page-no-results", binding.includeNoResults.llNoResultsBlocks, binding.includeNoResults.titleNoResults,
                    null, binding.includeNoResults.btnNoResults, this
                )

                toggleViews(
                    arrayOf(binding.includeNoResults.llNoResults),
                    arrayOf(binding.clProfileSocial)
                )
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // Drops the state subscriptions made by subscribeStates.
        stateDisposable.clear()
        super.onDestroy()
    }

    override fun onEmptyList() {
    }

    override fun onEndLoading() {
    }

    override fun onPause() {
        // Posts a SocialProfileRunnable with argument 1 after 500 ms; schedulePauseVideos runs one
        // with argument 0 through bindingAction instead.
        handlerManager.postCallback(Handler(Looper.getMainLooper()), SocialProfileRunnable(this, 1), 500L)
        super.onPause()
    }

    fun schedulePauseVideos() {
        bindingAction(SocialProfileRunnable(this, 0))
    }

    /**
     * Pauses every bound post row, visible or not; positions 0 through the post count cover the
     * header and all posts.
     */
    fun pauseAllVideos() {
        (0..staggeredProfileAdapter.mListIdsBlockContent.size).forEach { index ->
            val holder = binding.recyclerPosts.findViewHolderForAdapterPosition(index)

            if (holder is StaggeredProfileAdapter.ItemHolder) {
                staggeredProfileAdapter.pauseVideo(
                    holder,
                    getAbsolutePosition(index)
                )
            }
        }
    }

    /**
     * Runs the fragment's own back handling, then the interface default, and returns true to
     * report the press as handled.
     */
    override fun onBackPressed(): Boolean {
        executeOnBackPressed()
        super<OnBackPressedListener>.onBackPressed()
        return true
    }

    override fun onProductClick(prod: Product) {
        // Products without a url are ignored.
        prod.url?.let { prodUrl ->
            mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW", prodUrl)
        }
    }

    fun inicializeRvProducts() {

        productProfileSocialAdapter =
            ProductProfileSocialAdapter(mCtx, this@SocialProfileFragment)


        binding.recyclerProducts.apply {
            // Rows whose view type, as reported by the concatenated adapter, is 0 take both
            // columns; type 1 takes one column.
            val layoutManager = GridLayoutManager(context, 2).apply {
                orientation = GridLayoutManager.VERTICAL
                isSmoothScrollbarEnabled = true
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (adapter?.getItemViewType(position)) {
                            0 -> 2
                            1 -> 1
                            else -> -1
                        }
                    }
                }
            }

            this.layoutManager = layoutManager

            adapter =
                ConcatAdapter(
                    headerProfileAdapterProducts,
                    productProfileSocialAdapter
                )

            setHasFixedSize(true)
            // Spacing here uses raw values of 10, not the dimension resource used by the posts
            // list.
            addItemDecoration(SpaceItemDecorator(10, 10, 10, 10))
        }

        binding.recyclerProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls ask for more products; loadingProds keeps repeated events
                // from sending duplicate requests.
                if (dy > 0) {
                    onLoadMoreProducts(productProfileSocialAdapter.itemCount)
                }
            }
        })
    }

    /**
     * Shows one list and hides the other; the shown list jumps to its top, and any other separator
     * id changes nothing.
     */
    override fun onSeparatorClick(separatorId: Int) {
        if (separatorId == R.id.feed_id) {
            binding.recyclerPosts.apply {
                Timber.d("View show $this $id")
                visibility = View.VISIBLE
                scrollToPosition(0)
            }

            binding.recyclerProducts.apply {
                Timber.d("View hide $this $id")
                visibility = View.GONE
            }
        } else if (separatorId == R.id.fav_prods_id) {
            binding.recyclerPosts.apply {
                Timber.d("View hide $this $id")
                visibility = View.GONE
            }

            binding.recyclerProducts.apply {
                Timber.d("View show $this $id")
                visibility = View.VISIBLE
                scrollToPosition(0)
            }
        }
    }

    override fun toolbarCustom(
        context: MainActivity, actionBar: ActionBar?, showBack: Boolean,
        backButton: Drawable?, showTitle: Boolean, title: TextView, titleString: String,
        showLogo: Boolean, logo: ImageView, logoDrawable: Int?,
        viewModel: MainViewModel, showProfileImage: Boolean, profileImage: String?,
        follow: Int?, profileId: String?
    ) {

        // Keeps the BaseToolbar default unchanged.
        super<BaseToolbar>.toolbarCustom(
            context, actionBar, showBack, backButton, showTitle,
            title, titleString, showLogo, logo, logoDrawable, viewModel,
            showProfileImage, profileImage, follow, profileId
        )
    }

    override fun getUrlWebview(): String? = null

    override fun executeOnBackPressed() {
        // Removes the custom options menu before popping this fragment from the back stack.
        mCtx.removeOptionsMenuCustom()
        mCtx.managerFragments.popBackStack()
    }

    override fun changeInfoPage() {
        // Used for the no-results page: the toolbar is built from infoPage204, and the navigation
        // arrow routes through onBackPressed.
        infoPage = infoPage204()

        constructToolbarWithPageInfo(
            mCtx, mCtx.viewModel, infoPage!!, null, true,
            false, false, false, null, null, null
        )

        mCtx.binding.toolbar.setNavigationOnClickListener { _ ->

            onBackPressed()
        }

        mCtx.invalidateOptionsMenu()
    }

    override fun setupToolbar() {
        // Once the no-results blocks have been set up, the 204 toolbar is used; otherwise the
        // profile toolbar is built only while the fragment is visible.
        if (noResultsBlocksAdapterUpdated) {
            executeChangeInfoPage()
        } else if (!isHidden) {
            // The header carries profileName, and the toolbar call passes profileImage and
            // profileId along with it.
            infoPage = InfoPageEntity(
                HeaderEntity(true, profileName, false, false, false), "", "", false
            )

            mCtx.changeToolbar(false)

            constructToolbarWithPageInfo(
                mCtx, mCtx.viewModel, infoPage!!, null, true,
                false, false, true, profileImage, null,
                profileId
            )

            // Replaces any earlier badge click handler with one that does nothing on this screen.
            mCtx.binding.fabBadge.setOnClickListener {
            }

            mCtx.binding.toolbar.setNavigationOnClickListener { _ ->

                onBackPressed()
            }

            mCtx.invalidateOptionsMenu()
        }
    }

    fun updateLikesAfterBackPostDetail() {
        // Update likes after back from PostDetail
        bindingAction {
            (0..staggeredProfileAdapter.mListIdsBlockContent.size).forEach { index ->
                val holder = binding.recyclerPosts.findViewHolderForAdapterPosition(index)

                if (holder is StaggeredProfileAdapter.ItemHolder) {

                    // Each bound post row's like state is refreshed from its post index.
                    staggeredProfileAdapter.changeLikeItem(
                        holder,
                        getAbsolutePosition(index)
                    )
                }
            }
        }
    }

    /**
     * Same play or pause pass as after scrolling, run at once with the range current at resume
     * time.
     */
    fun resumeVideos() {
        // for resume play
        bindingAction {
            val layoutManager = binding.recyclerPosts.layoutManager as StaggeredGridLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPositions(null).first()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPositions(null).last()

            Timber.i(
                "### onViewRecycled socialprofile scrollRunnable $firstVisiblePosition $lastVisiblePosition lastVisibleItemPositions "
            )

            (0..staggeredProfileAdapter.mListIdsBlockContent.size).forEach { index ->
                val holder = binding.recyclerPosts.findViewHolderForAdapterPosition(index)

                if (holder is StaggeredProfileAdapter.ItemHolder) {

                    if (firstVisiblePosition <= index
                        && index <= lastVisiblePosition
                    ) {
                        staggeredProfileAdapter.playVideo(holder, getAbsolutePosition(index))

                    } else {
                        staggeredProfileAdapter.pauseVideo(
                            holder,
                            getAbsolutePosition(index)
                        )
                    }
                }
            }
        }
    }

}
