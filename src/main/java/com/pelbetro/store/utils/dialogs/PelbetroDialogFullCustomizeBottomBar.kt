/*
 * Builds a full-screen, cancelable dialog that shows an image, a title and a subtitle taken from a
 * Bundle, and has a back view that reports a cancel code. The companion's lazyDialog returns a
 * Lazy that inflates the layout, binds its views and wires the listeners on first access, so every
 * later access yields that same dialog. The code read from the bundle is stored in the instance.
 * The system cancel and the back view both hand that code to the same CancelClickListener. show
 * ignores calls while the dialog is already visible.
 */
package com.pelbetro.store.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.pelbetro.store.R
import com.pelbetro.store.databinding.DialogFullCustomizeWithBottomBarBinding
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.widget.ResizableTextView

class PelbetroDialogFullCustomizeBottomBar constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId),
    BasePelbetroFullScreenDialog {

    private lateinit var binding: DialogFullCustomizeWithBottomBarBinding

    private lateinit var cancelListener: CancelClickListener

    private var title = ""
    private var subtitle = ""
    private var code = DEFAULT_CODE

    companion object {

        /**
         * Reports the dialog's stored code before dismissing, so the listener sees the code the
         * bundle set, or 0 when none was set.
         */
        fun notifyCancelAndDismiss(
            cancelListener: CancelClickListener,
            dialog: PelbetroDialogFullCustomizeBottomBar
        ) {
            cancelListener.onCancelClick(dialog.code)
            dialog.dismiss()
        }

        /**
         * LazyThreadSafetyMode.NONE does no locking, so the delegate that builds the dialog should
         * be read from one thread only.
         */
        fun lazyDialog(
            context: FragmentActivity,
            allowlistener: AllowClickListener,
            cancellistener: CancelClickListener,
            bundle: Bundle?
        ) = lazy(LazyThreadSafetyMode.NONE) {
            PelbetroDialogFullCustomizeBottomBar(
                context,
                R.style.FullScreenLoadingDialog
            ).apply {

                title = ""

                subtitle = ""

                // Clears the window's own background so only the inflated layout draws behind the
                // content.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                setCancelable(true)
                setCanceledOnTouchOutside(true)

                // Inflated with a null parent, so the root gets its layout params from
                // setContentView and not from a container.
                val view = layoutInflater.inflate(R.layout.dialog_full_customize_with_bottom_bar, null, false)

                // Looks up a view the layout must contain and fails with its resource name when it is missing
                fun <T : View> findRequiredView(id: Int): T =
                    ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // The app bar is only checked for presence and is not kept in the binding.
                findRequiredView<LinearLayout>(R.id.appBarCamera)
                val backView = findRequiredView<ImageView>(R.id.back_screen_bottom_bar)
                val screenImage = findRequiredView<ImageView>(R.id.image_screen_bottom_bar)
                val subtitleView = findRequiredView<TextView>(R.id.subtitle_screen_bottom_bar)
                val titleView = findRequiredView<ResizableTextView>(R.id.title_screen_bottom_bar)

                // The cast requires the layout's root to be a RelativeLayout, and any other root
                // throws ClassCastException here.
                binding = DialogFullCustomizeWithBottomBarBinding(
                    view as RelativeLayout,
                    backView,
                    screenImage,
                    subtitleView,
                    titleView
                )
                setContentView(binding.root)
                window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

                // The cancel listener reads this lateinit field, so it must be set before the dialog
                // can be shown or a cancel throws.
                cancelListener = cancellistener

                // The lambda reads the code field when the cancel happens, so it reports the
                // bundle's code even though that code is assigned further down.
                setOnCancelListener { cancelListener.onCancelClick(code) }

                // The back view's click handler captures this local copy rather than the field.
                val foCancelListener = cancellistener

                bundle?.let {

                    // getInt returns 0 when the key is absent, which equals DEFAULT_CODE.
                    code = it.getInt("CODE_DIALOG")

                    val fiCameraPermissionImage = it.getInt("IMAGE_DIALOG")

                    it.getString("TITLE_DIALOG")?.let { foTitle ->
                        title = foTitle
                    }

                    it.getString("SUBTITLE_DIALOG")?.let { foSubtitle ->
                        subtitle = foSubtitle
                    }

                    it.getString("BUTTON_DIALOG")?.let { }

                    // The permission keys are read after the dialog keys, so they win when both
                    // are present: TITLE_DIALOG "A" with TITLE_PERMISSION "B" shows "B".
                    it.getString("TITLE_PERMISSION")?.let { foTitle ->
                        title = foTitle
                    }

                    it.getString("SUBTITLE_PERMISSION")?.let { foSubtitle ->
                        subtitle = foSubtitle
                    }

                    it.getString("BUTTON_PERMISSION")?.let { }

                    // A resource id of 0 means no image was given, so the layout's own image
                    // stays.
                    if (fiCameraPermissionImage != 0) {
                        if (binding.imageScreenBottomBar != null) {
                            binding.imageScreenBottomBar.setImageResource(fiCameraPermissionImage)
                        }
                    }
                    // Empty strings leave the layout's default text in place, and with a null
                    // bundle none of these views is touched.
                    if (title != ""){
                        if (binding.titleScreenBottomBar != null) {
                            binding.titleScreenBottomBar.text = title
                        }
                    }
                    if (subtitle != "") {
                        if (binding.subtitleScreenBottomBar != null) {
                            binding.subtitleScreenBottomBar.text = subtitle
                        }
                    }
                }

                // dismiss does not fire the OnCancelListener, so a back view click reports the
                // cancel once, from here only.
                if (binding.backScreenBottomBar != null) {
                    binding.backScreenBottomBar.setOnClickListener {
                        notifyCancelAndDismiss(foCancelListener, this)
                    }
                }
            }
        }

        private const val DEFAULT_CODE = 0
    }

    interface AllowClickListener

    interface CancelClickListener {
        fun onCancelClick(code: Int)
    }

    /**
     * Returns early when the dialog is already visible, so a repeated call does not show it a
     * second time.
     */
    override fun show() {
        if (isShowing) {
            return
        }
        super.show()
    }

    /**
     * Default handling cancels the dialog because it is cancelable, which fires the cancel
     * listener set in lazyDialog.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
