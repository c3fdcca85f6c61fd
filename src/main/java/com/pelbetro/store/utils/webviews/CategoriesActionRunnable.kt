/*
 * Runnable that disables swipe-to-refresh on the categories fragment while the PDP modal is open
 * (OPEN_PDP); any other actionType reposts itself to the UI thread as OPEN_PDP.
 */
package com.pelbetro.store.utils.webviews

import com.pelbetro.store.widget.ActionWebView

class CategoriesActionRunnable(
    private val frag: PelbetroFullScreenWebViewCategoriesFrag,
    private val action: ActionWebView,
    private val actionType: Int
) : Runnable {

    companion object {
        const val OPEN_PDP = 0
        const val GENERIC = 1
    }

    override fun run() {
        when (actionType) {
            OPEN_PDP -> {
                // Requires action to be an ActionOpenModalPDP, or the cast throws.
                frag.binding.swipeRefresh.isEnabled = !(action as ActionWebView.ActionOpenModalPDP).isOpen
            }
            else -> {
                frag.mCtx.runOnUiThread(
                    CategoriesActionRunnable(
                        frag,
                        action,
                        OPEN_PDP
                    )
                )
            }
        }
    }
}
