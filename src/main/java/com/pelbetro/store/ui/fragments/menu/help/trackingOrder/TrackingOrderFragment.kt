/*
 * Shows a support screen whose toolbar carries the support title, and asks the view model to fetch
 * the support menu each time the screen resumes. The fragment subscribes once to the view model's
 * state stream and handles emitted states on the main thread. Back presses, from either the
 * toolbar's navigation icon or the host, go through the host's fragment manager.
 */
package com.pelbetro.store.ui.fragments.menu.help.trackingOrder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentTrackingOrderBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.utils.OnBackPressedListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class TrackingOrderFragment : BaseFragment<TrackingOrderViewModel, FragmentTrackingOrderBinding, TrackingOrderViewStates>(
    TrackingOrderViewModel::class.java), OnBackPressedListener,BaseToolbar {


    var infoPage: InfoPageEntity? = null

    companion object {
        private const val TAG: String = "TrackingOrderFragment"
        fun getTAG(): String {
            return TAG
        }
        fun newInstance(): TrackingOrderFragment {
            return TrackingOrderFragment()
        }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_tracking_order

    override fun getUrlWebview(): String? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrackingOrderBinding {
        return FragmentTrackingOrderBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        // The view model is cleared unless the activity is being recreated for a configuration
        // change; because of the `!= true` check, a null activity also counts as not changing, so
        // the view model is cleared then too.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        super.onDestroy()
        // Disposing after super ends the state subscription made in onResume.
        stateDisposable.dispose()
    }

    override fun onPause() {
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the support menu is fetched again each time the screen
        // returns to the foreground.
        viewModel.initialize()

        if(!isHidden){
            this.setupToolbar()
        }

        // onResume runs many times, so the size check keeps a single subscription; without it,
        // each resume would add another subscriber and every state would be handled once per
        // subscriber.
        if (stateDisposable.size() == 0) {
            stateDisposable.add(viewModel.viewState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        render(it)
                    },
                    {
                        Timber.e("error${it.cause}")
                    })
            )
        }
    }

    private fun render(viewState: TrackingOrderViewStates) {
        when (viewState) {

            is TrackingOrderViewStates.GetHelpSupportSuccess -> {}
            is TrackingOrderViewStates.GetHelpSupportInsuccess -> {}
        }
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")

        if(!isHidden){

            val headerEntity = HeaderEntity(true,mCtx.getString(R.string.title_support),false,
                true,false)

            // The page info is rebuilt each time the toolbar is set up and kept in infoPage, which
            // is why the non-null assertion below holds.
            infoPage = InfoPageEntity(headerEntity,"","",false)

            constructToolbarWithPageInfo(mCtx,mCtx.viewModel, infoPage!!,null, true,
                false,false,false,null,null,null)

            // The toolbar belongs to the host activity's binding, so its navigation listener is
            // set again here to route back clicks to this fragment.
            mCtx.binding.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * The host navigates back first and then the base handling runs; the method always returns
     * true.
     */
    override fun onBackPressed(): Boolean {
        mCtx.managerFragments.navigateBack()
        super.onBackPressed()
        return true
    }

}
