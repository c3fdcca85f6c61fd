/*
 * Full-screen dialog that loads a partner dashboard page and hands device data to the page's
 * script. sendDeviceData runs after show() and again whenever a page finishes loading. An
 * ActionGoBack event on the shared webview bus dismisses the dialog through DialogActionRunnable
 * on the UI thread, and dismiss clears that subscription. The back key and the close button both
 * dismiss directly, without webview history.
 */
package com.pelbetro.store.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.databinding.DialogWebviewDashboardBinding
import com.pelbetro.store.ui.BaseDialog
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.isNotificationEnabled
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import timber.log.Timber

class PelbetroPartnerDashboardWebview(
    context: MainActivity,
    private val arguments: Bundle?
) :
    BaseDialog<DialogWebviewDashboardBinding>(context), BasePelbetroFullScreenDialog {

    /**
     * Filled in show() and cleared in dismiss().
     */
    private val disposables = CompositeDisposable()
    private lateinit var url: String


    override fun dismiss() {
        Timber.i("onPause")
        // clear() disposes the bus subscription but leaves the composite usable, so a later show()
        // can add a new one.
        disposables.clear()
        super.dismiss()
    }

    override fun createBinding(inflater: LayoutInflater) =
        DialogWebviewDashboardBinding.inflate(layoutInflater)

    /**
     * First stores whether notifications are registered and enabled on the device. It then builds
     * a JSON object of device token, channel, language and store, and passes it to the page's
     * partnership.setDeviceData function.
     */
    fun sendDeviceData() {


        mCtx.let {
              PelbetroStoreApplication.prefs.setBoolean(
                  "NOTIFICATIONS_ALL_CONDITIONS_OK",
                  (PelbetroStoreApplication.prefs.isNotificationsRegistered &&
                          isNotificationEnabled(it))
              )


              // Ref.ObjectRef is only a mutable holder, so that element can be read inside the
              // Runnable and the callback.
              Ref.ObjectRef<JSONObject>().apply {
                  element = JSONObject().apply {
                      put("deviceToken", PelbetroStoreApplication.prefs.deviceToken)
                      put("channel", PelbetroStoreApplication.prefs.channelId)
                      put("language", PelbetroStoreApplication.prefs.language)
                      put("store", PelbetroStoreApplication.prefs.store)
                  }

                  // WebView calls must run on the UI thread, so the script is posted through the
                  // activity.
                  it.runOnUiThread(Runnable {
                      // The JSON is inlined as an object literal, giving a call such as
                      // partnership.setDeviceData({"deviceToken":…,"channel":…,"language":…,"store":…});.
                      binding.webviewFullGeneric.evaluateJavascript("partnership.setDeviceData(${element.toString()});",
                          object : ValueCallback<String?> {
                              override fun onReceiveValue(s: String?) {
                                  Timber.d("partnership.setDeviceData $element")
                              }
                          })
                  })

                  // This logs right after posting, before the script has run on the UI thread.
                  Timber.i("partnership.setDeviceData $element")

              }
          }
  }
    /**
     * Back closes the dialog at once, even if the webview has history.
     */
    override fun onBackPressed() {

                this.dismiss()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments must be non-null and contain URL_SUPPORT, or onCreate throws.
        arguments!!.let {
            url = it.getString("URL_SUPPORT") as String
            it.getString("TITLE_DIALOG")
            binding.closeDialog.setOnClickListener(DialogClickListener(
                this,
                DialogClickListener.ACTION_CANCEL_WEBVIEW_DASHBOARD
            ))
            binding.webviewFullGeneric.initView("WEBVIEW_BUY", binding.progressBarFullFrag, null, null)
            binding.webviewFullGeneric.loadPage(url, true, null)
            binding.webviewFullGeneric.webViewClient = object : WebViewClient() {
                // Resending on every finished page means each navigation inside the dashboard gets
                // the device data too.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    sendDeviceData()

                    Timber.i("partnership onPageFinished  $url")

                }
            }

        }


    }

    override fun show() {
        super.show()
        // Combined with onPageFinished, the page can receive the device data more than once.
        sendDeviceData()
        val disposable = CustomWebView.BusCustomWebView.webviewBus.subscribe({ actionWebView ->
            when {
                actionWebView is ActionWebView.ActionGoBack -> {
                    // The dismiss is posted to the UI thread through the activity rather than
                    // called directly in the subscriber.
                    mCtx.runOnUiThread(DialogActionRunnable(this, DialogActionRunnable.DIALOG_WEBVIEW_ACTION_T))
                }
            }

        }, ErrorLogger)
        disposables.add(disposable)

        if (isShowing) return

    }


    interface AllowClickListener {
    }

    private object ErrorLogger : (Throwable) -> Unit {
        /**
         * Logs bus errors. After an error RxJava ends the subscription, so go-back events stop
         * until show() subscribes again.
         */
        override fun invoke(error: Throwable) {
            Timber.e("Error: $error -  CustomWebView.BusCustomWebView.webviewBus ")
        }
    }

}
