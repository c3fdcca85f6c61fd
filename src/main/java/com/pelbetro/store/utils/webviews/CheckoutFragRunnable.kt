/*
 * Performs one UI step for the checkout web view fragment, chosen by the action code given at
 * construction, so the same class can be posted as different Runnables. The steps tear down the
 * web view and show the host's bottom bar, fab and badge again, build the toolbar and wire its
 * back arrow, record the current URL in the navigation trail, react to a finished checkout, go
 * back, or pop the fragment. Every step works through frag and its host mCtx, so frag.mCtx must be
 * set when run() executes.
 */
package com.pelbetro.store.utils.webviews

import android.view.View
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.categories.CategoriesClickListener
import com.pelbetro.store.utils.event.NavigationTrail
import timber.log.Timber

class CheckoutFragRunnable(val frag: PelbetroFullScreenWebViewCheckoutFrag, val action: Int ) : Runnable {

    override fun run() {
        when(action) {
            ActionToolbar -> {

                frag.setupToolbar()
            }
            // Destroys and cleans the web view only while it is activated; the bottom bar, fab and
            // badge are shown again either way.
            ActionDetroyWebView -> {
                frag.binding.webView.apply {
                     if (isActivated) {
                        destroy()
                        cleanMemory()
                    }
                }
                frag.mCtx.binding.bottomappbar.let {
                    Timber.d("View show $it ${it.id}")
                    it.visibility = View.VISIBLE
                }
                frag.mCtx.binding.fab.show()

                frag.mCtx.binding.fabBadge.let {
                    Timber.d("View show $it ${it.id}")
                    it.visibility = View.VISIBLE
                }

            }
            ActionConfigView -> {
                frag.apply {
                    // Falls back to defaultPageInfo when pageInfo is null, so the toolbar always
                    // receives page data.
                    constructToolbarWithPageInfo(
                        mCtx,
                        mCtx.viewModel,
                        this.pageInfo ?: this.defaultPageInfo,
                        binding.webView,
                        true,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null
                    )

                }
                // Code 1 sends the toolbar's back arrow through BackClickListener's checkout
                // branch, which calls this fragment's onBackPressed.
                frag.mCtx.binding.toolbar.setNavigationOnClickListener( BackClickListener( frag , BackClickListener.ActionCheckout));
                frag.mCtx.binding.fabBadge.setOnClickListener(CategoriesClickListener(12));
            }
            ActionUpdateUrl -> {
                // Records a CHECKOUT screen with the web view's current URL and the selected
                // bottom navigation item id as a string, then refreshes the toolbar.
                frag.mCtx.addNewScreen(NavigationTrail.ScreenType.CHECKOUT,
                        null,
                        null,
                        null,
                        null,
                        frag.binding.webView.url,null,
                        frag.mCtx.binding.bottomNavigation.selectedItemId.toString()
                )
                frag.setupToolbar()
            }
            // Restores the bottom bar, fab and badge as ActionDetroyWebView does, but keeps the
            // web view, makes the toolbar visible and calls the host's forceExpand last.
            ActionCheckoutSuccess -> {
                Timber.i("PelbetroFullScreenWebViewCheckoutFrag ActionCheckoutSuccess")
                frag.apply {
                    toolbarVisible=true
                    setupToolbar()
                }
                frag.mCtx.binding.bottomappbar.let {
                    Timber.d("View show $it ${it.id}")
                    it.visibility = View.VISIBLE
                }

                frag.mCtx.binding.fab.show()

                frag.mCtx.binding.fabBadge.let {
                    Timber.d("View show $it ${it.id}")
                    it.visibility = View.VISIBLE

                }
                frag.mCtx.forceExpand()

            }
            ActionNavBack -> {
                frag.onBackPressed();
            }
            ActionRemove -> {
                frag.mCtx.managerFragments.popFragment()
            }
            else -> {
                // Reached by any code other than 0 to 6. In partner dashboard mode a null pageInfo
                // leaves the partner context id and type as empty strings, the query params are
                // cleared and enableFabPartner receives the share flag, which may be null.
                if(PelbetroStoreApplication.prefs.isPartnerDashboard){
                    frag.mCtx.apply {
                        partnerContextId = frag.pageInfo?.targetId?:""
                        partnerContextType = frag.pageInfo?.type?:""
                        partnerQueryParam.clear()
                        enableFabPartner.value = MainActivity.ChangeFabPartner(frag.pageInfo?.canShareUrl, PelbetroFullScreenWebViewHomeFrag::class.java.simpleName)
                    }
                }

                frag.setupToolbar()
            }
        }

    }

    companion object {
        const val ActionDetroyWebView = 0
        const val ActionConfigView = 1
        const val ActionToolbar = 2
        const val ActionUpdateUrl = 3
        const val ActionCheckoutSuccess = 4
        const val ActionNavBack = 5
        const val ActionRemove = 6
    }
}
