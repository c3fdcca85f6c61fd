/*
 * Toolbar back handler that goes back in the fragment manager, then calls the fragment's
 * onBackPressed.
 */
package com.pelbetro.store.utils.devOptions.deeplink

import android.view.View

class BackNavigationClickListener(private val fragment: PelbetroDevDeeplinkResponseFrag):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mCtx.managerFragments.goBack()

        fragment.onBackPressed()
    }
}
