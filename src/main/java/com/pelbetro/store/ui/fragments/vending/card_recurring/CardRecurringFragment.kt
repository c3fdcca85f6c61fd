/*
 * Shows a card-setup web page inside a swipe-to-refresh layout and reacts to actions the page's
 * web view reports. onCreate reads the URL and title from the arguments and starts the view
 * model's relay, so onViewCreated can load that URL. Each onResume subscribes to the view model's
 * states, and onPause drops that subscription. render passes each state to actionWebView, which
 * hands the work to CardRecurringRunnable on the UI thread with a numeric code. Back presses walk
 * the web history first and only leave the page when there is none.
 */
package com.pelbetro.store.ui.fragments.vending.card_recurring

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelbetro.store.R
import com.pelbetro.store.databinding.FragmentCardRecurringBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragment
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.widget.ActionWebView

import timber.log.Timber

class CardRecurringFragment:
    BaseFragment<CardRecurringFragmentViewModel, FragmentCardRecurringBinding, CardRecurringFragmentViewStates>(
        CardRecurringFragmentViewModel::class.java
    ),
    SwipeRefreshLayout.OnRefreshListener, OnBackPressedListener {

    companion object {
        val TAG: String = "CardRecurringFragment"
        const val URL_IN_USE = "URL_IN_USE"
        const val TITLE = "TITLE"
        /**
         * Copies only the URL and title keys from extras; a key that is missing or null is left
         * out, so onCreate falls back to an empty string.
         */
        fun newInstance(extras: Bundle?): CardRecurringFragment {
            val args = Bundle()
            extras?.getString(URL_IN_USE)?.let {
                args.putString(URL_IN_USE, it)
            }
            extras?.getString(TITLE)?.let {
                args.putString(TITLE, it)
            }
            val fragment = CardRecurringFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * url and title are filled in onCreate from the arguments; webViewBundle is filled only by
     * onSaveInstanceState.
     */
    override val layoutRes = R.layout.fragment_card_recurring
    private var url: String = ""
    private var title: String = ""
    private var webViewBundle: Bundle? = null

    @SuppressLint("JavascriptInterface")
    private fun loadPage(url: String, firstLoad: Boolean, savedInstanceState: Bundle?) {
        binding.webview.loadPage(url, firstLoad, savedInstanceState)
    }

    /**
     * Codes 0 and 2 are sent for every logo-change or title action, but code 1 is sent only when
     * the add-card action reports success. Any other action is ignored.
     */
    private fun actionWebView(action: ActionWebView) {
        when (action) {
            is ActionWebView.ActionLogoChange -> {
                mCtxVending.runOnUiThread(CardRecurringRunnable(this, 0))
            }
            is ActionWebView.ActionAddCard -> {
                if(action.success) {
                    mCtxVending.runOnUiThread(CardRecurringRunnable(this, 1))
                }
            }
            is ActionWebView.ActionTitleUrlPage -> {
                mCtxVending.runOnUiThread(CardRecurringRunnable(this, 2))
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webview.initView(
            "WEBVIEW_CARD_RECURRING_VENDING",
            binding.progressBar,
            null,
            null
        )
        // Relies on onCreate having already set url; the web view is loaded as a first load with
        // no saved state.
        loadPage(url, true, null)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        try {
            // A failure while styling the refresh spinner or attaching this listener is swallowed,
            // so the state subscription below still runs.
            binding.swipeRefresh.run {
                setColorSchemeColors(ContextCompat.getColor(mCtxVending, R.color.sharp_night))
                setOnRefreshListener(this@CardRecurringFragment)
            }
        } catch (t: Exception) {
        }

        viewModel.viewState.subscribe(
            { viewState -> render(viewState) },
            { t ->
                Timber.e("CardRecurringFragmentViewModel.BusBaseViewModel.bus $t")
            }
        ).also {
            // onPause clears this, so each resume holds exactly one live subscription instead of
            // stacking another one every time.
            stateDisposable.add(it)
        }
    }

    private fun hideKeyboard() {
        try {
            val inputMethodManager: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(binding.webview.windowToken, 0)
            }
        } catch (t: Exception) {
            Timber.i("unsuccess hideKeyboard")
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCardRecurringBinding {
        return FragmentCardRecurringBinding.inflate(inflater, container, false)
    }

    private fun render(viewState: CardRecurringFragmentViewStates) {
        when (viewState) {
            is CardRecurringFragmentViewStates.EventActionWebView -> {
                actionWebView(viewState.action)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        if (binding.webview.canGoBack()){
            binding.webview.goBack()
        }
        else {
            // Clearing first stops any further web actions from rendering while the page closes.
            // The press is always reported as handled.
            stateDisposable.clear()
            mCtxVending.runOnUiThread(CardRecurringRunnable(this, 3))
            hideKeyboard()
        }
        return true
    }

    /** Asks PreRequisitesFragment, if present, to check again, then closes this page. */
    fun recheckAndClose() {
        val fragment =
            (mCtxVending.findFragmentByTag(PreRequisitesFragment.TAG) as PreRequisitesFragment?)
        fragment?.checkPreRequirementWithDelay()
        mCtxVending.managerFragments.onBackPressed()
    }

    fun destroyWebView() {
        if (binding.webview.isActivated) {
            binding.webview.run {
                destroy()
                cleanMemory()
            }
        }
    }

    fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize()
        // newInstance always sets arguments, so the empty default covers a missing key. The !!
        // fails only if the fragment was built without arguments.
        url = arguments?.getString(URL_IN_USE, "")!!
        title = arguments?.getString(TITLE, "")!!
    }

    override fun onDestroy() {
        super.onDestroy()
        bindingAction(CardRecurringRunnable(this, 4))
        // The view model is cleared only on a real destroy; a configuration change keeps its bus
        // subscription.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        // dispose, unlike the clear in onPause, is final: later adds to stateDisposable are
        // disposed at once.
        stateDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        stateDisposable.clear()
    }

    override fun getUrlWebview(): String? = binding.webview.url

    override fun onRefresh() {
        if(binding.webview != null) {
            binding.webview.reload()
            // After 500 ms on the main thread, code 5 goes to CardRecurringRunnable; the spinner
            // is not stopped here.
            Handler(Looper.getMainLooper()).postDelayed(CardRecurringRunnable(this, 5), 500)
        } else {
            onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current URL goes into outState, while the web view's own state is kept only in the
        // webViewBundle field.
        outState.putString(URL_IN_USE, binding.webview.url)
        webViewBundle = Bundle()
        binding.webview.saveState(webViewBundle!!)
        super.onSaveInstanceState(outState)
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")
        if(!isHidden) {
            mCtxVending.supportActionBar?.show()
            mCtxVending.supportActionBar?.setDisplayShowTitleEnabled(false)
            mCtxVending.binding.toolbarVending.setBackgroundColor(ContextCompat.getColor(mCtxVending, R.color.prota_white))
            mCtxVending.binding.toolbarTitle.text = title
            mCtxVending.binding.toolbarTitle.setTextColor(ContextCompat.getColor(mCtxVending, R.color.sharp_night))
            // The arrow when the web view has history and the cross when it has none match what
            // onBackPressed will do.
            mCtxVending.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(mCtxVending, if(binding.webview.canGoBack()) R.drawable.ic_arrow_left else R.drawable.ic_cross))
            mCtxVending.binding.toolbarVending.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }
}
