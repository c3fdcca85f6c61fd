/*
 * Click handler for a dialog's close button. The action code decides which concrete dialog type
 * the dialog is cast to, and whether back navigation or a plain dismiss runs.
 */
package com.pelbetro.store.utils.dialogs

import android.app.Dialog
import android.view.View

class DialogClickListener(
    private val dialog: Dialog,
    private val actionType: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when (actionType) {
            ACTION_CANCEL_WEBVIEW -> {
                (dialog as PelbetroDialogFullScreenWebview).onBackPressed()
            }
            // PelbetroNewDialogFullScreenWebview's onBackPressed steps back through webview
            // history before closing, so this button does the same.
            ACTION_CANCEL_WEBVIEW_DIRECT -> {
                (dialog as PelbetroNewDialogFullScreenWebview).onBackPressed()
            }
            // The dashboard close button dismisses at once, ignoring webview history.
            ACTION_CANCEL_WEBVIEW_DASHBOARD -> {
                (dialog as PelbetroPartnerDashboardWebview).dismiss()
            }
        }
    }

    companion object {
        const val ACTION_CANCEL_WEBVIEW = 0
        const val ACTION_CANCEL_WEBVIEW_DIRECT = 1
        const val ACTION_CANCEL_WEBVIEW_DASHBOARD = 2
    }
}
