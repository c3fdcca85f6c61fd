/*
 * Lazily builds a cancelable bottom sheet on a transparent window whose title and background color
 * can come from a Bundle; show ignores calls while it is already visible.
 */
package com.pelbetro.store.utils.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelbetro.store.R
import com.pelbetro.store.databinding.DialogCustomizeBinding
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog


class PelbetroBottomSheetMessageDialog(
	context: Context,
	themeResId: Int
) : BottomSheetDialog(context, themeResId),
	BasePelbetroFullScreenDialog {

	companion object {

		const val DEFAULT_CODE = 0

		/**
		 * LazyThreadSafetyMode.NONE does no locking, so the dialog is created on the first read of
		 * value and that read must stay on one thread.
		 */
		fun createLazyMessage (activity: VendingMachineActivity, context: VendingMachineActivity, bundle: Bundle?) = lazy(LazyThreadSafetyMode.NONE) {

			 PelbetroBottomSheetMessageDialog(context, R.style.LoadingDialog).apply {
				window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				setCancelable(true)
				setCanceledOnTouchOutside(true)
				val dialogBinding = DialogCustomizeBinding.inflate(layoutInflater)
				 binding = dialogBinding



				setContentView(binding.root)

				window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

				// A null bundle keeps the layout's title and background.
				if (bundle != null) {

					val titleDialog: String? = bundle.getString("TITLE_DIALOG")
					if (titleDialog != "" && binding.titleText != null) binding.titleText.text = titleDialog

					// getInt returns 0 for a missing key, and 0 is skipped, so a fully transparent
					// color cannot be set this way.
					val colorDialog: Int = bundle.getInt("COLOR_DIALOG")
					if (colorDialog != 0 && binding.contentLayout != null) {
						binding.contentLayout.setBackgroundColor(colorDialog)
					}

				}
			}
		}
	}

	private lateinit var binding: DialogCustomizeBinding

	override fun onBackPressed() {
		super.onBackPressed()
		super.dismiss()
	}

	override fun show() {
		if (this.isShowing) {
			return
		}
		super.show()
	}
}
