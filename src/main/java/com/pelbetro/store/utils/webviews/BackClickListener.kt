/*
 * Routes a toolbar navigation click to the back handling of one of seven full-screen web view
 * fragments, choosing the fragment type from the integer action code fixed at construction. Codes
 * 0 to 5 map to categories, checkout, favorites, the plain web view, home and new-in, and any
 * other code is treated as search. The fragment must be of the type its code names, or the cast
 * throws ClassCastException on click.
 */
package com.pelbetro.store.utils.webviews

import android.view.View
import androidx.fragment.app.Fragment

class BackClickListener( val fragment: Fragment, val action: Int ) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                (fragment as PelbetroFullScreenWebViewCategoriesFrag).onBackPressed()
            }
            1 -> {
                (fragment as PelbetroFullScreenWebViewCheckoutFrag).onBackPressed()
            }
            2 -> {
                (fragment as PelbetroFullScreenWebViewFavoritesFrag).onBackPressed()
            }
            3 -> {
                (fragment as PelbetroFullScreenWebViewFrag).apply {
                    // Passes a go-back runnable to bindingAction before onBackPressed.
                    // FullScreenWebViewFragRunnable.ActionNavReset runs the same pair.
                    bindingAction(
                            FullScreenWebViewFragRunnable(
                                    this,
                                    FullScreenWebViewFragRunnable.ActionGoBack
                            )
                    )
                    onBackPressed()
                }
            }
            4 -> {
                (fragment as PelbetroFullScreenWebViewHomeFrag).onBackPressed()
            }
            5 -> {
                (fragment as PelbetroFullScreenWebViewNewInFrag).onBackPressed()
            }
            else -> {
                (fragment as PelbetroFullScreenWebViewSearchFrag).onBackPressed()
            }
        }
    }

    /**
     * Named codes for the checkout (1) and home (4) branches; the other branches are selected by
     * their raw numbers.
     */
    companion object {
        const val ActionCheckout = 1
        const val ActionHome = 4
    }
}
