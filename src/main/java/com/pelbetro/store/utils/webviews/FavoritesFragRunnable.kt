/*
 * Runs one favorites-fragment step chosen by its action code: ending a pull-to-refresh, applying
 * partner-dashboard settings before the toolbar is set up, or going back.
 */
package com.pelbetro.store.utils.webviews

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.databinding.DialogWebviewFullscreenFavoritesFragBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity

class FavoritesFragRunnable(val frag: PelbetroFullScreenWebViewFavoritesFrag, val action: Int ) : Runnable {
    override fun run() {
        when(action) {
            ActionSearch -> frag.onBackPressed()
            ActionConfig -> {
                if(PelbetroStoreApplication.prefs.isPartnerDashboard){
                    frag.mCtx.apply {
                        partnerContextId = frag.pageInfo?.targetId?:""
                        partnerContextType = frag.pageInfo?.type?:""
                        partnerQueryParam.clear()
                        enableFabPartner.value = MainActivity.ChangeFabPartner(frag.pageInfo?.canShareUrl, PelbetroFullScreenWebViewFavoritesFrag::class.java.simpleName)
                    }
                }

                frag.setupToolbar()
            }
            // Stops the refresh spinner and clears the FAVORITES_NEED_UPDATE preference;
            // frag.binding must be the favorites binding, or the cast throws.
            ActionRefresh -> {
                (frag.binding as DialogWebviewFullscreenFavoritesFragBinding).swipeRefresh.apply {isRefreshing=false}
                PelbetroStoreApplication.prefs.setBoolean("FAVORITES_NEED_UPDATE", false)
            }
            else -> {
                // Codes other than 0, 1 and 2 also go back, the same as ActionSearch.
                frag.onBackPressed()
            }
        }
    }

    companion object {
        const val ActionRefresh = 0
        const val ActionSearch = 1
        const val ActionConfig = 2
    }
}
