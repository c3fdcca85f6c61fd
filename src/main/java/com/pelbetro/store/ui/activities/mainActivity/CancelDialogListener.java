/*
 * Dialog button listener with two behaviours picked by kind. Kind 0 forwards the dialog and the
 * clicked button to MainActivity.onErrorAlertClick; any other value just dismisses the dialog.
 */
package com.pelbetro.store.ui.activities.mainActivity;

import android.content.DialogInterface;

import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    // Selects which callback onClick() invokes.
    public final int kind;

    /**
     * Holds no owner object, so the 0 branch relies only on the static MainActivity handler.
     */
    public CancelDialogListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MainActivity.onErrorAlertClick(dialogInterface, i);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
