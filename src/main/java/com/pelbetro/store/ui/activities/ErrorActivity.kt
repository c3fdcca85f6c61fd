/*
 * Shows an error screen that reads an optional cf-ray string from the launching intent in onCreate
 * and shows it on each resume below the stored device token. Its try-again button hands a fixed
 * web address to whatever app handles ACTION_VIEW, then closes this screen. The full-screen web
 * view and toolbar hooks are left empty.
 */
package com.pelbetro.store.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.databinding.ActivityErrorBinding
import com.pelbetro.store.ui.BaseActivityWithoutViewModel
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

open class ErrorActivity : BaseActivityWithoutViewModel<ActivityErrorBinding>(), OnSingleClick {

    companion object {
        /**
         * Starts ErrorActivity from act, copying all of data's extras when data is not null; put a
         * string under BUNDLE_CF_RAY to have it shown.
         */
        fun goTo(act: Activity, data: Bundle?) {
            val intent = Intent(act, ErrorActivity::class.java)
            data?.let { intent.putExtras(it) }
            act.startActivity(intent)
        }

        val BUNDLE_CF_RAY = "cf-ray"
    }

    var cfRay: String = ""
    override val layoutRes: Int
        get() = R.layout.activity_error

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            // A missing key leaves cfRay empty, so the subtitle then shows the token followed by
            // an empty line.
            cfRay = it.getString(BUNDLE_CF_RAY) ?: ""
        }
    }

    override fun onResume() {

        binding.btnTryAgain.setDefaultSingleClickListener(this)
        binding.subTitle.text = "${PelbetroStoreApplication.prefs.deviceToken}\n$cfRay"
        super.onResume()
    }

    override fun onSingleClick(v: View) {
        when (v.id) {
            R.id.btn_try_again -> {

                val url = "https://www.store.example/"

                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
                finish()
            }
        }
    }

    override fun setPelbetroFullScreenWebView(comingScreen: String, url: String, title: String) {}

    override fun setupToolbarActivity(show: Boolean) {}
}
