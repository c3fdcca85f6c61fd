/*
 * Builds a cancelable confirmation dialog on a transparent window, filling its title, message,
 * button labels and button visibility from Bundle keys. newInstance inflates the layout and stores
 * the optional OK action. It also makes the dialog itself the single-click handler of the OK,
 * Cancel and close views, so onSingleClick routes every tap by view id. show ignores calls while
 * the dialog is already visible.
 */
package com.pelbetro.store.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.pelbetro.store.R
import com.pelbetro.store.databinding.DialogGenericBinding
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.utils.ui.OnSingleClick

import io.reactivex.functions.Action

import timber.log.Timber

class GenericDialog(
	context: Context,
	themeResId: Int
) : Dialog(context, themeResId),
	BasePelbetroFullScreenDialog,
	OnSingleClick {

	companion object {

		const val DEFAULT_CODE = 0

		fun newInstance(fragmentActivity: FragmentActivity, context: Context, bundle: Bundle, action: Action?) = GenericDialog(context, R.style.LoadingDialog).apply {
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setCancelable(true)
			setCanceledOnTouchOutside(true)
			val dialogBinding = DialogGenericBinding.inflate(layoutInflater)
			binding = dialogBinding
			setContentView(binding.root)

			val titleDialog: String? = bundle.getString("TITLE_DIALOG")
			// A missing key gives null, which passes this check and is assigned; only an empty
			// string keeps the layout's own text.
			if (titleDialog != "" && binding.titleMsg != null) {
				binding.titleMsg.text = titleDialog
			}

			val messageDialog: String? = bundle.getString("MESSAGE_DIALOG")
			if (messageDialog != "" && binding.message != null) {
				binding.message.text = messageDialog
			}

			val titleButtonOk: String? = bundle.getString("TEXT_BUTTON_OK_DIALOG")
			if (titleButtonOk != "" && binding.btnOk != null) {
				binding.btnOk.text = titleButtonOk
			}

			val titleButtonCancel: String? = bundle.getString("TEXT_BUTTON_CANCEL_DIALOG")
			if (titleButtonCancel != "" && binding.btnCancel != null) {
				binding.btnCancel.text = titleButtonCancel
			}

			// getBoolean returns false for a missing key, so each button stays hidden unless its
			// flag is set.
			val showButtonOk: Boolean = bundle.getBoolean("SHOW_BUTTON_OK_DIALOG")
			if (showButtonOk) {
				binding.btnOk.apply {
					Timber.d("View show $this $id")
					visibility = View.VISIBLE
				}
			} else {
				binding.btnOk.apply {
					Timber.d("View hide $this $id")
					visibility = View.GONE
				}
			}

			val showButtonCancel: Boolean = bundle.getBoolean("SHOW_BUTTON_CANCEL_DIALOG")
			if (showButtonCancel) {
				binding.btnCancel.apply {
					Timber.d("View show $this $id")
					visibility = View.VISIBLE
				}
			} else {
				binding.btnCancel.apply {
					Timber.d("View hide $this $id")
					visibility = View.GONE
				}
			}

			// With Cancel gone, OK loses its left margin while keeping the others; requestLayout
			// is needed because editing the params in place does not relayout the view.
			if (binding.btnCancel.visibility != View.VISIBLE) {
				(binding.btnOk.layoutParams as ViewGroup.MarginLayoutParams).apply {
					setMargins(0, topMargin, rightMargin, bottomMargin)
				}
				binding.btnOk.requestLayout()
			}
			// A null action leaves actionOK unchanged, so OK then only dismisses.
			action?.also {
				actionOK = it
			}

			binding.btnCancel.setDefaultSingleClickListener(this@apply)
			binding.close.setDefaultSingleClickListener(this@apply)
			binding.btnOk.setDefaultSingleClickListener(this@apply)
		}
	}

	private lateinit var binding: DialogGenericBinding

	var actionOK: Action? = null

	override fun onBackPressed() {
		super.onBackPressed()
		super.dismiss()
	}

	override fun onSingleClick(view: View) {
		when (view.id) {
			// OK runs the action before dismissing; ids other than these three are ignored.
			R.id.btn_ok -> {
				actionOK?.run()
				super.dismiss()
			}
			R.id.btn_cancel -> {
				super.dismiss()
			}
			R.id.close -> {
				super.dismiss()
			}
		}
	}

	override fun show() {
		if (this.isShowing) {
			return
		}
		super.show()
	}
}
