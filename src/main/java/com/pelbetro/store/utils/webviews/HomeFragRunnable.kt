/*
 * Runs one step for the home web view fragment, chosen by its action code: partner-dashboard setup
 * followed by toolbar setup, a history-aware back step, a plain onBackPressed, or building the
 * toolbar and wiring its back arrow and badge.
 */
package com.pelbetro.store.utils.webviews

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.databinding.DialogWebviewFullscreenFragBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.categories.CategoriesClickListener

class HomeFragRunnable( val frag: PelbetroFullScreenWebViewHomeFrag, val action: Int ) : Runnable {
    override fun run() {
        when(action) {
            ActionConfig -> {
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
            // Goes back one page while the web view has history and pops the fragment from the
            // host's fragment manager only when it has none; frag.binding must be a
            // DialogWebviewFullscreenFragBinding, or the cast throws.
            ActionNavBack -> {
                frag.apply {
                    (binding as DialogWebviewFullscreenFragBinding).apply {
                        if (webView != null) {
                            if (!webView.canGoBack()) {
                                mCtx.managerFragments.popFragment()
                            } else {
                                webView.goBack()
                            }
                        }
                    }
                }

            }
            ActionNav -> {
                frag.onBackPressed()
            }
            else -> {
                // Any code other than 0, 1 and 2 lands here. Inside the nested apply blocks,
                // binding resolves to frag's binding, and the toolbar gets pageInfo or, when that
                // is null, defaultPageInfo.
                frag.mCtx.apply {
                    frag.apply {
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
                    frag.mCtx.binding.apply {
                        // BackClickListener code 4 sends the toolbar's back arrow to this
                        // fragment's onBackPressed, the same call ActionNav makes.
                        toolbar.setNavigationOnClickListener( BackClickListener( frag , BackClickListener.ActionHome));
                        fabBadge.setOnClickListener(CategoriesClickListener(12));
                    }

                }

            }
        }
    }

    companion object {
        const val ActionConfig = 0
        const val ActionNav = 1
        const val ActionNavBack = 2
    }
}
