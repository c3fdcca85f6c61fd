/*
 * Runs a deferred close action on a dialog, picked by the integer code given at construction.
 * run() casts the dialog to the concrete type that code names, so passing a dialog of another type
 * with that code throws ClassCastException.
 */
package com.pelbetro.store.utils.dialogs

import android.app.Dialog

/**
 * Runnable that performs a deferred action on a dialog, chosen by the action type
 */
class DialogActionRunnable(
    private val dialog: Dialog,
    private val actionType: Int
) : Runnable {

    override fun run() {
        // A code matching no constant falls through the when and does nothing.
        when (actionType) {

            // Code 2 goes through the lottie dialog's back-cancel path rather than a plain
            // dismiss.
            DIALOG_FULL_SCREEN_LOTTIE_T -> {

                (dialog as PelbetroDialogFullScreenLottie).onBackPressedCancel()

            }

            DIALOG_WEBVIEW_ACTION_SUPPORT -> {

                (dialog as PelbetroBottomSheetSupportClosedDialog).dismiss()

            }

            DIALOG_WEBVIEW_ACTION_SUPPORT_FINISH -> {

                (dialog as PelbetroBottomSheetSupportDialog).dismiss()

            }

            // The partner dashboard dialog posts this code to the UI thread when its webview bus
            // reports ActionGoBack.
            DIALOG_WEBVIEW_ACTION_T -> {

                (dialog as PelbetroPartnerDashboardWebview).dismiss()

            }


        }

    }

    companion object {
        const val DIALOG_FULL_SCREEN_LOTTIE_T = 2
        const val DIALOG_WEBVIEW_ACTION_SUPPORT = 0
        const val DIALOG_WEBVIEW_ACTION_SUPPORT_FINISH = 1
        const val DIALOG_WEBVIEW_ACTION_T = 3

    }

}
