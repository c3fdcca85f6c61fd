/*
 * Runs one deferred step for a PelbetroFullScreenWebViewNewInFrag, chosen by the actionId fixed at
 * construction: releasing the web view, refreshing partner context and the toolbar, going back, or
 * rebuilding the toolbar. The task keeps no state of its own; every read and write goes through
 * the fragment, its binding and its mCtx activity. Each instance always performs the same step, so
 * callers create one instance per step they post or run.
 */
package com.pelbetro.store.utils.webviews

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.databinding.DialogWebviewFullscreenFragBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.categories.CategoriesClickListener

// Runs one of the fragment's deferred actions, selected by actionId.
class NewInFragWebViewTask(val fragment: PelbetroFullScreenWebViewNewInFrag, val actionId: Int): Runnable {

    override fun run() {
        when(actionId) {
            // cleanMemory has to run before destroy, because a destroyed WebView should receive no
            // further calls.
            0 -> {
                (fragment.binding as DialogWebviewFullscreenFragBinding).webView.cleanMemory()
                (fragment.binding as DialogWebviewFullscreenFragBinding).webView.destroy()
            }
            1 -> {
                // Partner context is set only for logged-in users. A missing pageInfo or field
                // becomes an empty string, and the old query params are cleared so none carry
                // over.
                if (PelbetroStoreApplication.instance.prefs.isLogged) {
                    fragment.mCtx.partnerContextId = fragment.pageInfo?.targetId ?: ""
                    fragment.mCtx.partnerContextType = fragment.pageInfo?.type ?: ""
                    fragment.mCtx.partnerQueryParam.clear()
                    // postValue queues the change for the main thread, so it can be called from
                    // any thread.
                    fragment.mCtx.enableFabPartner.postValue(MainActivity.ChangeFabPartner(fragment.pageInfo?.canShareUrl, "PelbetroFullScreenWebViewNewInFrag"))
                }
                // Toolbar setup runs whether or not the user is logged in.
                fragment.setupToolbar()
            }
            2 -> {
                fragment.onBackPressed()
            }
            else -> {
                // Any actionId other than 0, 1 or 2 lands here. It uses defaultPageInfo until real
                // page info exists.
                fragment.constructToolbarWithPageInfo(
                    fragment.mCtx,
                    fragment.mCtx.viewModel,
                    fragment.pageInfo ?: fragment.defaultPageInfo,
                    ( fragment.binding as DialogWebviewFullscreenFragBinding ).webView,
                    true,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null
                )
                // Replaces the toolbar's navigation handler with a back listener for this
                // fragment, code 5.
                fragment.mCtx.binding.toolbar.setNavigationOnClickListener(BackClickListener(fragment, 5))
                fragment.mCtx.binding.fabBadge.setOnClickListener(
                    CategoriesClickListener(12)
                )
            }
        }
    }
}
