/*
 * Shows the returns and exchange support screen. Each resume asks the view model to load the
 * support menu and, only while stateDisposable is empty, subscribes to its view states on the main
 * thread, sending each to render. The toolbar is built on resume when visible and its custom menu
 * removed on pause; the back key and toolbar arrow both lead to onBackPressed.
 */
package com.pelbetro.store.ui.fragments.menu.help.trackingOrder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentReturnsExchangeSupportBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.utils.OnBackPressedListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ReturnsExchangeFragment :
    BaseFragment<ReturnsExchangeViewModel, FragmentReturnsExchangeSupportBinding, ReturnsExchangeViewStates>(
        ReturnsExchangeViewModel::class.java
    ), OnBackPressedListener, BaseToolbar {

    var infoPage: InfoPageEntity? = null

    override val layoutRes = R.layout.fragment_returns_exchange_support

    /**
     * Returns null, so this screen supplies no web view URL.
     */
    override fun getUrlWebview(): String? {
            return null
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReturnsExchangeSupportBinding {
        // Inflates with attachToRoot false; the fragment framework adds the view to container
        // itself.
        return FragmentReturnsExchangeSupportBinding.bind(
            inflater.inflate(
                R.layout.fragment_returns_exchange_support,
                container,
                false
            )
        )
    }


    // No state currently updates the UI
    private fun render(viewState: ReturnsExchangeViewStates) {
        when (viewState) {
            is ReturnsExchangeViewStates.GetHelpSupportSuccess -> {

            }

            is ReturnsExchangeViewStates.GetHelpSupportInsuccess -> {

            }
        }
    }

    override fun onDestroy() {
        // Skipped during a configuration change so loaded state and pending requests survive the
        // recreated activity.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        super.onDestroy()
        stateDisposable.dispose()
    }

    override fun onPause() {
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to the screen starts a fresh support menu request.
        viewModel.initialize()
        if (!isHidden) {
            setupToolbar()
        }
        // Guards against adding a second subscription when the fragment resumes again.
        if (stateDisposable.size() == 0) {
            stateDisposable.add(
                viewModel.viewState.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        render(it!!)
                    }, {
                        Timber.e("error" + it.cause)
                    })
            )
        }
    }

    override fun onBackPressed(): Boolean {
        mCtx.managerFragments.navigateBack()
        // Returns true after navigating, telling the caller the back press was handled here.
        super<OnBackPressedListener>.onBackPressed()
        return true
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar " + TAG)
        if (!isHidden) {
            val title = mCtx.getString(R.string.title_support)
            val headerEntity = HeaderEntity(true, title, false, true, false)
            // Empty strings and false fill the remaining page info; only the header carries the
            // support title.
            infoPage = InfoPageEntity(headerEntity, "", "", false)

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

            // Set after the toolbar is built so the arrow routes through onBackPressed just like
            // the back key.
            mCtx.binding.toolbar.setNavigationOnClickListener { handleNavigationClick(it) }
        }
    }

    private fun handleNavigationClick(view: View) {
        onBackPressed()
    }

    companion object {

        fun newInstance(): ReturnsExchangeFragment {
            return ReturnsExchangeFragment()
        }

        val TAG = "ReturnsExchangeFragment"
    }

}
