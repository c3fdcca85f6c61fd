package com.pelbetro.store.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay

/**
 * The app's web view. It reports what happens in the page (start, title and URL once loaded,
 * history changes, a page not found) as ActionWebView items on BusCustomWebView.webviewBus, and shows the given
 * progress bar while a page loads; the page's own actions come through its WebViewBridge.
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    object BusCustomWebView {
        /**
         * Created on first access and shared app-wide by every CustomWebView.
         */
        val webviewBus: PublishRelay<ActionWebView> by lazy { PublishRelay.create<ActionWebView>() }
    }

    /** The screen this web view belongs to, sent with the actions it raises. */
    var comingScreen: String = ""

    /** The URL loadPage last loaded with updateTheUrlInUse set. */
    var urlInUse: String? = null

    /** The toolbar logo drawable for the page being loaded; null keeps the default logo. */
    var urlLoadingToolbar: Int? = null

    /** The checkout step the page reported last (ActionWebView.CheckoutPosition); 0 until one arrives. */
    var position: Int = 0

    var progressBar: ProgressBar? = null

    var titleView: TextView? = null

    var logoView: ImageView? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun initView(comingScreen: String, progressBar: ProgressBar?, titleView: TextView?, logoView: ImageView?) {
        this.comingScreen = comingScreen
        this.progressBar = progressBar
        this.titleView = titleView
        this.logoView = logoView
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(WebViewBridge(this), WebViewBridge.NAME)
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                this@CustomWebView.progressBar?.visibility = View.VISIBLE
                BusCustomWebView.webviewBus.accept(ActionWebView.ActionPageStart(url))
            }

            override fun onPageFinished(view: WebView, url: String?) {
                this@CustomWebView.progressBar?.visibility = View.GONE
                BusCustomWebView.webviewBus.accept(
                    ActionWebView.ActionTitleUrlPage(view.title ?: "", this@CustomWebView.comingScreen, url ?: "")
                )
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                if (request.isForMainFrame && errorResponse.statusCode == 404) {
                    BusCustomWebView.webviewBus.accept(ActionWebView.ActionEvt404(request.url.toString()))
                }
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                BusCustomWebView.webviewBus.accept(ActionWebView.ActionLogoChange(view.canGoBack()))
            }
        }
    }

    /**
     * Restores the saved state when there is one, otherwise loads url.
     */
    fun loadPage(url: String, updateTheUrlInUse: Boolean, state: Bundle?) {
        if (updateTheUrlInUse) {
            urlInUse = url
        }
        if (state == null || restoreState(state) == null) {
            loadUrl(url)
        }
    }

    /**
     * Drops the page, its history and cache.
     */
    fun cleanMemory() {
        stopLoading()
        clearHistory()
        clearCache(true)
        loadUrl("about:blank")
        removeAllViews()
    }

    fun destroyWebView() {
        cleanMemory()
        destroy()
    }
}
