/*
 * Shows a full-screen dialog with an image, title, subtitle and one action button, all taken from
 * a Bundle, and reports which button was used through two listener interfaces. The companion
 * factory builds the dialog lazily and copies the Bundle values into the code, title, subtitle and
 * buttonText fields, then into the views. It wires the action and back views to helpers that call
 * the matching listener with code before dismissing. The back key also reaches the cancel
 * listener, through onBackPressed, so code is what tells a caller which prompt was answered.
 */
package com.pelbetro.store.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.pelbetro.store.R
import com.pelbetro.store.databinding.DialogFullCustomizeBinding
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog

class PelbetroDialogFullCustomize(context: Context, theme: Int) : Dialog(context, theme),
    BasePelbetroFullScreenDialog {

    /**
     * Passed back to both listeners, so one listener can tell several dialogs apart. It stays 0
     * when the Bundle omits CODE_DIALOG.
     */
    var code: Int = 0
    var title: String = ""
    var subtitle: String = ""
    var buttonText: String = ""
    interface AllowClickListener {
        fun onAllowClick(code: Int)
    }

    interface CancelClickListener {
        fun onCancelClick(code: Int)
    }

    /**
     * Assigned only in createLazyCustomize. onBackPressed reads it, so a dialog made without the
     * factory throws when back is pressed.
     */
    private lateinit var cancelClickListener: CancelClickListener

    lateinit var binding: DialogFullCustomizeBinding

    companion object {

        // notify the listener and dismiss dialog
        private fun allowAndDismiss(
            allowButton: AllowClickListener,
            loading: PelbetroDialogFullCustomize,
        ) {
            // The listener is told first and the dialog closes after. If the listener throws,
            // dismiss is never reached.
            allowButton.onAllowClick(loading.code)
            loading.dismiss()
        }

        private fun cancelAndDismiss(
            cancelButton: CancelClickListener,
            loading: PelbetroDialogFullCustomize,
        ) {
            cancelButton.onCancelClick(loading.code)
            loading.dismiss()
        }


        fun createLazyCustomize(
            context: VendingMachineActivity,
            allowlistener: AllowClickListener,
            cancellistener: CancelClickListener,
            data: Bundle?
        ): Lazy<PelbetroDialogFullCustomize> {
            return lazy(mode = LazyThreadSafetyMode.NONE) {

                // 0 means no image. getInt returns 0 for a missing IMAGE_DIALOG, and the image
                // view is then left as the layout has it.
                var image = 0

                val loading = PelbetroDialogFullCustomize(
                    context,
                    R.style.FullScreenLoadingDialog
                )

                val bindingRoot = DialogFullCustomizeBinding.inflate(loading.layoutInflater)
                loading.binding = bindingRoot

                loading.title = ""
                loading.subtitle = ""
                loading.buttonText = ""


                loading.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                //Describes whether this dialog can be canceled with BACK key.
                loading.setCancelable(true)

                //Sets whether this dialog is canceled when touched outside the window's bounds.
                loading.setCanceledOnTouchOutside(true)

                loading.setContentView(loading.binding.root)

                loading.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

                loading.cancelClickListener = cancellistener


                if (data != null) {
                    loading.code = data.getInt("CODE_DIALOG", 0)
                    image = data.getInt("IMAGE_DIALOG")

                    if (data.getString("TITLE_DIALOG") != null)
                        loading.title = data.getString("TITLE_DIALOG")!!
                    if (data.getString("SUBTITLE_DIALOG") != null)
                        loading.subtitle = data.getString("SUBTITLE_DIALOG")!!
                    if (data.getString("BUTTON_DIALOG") != null)
                        loading.buttonText = data.getString("BUTTON_DIALOG")!!

                    // The PERMISSION keys are applied after the DIALOG keys, so they win. For
                    // example, TITLE_DIALOG Scan with TITLE_PERMISSION Camera gives the title
                    // Camera.
                    if (data.getString("TITLE_PERMISSION") != null)
                        loading.title = data.getString("TITLE_PERMISSION")!!
                    if (data.getString("SUBTITLE_PERMISSION") != null)
                        loading.subtitle = data.getString("SUBTITLE_PERMISSION")!!
                    if (data.getString("BUTTON_PERMISSION") != null)
                        loading.buttonText = data.getString("BUTTON_PERMISSION")!!
                    if (image != 0 && loading.binding.imageScreen != null)
                        loading.binding.imageScreen.setImageResource(image)
                    // Fields still empty after both key sets leave the layout's own text in place.
                    if (loading.title != "" && loading.binding.titleScreen != null)
                        loading.binding.titleScreen.text = loading.title
                    if (loading.subtitle != "" && loading.binding.subtitleScreen != null)
                        loading.binding.subtitleScreen.text = loading.subtitle
                    if (loading.buttonText != "" && loading.binding.buttonScreen != null) {
                        loading.binding.buttonScreen.text = loading.buttonText
                        // This is the only place this class enables the button, and it happens
                        // only when some button text arrived.
                        loading.binding.buttonScreen.isEnabled = true
                    }
                }
                // Listeners are attached whether or not a Bundle was given, so with a null Bundle
                // both buttons report code 0.
                if (loading.binding.buttonScreen != null) loading.binding.buttonScreen.setOnClickListener {
                    allowAndDismiss(allowlistener, loading)
                }

                if (loading.binding.backScreen != null) loading.binding.backScreen.setOnClickListener {
                    cancelAndDismiss(cancellistener, loading)
                }

                loading
            }
        }

    }

    override fun onBackPressed() {
        // Unlike the back view, this path relies on super.onBackPressed to close the dialog, which
        // cancels it because setCancelable is true. It then notifies the cancel listener with
        // code.
        super.onBackPressed()
        this@PelbetroDialogFullCustomize.cancelClickListener.onCancelClick(this.code)
    }


    override fun show() {
        // A second show while the dialog is visible is ignored.
        if (this.isShowing) return
        super.show()

    }

}
