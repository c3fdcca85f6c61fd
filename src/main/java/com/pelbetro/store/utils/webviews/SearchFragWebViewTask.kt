/*
 * Runs one deferred step for a PelbetroFullScreenWebViewSearchFrag, chosen by actionId: rebuilding
 * the toolbar, releasing the web view, going back, refreshing partner context, stopping the
 * refresh spinner, or stepping back through web history. Like the NewIn task, it holds no state of
 * its own and acts only through the fragment, its binding and mCtx. The ids are numbered
 * differently from the NewIn task, so the same number can mean a different step in the two
 * classes.
 */
package com.pelbetro.store.utils.webviews

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.databinding.DialogWebviewFullscreenSearchFragBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.categories.CategoriesClickListener

// Runs one of the fragment's deferred actions, selected by actionId.
class SearchFragWebViewTask(val fragment: PelbetroFullScreenWebViewSearchFrag, val actionId: Int): Runnable {

    override fun run() {
        when(actionId) {
            0 -> {
                // It uses defaultPageInfo when pageInfo is still null. The back listener here gets
                // code 6.
                fragment.constructToolbarWithPageInfo(
                    fragment.mCtx,
                    fragment.mCtx.viewModel,
                    fragment.pageInfo ?: fragment.defaultPageInfo,
                    ( fragment.binding as DialogWebviewFullscreenSearchFragBinding ).webView,
                    true,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null
                )
                fragment.mCtx.binding.toolbar.setNavigationOnClickListener(BackClickListener(fragment, 6))
                fragment.mCtx.binding.fabBadge.setOnClickListener(
                    CategoriesClickListener(12)
                )
            }
            // cleanMemory must come before destroy, since the destroyed WebView takes no further
            // calls.
            1 -> {
                (fragment.binding as DialogWebviewFullscreenSearchFragBinding).webView.cleanMemory()
                (fragment.binding as DialogWebviewFullscreenSearchFragBinding).webView.destroy()
            }
            // Actions 2 and 4 both just call onBackPressed.
            2 -> {
                fragment.onBackPressed()
            }
            3-> {
                // Only logged-in users get partner context; a null pageInfo or field becomes an
                // empty string.
                if (PelbetroStoreApplication.instance.prefs.isLogged) {
                    fragment.mCtx.partnerContextId = fragment.pageInfo?.targetId ?: ""
                    fragment.mCtx.partnerContextType = fragment.pageInfo?.type ?: ""
                    fragment.mCtx.partnerQueryParam.clear()
                    fragment.mCtx.enableFabPartner.postValue(MainActivity.ChangeFabPartner(fragment.pageInfo?.canShareUrl, "PelbetroFullScreenWebViewSearchFrag"))
                }
                // The toolbar is set up even for logged-out users.
                fragment.setupToolbar()
            }
            4 -> {
                fragment.onBackPressed()
            }
            // Only stops the swipe-refresh spinner; nothing is reloaded.
            5 -> {
                (fragment.binding as DialogWebviewFullscreenSearchFragBinding).swipeRefresh.isRefreshing = false
            }
            else -> {
                // Any id above 5: go back one page while web history exists. At the first page,
                // reset POP_UP_OPENNED_SEARCH and pop the fragment. For example, after opening two
                // pages, the first run goes back one page and the next run closes the screen.
                val webView = (fragment.binding as DialogWebviewFullscreenSearchFragBinding).webView
                webView?.apply {
                    if (!canGoBack()) {
                        PelbetroStoreApplication.instance.prefs.setBoolean("POP_UP_OPENNED_SEARCH", false)
                        fragment.mCtx.managerFragments.popBackStack()
                    } else {
                        goBack()
                    }
                }
            }
        }
    }
}
