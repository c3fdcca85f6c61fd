/*
 * States that SplashActivity.render reacts to; LoginSuccess and RefreshTokenSuccess fall into its
 * empty else branch.
 */
package com.pelbetro.store.ui.activities.splash

import com.pelbetro.store.ui.BaseViewStates

sealed class SplashViewStates : BaseViewStates {
    object CategoriesSuccess : SplashViewStates()
    object CategoriesInsuccess : SplashViewStates()


    object LoginSuccess : SplashViewStates()
    object RefreshTokenInsuccess : SplashViewStates()
    object RefreshTokenSuccess : SplashViewStates()
    object ServicesInsuccess : SplashViewStates()
    object InitialConfigSuccess : SplashViewStates()
    /**
     * Unlike the singleton states, each SendLog carries its own payload, context, url and error
     * flag, passed straight to sendLog.
     */
    class SendLog(
        val data: Any,
        val context: String,
        val url: String,
        val error: Boolean
    ) : SplashViewStates()
    object SendErrorActivity : SplashViewStates()

    object NoInternet : SplashViewStates()

}
