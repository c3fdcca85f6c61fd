/*
 * A screen where the user picks a saved address or types a postal code, then submits it as the
 * shipping postal code. onViewCreated builds the address list and its adapter. onResume
 * initializes the view model, subscribes once to its view states and puts the saved postal code
 * into the field. render reacts to each state: it fills the list, shows or hides the error, or
 * sets the field's hint or text. Typing or picking an address enables the use button. Tapping it
 * posts the code, and a success saves the code, updates the menu and goes back.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.AddressBook
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentShippingAddressBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.fragments.menu.MenuFragment
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.utils.extensions.hideKeyboardForMain
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.CustomWebView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * The fragment is also its own click handler, address-click listener and text watcher, so each
 * callback below is wired to a view in onResume or onViewCreated.
 */
class ShippingAddressFragment : BaseFragment<ShippingAddressFragmentViewModel, FragmentShippingAddressBinding, ShippingAddressFragmentViewStates>(ShippingAddressFragmentViewModel::class.java), OnBackPressedListener, BaseToolbar, OnSingleClick, ShippingAddressAdapter.ShippingAddressClickListener, TextWatcher {
    override val layoutRes: Int = R.layout.fragment_shipping_address
    private lateinit var shippingAddressAdapter: ShippingAddressAdapter
    private lateinit var myLayoutManager: LinearLayoutManager
    /**
     * Comes from the "BUNDLE_REDIRECT_POSTAL_CODE" argument in onCreate. When true, the next back
     * press also hides the keyboard and returns to the previous screen, and then the flag is
     * cleared.
     */
    private var checkRedirect: Boolean = false
    /**
     * Mirrors the enabled state last set by enableBtnUse; onSingleClick posts only while this is
     * true.
     */
    var btnEnabled: Boolean = false
    var infoPage: InfoPageEntity? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShippingAddressBinding {
        return FragmentShippingAddressBinding.inflate(inflater, container, false)
    }

    /**
     * Keeps the flag, the enabled state, the text color and the font of the button in step: white
     * with regular font when enabled, grey with bold font when disabled.
     */
    private fun enableBtnUse(enable: Boolean) {
        btnEnabled = enable
        binding.btnUse.isEnabled = enable
        binding.btnUse.setTextColor(ContextCompat.getColor(mCtx, if (enable) R.color.prota_white else R.color.greyIcons))
        binding.btnUse.typeface = ResourcesCompat.getFont(mCtx, if (enable) R.font.proxima_nova else R.font.proxima_nova_bold)
        binding.btnUse.invalidate()
    }

    companion object {
        val TAG: String = "ShippingAddressFragment"
        /**
         * The bundle becomes the fragment's arguments and is read in onCreate for the redirect
         * flag.
         */
        fun newInstance(bundle: Bundle?): ShippingAddressFragment {
            val fragment = ShippingAddressFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * This override and the toolbar overrides below only delegate to the BaseToolbar defaults.
     */
    override fun changeBackButton(context: Context, actionBar: ActionBar?, back: Drawable?) {
        super.changeBackButton(context, actionBar, back)
    }

    @RequiresApi
    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        super.changeFollowButton(context, isFollowing)
    }

    override fun changePageType(context: MainActivity, pageType: String, isChange: Boolean, webView: CustomWebView?): Boolean {
        return super.changePageType(context, pageType, isChange, webView)
    }

    override fun changeTitle(context: MainActivity, title: TextView, showTitle: Boolean, titleString: String, follow: Int?) {
        super.changeTitle(context, title, showTitle, titleString, follow)
    }

    override fun constructToolbarWithPageInfo(
        mCtx: MainActivity,
        viewModel: MainViewModel,
        info: InfoPageEntity,
        webView: CustomWebView?,
        showBack: Boolean?,
        isApp: Boolean,
        shareProduct: Boolean,
        showProfileImage: Boolean,
        profileImage: String?,
        follow: Int?,
        profileId: String?
    ) {
        super.constructToolbarWithPageInfo(mCtx, viewModel, info, webView, showBack, isApp, shareProduct, showProfileImage, profileImage, follow, profileId)
    }

    /**
     * The Boolean result of onBackPressed is dropped here; render calls this after a successful
     * post.
     */
    override fun executeOnBackPressed() {
        onBackPressed()
    }

    override fun getUrlWebview(): String?{
        return null
    }

    /**
     * Every back press pops the back stack once. The redirect branch adds hiding the keyboard and
     * returnPreviousScreen, then resets the flag so later presses take the plain path. The result
     * comes from the base class.
     */
    override fun onBackPressed(): Boolean {
        if (checkRedirect) {
            mCtx.managerFragments.popBackStack()
            hideKeyboardForMain(mCtx)
            mCtx.returnPreviousScreen()
            checkRedirect = false
        } else {
            mCtx.managerFragments.popBackStack()
        }
        return super.onBackPressed()
    }

    /**
     * setText fires the text watchers first: onTextChanged sets the button from the text, and the
     * watcher added in onViewCreated calls removeSelectedsRadios. The explicit call after it
     * leaves the button enabled even for an empty postcode.
     */
    override fun onBtnClick(item: AddressBook) {
        binding.edtPostalCode.setText(item.postcode)
        enableBtnUse(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            checkRedirect = it.getBoolean("BUNDLE_REDIRECT_POSTAL_CODE")
        }
    }

    override fun onDestroy() {
        // The view model is cleared only when the activity is not being recreated for a
        // configuration change; the state subscription is disposed either way.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        super.onDestroy()
        stateDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the window stops fitting system windows, so the insets listener
            // below receives the keyboard insets.
            mCtx.window.setDecorFitsSystemWindows(false)
            // Pad the root by the keyboard height so the content stays above it
            binding.root.setOnApplyWindowInsetsListener(ShippingAddressInsetsListener())
        }

        viewModel.initialize()
        setupToolbar()

        // Subscribes only while the container is empty, so a second onResume does not add a second
        // render subscription. Errors are logged with their cause only.
        if (stateDisposable.size() == 0) {
            stateDisposable.add(viewModel.viewState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState ->
                    render(viewState)
                }, { error -> Timber.e("error${error.cause}") })
            )
        }

        // Each resume resets the field to the saved code. On the first resume only the watcher
        // from onViewCreated sees this text, because the fragment is added as a watcher just
        // below.
        binding.edtPostalCode.setText(PelbetroStoreApplication.instance.prefs.postalCode)
        binding.btnUse.setDefaultSingleClickListener(this)
        binding.edtPostalCode.addTextChangedListener(this)
    }

    override fun onSingleClick(view: View) {
        when (view.id) {
            R.id.btn_use -> {
                if (btnEnabled) {
                    // Sends the saved country id and the trimmed text; the answer comes back to
                    // render as PostPostalSuccess or PostPostalInsuccess.
                    viewModel.postPostalCode(PelbetroStoreApplication.instance.prefs.countryId, binding.edtPostalCode.text.trim().toString())
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty text disables the button and any other text enables it; a null sequence also
        // enables it, since the elvis yields false. Whitespace-only text enables it too, even
        // though the click trims it before sending.
        enableBtnUse(!(s?.isEmpty() ?: false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shippingAddressAdapter = ShippingAddressAdapter(mCtx, this)
        myLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.rvShippingAddress.apply {
            layoutManager = myLayoutManager
            adapter = shippingAddressAdapter
            // setHasFixedSize(true) tells the RecyclerView that changes to the adapter contents do
            // not change its own size.
            setHasFixedSize(true)
        }

        // Runs after every change, including changes from setText, so any selection in the adapter
        // is cleared whenever the field's text changes.
        binding.edtPostalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                shippingAddressAdapter.removeSelectedsRadios()
            }

        })

        // The button starts disabled until text changes or an address is picked.
        enableBtnUse(false)
    }

    private fun render(viewState: ShippingAddressFragmentViewStates) {
        when(viewState) {
            is ShippingAddressFragmentViewStates.GetAddressSuccess-> {
                Timber.d("View show ${binding.tvListAddress} ${binding.tvListAddress.id}")
                binding.tvListAddress.visibility = View.VISIBLE

                Timber.d("View show ${binding.rvShippingAddress} ${binding.rvShippingAddress.id}")
                binding.rvShippingAddress.visibility = View.VISIBLE

                // The address matching the saved postal code goes first and is preselected
                val list = viewState.list.toMutableList()
                // For example, with a list [A(111), B(222)] and a saved code 222, the list becomes
                // [B, A] and the first radio is selected before setItems. With no match, the order
                // stays as it is and this code selects nothing.
                val itemToMove = list.run { firstOrNull { it.postcode == PelbetroStoreApplication.instance.prefs.postalCode } }

                if (itemToMove != null) {
                    list.remove(itemToMove)
                    list.add(0, itemToMove)
                    shippingAddressAdapter.selectFirstRadio()
                }

                shippingAddressAdapter.setItems(list)
            }

            is ShippingAddressFragmentViewStates.PostPostalSuccess -> {
                // The activity gets the key and hash first; then the new code is saved under
                // "POSTAL_CODE" before the screen is left.
                mCtx.writeRedis(viewState.key, viewState.hash)
                PelbetroStoreApplication.instance.prefs.setString("POSTAL_CODE", viewState.item.postalCode)
                Timber.d("View hide ${binding.tvErrorPostalCode} ${binding.tvErrorPostalCode.id}")
                binding.tvErrorPostalCode.visibility = View.GONE
                // If no fragment is found under the menu tag, or it is not a MenuFragment, or its
                // pager adapter is null, the menu is not updated.
                val mainFragment: Fragment? = mCtx.findFragmentByTag(MenuFragment.TAG)
                if (mainFragment != null) {
                    if (mainFragment is MenuFragment) {
                        mainFragment.customPagerAdapterMenu?.changeCode(viewState.item.postalCode)
                    }
                }
                // Leaves the screen through the same back path as the back button, including the
                // redirect handling.
                executeOnBackPressed()
            }

            is ShippingAddressFragmentViewStates.PostPostalInsuccess -> {
                Timber.d("View show ${binding.tvErrorPostalCode} ${binding.tvErrorPostalCode.id}")
                binding.tvErrorPostalCode.visibility = View.VISIBLE
            }

            is ShippingAddressFragmentViewStates.PlaceholderPostalCode -> {
                // A non-empty placeholder is added in parentheses after the base string, as in
                // "<base> (12345)"; an empty one leaves only the base string.
                val placeholder =
                if (viewState.placeholder != "") {
                    "${mCtx.getString(R.string.shipping_address_placeholder)} (${viewState.placeholder})"
                } else {
                    mCtx.getString(R.string.shipping_address_placeholder)
                }

                // A saved postal code takes precedence over the placeholder. The saved code is
                // written as field text, which fires the text watchers; the placeholder is a hint.
                if (PelbetroStoreApplication.instance.prefs.postalCode != "") {
                    binding.edtPostalCode.setText(PelbetroStoreApplication.instance.prefs.postalCode)
                } else {
                    binding.edtPostalCode.hint = placeholder
                }
            }
            else -> {}
        }
    }

    override fun setupToolbar() {
        // While the fragment is hidden, the activity's toolbar, navigation click and options menu
        // are left untouched.
        if (!isHidden) {
            Timber.i("setupToolbar ${ShippingAddressFragment.TAG}")
            infoPage = InfoPageEntity(HeaderEntity(true, mCtx.getString(R.string.title_shipping_address), false, false, false), "", "", false)

            // The arguments map to no web view, no back button, isApp true, no share, no profile
            // image, the free-shipping drawable id as follow, and no profile id.
            constructToolbarWithPageInfo(mCtx, mCtx.viewModel, infoPage!!, null, false, true, false, false, null, R.drawable.ic_free_shipping_black, null)
            // The toolbar's navigation icon uses the same back logic as the device back button,
            // including the redirect branch.
            mCtx.binding.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            mCtx.invalidateOptionsMenu()
        }
    }

    /**
     * Passes every argument unchanged to the BaseToolbar implementation.
     */
    override fun toolbarCustom(
        context: MainActivity,
        actionBar: ActionBar?,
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
        super.toolbarCustom(context, actionBar, showBack, backButton, showTitle, title, titleString, showLogo, logo, logoDrawable, viewModel, showProfileImage, profileImage, follow, profileId)
    }
}
