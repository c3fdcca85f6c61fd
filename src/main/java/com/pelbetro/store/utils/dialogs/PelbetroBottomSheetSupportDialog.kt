/*
 * Builds and runs a support bottom sheet for the vending machine screen. The companion factory
 * returns a Lazy whose first read inflates the layout, sets up the window, and stores the
 * activity, context and support URL. It also fills the phone number and schedule from a Bundle.
 * All three clickable views route to onSingleClick, which opens the full-screen web view with the
 * stored URL, starts the dialer, or just closes the sheet. show ignores repeat calls while the
 * sheet is visible, and it schedules its own close only when autoDismiss was set true after
 * creation.
 */
package com.pelbetro.store.utils.dialogs

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelbetro.store.R
import com.pelbetro.store.databinding.BottomSheetPreRequirementsVendingBinding
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

class PelbetroBottomSheetSupportDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme),
    BasePelbetroFullScreenDialog,
    OnSingleClick {

    /**
     * Used to start the dial intent and handed to the web view factory. It is set only by
     * createLazySupport, so a dialog built through the constructor alone throws on those clicks.
     */
    lateinit var activity: FragmentActivity
    lateinit var binding: BottomSheetPreRequirementsVendingBinding

    private lateinit var ctx: Context

    /**
     * Read when the send-message button is tapped. It stays null if the Bundle had no URL_SUPPORT
     * entry, since getString then returns null.
     */
    var url: String? = null
    var autoDismiss = false

    companion object {

        fun createLazySupport(
            activity: VendingMachineActivity,
            context: VendingMachineActivity,
            data: Bundle?
        ): Lazy<PelbetroBottomSheetSupportDialog> {
            // NONE mode skips locking, so the Lazy must be read from one thread. Nothing is built
            // until .value is first read.
            return lazy(mode = LazyThreadSafetyMode.NONE) {

                var url: String? = ""
                var number: String?
                var schedule: String?

                val loading = PelbetroBottomSheetSupportDialog(
                    context,
                    R.style.LoadingDialog
                )

                val bindingRoot = BottomSheetPreRequirementsVendingBinding.inflate(loading.layoutInflater)
                loading.binding = bindingRoot
                loading.url = url

                loading.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                //Describes whether this dialog can be canceled with BACK key.
                loading.setCancelable(true)

                //Sets whether this dialog is canceled when touched outside the window's bounds.
                loading.setCanceledOnTouchOutside(true)

                loading.setContentView(loading.binding.root)

                loading.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

                loading.activity = activity

                loading.ctx = context
                loading.autoDismiss = false


                loading.binding.needHelpClose.setDefaultSingleClickListener(loading)
                loading.binding.sendMessage.setDefaultSingleClickListener(loading)

                // With a null Bundle, the sheet keeps its layout's text and url stays the empty
                // string set above.
                if (data != null) {
                    number = data.getString("NUMBER_SUPPORT")
                    // An empty number leaves the layout text in place and the phone view without a
                    // click listener.
                    if (number != "" && loading.binding.phoneNumber != null) {
                        loading.binding.phoneNumber.text = number
                        loading.binding.phoneNumber.setDefaultSingleClickListener(loading)
                    }
                    schedule = data.getString("SCHEDULE_SUPPORT")
                    if (schedule != "" && loading.binding.scheduleSupport != null)
                        loading.binding.scheduleSupport.text = schedule


                    url = data.getString("URL_SUPPORT")
                    loading.url = url
                }

                loading
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        super.dismiss()
    }

    override fun onSingleClick(view: View) {
        when (view.id) {
            R.id.send_message -> {
                val bundle = Bundle()

                bundle.putString("URL_SUPPORT", this.url)
                bundle.putString("TITLE_DIALOG", context.getString(R.string.support_webview_title))

                // Reading .value right away builds a new web view dialog on every tap. It is shown
                // before this sheet closes, so only the web view remains on screen.
                val tilebar =
                    PelbetroDialogFullScreenWebview.lazyFullScreenWebView(this.activity, this.ctx, bundle).value
                tilebar.show()
                super.dismiss()
            }

            R.id.phone_number -> {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to place the call.
                val callIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + binding.phoneNumber.text)
                )
                // A SecurityException is logged instead of crashing the screen. Other exceptions
                // from startActivity are not caught here.
                try {
                    activity.startActivity(callIntent)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    Timber.e("Crash call  VendingSupport")
                }
            }

            R.id.needHelpClose -> {
                super.dismiss()
            }
        }
    }

    override fun show() {
        // Returning early keeps a second show from re-running super.show or stacking another
        // delayed dismiss.
        if (this.isShowing) return
        super.show()
        // close the sheet by itself after five seconds
        if (autoDismiss)
            Handler(Looper.getMainLooper()).postDelayed({ super.dismiss() }, 5000L)
    }
}
