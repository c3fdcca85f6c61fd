/*
 * Click listener that routes a tap to one of two static cancel-and-dismiss paths on
 * PelbetroDialogFullScreenLottie. The action type fixed at construction picks the path on every
 * click.
 */
package com.pelbetro.store.utils.dialogs;

import android.view.View;

public final class CancelClickHandler implements View.OnClickListener {

    public final int actionType;

    public final PelbetroDialogFullScreenLottie.CancelClickListenerLottie cancelListener;
    public final PelbetroDialogFullScreenLottie dialog;

    public CancelClickHandler(final PelbetroDialogFullScreenLottie.CancelClickListenerLottie cancelListener, final PelbetroDialogFullScreenLottie dialog, final int actionType) {
        this.actionType = actionType;
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only action type 0 takes the button path; any other value, such as 1 or -1, falls
        // through to notifyCancelAndDismiss.
        switch (actionType) {
            case 0:
                PelbetroDialogFullScreenLottie.notifyCancelAndDismissFromButton(cancelListener, dialog);
                break;
            default:
                PelbetroDialogFullScreenLottie.notifyCancelAndDismiss(cancelListener, dialog);
        }
    }
}
