/*
 * Passes the postal code stored in the app's prefs to the menu pager adapter's changeCode; the
 * result is null when the fragment has no adapter yet.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.fragments.menu.MenuFragment

internal object ChangePostalCodeMain: (Fragment) -> Unit? {
    override fun invoke(frag: Fragment): Unit? {
        // The safe call skips changeCode and returns null while customPagerAdapterMenu is null, so
        // the new code reaches only an existing adapter.
        return (frag as MenuFragment).customPagerAdapterMenu?.changeCode(PelbetroStoreApplication.prefs.postalCode)
    }
}
