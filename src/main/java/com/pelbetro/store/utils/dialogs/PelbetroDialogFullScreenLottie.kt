/*
 * Builds a full-screen dialog that plays a Lottie animation with a title, a subtitle and a button,
 * all read from a Bundle, and reports either an allow or a cancel together with the bundle's code.
 * lazyDialog returns a Lazy that inflates and binds the layout and wires the button and the back
 * view on first access. Code 2 selects a locked mode: the button is restyled and gets no click
 * handler, the back view is hidden, and closing waits on delayed runnables posted to a main-looper
 * handler. onStart schedules the auto-close, onStop removes any pending runnables, and
 * onBackPressed either cancels at once or defers the cancel.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelbetro.store.R
import com.pelbetro.store.databinding.DialogFullscreenLottieBinding
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.widget.ResizableTextView

class PelbetroDialogFullScreenLottie constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId),
    BasePelbetroFullScreenDialog {

    /**
     * Public so callers can reach the views after the lazy builder has run. Reading it earlier
     * throws because it is lateinit.
     */
    lateinit var binding: DialogFullscreenLottieBinding

    private lateinit var cancelListener: CancelClickListenerLottie

    private var code = DEFAULT_CODE

    /**
     * Bound to the main looper, so the delayed closes run on the main thread.
     */
    private val autoCloseHandler = Handler(Looper.getMainLooper())

    /**
     * Non-null only in code 2 mode. onStart posts it and onStop removes it.
     */
    private var autoCloseRunnable: Runnable? = null

    /**
     * Kept as a single instance so removeCallbacks can find and drop an earlier post of it.
     */
    private val backPressRunnable = Runnable { onBackPressedCancel() }

    companion object {

        /**
         * JvmStatic exposes these methods as static methods to Java callers.
         */
        @JvmStatic
        fun notifyCancelAndDismiss(
            cancelListener: CancelClickListenerLottie,
            dialog: PelbetroDialogFullScreenLottie
        ) {
            cancelListener.onCancelClickLottie(dialog.code)
            dialog.dismiss()
        }
        /**
         * Same steps as notifyCancelAndDismiss. The back view's click handler uses this one.
         */
        @JvmStatic
        fun notifyCancelAndDismissFromButton(
            cancelListener: CancelClickListenerLottie,
            dialog: PelbetroDialogFullScreenLottie
        ) {
            cancelListener.onCancelClickLottie(dialog.code)
            dialog.dismiss()
        }
        /**
         * dismiss does not fire a cancel, so only the allow listener hears about a button press.
         */
        fun notifyAllowAndDismiss(
            allowListener: AllowClickListenerLottie,
            dialog: PelbetroDialogFullScreenLottie
        ) {
            allowListener.onAllowClickLottie(dialog.code)
            dialog.dismiss()
        }

        /**
         * LazyThreadSafetyMode.NONE does no locking, so the delegate should be read from one
         * thread only.
         */
        fun lazyDialog(
            context: VendingMachineActivity,
            allowlistener: AllowClickListenerLottie,
            cancellistener: CancelClickListenerLottie,
            bundle: Bundle?
        ) = lazy(LazyThreadSafetyMode.NONE) {
            PelbetroDialogFullScreenLottie(
                context,
                R.style.FullScreenLoadingDialog
            ).apply {

                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                setCancelable(true)
                setCanceledOnTouchOutside(true)
                cancelListener = cancellistener

                val view = layoutInflater.inflate(R.layout.dialog_fullscreen_lottie, null, false)

                // Looks up a view the layout must contain and fails with its resource name when it is missing
                fun <T : View> findRequiredView(id: Int): T =
                    ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                findRequiredView<LinearLayout>(R.id.appBarCamera)
                val backView = findRequiredView<ImageView>(R.id.back_lottie)
                val buttonView = findRequiredView<AppCompatButton>(R.id.button_lottie)
                val animationView = findRequiredView<LottieAnimationView>(R.id.image_lottie)
                val subtitleView = findRequiredView<TextView>(R.id.subtitle_lottie)
                val titleView = findRequiredView<ResizableTextView>(R.id.title_lottie)

                binding = DialogFullscreenLottieBinding(
                    view as RelativeLayout,
                    backView,
                    buttonView,
                    animationView,
                    subtitleView,
                    titleView
                )
                setContentView(binding.root)
                window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                bundle?.let {

                    // A missing key gives 0, the DEFAULT_CODE, which takes the non-2 path below.
                    code = it.getInt("CODE_DIALOG_LOTTIE")
                    // The two-argument getString returns the empty default for an absent key, so
                    // the checks below compare against empty rather than null.
                    val lottie = it.getString("IMAGE_DIALOG_LOTTIE","")
                    val title = it.getString("TITLE_DIALOG_LOTTIE",  "")
                    val subTitle = it.getString("SUBTITLE_DIALOG_LOTTIE", "")
                    val buttonTitle = it.getString("BUTTON_DIALOG_LOTTIE", "")

                    if (lottie != "") {
                        if (binding.imageLottie != null) {
                            // A String argument loads the animation by asset file name, and the
                            // speed of 0.8 plays it at 80 percent of normal rate.
                            binding.imageLottie.setAnimation(lottie)
                            binding.imageLottie.speed = 0.8f
                            binding.imageLottie.scaleType = ImageView.ScaleType.CENTER_CROP
                            binding.imageLottie.playAnimation()
                            binding.imageLottie.repeatCount = LottieDrawable.INFINITE
                        }
                    }
                    if (title != ""){
                        if (binding.titleLottie != null) {
                            binding.titleLottie.text = title
                        }
                    }
                    if (subTitle != ""){
                        if (binding.subtitleLottie != null) {
                            binding.subtitleLottie.text = subTitle
                        }
                    }
                    if (buttonTitle != "") {
                        if (binding.buttonLottie != null) {
                            binding.buttonLottie.text = buttonTitle
                            // The button is enabled only when a label is supplied. Without one, it
                            // keeps the enabled state from the layout.
                            binding.buttonLottie.isEnabled = true
                        }
                    }

                }

                if (binding.buttonLottie != null) {
                    // This runs outside the bundle block, so without a bundle the code stays 0 and
                    // the button gets the allow handler.
                    if(code == 2){
                        binding.buttonLottie.background = context.getDrawable(R.drawable.background_button_white)
                        binding.buttonLottie.setTextColor(context.getColor(R.color.black))
                    }else{
                        // In every mode but code 2, a button press reports allow with the current
                        // code and then dismisses.
                        binding.buttonLottie.setOnClickListener {
                            notifyAllowAndDismiss(allowlistener,this)
                        }
                    }
                }

                if (binding.backLottie != null){
                    // With code 2 the back view is hidden and cannot report a cancel. The only
                    // cancel is the delayed one posted on each show, after 60000 ms, which is one minute.
                    if(code != 2){
                        binding.backLottie.setOnClickListener {
                            notifyCancelAndDismissFromButton(cancellistener,this)
                        }
                    }else{
                        // Without a back button the dialog closes itself after a minute
                        binding.backLottie.setVisibility(View.GONE)
                        // The runnable is only created here, so auto-close exists only in code 2
                        // mode. onStart posts it later.
                        autoCloseRunnable = Runnable {
                            notifyCancelAndDismiss(cancellistener, this)
                        }
                    }
                }
            }
        }

        private const val DEFAULT_CODE = 0
    }

    interface AllowClickListenerLottie {
        fun onAllowClickLottie(code: Int)
    }

    interface CancelClickListenerLottie {
        fun onCancelClickLottie(code: Int)
    }

    override fun show() {
        if (isShowing) {
            return
        }
        super.show()
    }

    /**
     * Posts the auto-close each time the dialog starts, so a dialog shown again after a stop waits
     * the full 60000 ms once more.
     */
    override fun onStart() {
        super.onStart()
        autoCloseRunnable?.let { autoCloseHandler.postDelayed(it, 60000) }
    }

    /**
     * Removes pending closes so a dismissed dialog does not later report a cancel. For example, a
     * dialog dismissed after 30 seconds never fires its auto-close.
     */
    override fun onStop() {
        autoCloseRunnable?.let { autoCloseHandler.removeCallbacks(it) }
        autoCloseHandler.removeCallbacks(backPressRunnable)
        super.onStop()
    }

    override fun onBackPressed() {
        // Each back press while the code is 2 reschedules a single delayed cancel. Two presses
        // schedule one call.
        if (code == 2){
            // The back press only takes effect after a minute
            autoCloseHandler.removeCallbacks(backPressRunnable)
            autoCloseHandler.postDelayed(backPressRunnable, 60000)
        } else {
            // super cancels the dialog because it is cancelable. No OnCancelListener is set in
            // this class, so the listener is called directly next.
            super.onBackPressed()
            cancelListener.onCancelClickLottie(code)
        }
    }

    // Runs the plain back press and reports the cancel
    fun onBackPressedCancel() {
        // super reaches Dialog.onBackPressed rather than the override above, so the deferred press
        // cancels now instead of being deferred again.
        super.onBackPressed()
        cancelListener.onCancelClickLottie(code)
    }
}
