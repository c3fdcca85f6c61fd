/*
 * Shows new-in products in a two-column grid, with pull-to-refresh, paged loading as the user
 * scrolls down, and toolbar and back handling inside the main activity. The adapter is built in
 * onCreate and attached to the list in onViewCreated. The scroll listener calls onLoadMore, which
 * asks the view model for the next page and sets the inLoading lock. While resumed, view states
 * from the view model reach render, which fills the adapter and clears the lock on success, or
 * retries the page on failure. The state subscription is made in onResume, cleared in onPause and
 * disposed in onDestroy.
 */
package com.pelbetro.store.ui.fragments.news

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.body.events.SendEventValues
import com.pelbetro.store.comm.retrofit.body.events.SendEventValuesPage
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentNewNativeBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.CustomSwipeToRefresh
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.SpaceItemDecorator
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.extensions.computePageCount
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.postThrottled
import com.pelbetro.store.utils.extensions.runIfDelayElapsed
import com.pelbetro.store.utils.extensions.startAnimatable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@SuppressLint("ValidFragment")
class NewInFragment : BaseFragment<NewFragmentViewModel, FragmentNewNativeBinding, NewFragmentViewStates>
    (NewFragmentViewModel::class.java), OnBackPressedListener, NewInAdapter.NewInBtnClickListener,
    SwipeRefreshLayout.OnRefreshListener, BaseToolbar {

    // Primitive Variables
    var itemVisualized = 0
    /**
     * Value returned by runIfDelayElapsed, passed back on the next onLoadMore call.
     */
    var lastLoad: Long = 0
    /**
     * Set by onLoadMore and cleared by a successful render or resetInLoading; while true,
     * scrolling requests no more pages.
     */
    private var inLoading = false

    // Objects
    lateinit var newInAdapter : NewInAdapter
    private lateinit var myLayoutManager : GridLayoutManager
    private var webViewBundle: Bundle? = null
    override val layoutRes = R.layout.fragment_new_native
    /**
     * Shown as the header title by setupToolbar.
     */
    private var title = "New In Pelbetro Products"



    // Companion Object
    companion object {
        val TAG = "NewInFragment"

        // Function to generate New Instance of Fragment
        fun newInstance(bundle: Bundle?): NewInFragment {
            val NewInFragment = NewInFragment()
            NewInFragment.arguments = bundle
            return NewInFragment
        }
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any change in login status reloads the list through the view model.
        mCtx.loginStatusLiveData.observe(viewLifecycleOwner, { loginStatus ->
            viewModel.update()
        })

        myLayoutManager = GridLayoutManager(context, 2)
        myLayoutManager.setSmoothScrollbarEnabled(true)

        val myRecyclerView : RecyclerView = binding.recyclerNewIn

        myRecyclerView.layoutManager = myLayoutManager
        // The adapter is created in onCreate, which runs before this, so the lateinit field is
        // already set.
        myRecyclerView.adapter = newInAdapter
        myRecyclerView.setHasFixedSize(true)

        val spacePixels = 10
        val verticalSpaceHeight = 10
        myRecyclerView.addItemDecoration(SpaceItemDecorator(spacePixels, spacePixels, verticalSpaceHeight, verticalSpaceHeight))

        // The load-more listener is added after initialize has been called.
        viewModel.initialize()

        setUpLoadMoreListener()

        binding.swipeRefreshNewIn.let{
            it.setColorSchemeColors(ContextCompat.getColor(mCtx, R.color.exceed_red))
            it.setOnRefreshListener(this)
        }
    }

    override fun onResume() {
        super.onResume()

        mCtx.addNewScreenBasic(NavigationTrail.ScreenType.NEWIN, mCtx.binding.bottomNavigation.selectedItemId.toString())

        PelbetroStoreApplication.prefs.setBoolean("NEW_IN_NEED_UPDATE_ICON", false)

        // The subscription is made before the update below, and only lasts until onPause clears
        // it.
        stateDisposable.add(viewModel.viewState.subscribe({ render(it) }, { Timber.e(it) }))

        // The flag defaults to true, so a reload happens when it has never been stored.
        if (PelbetroStoreApplication.prefs.getBoolean("NEW_IN_NEED_UPDATE", true)) {
            Timber.i("#### NEWIN newInNeedUpdate")
            // Existing items are dropped before the reload, so the new pages do not stack on the
            // old ones.
            newInAdapter.removeItems()
            viewModel.update()
        }

        hideKeyboard()

        newInAdapter.notifyDataSetChanged()

        if (PelbetroStoreApplication.prefs.isPartnerDashboard) {
            // Falls back to the literal "NEWIN" when the view model returns no generated id.
            mCtx.partnerContextId = mCtx.viewModel.getIdGenerateURL("NEWIN") ?: "NEWIN"
            mCtx.partnerContextType = "NEWIN"
            mCtx.partnerQueryParam.clear()

            mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(true, "NewInFragment")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webViewBundle = Bundle()
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()

        mCtx.removeOptionsMenuCustom()
        mCtx.enableFabPartner.value = MainActivity.ChangeFabPartner(false, "NewInFragment")

        stateDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        stateDisposable.dispose()
    }

    override fun onRefresh() {
        // Glide requires disk cache clearing off the main thread, so it runs on the io scheduler;
        // the empty error handler keeps a failure from reaching RxJava's global handler after it
        // is logged.
        val clearWebCacheCompletable = Completable.fromCallable { Glide.get(mCtx).clearDiskCache() }

        clearWebCacheCompletable.doOnError {
            Timber.e("#### NEWIN error Thread onRefresh NewIn ${it.message}")
        }.subscribeOn(Schedulers.io()).subscribe({}, {})

        // The list is emptied and the update flag set before asking the view model for fresh data.
        newInAdapter.removeItems()
        PelbetroStoreApplication.prefs.setNewInNeedUpdate(true)
        viewModel.update()
        postThrottled(mCtx, NewInRunnable(this, 0), 500)
    }

    private fun setUpLoadMoreListener() {
        binding.recyclerNewIn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger a page load.
                if (dy > 0) {
                    if (!inLoading) {
                        val layoutmanager = recyclerView.layoutManager
                        var visibleItems = layoutmanager!!.childCount

                        if (visibleItems > itemVisualized) {
                            itemVisualized = visibleItems
                        }

                        // The field is lateinit and cannot be null here, so this always uses the
                        // adapter's count.
                        val totalItemsInAdapter = if (newInAdapter != null) {
                            newInAdapter.itemCount
                        } else {
                            0
                        }

                        // Stored total of new-in items; when it is missing it is 0, which stops
                        // all further page loads.
                        val actualLastItem = PelbetroStoreApplication.prefs.preferences.getInt("TOTAL_NEW_IN", 0)

                        if (actualLastItem > totalItemsInAdapter) {
                            // Adds the first visible position to the child count to estimate how
                            // far the list reaches. For example, with 20 items loaded, first
                            // visible position 16 and 4 children on screen, 4 + 16 = 20 >= 20, so
                            // a load starts if the stored total is higher, say 45.
                            visibleItems += (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                            if (visibleItems >= totalItemsInAdapter) {
                                onLoadMore(totalItemsInAdapter)

                                val loader = binding.loader
                                Timber.d("View show $loader ${loader.id}")
                                // The loader is shown here and hidden again by render on success.
                                loader.visibility = View.VISIBLE

                                (binding.animatedImage.drawable).startAnimatable()
                            }
                        }
                    }
                }
                // Releases the loading lock if no page arrived within a minute
                postThrottled(mCtx, NewInRunnable(this@NewInFragment, 1), 60000)
            }
        })
    }

    fun stopRefreshing() {
        binding.swipeRefreshNewIn.isRefreshing = false
    }

    /** Releases the loading lock so scrolling can request the next page. */
    fun resetInLoading() {
        inLoading = false
    }

    fun onLoadMore(totalItemsAdapter: Int) {
        Timber.i("#### NEWIN onLoadMore $totalItemsAdapter")
        inLoading = true

        // Page count is derived from the items already held, with 20 items per page, and the page
        // after it is requested.
        val page = computePageCount(totalItemsAdapter, 20)
        lastLoad = runIfDelayElapsed({ viewModel.updateNewIn(page + 1) }, lastLoad)
    }

    fun scrollTop(){
        // Holds the first visible position, not an item count.
        val totalItemsInAdapter = (binding.recyclerNewIn.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        if (totalItemsInAdapter < 10){
            binding.recyclerNewIn.smoothScrollToPosition(0)
        } else {
            // From far down the list, it jumps to position 10 first so the smooth scroll to the
            // top stays short.
            binding.recyclerNewIn.scrollToPosition(10)
            binding.recyclerNewIn.smoothScrollToPosition(0)
        }
    }

    private fun render(viewState: NewFragmentViewStates) {
        if (viewState is NewFragmentViewStates.GetNewInSuccess) {
            val loader = binding.loader
            Timber.d("View hide $loader ${loader.id}")
            loader.visibility = View.GONE
            // isFirst is sent with this event and then set to false, so only the first successful
            // page reports it as true.
            mCtx.sendEvent("viewPage", SendEventValues("NEWIN", SendEventValuesPage(viewModel.pagenumber, viewModel.perPage, newInAdapter.itemCount), viewModel.isFirst, null, null))
            viewModel.isFirst = false
            // Clears the loading lock and the refresh spinner so the next scroll can request
            // another page.
            inLoading = false
            binding.swipeRefreshNewIn.isRefreshing = false
            bindDataToViews(viewState)
        } else if (viewState is NewFragmentViewStates.GetNewInInsuccess) {
            // Retries the failed page after a short delay
            postThrottled(mCtx, { viewModel.updateNewIn(viewState.page) }, 500)
        }
    }

    private fun bindDataToViews(viewState: NewFragmentViewStates.GetNewInSuccess) {
        // An empty result leaves the adapter unchanged.
        if (viewState.listNewInSuccess.isNotEmpty()) {
            mCtx.postOnUiThread { initMenuViewPager(viewState.listNewInSuccess) }
        }
    }

    private fun hideKeyboard() {
        try {
            // Throws when the context is null or not a MainActivity; the catch below logs it and
            // nothing else happens.
            val view = (context as MainActivity).currentFocus
            val imm: InputMethodManager? = context?.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            Timber.i("#### NEWIN unsuccess hideKeyboard")
        }
    }

    private fun initMenuViewPager(component: List<ObjNewIn>) {
        newInAdapter.setItems(component)
    }

    override fun setupToolbar() {
        // Toolbar changes are skipped while the fragment is hidden, so it does not overwrite the
        // toolbar of the visible screen.
        if (!isHidden) {
            Timber.i("#### NEWIN showElementsToolbar ")

            mCtx.changeToolbar(false)

            constructToolbarWithPageInfo(mCtx, mCtx.viewModel, InfoPageEntity(HeaderEntity(true, title, false,
                false,
                false
            ),
                "NEWIN",  mCtx.viewModel.getIdGenerateURL("NEWIN") ?: "NEWIN",true),
                null, true, true, false, false,
                null, null,null)

            mCtx.binding.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            mCtx.binding.titleToolbar.setOnClickListener {
                // Intentionally does nothing
            }
        }
    }

    override fun onBackPressed(): Boolean {
        try {
            // A failure while going back is only logged; the interface's default result is still
            // returned.
            mCtx.managerFragments.goBack()
        } catch (e: Exception) {
            Timber.e("$TAG ${e.message}")
        }

        return super<OnBackPressedListener>.onBackPressed()
    }

    override fun getUrlWebview(): String? {
        return null
    }

    override fun executeOnBackPressed() { onBackPressed() }

    override fun onBtnClick(itemUrl: String, adapter: String, title: String) {
        // The item path is appended to the stored domain to build the page address.
        mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_NEW", PelbetroStoreApplication.prefs.domain + itemUrl, title)
    }

    override fun onStop() {
        if (itemVisualized > 50) {
            viewModel.clearCacheImasges()
        }

        super.onStop()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewNativeBinding {
        val view = inflater.inflate(R.layout.fragment_new_native, container, false)
        // id always names the last view looked up, so the exception below reports the first one
        // that was missing.
        var id = R.id.animated_image
        val animatedImage = ViewBindings.findChildViewById<ImageView>(view, id)
        if (animatedImage != null) {
            id = R.id.loader
            val loader = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (loader != null) {
                id = R.id.recyclerNewIn
                val recyclerNewIn = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerNewIn != null) {
                    id = R.id.swipeRefreshNewIn
                    val swipeRefreshNewIn = ViewBindings.findChildViewById<CustomSwipeToRefresh>(view, id)
                    if (swipeRefreshNewIn != null) {
                        return FragmentNewNativeBinding(view as RelativeLayout, animatedImage, loader, recyclerNewIn, swipeRefreshNewIn)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Thrown only when one of the four required child views is absent from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        newInAdapter = NewInAdapter(mCtx, this)

        // The update flag is set once per fragment creation, ahead of the onResume check.
        PelbetroStoreApplication.prefs.setNewInNeedUpdate(true)
    }
}
