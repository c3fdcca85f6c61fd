/*
 * Runs one step for the generic full-screen web view fragment, chosen by its action code: popping
 * it, partner-dashboard setup with a toolbar refresh, destroying the web view in one of two ways,
 * or a back step that first walks the web view's history. ActionNavReset passes a new instance of
 * this class with ActionGoBack into frag.bindingAction, so this class also builds the runnable it
 * hands back to the fragment. Page data here comes from frag.infoPage.
 */
package com.pelbetro.store.utils.webviews

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.databinding.DialogWebviewFullscreenFragBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import timber.log.Timber

class FullScreenWebViewFragRunnable(val frag: PelbetroFullScreenWebViewFrag, val action: Int ) : Runnable {
    override fun run() {
        when(action) {
            ActionNav -> {
                frag.mCtx.managerFragments.popFragment()
            }
            ActionDismiss -> {
                frag.mCtx.managerFragments.popFragment();
            }
            ActionConfigPartner -> {
                if(PelbetroStoreApplication.prefs.isPartnerDashboard){
                    frag.mCtx.apply {
                        partnerContextId = frag.infoPage?.targetId?:""
                        partnerContextType = frag.infoPage?.type?:""
                        partnerQueryParam.clear()
                        enableFabPartner.value = MainActivity.ChangeFabPartner(frag.infoPage?.canShareUrl, PelbetroFullScreenWebViewFrag::class.java.simpleName)
                    }
                }

                frag.setupToolbar()
            }
            ActionNavReset -> {
                // Queues ActionGoBack through bindingAction, then runs onBackPressed.
                frag.bindingAction(FullScreenWebViewFragRunnable(frag, ActionGoBack))
                frag.onBackPressed()
            }
            // Uses destroyWebView(), while ActionDestroyWebView below calls destroy() and
            // cleanMemory(); both act only on an activated web view.
            ActionDestroy -> {
                (frag.binding as DialogWebviewFullscreenFragBinding).apply {
                     if (webView.isActivated) { webView.destroyWebView()}
                }
            }
            ActionDestroyWebView -> {

                (frag.binding as DialogWebviewFullscreenFragBinding).apply {
                    webView.let {
                        if (it.isActivated) {
                            it.destroy()
                            it.cleanMemory()
                        }
                    }
                }


            }
            else -> {

                (frag.binding as DialogWebviewFullscreenFragBinding).let {
                    // ActionGoBack (6) and any unlisted code arrive here: while history remains
                    // the web view goes back one page, otherwise the fragment is popped.
                    if (it.webView != null) {
                        if (!it.webView.canGoBack()) {
                            // Leaving a screen opened from the logout flow resets
                            // POP_UP_OPENNED_LOGOUT to false.
                            if (frag.comingScreen == "PELBETRO_FULL_WEBVIEW_LOGOUT") {
                                PelbetroStoreApplication.prefs.setBoolean(
                                    "POP_UP_OPENNED_LOGOUT",
                                    false
                                );
                            }
                            // A failing openModalPDP(false) is only logged at debug level, so the
                            // pop below still runs; mCtx must be non-null, since !! throws
                            // otherwise.
                            try {
                                frag.mCtx!!.openModalPDP(false)
                            } catch (e: Exception) {
                                Timber.d(Throwable("tapTabReselectHomeFrag remove ", e));
                            }
                            frag.mCtx!!.managerFragments.popFragment()
                        } else {
                            it.webView.goBack();
                        }
                    }
                }
            }

        }
    }

    companion object {
        const val ActionDismiss = 0;
        const val ActionNav = 1
        const val ActionConfigPartner = 2
        const val ActionNavReset = 3
        const val ActionDestroy = 4
        const val ActionDestroyWebView = 5
        const val ActionGoBack = 6;
    }

}
