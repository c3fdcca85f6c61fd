/*
 * Routes view clicks to the pre-requisites fragment, with the id fixed at construction choosing
 * between two handlers.
 */
package com.pelbetro.store.ui.fragments.vending.pre_requisites;

import android.view.View;

// Dispatches to one of the fragment's click handlers, selected by id.
public final class PreRequisitesClickListener implements View.OnClickListener {
    public final int id;
    public final PreRequisitesFragment fragment;

    public PreRequisitesClickListener(PreRequisitesFragment preRequisitesFragment, int i) {
        this.id = i;
        this.fragment = preRequisitesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 maps to back navigation. Every other id passes the clicked view on to the
        // fragment's own onClick.
        switch (this.id) {
            case 0:
                this.fragment.onBackPressed();
                return;
            default:
                this.fragment.onClick(view);
                return;
        }
    }
}
