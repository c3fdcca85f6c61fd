/*
 * Shows the user's notification history as a paged list and keeps a RecyclerView's loading,
 * content, error and empty views in step with the view model's state stream. onViewCreated sets up
 * the list, subscribes render to viewModel.viewState, calls viewModel.initialize and shows the
 * loading view; each state that arrives hides it and clears the inLoading flag. Scrolling down
 * near the end of the list asks for the next page, but only while the TOTAL_NOTIFICATIONS count in
 * preferences is above the adapter's item count. onResume subscribes again only when no
 * subscription is held, and it clears the new-notifications preference.
 */
package com.pelbetro.store.ui.fragments.menu.history_notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.notifications.NotificationDto
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentHistoryNotificationsBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragment
import com.pelbetro.store.utils.DividerItemDecoration
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.extensions.computePageCount
import com.pelbetro.store.utils.extensions.postThrottled
import com.pelbetro.store.utils.extensions.runIfDelayElapsed
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.utils.ui.OnSingleClick

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class HistoryNotificationFragment :
    BaseFragment<HistoryNotificationFragmentViewModel, FragmentHistoryNotificationsBinding, HistoryNotificationFragmentViewStates>(
        HistoryNotificationFragmentViewModel::class.java
    ), OnBackPressedListener, HistoryNotificationsAdapter.HistoryNotificationsClickListener, OnSingleClick, BaseToolbar {
    //region variables
    companion object {
        val TAG = HistoryNotificationFragment::class.java.simpleName
        fun newInstance() = HistoryNotificationFragment()
    }

    private lateinit var myLayoutManager: LinearLayoutManager
    /**
     * Set to true by onLoadMore and back to false by every rendered state and by the delayed reset
     * in the scroll listener; while it is true, scrolling requests nothing.
     */
    var inLoading: Boolean = false
    /**
     * Holds the value runIfDelayElapsed returns and is passed back to it on the next load, so that
     * helper can decide whether to run the request.
     */
    var lastLoad: Long = 0
    /**
     * Keeps the largest childCount the layout manager has reported while scrolling down.
     */
    private var itemVisualized: Int = 0
    override val layoutRes: Int = R.layout.fragment_history_notifications

    override fun createViewBinding(inflater : LayoutInflater, container : ViewGroup?) : FragmentHistoryNotificationsBinding {
        return FragmentHistoryNotificationsBinding.bind(inflater.inflate(R.layout.fragment_history_notifications, container, false))
    }

    /**
     * Built in setupToolbar each time the toolbar is set up while the fragment is visible.
     */
    var infoPage: InfoPageEntity? = null
    private lateinit var notificationsAdapter: HistoryNotificationsAdapter
    //endregion variables

    //region instance

    private fun render(viewState: HistoryNotificationFragmentViewStates) {
        // Every state hides the loading view first, whichever branch follows.
        binding.rvHistoryNotifications.showLoading(false)

        when (viewState) {
            is HistoryNotificationFragmentViewStates.GetNotificationsSuccess -> {
                // The adapter gets the view model's listNotification as a whole, not just the page
                // that has just arrived.
                notificationsAdapter.setItems(viewModel.listNotification)
                inLoading = false
                binding.rvHistoryNotifications.showError(false)
            }
            is HistoryNotificationFragmentViewStates.GetNotificationsInsuccess -> {
                inLoading = false
                binding.rvHistoryNotifications.showError(true)
            }
            is HistoryNotificationFragmentViewStates.GetNotificationsEmpty -> {
                inLoading = false
                // checkIfEmpty lets the RecyclerView decide whether the empty view should be
                // shown.
                binding.rvHistoryNotifications.checkIfEmpty()
            }
        }
    }

    private fun setUpLoadMoreListener() {
        binding.rvHistoryNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can start a load, and only when no load is already
                // pending.
                if (dy > 0) {
                    if (!inLoading) {
                        val visibleItemCount = recyclerView.layoutManager!!.childCount
                        if (visibleItemCount > itemVisualized) {
                            itemVisualized = visibleItemCount
                        }
                        val totalItemCount = notificationsAdapter.itemCount

                        // The total comes from preferences and defaults to 0, so when no total is
                        // stored no further page is ever requested.
                        if (PelbetroStoreApplication.prefs.sharedPreferences.getInt(
                                "TOTAL_NOTIFICATIONS",
                                0
                            ) > totalItemCount
                        ) {

                            val firstVisibleItemPosition =
                                (recyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()


                            // Loads when the last visible row reaches the end of the list: with 5
                            // visible rows, the first at position 15 and 20 items, 5 + 15 >= 20
                            // loads the next page, while a first position of 10 gives 15 < 20 and
                            // loads nothing.
                            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                                onLoadMore(totalItemCount)
                                // Shows the loading row at the foot of the list and starts its
                                // animated drawable.
                                binding.llLoadingHistoryNotifications.run{
                                    Timber.d("View show $this $id")
                                    visibility = View.VISIBLE
                                    binding.animatedImageHistoryNotifications.drawable.startAnimatable()
                                }
                            }
                        }
                    }
                }
                // Release the loading lock after a minute in case no response arrives
                postThrottled(mCtx, { inLoading = false }, 60 * 1000L)
            }
        })
    }

    private fun onLoadMore(itemCount: Int) {
        inLoading = true

        // Works out the page count for itemCount items at 20 per page and then asks the view model
        // for the page after that one.
        val pageNo = computePageCount(itemCount, 20)
        // The request only runs if runIfDelayElapsed runs it; if it does not, inLoading stays true
        // until a state is rendered or the delayed reset clears it.
        lastLoad =
            runIfDelayElapsed({ viewModel.getNotifications(pageNo + 1) }, lastLoad)
    }

    override fun getUrlWebview(): String? = null

    /**
     * urlObj comes first and goes through navigation with a login check; otherwise url opens in
     * the full-screen web view; with neither, the click does nothing.
     */
    override fun onBtnClick(item: NotificationDto, adapter: String) {
        if (item.urlObj != null) {
            mCtx.actionNavigationAndVerifyLogin(mCtx, item.urlObj)
        } else {
            if (item.url != null) {
                mCtx.prepareSetPelbetroFullScreenWebView(
                    "PELBETRO_FULL_WEBVIEW",
                    item.url,
                    ""
                )
            }
        }
    }

    //endregion instance

    //region lifeCycle
    override fun onDestroy() {
        super.onDestroy()
        // Ends the view-state subscription so render is not called after the fragment is
        // destroyed.
        stateDisposable.dispose()
    }

    override fun onPause() {
        // The custom options menu is removed before super.onPause runs.
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Subscribes only when the composite is empty, so the subscription made in onViewCreated
        // is not doubled.
        if (stateDisposable.size() == 0) {
            stateDisposable.add(viewModel.viewState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { render(it) })
        }
        // Marks notifications as seen, then lets the activity update its tab with
        // tabNewInWithNotif.
        PelbetroStoreApplication.prefs.setBoolean("HAS_NEW_NOTIFICATIONS", false)
        mCtx.run {
            tabNewInWithNotif()
        }
    }
    //endregion lifeCycle

    //region view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myLayoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        myLayoutManager.isSmoothScrollbarEnabled = true
        val itemDecoration = DividerItemDecoration(mCtx)
        // The divider drawable is asserted non-null, so a missing resource throws here.
        itemDecoration.divider = mCtx.getDrawable(R.drawable.divider_padding)!!
        notificationsAdapter = HistoryNotificationsAdapter(mCtx, this)

        binding.rvHistoryNotifications.layoutManager = myLayoutManager
        binding.rvHistoryNotifications.setHasFixedSize(true)
        binding.rvHistoryNotifications.addItemDecoration(itemDecoration)
        binding.rvHistoryNotifications.adapter = notificationsAdapter

        // Links each state view to the list; contentView is the RecyclerView itself.
        binding.rvHistoryNotifications.apply {
            emptyView = binding.llEmptyNotifications
            loadingView = binding.llLoadingHistoryNotifications
            errorView = binding.llNoResultsNotifications
            contentView = this
        }

        // The subscription is in place before initialize is called, so the states that call
        // produces are rendered.
        stateDisposable.add(viewModel.viewState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { render(it) })
        viewModel.initialize()
        binding.rvHistoryNotifications.showLoading(true)
        setUpLoadMoreListener()
        binding.btnTryAgain.setDefaultSingleClickListener(this)
        binding.btnTryAgainNoResults.setDefaultSingleClickListener(this)
    }

    /**
     * Both retry buttons do the same thing: they restart loading from the beginning and show the
     * loading view.
     */
    override fun onSingleClick(view: View) {
        when (view.id) {
            R.id.btn_try_again -> {
                viewModel.initialize()
                binding.rvHistoryNotifications.showLoading(true)
            }
            R.id.btn_try_again_no_results -> {
                viewModel.initialize()
                binding.rvHistoryNotifications.showLoading(true)
            }
        }
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar ${NotificationsPrefsFragment.TAG}")
        // A hidden fragment leaves the toolbar alone; a visible one gets a header with the history
        // title and a navigation button that goes back.
        if (!isHidden) {
            infoPage = InfoPageEntity(
                HeaderEntity(
                    true,
                    mCtx.getString(R.string.history_notifications_title), false, true, false
                ),
                "", "", false
            )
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
            mCtx.binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }
    //endregion view

    //region backPressed
    override fun executeOnBackPressed() {
        // Handles back the same way as the toolbar's navigation button.
        onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        // Pops the fragment back stack, then runs the interface's default handling, and returns
        // true to report that back was handled.
        mCtx.managerFragments.popBackStack()
        super<OnBackPressedListener>.onBackPressed()
        return true
    }
    //endregion backPressed
}
