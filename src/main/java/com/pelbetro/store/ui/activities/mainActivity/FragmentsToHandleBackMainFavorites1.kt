/*
 * On a favorites web view fragment, a scrolled page is moved back to the top, and a page already
 * at the top is reloaded from the fragment's url.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFavoritesFrag
import timber.log.Timber

internal object FragmentsToHandleBackMainFavorites1: (Fragment) -> Unit {
    override fun invoke(frag: Fragment) {
        val favWebViewFrag = frag as PelbetroFullScreenWebViewFavoritesFrag
        Timber.i("scrollOrReload")
        // Scroll back to the top if scrolled, otherwise reload the page
        if (favWebViewFrag.binding.webView != null && favWebViewFrag.binding.webView.scrollY != 0) {
            favWebViewFrag.binding.webView.scrollTo(0, 0)
        } else {
            favWebViewFrag.binding.webView.loadPage(favWebViewFrag.url, true, null)
        }
    }
}
