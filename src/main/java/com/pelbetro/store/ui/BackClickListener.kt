/*
 * Forwards any view click to the fragment's executeOnBackPressed, whatever view was clicked.
 */
package com.pelbetro.store.ui

import android.view.View

class BackClickListener(val fragment: BaseFragmentWithPage404<*, *, *>) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.executeOnBackPressed()
    }
}
