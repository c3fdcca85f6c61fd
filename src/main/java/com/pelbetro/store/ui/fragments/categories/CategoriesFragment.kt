/*
 * Shows the category menu as a ViewPager of pages that grows one page per drill-down and shrinks
 * on back navigation. ViewModel states reach render(), which asks for the category block once a
 * template arrives and builds the pager once categories, main categories and templates are all
 * loaded. Item clicks arrive on the adapter's ActionMenuBus and go to actionMenu(), which opens a
 * product list for a leaf or adds a child page otherwise. Both subscriptions are made in onResume
 * and cleared in onPause, and the toolbar is rebuilt from the page count after every pager change.
 */
package com.pelbetro.store.ui.fragments.categories

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentCategoriesBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.utils.extensions.runLogged
import java.lang.reflect.Field
import timber.log.Timber

@SuppressLint("ValidFragment")
class CategoriesFragment :
    BaseFragment<
        CategoriesFragmentViewModel,
        FragmentCategoriesBinding,
        CategoriesFragmentViewStates>(CategoriesFragmentViewModel::class.java),
    OnBackPressedListener, BaseToolbar {
    /**
     * Holds one page per opened menu level, so count 1 means the root page; check
     * customePagerAdapterIsInitialized() before use, because it is only set once data has been
     * bound.
     */
    lateinit var customePagerAdapter: CustomPagerCategoriesAdapter
    /**
     * Set in onCreate and read by setupToolbar, so it must be assigned before the toolbar is
     * built.
     */
    private lateinit var titleCategories: String


    /**
     * Rebuilt on every setupToolbar call rather than kept across calls.
     */
    var infoPage: InfoPageEntity? = null
    /**
     * Page index saved just before a page is removed; onBackPressed uses a value of 0 to decide
     * whether to also switch the bottom navigation.
     */
    private var lastPosition = 1

    override val layoutRes = R.layout.fragment_categories

    override fun getUrlWebview(): String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoriesBinding {
        // Inflated with attachToRoot false so the fragment machinery attaches the view itself.
        return FragmentCategoriesBinding.bind(inflater.inflate(layoutRes, container, false))
    }

    private fun bindDataToViews() {
        // Either success state may arrive first, so the pager is built only by whichever call
        // finds all three lists filled; an earlier call does nothing.
        if (viewModel.categories.isNotEmpty() && viewModel.mainCategories.isNotEmpty() && viewModel.listTemplate.size != 0) {
            initMenuViewPager(viewModel.getCategoriesFromAllList())
        }
    }

    private fun initMenuViewPager(categories: List<CategoryEntity>) {
        customePagerAdapter = CustomPagerCategoriesAdapter(
            viewModel.mainCategories,
            categories,
            viewModel.listTemplate,
            viewModel.listPalette,
            mCtx
        )
        binding.viewpager.adapter = customePagerAdapter

        setViewPagerScroller()
        setPageChangeListener()

        setupToolbar()
    }

    fun customePagerAdapterIsInitialized() = ::customePagerAdapter.isInitialized

    private fun render(viewState: CategoriesFragmentViewStates) {
        val listTemplate = viewModel.listTemplate
        val categories = viewModel.categories

        Timber.i("CategoriesFragment $viewState $listTemplate $categories ")

        when (viewState) {
            is CategoriesFragmentViewStates.GetCategoriesSuccess -> {
                bindDataToViews()
            }

            is CategoriesFragmentViewStates.GetBlockCategoriesSuccess -> {
                bindDataToViews()
            }

            is CategoriesFragmentViewStates.GetTemplateSuccess ->{
                // A partner model id is sent only for partner users; otherwise the request carries
                // null.
                val deviceId: Int? = if (viewModel.checkIsPartner() == true) {
                    PelbetroStoreApplication.prefs.modelIdPartner
                } else {
                    null
                }
                // An empty stored value is sent as null rather than as an empty string; the
                // serialId line below does the same.
                val migSegment = if (PelbetroStoreApplication.prefs.getUserGender().equals("")) null else PelbetroStoreApplication.prefs.getUserGender()
                val serialId = if (PelbetroStoreApplication.prefs.entityGroup.equals("")) null else PelbetroStoreApplication.prefs.entityGroup
                // Logged-out users send an empty string here, not null.
                val locale = if (PelbetroStoreApplication.prefs.isLogged) PelbetroStoreApplication.prefs.customerId else ""
                viewModel.getCategoryBlock(
                    viewState.templateId,
                    viewState.checkSum,
                    locale,
                    0,
                    deviceId,
                    PelbetroStoreApplication.prefs.visitorHash,
                    migSegment,
                    serialId,
                    false,
                    HashMap(),
                )
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        runLogged({
            // The view model is cleared only when the activity is really finishing, not when it is
            // recreated for a configuration change.
            if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        }, "CategoriesFragment onDestroy")
        // dispose() makes this container drop anything added later, which is fine because the
        // fragment is being destroyed.
        stateDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        runLogged({
            viewModel.onCleared()
        }, "CategoriesFragment onPause")
        mCtx.removeOptionsMenuCustom()
        // clear() rather than dispose() keeps the container reusable, so onResume can subscribe
        // again once it is empty.
        stateDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        mCtx.addNewScreenBasic(
            NavigationTrail.ScreenType.CATEGORY,
            mCtx.binding.bottomNavigation.selectedItemId.toString()
        )
        // An empty container means no live subscriptions, which avoids subscribing twice; because
        // onPause clears it, every resume after a pause subscribes again.
        if (stateDisposable.size() == 0) {
            stateDisposable.add(viewModel.viewState.subscribe(
                { renderedState: CategoriesFragmentViewStates ->
                    render(
                        renderedState
                    )
                },
                { error: Throwable ->
                    Timber.d(
                        error
                    )
                }
            ))
            stateDisposable.add(
                CustomPagerCategoriesAdapter.ActionMenuBus.incomingActions().subscribe(
                { node: Any ->   actionMenu(node)},
                {error ->
                    Timber.d(
                        error
                    )
                }
            ))

            // Categories are requested only when nothing is loaded yet; a resume that finds a
            // filled pager keeps its pages.
            if (!customePagerAdapterIsInitialized() || customePagerAdapter.list.isEmpty()) {
                viewModel.getInvalidCategories()
            }
        }
        mCtx.setPageForMagicCart("menu")
    }

    fun actionMenu(node: Any) {

        Timber.i("click item $node")

        // A clicked Category DTO is resolved to its stored entity by urlDetail.id, which must be
        // non-null; any other node type is cast directly and must be a CategoryEntity.
        val node1: CategoryEntity? = if(node is Category) {
            viewModel.getCategorie(node.urlDetail.id!!)
        } else
            node as CategoryEntity

        node1?.let {
            // The analytics event is logged before the NO_OPEN check, so items that do not open
            // are still counted.
            if (it.menuId != null) {
                val bundle = Bundle()
                bundle.putString("category_name", it.menuId)
                PelbetroStoreApplication.firebaseAnalytics.logEvent("category_selected", bundle)
            }

            if (it.action == "NO_OPEN") {
                return
            }

            // A leaf category opens a product list; a category with children adds a new pager page
            // instead.
            if (!it.hasChilds) {

                val bundlePaging = Bundle()

                bundlePaging.putString("REFERER", TAG)
                bundlePaging.putString("CATEGORY", it.key)
                // An empty targetName falls back to the category name, used for both the name and
                // the title.
                bundlePaging.putString("CATEGORYNAME", if(it.targetName == "") it.name else it.targetName)
                bundlePaging.putString("TITLE", if(it.targetName == "") it.name else it.targetName)
                mCtx.managerFragments.addFragment(
                    "SEPARATOR_CATEGORIES",
                    ProductListFragment.TAG,
                    "FRAG_NATIVE_PRODUCT_LIST",
                    bundlePaging,
                    false)

            } else {
                // Children are looked up by menuId; a null result leaves the pager unchanged.
                val list = viewModel.getCategoriesFields(it.menuId)

                list?.let {
                    customePagerAdapter.addPager(list = list.toList())
                    // Moves forward one page so the newly added level is shown.
                    binding.viewpager.currentItem = binding.viewpager.currentItem + 1
                }
            }
        }
    }

    private fun setPageChangeListener() {
        binding.viewpager.addOnPageChangeListener(CategoriesPageChangeListener(this))
    }

    private fun setViewPagerScroller() {
        val mScroller: Field
        // Swaps ViewPager's private scroller through reflection, reusing its static interpolator,
        // which is read with a null receiver because the field is static; if these field names are
        // absent, getDeclaredField throws.
        mScroller = ViewPager::class.java.getDeclaredField("mScroller")
        mScroller.isAccessible = true
        val mInterpolator: Field
        mInterpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
        mInterpolator.isAccessible = true
        val viewPagerScroller = ViewPagerScroller(
            activity,
            mInterpolator[null] as Interpolator
        )
        mScroller[binding.viewpager] = viewPagerScroller
    }


    override fun onBackPressed(): Boolean {
        try {
            // Saved before removal; if the user was on page 0 and only the root page remains, the
            // bottom navigation is moved to item 0.
            lastPosition = binding.viewpager.currentItem
            // The root page is never removed, so with one page left only the title and toolbar are
            // refreshed.
            if (customePagerAdapter.count > 1)
                customePagerAdapter.removePager()
            // The title comes from the page now current, e.g. after going back from 3 pages to 2
            // it is the name for page 1's baseMenuId.
            titleCategories = viewModel.getNameCategorie(customePagerAdapter.getCurrentItem(binding.viewpager.currentItem).baseMenuId)
            if (customePagerAdapter.count == 1) {
                setupToolbar()
                if(lastPosition == 0){
                    mCtx.actionClickBottomNavigation(0)
                }
            }
            else{
                setupToolbar()
            }
        } catch (e: Exception) {
            Timber.d(Throwable("CategoriesFragment onBackPressed ", e))
        }
        super<OnBackPressedListener>.onBackPressed()
        return true
    }

    fun onBackMainViewPager() {
        try {
            // An open product list is closed first so the pager underneath is what remains
            // visible.
            runLogged({
                val fragment = mCtx.findFragmentByTag(ProductListFragment.TAG)
                if (fragment != null) {
                    (fragment as ProductListFragment).onBackPressed()
                }
            }, "ProductListFragment remove")
            // Removes pages one at a time until only the root page is left, updating the title
            // after each removal; the body always runs at least once.
            do {
                lastPosition = binding.viewpager.currentItem
                if (customePagerAdapter.count > 1)
                    customePagerAdapter.removePager()
                titleCategories = viewModel.getNameCategorie(customePagerAdapter.getCurrentItem(binding.viewpager.currentItem).baseMenuId)
            } while (customePagerAdapter.count != 1)
            setupToolbar()
        } catch (e: Exception) {
            Timber.d(Throwable("CategoriesFragment onBackMainViewPager ", e))
            // If unwinding fails, falls back to a single normal back step.
            executeOnBackPressed()
        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize()
        Timber.i("")
        // The default title, used until a drill-down or back step replaces it.
        titleCategories = getString(R.string.title_categories)
        mCtx.setSupportActionBar(mCtx.binding.toolbar)
    }

    override fun setupToolbar() {
        // A hidden fragment leaves the toolbar alone, so it does not overwrite the toolbar of the
        // visible screen.
        if (!isHidden) {
            Timber.i("showElementsToolbar Catego")

            // The root page (count 1) shows no title but shows search, cart and logo; deeper pages
            // show the title without them.
            val title = if (customePagerAdapterIsInitialized() && customePagerAdapter.count != 1) {
                titleCategories
            } else {
                null
            }

            val hasSearch = customePagerAdapterIsInitialized() && customePagerAdapter.count == 1
            val hasCart = customePagerAdapterIsInitialized() && customePagerAdapter.count == 1

            val hasLogo = customePagerAdapterIsInitialized() && customePagerAdapter.count == 1

            val header = HeaderEntity(true, title, hasSearch, hasCart, hasLogo)
            infoPage = InfoPageEntity(header, "", "", false)

            constructToolbarWithPageInfo(
                mCtx,
                mCtx.viewModel,
                infoPage!!,
                null,
                customePagerAdapterIsInitialized() && customePagerAdapter.count > 2,
                customePagerAdapterIsInitialized() && customePagerAdapter.count != 1,
                false,
                false,
                null,
                null,
                null
            )

            binding.viewpager.run {
                // The navigation click goes to back handling only once the pager has been built.
                if (customePagerAdapterIsInitialized()) {
                    customePagerAdapter.run {
                        mCtx.binding.toolbar.setNavigationOnClickListener { onBackPressed() }
                    }
                }
            }

            // Clicks on the badge and the logo are consumed without any action
            mCtx.binding.fabBadge.setOnClickListener { }
            mCtx.binding.imgLogo.setOnClickListener { }
            // Makes the activity rebuild its options menu for the new toolbar state.
            mCtx.invalidateOptionsMenu()
        }
    }

    companion object {
        /**
         * Also sent as REFERER when a product list is opened from this fragment.
         */
        val TAG = "CategoriesFragment"

        fun newInstance(): CategoriesFragment = CategoriesFragment()
    }
}
