/*
 * Dialog click listener shared by MainActivity and ProductListFragment. Kind 0 reports an origin
 * traffic error to MainActivity with the dialog and the button index; other values call the
 * fragment's updateOriginTrafficOnRetry with the dialog.
 */
package com.pelbetro.store.ui.activities.mainActivity;

import android.content.DialogInterface;

import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment;

public final class OriginTrafficListener implements DialogInterface.OnClickListener {
    // Selects which callback onClick() invokes; also fixes the owner's type.
    public final int kind;
    /**
     * Typed as Object, so its real type must match kind, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object owner;

    public OriginTrafficListener(Object obj, int id) {
        this.kind = id;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MainActivity.onOriginTrafficError((MainActivity) this.owner, dialogInterface, i);
                return;
            default:
                ((ProductListFragment) this.owner).updateOriginTrafficOnRetry(dialogInterface);
                return;
        }
    }
}
