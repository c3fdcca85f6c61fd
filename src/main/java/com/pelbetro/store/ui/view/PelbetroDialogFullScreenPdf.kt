/*
 * Builds, on first access, a full-screen dialog for a PDF passed as a string in a Bundle, with
 * close and download buttons. The companion's lazy delegate creates the dialog once, inflates its
 * binding, reads the "BINARY_PDF" string and posts a DialogTask to the UI thread, and later
 * accesses return that same instance. Back presses dismiss after a half-second delay, and show()
 * skips the call when the dialog is already visible.
 */
package com.pelbetro.store.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast
import com.pelbetro.store.R
import com.pelbetro.store.databinding.FragmentPdfBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog

internal class PelbetroDialogFullScreenPdf(context: Context, themeResId: Int) : Dialog(context, themeResId), BasePelbetroFullScreenDialog {

    lateinit var binaryPdf: String
    lateinit var binding: FragmentPdfBinding


    override fun onBackPressed() {
        Handler(Looper.getMainLooper()).postDelayed({
            super.dismiss()
        }, 500L)
    }

    override fun show() {
        if (!this.isShowing)
            super.show()
    }

    companion object {
        /**
         * LazyThreadSafetyMode.NONE skips locking, so this delegate must be read from one thread
         * only. A null bundle or a missing key throws here on first access.
         */
        fun lazyFullScreenPdf(fragmentActivity: MainActivity, context: MainActivity, bundle: Bundle?) = lazy(LazyThreadSafetyMode.NONE) {
            val themeResId = R.style.FullScreenLoadingDialogBlack
            val dialog = PelbetroDialogFullScreenPdf(context, themeResId)
            dialog.setCancelable(true)

            dialog.binding = FragmentPdfBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(dialog.binding.root)

            val window = dialog.window
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            dialog.binaryPdf = bundle!!.getString("BINARY_PDF")!!

            with(dialog) {
                binding.closeDialog.setOnClickListener { dismissDialog(this) }
                binding.download.setOnClickListener { Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_SHORT).show() }
                context.runOnUiThread(DialogTask(this))
            }
            dialog
        }

        private fun dismissDialog(dialog: PelbetroDialogFullScreenPdf) {
            dialog.dismiss()
        }
    }
}
