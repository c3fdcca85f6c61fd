/*
 * Shows an error panel with the stored device token and a try-again button. Each resume makes the
 * panel visible and wires the button. A click is ignored while NetworkUtilImpl reports no network.
 * Otherwise the screen finishes and SplashActivity starts with no extras.
 */
package com.pelbetro.store.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.NetworkUtilImpl
import com.pelbetro.store.databinding.ActivityUpsBinding
import com.pelbetro.store.ui.BaseActivityWithoutViewModel
import com.pelbetro.store.ui.activities.splash.SplashActivity
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

open class UpsActivity : BaseActivityWithoutViewModel<ActivityUpsBinding>(),
    OnSingleClick {

    companion object {
        /**
         * Starts UpsActivity from act, copying data's extras into the intent when data is not
         * null.
         */
        fun goTo(act: Activity, data: Bundle?) {
            val intent = Intent(act, UpsActivity::class.java)
            data?.let { intent.putExtras(it) }
            act.startActivity(intent)
        }
    }

    override val layoutRes: Int
        get() = R.layout.activity_ups

    override fun onResume() {
        Timber.i(" NoInternetActivity")

        val view = binding.layoutError.llError
        Timber.d("View show $view ${view.id}")
        view.visibility = View.VISIBLE

        // The token is read again on every resume, so the message follows any change to the stored
        // token made while this screen was paused.
        binding.layoutError.message.text = PelbetroStoreApplication.prefs.deviceToken

        binding.layoutError.btnTryAgain.setDefaultSingleClickListener(this)

        super.onResume()
    }

    override fun onSingleClick(v: View) {
        when (v.id) {
            R.id.btn_try_again -> {
                if (!NetworkUtilImpl.isNetworkAvailable) return
                finish()
                SplashActivity.goTo(this, null)
            }
        }
    }

    override fun setPelbetroFullScreenWebView(comingScreen: String, url: String, title: String) {}

    override fun setupToolbarActivity(show: Boolean) {}
}
