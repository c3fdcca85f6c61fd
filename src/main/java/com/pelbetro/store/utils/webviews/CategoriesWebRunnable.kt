/*
 * Runnable that performs one UI step on the categories web view fragment, chosen by actionType.
 * REFRESH schedules a second instance with STOP_REFRESHING 500 ms later, so those two codes work
 * as a pair. Every branch touches views of frag or its activity, so run belongs on the main
 * thread.
 */
package com.pelbetro.store.utils.webviews

import android.os.Handler
import android.os.Looper

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.categories.CategoriesClickListener

class CategoriesWebRunnable(
    private val frag: PelbetroFullScreenWebViewCategoriesFrag,
    private val actionType: Int
) : Runnable {

    companion object {
        const val APPLY_INFO_PAGE = 0
        const val STOP_REFRESHING = 1
        const val UPDATE_PARTNER_CONTEXT = 2
        const val CLOSE_FAV_EMTPY_STATE = 3
        const val REFRESH = 4
        const val BACK_PRESS = 5
    }

    override fun run() {
        when (actionType) {
            APPLY_INFO_PAGE -> {
                // Uses defaultPageInfo while pageInfo is null. The three listeners below are set
                // after the toolbar is built, so they replace any listener installed earlier on
                // those views.
                frag.constructToolbarWithPageInfo(
                    frag.mCtx,
                    frag.mCtx.viewModel,
                    frag.pageInfo ?: frag.defaultPageInfo,
                    frag.binding.webView,
                    true,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null
                )
                frag.mCtx.binding.fabBadge.setOnClickListener(
                    CategoriesClickListener(
                        12
                    )
                )
                frag.mCtx.binding.imgLogo.setOnClickListener(
                    CategoriesClickListener(
                        12
                    )
                )
                frag.mCtx.binding.toolbar.setNavigationOnClickListener(
                    BackClickListener(
                        frag,
                        0
                    )
                )
            }
            CLOSE_FAV_EMTPY_STATE -> frag.onBackPressed()
            // The spinner is cleared after a fixed 500 ms, not when the page finishes loading.
            // With no web view the fragment backs out instead.
            REFRESH -> if (frag.binding.webView != null) {
                frag.binding.webView?.reload()
                Handler(Looper.getMainLooper()).postDelayed(
                    CategoriesWebRunnable(frag,
                        STOP_REFRESHING)
                    , 500)
            } else {
                frag.onBackPressed()
            }
            UPDATE_PARTNER_CONTEXT -> {
                // Only logged-in users get a new partner context. Missing pageInfo fields become
                // empty strings, and old query params are cleared so they do not carry over.
                // setupToolbar runs either way.
                if (PelbetroStoreApplication.prefs.isLogged) {
                    frag.mCtx.partnerContextId = frag.pageInfo?.targetId ?: ""
                    frag.mCtx.partnerContextType = frag.pageInfo?.type ?: ""
                    frag.mCtx.partnerQueryParam.clear()
                    frag.mCtx.enableFabPartner.value =
                        MainActivity.ChangeFabPartner(
                            frag.pageInfo?.canShareUrl,
                            "PelbetroFullScreenWebViewCategoriesFrag"
                        )
                }
                frag.setupToolbar()
            }
            STOP_REFRESHING -> {
                frag.binding.swipeRefresh.isRefreshing = false
            }
            // BACK_PRESS and any other value
            else -> {
                // Back walks the web view history first. Only when it is empty does the fragment
                // reset POP_UP_OPENNED_CATEGORIES and pop itself through managerFragments; with no
                // web view nothing happens.
                if (frag.binding.webView != null) {
                    if (!frag.binding.webView.canGoBack()) {
                        PelbetroStoreApplication.prefs.setBoolean("POP_UP_OPENNED_CATEGORIES", false)
                        frag.mCtx.managerFragments.goBack()
                    } else frag.binding.webView.goBack()
                }
            }
        }
    }
}
