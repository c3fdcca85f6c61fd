/*
 * Shows one social post and its toolbar inside the main activity. Post and profile identifiers
 * come from the fragment arguments in onCreate, onViewCreated subscribes to the view model's state
 * stream and requests the post detail and its comments, and render reacts to each state on the
 * main thread. A successful detail fills the pager with the post's media, merges profile data into
 * the fields, requests the profile detail and like counts, then builds the shared activity
 * toolbar. Failure and empty states pass the no-results layout and the pager with its tabs to
 * toggleViews in the reverse order from success. Clicks on the toolbar image or title open the
 * author's profile with the same four argument keys.
 */
package com.pelbetro.store.ui.fragments.social.post

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.media3.ui.PlayerView
import com.google.android.material.tabs.TabLayoutMediator
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.SocialComment
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.PostDetailValue
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentSocialPostBinding
import com.pelbetro.store.ui.BaseFragmentWithPage404
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.extensions.runLogged
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.CustomWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Life cycle):
 * onCreate
 * onCreateView
 * onViewCreated
 * onResume
 * onPause
 * onStop
 * onDestroyView
 * onDestroy
 *
 */
class SocialPostFragment :
    BaseFragmentWithPage404<SocialPostFragmentViewModel, FragmentSocialPostBinding, SocialPostFragmentViewStates>(
        SocialPostFragmentViewModel::class.java
    ), OnBackPressedListener, BaseToolbar, OnSingleClick, StaggeredBlocksManagerAdapter.BlocksManagerListener {

    override val layoutRes: Int = R.layout.fragment_social_post

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSocialPostBinding {
        return FragmentSocialPostBinding.inflate(inflater, container, false)
    }

    /**
     * The same keys are read in onCreate and written in openProfileSocial, so the profile screen
     * receives arguments in the format this fragment expects.
     */
    companion object {
        val TAG = "SocialPostFragment"

        const val SOCIAL_POST_ID = "SOCIAL_POST_ID"
        const val SOCIAL_PROFILE_ID = "SOCIAL_PROFILE_ID"
        const val SOCIAL_PROFILE_IMAGE = "SOCIAL_PROFILE_IMAGE"
        const val SOCIAL_PROFILE_NAME = "SOCIAL_PROFILE_NAME"

        /**
         * The bundle is attached as is; with a null bundle onCreate reads nothing and all four
         * identifiers stay empty strings.
         */
        fun newInstance(bundle: Bundle?): SocialPostFragment {
            val socialProfileFragment = SocialPostFragment()
            socialProfileFragment.arguments = bundle
            return socialProfileFragment
        }
    }

    /**
     * Empty until onCreate reads the arguments; the three profile fields can later be replaced by
     * values from the post detail in render.
     */
    var postId: String = ""
    var profileId: String = ""
    var profileName: String = ""
    var profileImage: String = ""

    /**
     * Rebuilt in setupToolbar or changeInfoPage right before it is passed on with a non-null
     * assertion.
     */
    var infoPage: InfoPageEntity? = null

    /**
     * One subscription per view: disposed before resubscribing in onViewCreated and in
     * onDestroyView, so render is not called once the view is gone.
     */
    private var viewStateDisposable: Disposable? = null

    var title = ""

    /**
     * The fields are filled before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val b = arguments
        if (b != null) {
            Timber.i("SocialPostFragment bundle $b")
            postId = b.getString(SOCIAL_POST_ID, "")
            profileId = b.getString(SOCIAL_PROFILE_ID, "")
            profileName = b.getString(SOCIAL_PROFILE_NAME, "")
            profileImage = b.getString(SOCIAL_PROFILE_IMAGE, "")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewStateDisposable?.dispose()
        // distinct drops any state equal to one already emitted during this subscription, not just
        // the last one, so a repeated identical state is never rendered twice on the same view.
        viewStateDisposable = viewModel.viewState
            .subscribeOn(Schedulers.io())
            .distinct()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState ->
                Timber.i("###obs SocialPostFragment received $this   ${viewModel.viewState} $viewState ")
                render(viewState)
            }, {
                Timber.d(it)
            })

        // The requests are issued after the subscription exists, and again each time the view is
        // recreated.
        viewModel.getSocialPostDetail(postId, profileId, null)
        viewModel.getSocialPostComments(postId, 1, 20, null, null)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        viewStateDisposable?.dispose()
        viewStateDisposable = null
        super.onDestroyView()
    }


    /**
     * Assigned only in the detail success branch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPostDetailValue: PostDetailValue

    lateinit var viewPagerSocialPostAdapter: ViewPagerSocialPostAdapter

    private fun render(viewState: SocialPostFragmentViewStates) {
        when (viewState) {
            is SocialPostFragmentViewStates.GetSocialPostDetailSuccess -> {
                Timber.i("GetSocialPostDetailSuccess ${viewState.postDetailValue} ")

                toggleViews(
                    arrayOf(binding.viewPagerPost, binding.tabLayout),
                    arrayOf(binding.includeNoResults.llNoResults)
                )
                // If profile is null, these three keep the values read from the arguments, and
                // those are what getSocialProfileDetail and openProfileSocial receive.
                profileId = viewState.postDetailValue.profile?.id?.toString() ?: profileId
                profileName = viewState.postDetailValue.profile?.name ?: profileName
                profileImage = viewState.postDetailValue.profile?.image ?: profileImage
                // Uses the merged id and name, so it falls back to the argument values when the
                // post has no profile.
                viewModel.getSocialProfileDetail(profileId, profileName)

                mPostDetailValue = viewState.postDetailValue
                title = mPostDetailValue.profile?.name ?: ""
                // Full-screen posts keep only VERTICAL media and other posts only SQUARE. For
                // example, shapes VERTICAL, SQUARE, SQUARE on a non-full-screen post leave two
                // pages. If nothing matches, the list is empty.
                if (mPostDetailValue.isFullScreen) {
                    mPostDetailValue.media = mPostDetailValue.media.filter {
                        it.shape == "VERTICAL"
                    }
                } else {
                    mPostDetailValue.media = mPostDetailValue.media.filter {
                        it.shape == "SQUARE"
                    }
                }
                viewPagerSocialPostAdapter = ViewPagerSocialPostAdapter(mCtx, mPostDetailValue)
                binding.viewPagerPost.adapter = viewPagerSocialPostAdapter
                // Only exactly one item hides the tabs; an empty media list leaves them visible.
                if (mPostDetailValue.media.size == 1) {
                    // A single page needs no page indicator
                    val tabLayout: View = binding.tabLayout
                    Timber.d("View hide $tabLayout ${tabLayout.id}")
                    tabLayout.visibility = View.GONE
                }
                // The post's like count is keyed with SC_MENTION_ID and seeded with the likeCount
                // from the detail; comments use a different key and no seed.
                mCtx.viewModel.getCountLike(viewState.postDetailValue.id.toString(), "SC_MENTION_ID", viewState.postDetailValue.likeCount)

                // Tabs only indicate the current page and need no configuration
                TabLayoutMediator(binding.tabLayout, binding.viewPagerPost) { _, _ ->
                }.attach()
                // Runs after the profile fields are merged, so the toolbar shows the name and
                // image from the detail when present.
                setupToolbar()
            }
            is SocialPostFragmentViewStates.GetSocialPostDetailInsuccess -> {

                // This block and the next two branches behave the same: post failure, profile
                // failure and an empty post response all end on the no-results layout.
                createNoResultsBlocks(
                    "page-no-results",
                    binding.includeNoResults.llNoResultsBlocks,
                    binding.includeNoResults.titleNoResults,
                    null,
                    binding.includeNoResults.btnNoResults,
                    this@SocialPostFragment
                )

                toggleViews(
                    arrayOf(binding.includeNoResults.llNoResults),
                    arrayOf(binding.viewPagerPost, binding.tabLayout)
                )
            }
            is SocialPostFragmentViewStates.GetSocialProfileDetailInsuccess -> {
                createNoResultsBlocks(
                    "page-no-results",
                    binding.includeNoResults.llNoResultsBlocks,
                    binding.includeNoResults.titleNoResults,
                    null,
                    binding.includeNoResults.btnNoResults,
                    this@SocialPostFragment
                )

                toggleViews(
                    arrayOf(binding.includeNoResults.llNoResults),
                    arrayOf(binding.viewPagerPost, binding.tabLayout)
                )
            }
            is SocialPostFragmentViewStates.GetSocialPost204 -> {
                createNoResultsBlocks(
                    "page-no-results",
                    binding.includeNoResults.llNoResultsBlocks,
                    binding.includeNoResults.titleNoResults,
                    null,
                    binding.includeNoResults.btnNoResults,
                    this@SocialPostFragment
                )

                toggleViews(
                    arrayOf(binding.includeNoResults.llNoResults),
                    arrayOf(binding.viewPagerPost, binding.tabLayout)
                )
            }
            is SocialPostFragmentViewStates.GetSocialProfileCommentsSuccess -> {
                Timber.i("GetSocialProfileCommentsSuccess ${viewState.values} ")
                // Sends one like-count request per comment in the received list.
                for (mValue: SocialComment in viewState.values.socialComments) {
                    mCtx.viewModel.getCountLike(mValue.id, "SC_COMMENT_MENTION_ID")
                }
            }
            is SocialPostFragmentViewStates.GetSocialProfileCommentsInsuccess -> {
                Timber.e("GetSocialProfileCommentsInsuccess ${viewState} ")
            }
            else -> {}
        }
    }

    /**
     * Passes the current tab and the four identifiers; with forceNewFrag false the manager decides
     * whether to reuse an existing profile fragment.
     */
    fun openProfileSocial() {
        mCtx.managerFragments.changeOrCreateFragment(
            mCtx.managerFragments.currentTab,
            SocialProfileFragment.TAG,
            "FRAG_SOCIAL_PROFILE",
            bundle = Bundle().apply {
                putString(SOCIAL_POST_ID, postId)
                putString(SOCIAL_PROFILE_ID, profileId)
                putString(SOCIAL_PROFILE_NAME, profileName)
                putString(SOCIAL_PROFILE_IMAGE, profileImage)
            },
            forceNewFrag = false
        )
    }

    /**
     * Define the toolbar behaviour
     */
    override fun setupToolbar() {
        Timber.i("SocialPostFragment setupToolbar before check isHidden")
        // When the no-results blocks have been updated, executeChangeInfoPage builds the toolbar
        // and the profile toolbar below is skipped.
        if (noResultsBlocksAdapterUpdated) {
            executeChangeInfoPage()
        } else {
            // A hidden fragment leaves the shared activity toolbar alone, so it does not overwrite
            // the toolbar of the screen that is visible.
            if (!isHidden) {
                // The header shows profileName; the two strings and the flag after it are left
                // empty and false.
                infoPage =
                    InfoPageEntity(
                        header = HeaderEntity(true, profileName, false, false, false),
                        "",
                        "",
                        false
                    )
                mCtx.changeToolbar(false)
                Timber.i("SocialPostFragment setupToolbar")
                constructToolbarWithPageInfo(
                    mCtx,
                    mCtx.viewModel,
                    this@SocialPostFragment.infoPage!!,
                    null,
                    true,
                    false,
                    false,
                    true,
                    profileImage,
                    null,
                    profileId
                )
                // This empty listener is replaced a few lines later by the single-click listener
                // on the same view.
                mCtx.binding.titleToolbar.setOnClickListener { }
                mCtx.binding.imgProfileToolbar.setDefaultSingleClickListener(
                    this@SocialPostFragment
                )
                mCtx.binding.titleToolbar.setDefaultSingleClickListener(
                    this@SocialPostFragment
                )
                // The toolbar's navigation icon goes through the same back handling as the system
                // back key.
                mCtx.binding.toolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
                // Forces the activity to rebuild its options menu for the new toolbar.
                mCtx.invalidateOptionsMenu()
            }
        }
    }

    /**
     * The profile image and the title both open the author's profile; other ids do nothing.
     */
    override fun onSingleClick(view: View) {
        when (view.id) {
            R.id.img_profile_toolbar -> {
                openProfileSocial()
            }
            R.id.title_toolbar -> {
                openProfileSocial()
            }
        }
    }

    /**
     * This screen has no web view URL.
     */
    override fun getUrlWebview(): String? = null

    /**
     * No action is taken for these block manager callbacks.
     */
    override fun onEndLoading() {
    }

    override fun onEmptyList() {
    }

    override fun onItemBlockClick(
        obj: Any,
        url: String,
        urlDetail: UrlDetail?,
        title: String?,
        stringListIds: String?,
        hash: String?,
        colorId: String?
    ) {
        Timber.i("SocialPostFragment onItemBlockClick $url $urlDetail \n object $obj")
        // Navigation uses the last separator tab rather than the current tab.
        Navigation.onGenericItemBlockClick(mCtx, mCtx.managerFragments.lastSeparatorTab, obj, url, urlDetail, title, stringListIds, hash, colorId)
    }

    /**
     * Removes the custom options menu before leaving, so the previous screen does not inherit it.
     */
    override fun executeOnBackPressed() {
        mCtx.removeOptionsMenuCustom()
        mCtx.managerFragments.goBack()
    }

    override fun changeBackButton(context: Context, actionBar: ActionBar?, back: Drawable?) {
        super.changeBackButton(context, actionBar, back)
    }

    override fun changeInfoPage() {
        // Replaces the profile header with infoPage204() and builds the toolbar without a profile
        // image or id.
        infoPage = infoPage204()
        constructToolbarWithPageInfo(
            mCtx,
            mCtx.viewModel,
            this.infoPage!!,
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
            onBackPressed()
        }
        mCtx.invalidateOptionsMenu()
    }

    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        super.changeFollowButton(context, isFollowing)
    }

    /**
     * Returns true whatever the base implementation does with the change.
     */
    override fun changePageType(context: MainActivity, pageType: String, isChange: Boolean, webView: CustomWebView?): Boolean {
        super.changePageType(context, pageType, isChange, webView)
        return true
    }

    override fun changeTitle(context: MainActivity, title: TextView, showTitle: Boolean, titleString: String, follow: Int?) {
        super.changeTitle(context, title, showTitle, titleString, follow)
    }

    fun pausePlayer() {
        // findViewById returns the first matching view in the pager's hierarchy, so with several
        // pages attached this reaches a single player. If no page has a player, nothing happens.
        binding.viewPagerPost.findViewById<PlayerView>(R.id.playerview_social_post)?.player?.pause()
    }

    fun playPlayer() {
        binding.viewPagerPost.findViewById<PlayerView>(R.id.playerview_social_post)?.player?.play()
    }

    override fun onPause() {
        // Also detaches the toolbar image click and the custom menu, so they no longer call into
        // this paused fragment.
        bindingAction(SocialPostRunnable(this, 0))

        mCtx.binding.imgProfileToolbar.setDefaultSingleClickListener(null)
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    override fun onResume() {
        runLogged(SocialPostRunnable(this, 1), "SocialPostFragment onResume play")

        // Records this post in the navigation trail together with the selected bottom navigation
        // item id as a string.
        mCtx.addNewScreen(
            NavigationTrail.ScreenType.SOCIAL_POST,
            postId,
            null,
            null,
            null,
            null,
            null,
            mCtx.binding.bottomNavigation.selectedItemId.toString()
        )
        super.onResume()
    }

    /**
     * The fragment's own back handling runs first and the base handling after it. The event is
     * always reported as consumed.
     */
    override fun onBackPressed(): Boolean {
        executeOnBackPressed()
        super.onBackPressed()
        return true
    }


    override fun toolbarCustom(
        context: MainActivity, actionBar: ActionBar?,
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
        super.toolbarCustom(
            context, actionBar, showBack, backButton, showTitle, title, titleString, showLogo, logo, logoDrawable, viewModel, showProfileImage,
            profileImage,
            follow, profileId
        )
    }

}
