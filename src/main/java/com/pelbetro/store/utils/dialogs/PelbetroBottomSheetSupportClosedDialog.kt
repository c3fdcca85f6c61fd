/*
 * Lazily builds a bottom sheet that shows a support schedule and a support URL from a Bundle. Its
 * close view only dismisses, while the send-message view opens a full-screen web view dialog with
 * that URL and then dismisses this sheet. That web view dialog is built from the activity and
 * context stored at creation, so the sheet works only when made through createLazySupportClosed.
 */
package com.pelbetro.store.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelbetro.store.R
import com.pelbetro.store.databinding.BottomSheetPreRequirementsVendingSupportClosedBinding
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.utils.ui.OnSingleClick


class PelbetroBottomSheetSupportClosedDialog(
	context: Context,
	themeResId: Int
) : BottomSheetDialog(context, themeResId),
	BasePelbetroFullScreenDialog,
	OnSingleClick {

	companion object {

		const val DEFAULT_CODE = 0

		fun createLazySupportClosed(activity: VendingMachineActivity, context: VendingMachineActivity, bundle: Bundle?) = lazy(LazyThreadSafetyMode.NONE) {

			PelbetroBottomSheetSupportClosedDialog(context, R.style.LoadingDialog).apply {
				// Overwritten from the bundle when one is given; a missing URL_SUPPORT key then
				// yields null.
				urlSupport = ""
				window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				setCancelable(true)
				setCanceledOnTouchOutside(true)
				val dialogBinding = BottomSheetPreRequirementsVendingSupportClosedBinding.inflate(layoutInflater)
				binding = dialogBinding

				setContentView(binding.root)

				window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

				this@apply.activity = activity
				mCtx = context
				// Kept false, so show schedules no delayed dismiss.
				autoDismiss = false
				binding.needHelpClose.setDefaultSingleClickListener(this@apply)
				binding.sendMessage.setDefaultSingleClickListener(this@apply)
				if (bundle != null) {

					val scheduleSupportText: String? = bundle.getString("SCHEDULE_SUPPORT")
					if (scheduleSupportText != "" && binding.scheduleSupport2 != null) binding.scheduleSupport2.text = scheduleSupportText

					 urlSupport = bundle.getString("URL_SUPPORT")
				}
			}
		}
	}

	private var activity: FragmentActivity? = null
	private var urlSupport: String? = null
	private var autoDismiss: Boolean = false
	private lateinit var mCtx: Context

	private lateinit var binding: BottomSheetPreRequirementsVendingSupportClosedBinding

	override fun onBackPressed() {
		super.onBackPressed()
		super.dismiss()
	}

	override fun onSingleClick(view: View) {
		when (view.id) {
			R.id.needHelpClose -> {
				super.dismiss()
			}
			R.id.send_message -> {
				val bundleWebViewDialog = Bundle()

				bundleWebViewDialog.putString("URL_SUPPORT", urlSupport)

				bundleWebViewDialog.putString("TITLE_DIALOG", context.getString(R.string.support_webview_title))

				// Reading value builds the web view dialog at once, and activity!! throws if the
				// sheet was not created through the factory.
				val loadingView = PelbetroDialogFullScreenWebview.lazyFullScreenWebView(activity!!, mCtx, bundleWebViewDialog).value as Dialog

				// The web view is shown before this sheet dismisses itself.
				loadingView.show()
				super.dismiss()
			}
		}
	}

	override fun show() {
		if (this.isShowing) {
			return
		}
		super.show()
		// When enabled, the sheet dismisses itself 5000 ms after showing, posted on the main
		// looper.
		if (autoDismiss) {
			Handler(Looper.getMainLooper()).postDelayed({ super.dismiss() }, 5000)
		}
	}
}
