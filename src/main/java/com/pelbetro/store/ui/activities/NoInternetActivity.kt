/*
 * Shows the no-internet mask and lets the user retry. Each resume makes the mask visible and wires
 * the retry button. A click does nothing while NetworkUtilImpl reports no network. Otherwise it
 * closes this screen and starts SplashActivity with no extras.
 */
package com.pelbetro.store.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelbetro.store.R
import com.pelbetro.store.comm.NetworkUtilImpl
import com.pelbetro.store.databinding.ActivityNoInternetBinding
import com.pelbetro.store.ui.BaseActivityWithoutViewModel
import com.pelbetro.store.ui.activities.splash.SplashActivity
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

open class NoInternetActivity : BaseActivityWithoutViewModel<ActivityNoInternetBinding>(),
    OnSingleClick {

    companion object {
        /**
         * Starts NoInternetActivity from act, copying data's extras into the intent when data is
         * not null.
         */
        fun goTo(act: Activity, data: Bundle?) {
            val intent = Intent(act, NoInternetActivity::class.java)
            data?.let { intent.putExtras(it) }
            act.startActivity(intent)
        }
    }

    override val layoutRes: Int
        get() = R.layout.activity_no_internet

    override fun onResume() {
        Timber.i(" NoInternetActivity")

        val view = binding.layoutNoInternet.maskNoInternet
        Timber.d("View show $view ${view.id}")
        view.visibility = View.VISIBLE

        binding.layoutNoInternet.retryBtnMaskNoInternet.setDefaultSingleClickListener(this)

        super.onResume()
    }

    override fun onSingleClick(v: View) {
        when (v.id) {
            R.id.retryBtnMaskNoInternet -> {
                // Returning early keeps this screen open, so the user can press retry again once
                // the connection is back.
                if (!NetworkUtilImpl.isNetworkAvailable) return
                finish()
                SplashActivity.goTo(this, null)
            }
        }
    }

    override fun setPelbetroFullScreenWebView(comingScreen: String, url: String, title: String) {}

    override fun setupToolbarActivity(show: Boolean) {}
}
