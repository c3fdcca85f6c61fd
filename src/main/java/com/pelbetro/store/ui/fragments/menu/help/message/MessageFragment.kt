/*
 * Shows the support message screen, reusing FreeCallViewModel and FreeCallViewStates through
 * BaseFragment. The binding is built by hand after its required views are checked. Each resume
 * re-initializes the view model and sets up the toolbar when the fragment is visible. It also
 * subscribes once to the view state stream, on the io scheduler, with results observed on the main
 * thread. Back presses from both the toolbar and the activity go through onBackPressed.
 */
package com.pelbetro.store.ui.fragments.menu.help.message

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentMessageSupportBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewModel
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewStates
import com.pelbetro.store.utils.OnBackPressedListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MessageFragment :
BaseFragment<FreeCallViewModel, FragmentMessageSupportBinding, FreeCallViewStates>(FreeCallViewModel::class.java),
OnBackPressedListener, BaseToolbar {

override val layoutRes: Int = R.layout.fragment_message_support

/**
 * Built on first use, in setupToolbar, once the fragment is attached and getString can resolve.
 */
val infoPage: InfoPageEntity by lazy { InfoPageEntity(HeaderEntity(true, getString(R.string.title_support), false, true, false), "", "", false) }

override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageSupportBinding {
    val view = inflater.inflate(R.layout.fragment_message_support, container, false)
    // the id left here names the first required child view that is missing
    var id = R.id.edit_phone_number
    if (ViewBindings.findChildViewById<EditText>(view, id) != null) {
        // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
        val rootLayout = view as LinearLayout
        id = R.id.spinnerCountry
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.tv_call
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                return FragmentMessageSupportBinding(rootLayout)
            }
        }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
}

override fun onResume() {
    super.onResume()
    viewModel.initialize()
    if(!isHidden) {

        setupToolbar()
    }
    // Subscribing only while stateDisposable is empty keeps repeated resumes from stacking
    // duplicate subscriptions.
    if (stateDisposable.size() == 0) {
        stateDisposable.add(viewModel.viewState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> render(state) },
                { error -> Timber.e("error${error.cause}") }))
    }
}

override fun onDestroy() {
    // The view model is cleared only when the activity is not being recreated for a configuration
    // change. A null activity counts as not changing.
    if (activity?.isChangingConfigurations != true) viewModel.onCleared()
    super.onDestroy()
    stateDisposable.dispose()
}

private fun render(viewState: FreeCallViewStates) {

}

override fun onBackPressed(): Boolean {
    mCtx.managerFragments.navigateBack()
    super.onBackPressed()
    // Returning true reports the back press as handled.
    return true
}

override fun setupToolbar() {
    Timber.i("setupToolbar $TAG")
    if(!isHidden) {
        constructToolbarWithPageInfo(mCtx, mCtx.viewModel,
            infoPage, null, true,false, false,
            false, null, null, null)
        // The toolbar's navigation icon is rebound to this fragment each time the toolbar is set
        // up, replacing any listener set before.
        mCtx.binding.toolbar.setNavigationOnClickListener { this.onBackPressed() }
    }
}


companion object {

    fun newInstance(): MessageFragment {
        return MessageFragment()
    }

    val TAG = "MessageFragment"
}

override fun getUrlWebview(): String? {
    // Returns null because this page has no web view address to report.
    return  null
}

override fun executeOnBackPressed() {
    onBackPressed()
}

}
