/*
 * Full-screen webview dialog opened from MainActivity. onCreate reads the address from a bundle,
 * loads it and wires the close button. onStart subscribes to CustomWebView's shared event bus to
 * keep the close icon and the toolbar title current, and onStop clears that subscription. Back and
 * close both step through webview history before closing the dialog.
 */
package com.pelbetro.store.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.DialogNewWebviewFullscreenBinding
import com.pelbetro.store.ui.BaseDialog
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class PelbetroNewDialogFullScreenWebview(context: MainActivity, private val bundle: Bundle? = null) :
    BaseDialog<DialogNewWebviewFullscreenBinding>(context), BasePelbetroFullScreenDialog {

    /**
     * Holds the bus subscription made in onStart. It is cleared in onStop, so no events reach the
     * dialog's views while it is stopped.
     */
    private val disposables = CompositeDisposable()
    private lateinit var url: String

    //title
    private var pageTitle: String? = null


    /**
     * Only logs and dismisses. Bus cleanup happens in onStop, not here.
     */
    override fun dismiss() {
        Timber.i("onPause")
        super.dismiss()
    }

    override fun createBinding(inflater: LayoutInflater) =
        DialogNewWebviewFullscreenBinding.inflate(layoutInflater)

    /**
     * Each press goes back one page. The dialog closes only once the webview has no history left.
     */
    override fun onBackPressed() {
        if (binding.webviewFullGeneric.canGoBack())
            binding.webviewFullGeneric.goBack()
        else {
            super.onBackPressed()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_PAN pans the window so a focused field in the page stays visible above the
        // keyboard, instead of resizing the layout.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The address comes from the bundle passed to onCreate, else from the one given to the
        // constructor. With neither, or no "URL_SUPPORT" entry, this throws.
        url = (savedInstanceState ?: bundle)!!.getString("URL_SUPPORT") as String
        binding.closeDialog.setOnClickListener(DialogClickListener(
            this,
            DialogClickListener.ACTION_CANCEL_WEBVIEW_DIRECT
        ))

        binding.webviewFullGeneric.initView("WEBVIEW_BUY", binding.progressBarFullFrag, null, null)
        binding.webviewFullGeneric.loadPage(url, true, null)
        // The toolbar takes a title here only if one is already available. Later bus events
        // overwrite it.
        pageTitle = binding.webviewFullGeneric.getTitle()
        if (pageTitle != null) {
            binding.titleToolbar.text = pageTitle
        }
    }

    override fun onStart() {
        super.onStart()
        // A new subscription is added on every start and cleared on stop, so there is one active
        // subscription per start/stop cycle.
        val disposable = CustomWebView.BusCustomWebView.webviewBus.subscribe({ actionWebView ->
            when {
                actionWebView is ActionWebView.ActionShowProgress -> {
                    // On progress events the close icon becomes a back arrow while history exists,
                    // and a close cross otherwise, matching what onBackPressed will do.
                    binding.closeDialog.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            if (binding.webviewFullGeneric.canGoBack()) R.drawable.ic_arrow_left else R.drawable.ic_menu_close
                        )!!
                    )
                }
                actionWebView is ActionWebView.ActionTitleUrlPage -> {

                    binding.titleToolbar.text = actionWebView.title
                }
                // info is parsed as InfoPageEntity JSON with the activity view model's Moshi. The
                // toolbar changes only when header.title is present, and parse failures are logged
                // and ignored.
                actionWebView is ActionWebView.ActionPageInfo -> {

                    try {
                        mCtx.viewModel.moshi.adapter(InfoPageEntity::class.java)
                            .fromJson(actionWebView.info)?.header?.title?.let { title ->
                                binding.titleToolbar.text = title
                            }
                    } catch (e: Exception) {
                        Timber.e(e, "ActionPageInfo")
                    }
                }
            }

        }, ErrorLogger)
        disposables.add(disposable)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }


    override fun show() {
        // Skips showing again when the dialog is already visible.
        if (isShowing) return
        super.show()
    }

    interface AllowClickListener {

    }

    /**
     * Error handler for the bus subscription. After an error RxJava ends that subscription, so no
     * further events arrive until the next onStart.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Timber.e("Error: $error -  CustomWebView.BusCustomWebView.webviewBus ")
        }
    }

}
