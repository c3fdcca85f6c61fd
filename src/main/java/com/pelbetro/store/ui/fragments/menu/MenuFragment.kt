/*
 * Shows the account menu as a stack of pages in a ViewPager, built from the menu list that the
 * view model's viewState stream delivers. Taps on menu rows and blocks arrive through
 * CustomPagerAdapterMenu.ActionMenuBus. They are sent on to a web view, a native fragment, the
 * dialer, a video dialog or the QR scanner. An item with children pushes a page and moves to it,
 * and back presses pop one page, so the first page always stays. setupToolbar runs after each page
 * change so the toolbar matches the current depth. The three subscriptions are added once in
 * onResume, while stateDisposable is empty, and are cleared and disposed in onDestroy.
 */
package com.pelbetro.store.ui.fragments.menu

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.Scroller
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.MenuValuesDto
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentMenuBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.barCode.BarcodeActivity
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.ui.fragments.menu.help.MenuBlocksObj
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragment
import com.pelbetro.store.ui.fragments.menu.help.HelpSupportFragment
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragment
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragment
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragment
import com.pelbetro.store.ui.fragments.vending.video.PelbetroDialogFullScreenVideo
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.PelbetroDialogPermissionCamera
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.extensions.decodeBase64
import com.pelbetro.store.utils.extensions.hideKeyboardForMain
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Acts as the back-press handler, the row and block click listener for the menu adapter, the allow
 * and cancel target for the camera permission dialog, and the toolbar provider for the account
 * screen.
 */
@SuppressLint("ValidFragment")
class MenuFragment : BaseFragment<MenuFragmentViewModel, FragmentMenuBinding, MenuFragmentViewStates>(MenuFragmentViewModel::class.java), OnBackPressedListener, MenuListViewAdapter.BtnClickListener, PelbetroDialogPermissionCamera.AllowClickListener, PelbetroDialogPermissionCamera.CancelClickListener, BaseToolbar {

    /**
     * Stays null until the first non-empty menu arrives, and is replaced by a new adapter on each
     * later menu load. A count of 1 means only the first page is showing.
     */
    var customPagerAdapterMenu: CustomPagerAdapterMenu? = null
    /**
     * Holds the page index read just before a pop. onBackPressed uses it to tell a press on the
     * first page apart from a pop that only returned to it.
     */
    private var lastPosition = 1
    /**
     * Kept so setPageChangeListener can detach the previous listener before it attaches a new one.
     * Without this, each menu reload would stack another toolbar refresh on every page change.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Rebuilt on every setupToolbar call and handed to constructToolbarWithPageInfo.
     */
    var infoPage: InfoPageEntity? = null

    //via address redirect
    private var checkRedirect: Boolean = false

    /**
     * Inflates with attachToParent false, so the fragment framework adds the view to the container
     * itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuBinding {
        return FragmentMenuBinding.inflate(inflater, container, false)
    }

    override val layoutRes: Int
        get() = R.layout.fragment_menu

    companion object{
        val TAG = "MenuFragment"

        /**
         * Read in onCreate, and passed on as true to ShippingAddressFragment when the redirect
         * opens it.
         */
        const val BUNDLE_REDIRECT_POSTAL_CODE = "BUNDLE_REDIRECT_POSTAL_CODE"

        /**
         * Matched against MenuValuesDto.key in actionMenu. Keys with their own branch open a
         * specific screen or action, and any other non-empty key falls through to the generic web
         * view.
         */
        const val KEY_CUSTOMER_SUPPORT = "CUSTOMER_SUPPORT"
        const val KEY_READ_QR_CODE = "READ_QR_CODE"
        const val KEY_VENDING_MACHINE = "VENDING_MACHINE"
        const val KEY_VENDING_MACHINE_USE = "VENDING_MACHINE_USE"
        const val KEY_VENDING_MACHINE_VIDEO = "VENDING_MACHINE_VIDEO"
        const val KEY_NOTIFICATIONS_HISTORY = "NOTIFICATIONS_HISTORY"
        const val KEY_NOTIFICATIONS_TITLE = "NOTIFICATIONS_TITLE"
        const val KEY_NOTIFICATIONS_CONFIGURATIONS = "NOTIFICATIONS_CONFIGURATIONS"
        const val KEY_MY_ACCOUNT = "MY_ACCOUNT"
        const val KEY_MY_ORDERS = "MY_ORDERS"
        const val KEY_CONFIGURATION = "CONFIGURATION"
        const val KEY_CALL_US = "CALL_US"
        const val KEY_CREATE_ACCOUNT = "CREATE_ACCOUNT"
        const val KEY_CHANGE_COUNTRY = "CHANGE_COUNTRY"
        const val KEY_LOGOUT = "LOG_OUT"
        const val KEY_LOGIN = "LOGIN"


        /**
         * actionMenu ignores TITLE and SEPARATOR items. onBtnClick compares TYPE_URL with the item
         * key, and onBlockClick compares it with the block type.
         */
        const val TYPE_TITLE = "TITLE"
        const val TYPE_URL = "URL"
        const val TYPE_POSTAL_CODE = "POSTAL_CODE"
        const val TYPE_SEPARATOR = "SEPARATOR"
        const val TYPE_NATIVE = "NATIVE"
        const val TYPE_TEXT = "TEXT"

        /**
         * actionMenu checks OPEN_URL_EXTERNAL, OPEN_VIDEO and OPEN_URL against
         * MenuValuesDto.action. The key is checked before OPEN_URL.
         */
        const val ACTION_OPEN_URL_EXTERNAL = "OPEN_URL_EXTERNAL"
        const val ACTION_OPEN_URL = "OPEN_URL"
        const val ACTION_CALL_PHONE_NUMBER = "CALL_PHONE_NUMBER"
        const val ACTION_OPEN_VIDEO = "OPEN_VIDEO"

        const val ROLE_ALL = "ALL"
        const val ROLE_LOGGED = "LOGGED"
        const val ROLE_NOT_LOGGED = "NOT_LOGGED"

        const val MY_PERMISSIONS_REQUEST_CALL_PHONE = 11

        /**
         * Used as a menu key in actionMenu, where it opens the shipping address fragment.
         */
        const val click_postal_code = "click_postal_code"
        const val click_shipping = "click_shipping"

        /**
         * The extras may be null. In that case onCreate leaves checkRedirect false.
         */
        fun newInstance(extras: Bundle?): MenuFragment {
            val frgmt = MenuFragment()
            frgmt.arguments = extras
            return frgmt
        }

        const val VENDING_MACHINE_ACTIVITY_FOR_RESULT = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The login check is triggered on each fragment creation, not on each resume.
        if (!PelbetroStoreApplication.prefs.isLogged) mCtx.checkLoginByWebview()

        arguments?.let {
            // Bundle.getBoolean returns false when the key is missing, so no redirect happens
            // unless the caller asked for one.
            checkRedirect = it.getBoolean(BUNDLE_REDIRECT_POSTAL_CODE)
        }
    }

    /**
     * Clears the activity's app bar shadow on each resume, so the menu toolbar shows flat.
     */
    fun resetMainElevation() = with(mCtx) { binding.appBar.elevation = 0f }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewLifecycleOwner = viewLifecycleOwner

        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // Each login status change then reloads the menu.
        mCtx.loginStatusLiveData.observe(viewLifecycleOwner) {
            viewModel.update()
        }

        super.onViewCreated(view, savedInstanceState)
    }
    override fun onResume() {
        super.onResume()

        // Only takes effect when an adapter already exists. On the first resume the menu is still
        // loading and the adapter is null.
        if(PelbetroStoreApplication.prefs.postalCode == ""){
            customPagerAdapterMenu?.changeCode(mCtx.getString(R.string.postal_code_insert_title))
        }

        // The selected bottom navigation item id, as a string, is stored as the back target for
        // the ACCOUNT trail entry.
        val itemBack = (mCtx.binding.bottomNavigation.selectedItemId).toString()
        mCtx.addNewScreenBasic(NavigationTrail.ScreenType.ACCOUNT, itemBack)

        resetMainElevation()

        // Posts MenuFragmentRunAction to the main looper to run 500 ms later. The post is not tied
        // to the fragment lifecycle.
        Handler(Looper.getMainLooper()).postDelayed(MenuFragmentRunAction(this, 0), 500)

        // The empty check keeps repeated resumes from subscribing twice. Nothing clears
        // stateDisposable before onDestroy, so the three subscriptions are made once per fragment
        // instance.
        if(stateDisposable.size() == 0) {
            Timber.i(""+MenuFragment.TAG+" "+stateDisposable.size()+", "+stateDisposable)

            // View states are rendered on the main thread, and errors are only logged.
            stateDisposable.add(viewModel
                .viewState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { Timber.e(it.toString()) }
                .subscribe(::render, { Timber.e(it.toString()) }))

            // Menu row taps from the pager adapter are dispatched by actionMenu.
            stateDisposable.add(CustomPagerAdapterMenu.ActionMenuBus
                .incomingActions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::actionMenu, { Timber.e(it.toString()) }))


            // Block taps from the pager adapter are dispatched by actionMenuBlocks.
            stateDisposable.add(CustomPagerAdapterMenu.ActionMenuBus
                .incomingActionsBlock()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::actionMenuBlocks, { Timber.e(it.toString()) }))
        }



        // The menu reloads on resume when notifications were just registered
        // (ALREADY_REGISTER_NOTIFICATIONS, which update() resets) or MENU_NEED_UPDATE is true (a
        // missing key counts as true). Otherwise it reloads only on first load or when the login
        // state differs from the one the current menu was built for.
        if (!PelbetroStoreApplication.prefs.sharedPreferences.getBoolean("ALREADY_REGISTER_NOTIFICATIONS", false) && !PelbetroStoreApplication.prefs.getBoolean("MENU_NEED_UPDATE", true)){
            // For example, on the first load menuLogged is null, so the menu reloads. A user who
            // logged out since the last build (menuLogged true, isLogged false) also gets a
            // reload.
            if (viewModel.menuLogged == null || PelbetroStoreApplication.prefs.isLogged != viewModel.menuLogged || PelbetroStoreApplication.prefs.getBoolean("MENU_NEED_UPDATE", true)){
                viewModel.update()
            }
        } else {
            // Runs when notifications were just registered or a menu update is pending.
            viewModel.update()
        }

        hideKeyboardForMain(mCtx)


        // Tags the activity with the account dashboard page identifier on each resume.
        mCtx.setPageForMagicCart("account-dashboard")
    }


    override fun onDestroy() {
        super.onDestroy()

        // During a configuration change the view model is not cleared, so its state survives until
        // the activity is truly finishing.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        stateDisposable.clear()
        // After dispose, any later add to this CompositeDisposable is disposed at once, so the
        // fragment cannot subscribe again.
        stateDisposable.dispose()
    }

    /**
     * The activity-level back hook goes through the same page-pop logic as the toolbar arrow.
     */
    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * Pops at most one page and refreshes the toolbar. Any exception is logged at debug level, and
     * the method still returns true, so back is always reported as handled here.
     */
    override fun onBackPressed(): Boolean {
        try {
            if (customPagerAdapterMenu != null) {
                lastPosition = binding.viewpagerMenu.currentItem
                // The first page is never removed.
                if (customPagerAdapterMenu!!.count > 1) customPagerAdapterMenu!!.removePager()

                if (customPagerAdapterMenu!!.count == 1) {
                    setupToolbar()
                    // For example, with count 2 on item 1 the pop leaves count 1 and lastPosition
                    // 1, so only the toolbar updates. With count 1 on item 0 nothing is popped and
                    // lastPosition is 0, so the bottom navigation switches to tab 0.
                    if (lastPosition == 0) mCtx.actionClickBottomNavigation(0)

                } else {
                    setupToolbar()
                }
            }
        } catch (e: Exception) {
            Timber.d(Throwable("MenuFragment onBackPressed ", e))
        }


        // Calls the interface's default onBackPressed after the page stack has been handled.
        super<OnBackPressedListener>.onBackPressed()

        return true
    }

    /**
     * Removes at most one page. From a depth of three pages it lands on the second page, not the
     * first. It does nothing before the menu has loaded.
     */
    fun backToMainMenu() {

        if (customPagerAdapterMenu == null) return

        lastPosition = binding.viewpagerMenu.currentItem
        if (customPagerAdapterMenu!!.count > 1) customPagerAdapterMenu!!.removePager()
        setupToolbar()
    }

    /**
     * Returns 0 when the binding cannot be read, for example when no view exists.
     */
    fun getPositionViewPager(): Int {
        var position = 0
        try {
            position = binding.viewpagerMenu.currentItem
        } catch (e: Exception) {
        }
        return position
    }

    /**
     * Code 5 comes only from callCamera's rationale branch and opens this app's system settings
     * through a package URI. Any other code, including a dialog shown without a bundle, launches
     * the scanner.
     */
    override fun onAllowClick(dialogCode: Int) {
        if (dialogCode == 5) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", mCtx.packageName, null)
            intent.data = uri
            startActivity(intent)
        } else {
            Timber.i("#### MenuFragment RC_BARCODE_CAPTURE 9001")
            // Request code 9004 is the one onActivityResult checks for.
            startActivityForResult(Intent(requireContext(), BarcodeActivity::class.java), 9004)
        }

    }

    /**
     * Dismissing the dialog leaves the menu unchanged.
     */
    override fun onCancelClick(dialogCode: Int) {

    }

    /**
     * Only a successful scan with request 9004 is handled. The Barcode extra is base64-decoded and
     * mapped by the view model. A non-null mapping stores REGISTER_VENDING_MACHINE and reloads the
     * menu. A null mapping, a missing extra (which throws at the non-null assertion) or a failed
     * decode shows the error toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.i("#### onActivityResult MenuFragment requestCode: $requestCode, resultCode: $resultCode")
        if (requestCode == 9004 && resultCode == Activity.RESULT_OK) {
            data?.let {
              val eve =   data.getStringExtra("Barcode")

                try {
                    if (viewModel.getQrCodeMapped(eve!!.decodeBase64()) != null) {
                        Toast.makeText(requireContext(),"Success",Toast.LENGTH_LONG).show()
                        PelbetroStoreApplication.prefs.setBoolean("REGISTER_VENDING_MACHINE", true)
                        viewModel.updateMenu()
                    }
                    else{
                        Toast.makeText(requireContext(),"Este não é um QrCode Vantora :(",Toast.LENGTH_LONG).show()
                    }
                } catch(e: Exception) {
                    Toast.makeText(requireContext(),"Este não é um QrCode Vantora :(",Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Without the camera permission, a permission dialog is shown. When the system says a
     * rationale is due, the dialog gets code 5, so allowing opens app settings. Otherwise the
     * dialog gets no bundle, and allowing goes straight to the scanner. With the permission
     * already granted, the scanner opens at once.
     */
    private fun callCamera() {
        if (ContextCompat.checkSelfPermission(mCtx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mCtx, Manifest.permission.CAMERA)) {
                // Code 5 makes the dialog's allow button open the app settings
                val bundle = Bundle()
                bundle.putInt("CODE_DIALOG", 5)
                PelbetroDialogPermissionCamera.lazyFullScreenPermission(mCtx, this, this, bundle).value.show()
            } else {
                PelbetroDialogPermissionCamera.lazyFullScreenPermission(mCtx, this, this, null).value.show()
            }
   
        } else {
            Timber.i("#### MenuFragment RC_BARCODE_CAPTURE 9001")
            startActivityForResult(Intent(requireContext(), BarcodeActivity::class.java), 9004)


        }
    }

    /**
     * Pops the old adapter down to one page, then replaces it with a new adapter for the given
     * menu, so the pager restarts at the first page. count is null when no adapter exists yet, and
     * then the loop is skipped.
     */
    private fun initMenuViewPager(menu: List<MenuValuesDto>) {
        /*MANTEM A PAGE ATUAL E REMOVE TUDO HISTORICO*/
        //TODO deve ser melhorado
        var count = customPagerAdapterMenu?.count

        if (count != null) {
            while (count!! > 1) {
                customPagerAdapterMenu?.removePager()
                count = customPagerAdapterMenu?.count
            }
        }
        customPagerAdapterMenu = CustomPagerAdapterMenu(menu)
        if (binding.viewpagerMenu != null) {
            binding.viewpagerMenu.adapter = customPagerAdapterMenu
            // The scroller and listener are set again for each new adapter. setPageChangeListener
            // removes the previous listener first.
            setViewPagerScroller()
            setPageChangeListener()
        }
        setupToolbar()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is needed. A SecurityException is logged.
     */
    private fun makeCallSupport(menuValuesDto: MenuValuesDto) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + menuValuesDto.value))
        try {
            startActivity(intent)
        } catch (e: SecurityException) {
            Timber.d(Throwable("Crash call  MenuFragment", e))
        }
    }


    /**
     * Checks in order: title and separator rows are ignored, then child menus, external URL,
     * video, known keys, and the web view for any other non-empty key, with OPEN_URL reached only
     * when the key is empty. For example, key "" with action OPEN_URL and value "/x" opens the web
     * view at prefs.domain + "/x". Key MY_ORDERS with action OPEN_URL opens the orders fragment.
     */
    private fun actionMenu(item: MenuValuesDto) {
        Timber.i("#### actionMenu ")
        if (item.type != MenuFragment.TYPE_TITLE && item.type != MenuFragment.TYPE_SEPARATOR) {

            if (item.hasChilds) {
                // When the view model returns no child fields, the tap does nothing.
                val subMenu = viewModel.getMenuFields(item)
                if (subMenu != null) {

                    customPagerAdapterMenu?.addPager(subMenu.toMutableList())

                    if (binding.viewpagerMenu != null) {
                        // Moving to the new last page also fires onPageSelected, which rebuilds
                        // the toolbar as well.
                        binding.viewpagerMenu.currentItem = binding.viewpagerMenu.currentItem + 1
                    }

                    setupToolbar()
                }
            } else if (MenuFragment.ACTION_OPEN_URL_EXTERNAL == item.action) {
                // The value is parsed as a full URI, without the domain prefix that the web view
                // branches add.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.value)))
            } else if (MenuFragment.ACTION_OPEN_VIDEO == item.action) {
                // OPEN_VIDEO items with any other key do nothing.
                if (MenuFragment.KEY_VENDING_MACHINE_VIDEO == item.key) {
                    val bundle = Bundle()
                    bundle.putString("URL_VIDEO", item.value)
                    PelbetroDialogFullScreenVideo.lazyFullScreenVideo(mCtx, mCtx, bundle).value.show()
                }
            } else if (item.key != "") {
                when (item.key) {
                    MenuFragment.KEY_LOGIN -> {
                        mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN",
                            PelbetroStoreApplication.prefs.domain + item.value, item.name)
                        return
                    }
                    MenuFragment.KEY_LOGOUT -> {
                        mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGOUT",
                            PelbetroStoreApplication.prefs.domain + item.value, item.name)
                        return
                    }
                    KEY_CALL_US -> {
                        makeCallSupport(item)
                        return
                    }
                    KEY_VENDING_MACHINE_USE -> {
                        VendingMachineActivity.goTo(mCtx, false)
                        return
                    }
                    MenuFragment.KEY_READ_QR_CODE -> {
                        callCamera()
                        return
                    }
                    MenuFragment.click_postal_code -> {
                        mCtx.managerFragments.openFragment("SEPARATOR_MENU", ShippingAddressFragment.TAG, "FRAG_SHIPPING_ADDRESS", null, false)
                        return
                    }
                    MenuFragment.KEY_CUSTOMER_SUPPORT -> {
                        mCtx.managerFragments.openFragment("SEPARATOR_MENU", HelpSupportFragment.TAG, "FRAG_HELP", null, false)
                        return
                    }
                    MenuFragment.KEY_MY_ORDERS -> {
                        mCtx.managerFragments.openFragment("SEPARATOR_MENU", OrdersFragment.TAG, "FRAG_NATIVE_ORDERS", null, false)

                        return
                    }
                    MenuFragment.KEY_NOTIFICATIONS_CONFIGURATIONS -> {
                        mCtx.managerFragments.openFragment("SEPARATOR_MENU", NotificationsPrefsFragment.TAG, "FRAG_NOTIFICATIONS_PREFS", null, false)
                        return
                    }
                    MenuFragment.KEY_NOTIFICATIONS_HISTORY -> {
                        mCtx.managerFragments.openFragment("SEPARATOR_MENU", HistoryNotificationFragment.TAG, "FRAG_HISTORY_NOTIFICATIONS", null, false)
                        return
                    }
                    // else do nothing =>
                }
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW",
                    PelbetroStoreApplication.prefs.domain + item.value,
                    item.name)
                return
            } else if (MenuFragment.ACTION_OPEN_URL == item.action) {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW",
                    PelbetroStoreApplication.prefs.domain + item.value,
                    item.name)
                return
            }
            // else do nothing =>
        }
    }

    /**
     * Dispatches on block type, and the block URL is used as is, with no domain prefix.
     * CREATE_ACCOUNT uses the login web view tag, CHANGE_STORE passes an empty title, and unknown
     * types are ignored.
     */
    private fun actionMenuBlocks(item: MenuBlocksObj) {
        Timber.i("#### actionMenu $item")

        when (item.type) {

            "BLOCK_MENU_TYPE_CUSTOMER_SERVICE" -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW", item.url, item.title)
                return
            }
            "BLOCK_MENU_TYPE_LOGIN" -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN", item.url, item.title)
                return
            }
            "BLOCK_MENU_TYPE_LOGOUT" -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGOUT", item.url, item.title)
                return
            }
            "BLOCK_MENU_TYPE_CREATE_ACCOUNT" -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN", item.url, item.title)
                return
            }
            "BLOCK_MENU_TYPE_CHANGE_STORE" -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW", item.url, "")
                return
            }
            "BLOCK_MENU_TYPE_POSTAL_CODE" -> {
                mCtx.managerFragments.openFragment("SEPARATOR_MENU", ShippingAddressFragment.TAG, "FRAG_SHIPPING_ADDRESS", null, false)
                return
            }
            // else do nothing =>
        }
    }

    /**
     * Only GetMenuSuccess is handled. An empty menu keeps the current pages. The redirect runs
     * after a success only while checkRedirect is set, and openShippingAddressFragment clears it,
     * so it fires once.
     */
    private fun render(viewState: MenuFragmentViewStates) {

        when (viewState) {

            is MenuFragmentViewStates.GetMenuSuccess -> {
                if (viewState.menu.isNotEmpty()) {
                    initMenuViewPager(viewState.menu)
                }

                if(checkRedirect){
                    openShippingAddressFragment()
                }

            }
            // else do nothing =>
        }
    }

    /**
     * onPageSelected rebuilds the toolbar, so the title and back arrow follow swipes as well as
     * programmatic page changes.
     */
    private fun setPageChangeListener() {

        pageChangeListener?.let { binding.viewpagerMenu.removeOnPageChangeListener(it) }
        binding.viewpagerMenu.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setupToolbar()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { pageChangeListener = it })
    }

    /**
     * Reads ViewPager's private mScroller and static sInterpolator fields. It installs a new
     * Scroller with the same interpolator. The anonymous subclass overrides nothing.
     */
    private fun setViewPagerScroller() {
        // Swaps the pager's internal scroller through reflection
        val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
        mScroller.isAccessible = true
        val sInterpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
        sInterpolator.isAccessible = true
        val scroller = object : Scroller(activity, sInterpolator.get(null) as Interpolator) {}
        mScroller.set(binding.viewpagerMenu, scroller)
    }

    /**
     * Dispatches on the row key, and the row value is used as the full URL. Keys other than URL,
     * LOGIN and LOGOUT are ignored.
     */
    override fun onBtnClick(menuValuesDto: MenuValuesDto) {

        when(menuValuesDto.key){
            TYPE_URL -> mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW", menuValuesDto.value, menuValuesDto.name)
            KEY_LOGIN-> mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN", menuValuesDto.value, menuValuesDto.name)
            KEY_LOGOUT -> mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGOUT", menuValuesDto.value, menuValuesDto.name)
        }
    }

    /**
     * Here CHANGE_STORE opens the login-tagged web view with the block title, unlike
     * actionMenuBlocks.
     */
    override fun onBlockClick(menuBlocksDto: MenuBlocksObj) {
        Timber.i("#### MenuFragment onBlockClick $menuBlocksDto")

        when (menuBlocksDto.type) {
            TYPE_URL -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW", menuBlocksDto.url, menuBlocksDto.title)
            }
            KEY_LOGOUT -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGOUT", menuBlocksDto.url, menuBlocksDto.title)
            }
            "BLOCK_MENU_TYPE_CREATE_ACCOUNT" -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN", menuBlocksDto.url, menuBlocksDto.title)
            }
            "BLOCK_MENU_TYPE_CHANGE_STORE" -> {
                mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN", menuBlocksDto.url, menuBlocksDto.title)
            }
            //else do nothing
        }    }

    /**
     * Does nothing while the fragment is hidden. The title is null on the first page, when no
     * adapter exists or when the current page title is empty. The three header flags are true only
     * at count 1. With no adapter they are false, and the back-navigation argument becomes true
     * because a null count is not 1.
     */
    @SuppressLint("SetTextI18n")
    override fun setupToolbar() {
        if (isHidden) return
        Timber.i("MenuFragment setupToolbar")

        var title: String? = null

        if(customPagerAdapterMenu != null && customPagerAdapterMenu!!.count == 1){
            title = null
        }
        else if(customPagerAdapterMenu?.currentTitle != "" && customPagerAdapterMenu != null) title = customPagerAdapterMenu!!.currentTitle

        val getInfo = HeaderEntity(
            true,
            title,
            customPagerAdapterMenu?.count == 1,
            customPagerAdapterMenu?.count == 1,
            customPagerAdapterMenu?.count == 1
        )

        infoPage = InfoPageEntity(getInfo, "", "", false)
        constructToolbarWithPageInfo(mCtx, mCtx.viewModel, infoPage!!, null,
            customPagerAdapterMenu?.count != 1, false, false, false, null, null, null)

        binding.viewpagerMenu.apply {
            if (customPagerAdapterMenu != null) {
                // The activity toolbar's navigation click pops a page through onBackPressed. It is
                // set only once a menu exists.
                mCtx.binding.toolbar.setNavigationOnClickListener { onBackPressed() }
            }
        }

        // Makes the activity rebuild its options menu for the new toolbar state.
        mCtx.invalidateOptionsMenu()
    }

    /**
     * This screen has no web view URL to report.
     */
    override fun getUrlWebview(): String? {
        return null
    }

    /**
     * Passes the redirect flag to the shipping address fragment. checkRedirect is cleared so later
     * menu loads do not open that fragment again.
     */
    fun openShippingAddressFragment() {
        val bundle = Bundle()
        bundle.putBoolean(BUNDLE_REDIRECT_POSTAL_CODE, true)
        mCtx.managerFragments.openFragment("SEPARATOR_MENU", ShippingAddressFragment.TAG, "FRAG_SHIPPING_ADDRESS", bundle, false)
        checkRedirect = false
    }


}
