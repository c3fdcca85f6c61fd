/*
 * A full-screen dialog with an image, a title, a subtitle, an action button and a back control. It
 * reports the user's choice to an allow or a cancel listener, passing along an integer code taken
 * from the bundle. All setup happens in the lazy factory, which inflates the layout, fills the
 * texts from bundle keys and wires both listeners. Button and back-control clicks notify their
 * listener and then dismiss the dialog. The system back key cancels the dialog and notifies the
 * cancel listener.
 */
package com.pelbetro.store.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.pelbetro.store.R
import com.pelbetro.store.databinding.DialogPermissionCameraBinding
import com.pelbetro.store.ui.BaseActivity
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog

class PelbetroDialogPermissionCamera(context: Context, theme: Int) : Dialog(context, theme), BasePelbetroFullScreenDialog {


    /**
     * Set only by the factory. onBackPressed reads it, so an instance built directly with the
     * constructor throws UninitializedPropertyAccessException when back is pressed.
     */
    private lateinit var mCancellistener : CancelClickListener
    lateinit var binding: DialogPermissionCameraBinding
    private var title = ""
    private var subtitle = ""
    private var buttonText = ""
    /**
     * Passed back to both listeners so the caller can tell which request was answered. It stays 0
     * when there is no bundle or no "CODE_DIALOG" key.
     */
    var dialogCode = 0
    companion object {
        const val DEFAULT_CODE = 0

        fun lazyFullScreenPermission(context: BaseActivity<*, *, *>,
                                     allowlistener: AllowClickListener,
                                     cancellistener: CancelClickListener,
                                     bundle: Bundle?
        ): Lazy<PelbetroDialogPermissionCamera> = lazy(LazyThreadSafetyMode.NONE) {
            // With a null bundle the layout's default texts and image stay in place, but both
            // click listeners are still wired.
            PelbetroDialogPermissionCamera(context, R.style.FullScreenLoadingDialog).apply {
                title = ""
                subtitle = ""
                buttonText = ""
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(true)
                setCanceledOnTouchOutside(true)

                binding = DialogPermissionCameraBinding.bind(layoutInflater.inflate(R.layout.dialog_permission_camera,null,false))
                setContentView(binding.root)

                window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

                mCancellistener = cancellistener

                if (null != bundle) {
                    dialogCode = bundle.getInt("CODE_DIALOG", 0)
                    val imageDRes = bundle.getInt("IMAGE_DIALOG")
                    (bundle.getInt("IMAGE_DIALOG"))

                    // Each text keeps its empty default unless a key supplies it. For example,
                    // TITLE_DIALOG "Camera" together with TITLE_PERMISSION "Allow camera" ends as
                    // "Allow camera", because the permission keys are read second.
                    if (null != bundle.getString("TITLE_DIALOG"))
                        title = bundle.getString("TITLE_DIALOG")!!
                    if (null != bundle.getString("SUBTITLE_DIALOG"))
                        subtitle = bundle.getString("SUBTITLE_DIALOG")!!
                    if (null != bundle.getString("BUTTON_DIALOG"))
                        buttonText = bundle.getString("BUTTON_DIALOG")!!

                    // Permission texts take precedence over the generic dialog texts
                    if (null != bundle.getString("TITLE_PERMISSION"))
                        title = bundle.getString("TITLE_PERMISSION")!!
                    if (null != bundle.getString("SUBTITLE_PERMISSION"))
                        subtitle = bundle.getString("SUBTITLE_PERMISSION")!!
                    if (null != bundle.getString("BUTTON_PERMISSION"))
                        buttonText = bundle.getString("BUTTON_PERMISSION")!!


                    // getInt returns 0 for a missing key, so 0 leaves the layout's own image
                    // unchanged.
                    if (0 != imageDRes && binding.imageWalkthroughVending != null)
                        binding.imageWalkthroughVending.setImageResource(imageDRes)

                    // An empty string counts as "not supplied", so the layout text is kept.
                    if ("" != title && binding.titlePremission != null){
                        binding.titlePremission.text = title
                    }
                    if ("" != subtitle && binding.subtitlePremission != null) {
                        binding.subtitlePremission.text = subtitle
                    }
                    if ("" != buttonText && binding.buttonPremission != null) {

                        binding.buttonPremission.text = buttonText
                        // The button is enabled only when a button text was supplied. Otherwise it
                        // keeps whatever state the layout gives it.
                        binding.buttonPremission.isEnabled = true
                    }

                }

                if (binding.buttonPremission != null){
                    // The listener runs first, then the dialog closes. The listener therefore runs
                    // while the dialog is still showing.
                    binding.buttonPremission.setOnClickListener {
                        allowlistener.onAllowClick(dialogCode)
                        superDismiss()
                    }
                }
                if (binding.backDialog != null) {
                    binding.backDialog.setOnClickListener {
                        cancellistener.onCancelClick(dialogCode)
                        superDismiss()
                    }
                }
                // The lazy value is the fully configured dialog.
                return@lazy this
            }
        }
    }

    interface AllowClickListener {
        fun onAllowClick(code: Int)
    }
    interface CancelClickListener {
        fun onCancelClick(code: Int)
    }
    /**
     * Because the dialog is cancelable, super.onBackPressed cancels it first. Only after that does
     * the cancel listener receive the code.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mCancellistener.onCancelClick(dialogCode)
    }

    override fun show() {
        if (isShowing) return
        super.show()
    }
    /**
     * Calls Dialog.dismiss directly, so closing through the button or the back control does not
     * trigger the cancel listener a second time.
     */
    private fun superDismiss() {
        super.dismiss()
    }
}
