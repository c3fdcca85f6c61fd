/*
 * A full-screen dialog that shows a web page with a toolbar above it. On construction it inflates
 * the layout, reads the page URL and an optional title from the bundle, and starts loading the
 * page. Between onStart and onStop it subscribes to the web view event bus and switches the close
 * icon to a back arrow whenever the page has history. The close button and the system back key
 * both go back one page first, and dismiss the dialog only when there is no history left.
 */
package com.pelbetro.store.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.pelbetro.store.R
import com.pelbetro.store.databinding.DialogWebviewFullscreenBinding
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * bundleData must be non-null and must hold "URL_SUPPORT", otherwise the `!!` in init throws
 * NullPointerException while the dialog is being built.
 */
class PelbetroDialogFullScreenWebview( context: Context, theme :Int, layoutId: Int?, bundleData: Bundle?) : Dialog(context, theme), BasePelbetroFullScreenDialog {

    /**
     * Holds the bus subscription made in onStart. onStop clears it, so no events arrive while the
     * dialog is stopped, and the disposable can take a new subscription on the next start.
     */
    private val mCompositeDisposable = CompositeDisposable()

    lateinit var binding: DialogWebviewFullscreenBinding

    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * LazyThreadSafetyMode.NONE builds the dialog on the first access of `value`, without
         * locking, so that access should come from a single thread.
         */
        fun lazyFullScreenWebView(fragmentActivity: FragmentActivity,
                                  context: Context,
                                  bundle: Bundle?
        ): Lazy<PelbetroDialogFullScreenWebview> = lazy(LazyThreadSafetyMode.NONE) {
            PelbetroDialogFullScreenWebview(context, R.style.FullScreenLoadingDialog, R.layout.dialog_webview_fullscreen, bundle)
        }
    }

    init {
        // The transparent window background lets the layout's own background show up to the screen
        // edges.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding = DialogWebviewFullscreenBinding.bind(layoutInflater.inflate(R.layout.dialog_webview_fullscreen,null,false))
        setContentView(binding.root)

        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        val urlSupport = bundleData!!.getString("URL_SUPPORT")!!
        val title =  bundleData.getString("TITLE_DIALOG")

        // With a title, the text toolbar is shown. Without one, the title view is hidden and the
        // logo is shown in its place.
        title?.let {
            binding.titleToolbar.text = title

        } ?: run {
            Timber.d("View hide ${binding.titleToolbar} ${binding.titleToolbar.id}")
            binding.titleToolbar.visibility = View.GONE
            Timber.d("View show ${binding.logoToolbar} ${binding.logoToolbar.id}")
            binding.logoToolbar.visibility = View.VISIBLE
        }

        val protaColor = ContextCompat.getColor(context, R.color.prota_white)

        binding.titleToolbar.setTextColor(protaColor)

        // Routed through onBackPressed so the close button steps back through history before it
        // closes.
        binding.closeDialog.setOnClickListener { onBackPressed() }

        binding.webviewFullGeneric.initView("WEBVIEW_BUY", binding.progressBarFullFrag, null, null)

        binding.webviewFullGeneric.loadPage(urlSupport,true, null)

    }

    override fun onStart() {
        super.onStart()
        // The bus is reached through a static holder, so the dialog only reacts while it is
        // started. Errors go to the logging handler rather than ending in an unhandled error.
        mCompositeDisposable.add(
                CustomWebView.BusCustomWebView.webviewBus.subscribe(
                        Consumer<ActionWebView> {
                            // Other action types are ignored. The icon reflects canGoBack at the
                            // moment each progress event arrives.
                            if (it is ActionWebView.ActionShowProgress) {

                                // Back arrow while the page can go back, otherwise a close icon
                                binding.closeDialog.setImageDrawable(AppCompatResources.getDrawable(this.context, if (binding.webviewFullGeneric.canGoBack()) R.drawable.ic_arrow_left else R.drawable.ic_menu_close)!!)
                            }
                        },
                        PelbetroDialogFullScreenWebviewErrorHandler

                )

        )
    }

    override fun onStop() {
        // Cleared before super.onStop so no bus event touches the views once the dialog is
        // stopped.
        mCompositeDisposable.clear()
        super.onStop()
    }

    override fun onBackPressed() {
        if(binding.webviewFullGeneric.canGoBack()){
            binding.webviewFullGeneric.goBack()

        }else {
            dismiss()
        }
    }

    override fun dismiss() {
        Timber.i("onPause")
        super.dismiss()
    }

    interface AllowClickListener

    /**
     * Returns early if already visible, so repeated calls do not show the dialog again.
     */
    override fun show() {
        if (isShowing) return
        super.show()
    }
}
