package com.pelbetro.store.widget

import android.webkit.JavascriptInterface

/**
 * What the shop's pages call from their script: CustomWebView.initView adds it under [NAME]. Each method raises the
 * ActionWebView of the same name on BusCustomWebView.webviewBus, with the payload as the page sends it (JSON as raw
 * text) and the web view's comingScreen where the action carries one. Pages call it off the UI thread, so each
 * action is raised on the web view's UI thread, where its handlers touch views.
 */
class WebViewBridge(private val webView: CustomWebView) {

    companion object {
        const val NAME = "PelbetroApp"
    }

    private fun raise(action: ActionWebView) {
        webView.post { CustomWebView.BusCustomWebView.webviewBus.accept(action) }
    }

    @JavascriptInterface fun addCard(success: Boolean) = raise(ActionWebView.ActionAddCard(success))
    @JavascriptInterface fun barcodeSearchSucceeded(title: String) = raise(ActionWebView.ActionBarcodeSearchSucceeded(title))
    @JavascriptInterface fun cannotComment(groupId: String) = raise(ActionWebView.ActionCannotComment(groupId))
    @JavascriptInterface fun changeStore(json: String) = raise(ActionWebView.ActionChangeStore(json))
    @JavascriptInterface fun checkoutSuccess(json: String) = raise(ActionWebView.ActionCheckoutSuccess(json))
    @JavascriptInterface fun close(url: String) = raise(ActionWebView.ActionClose(url))
    @JavascriptInterface fun closeCheckout(closeCheckout: String) = raise(ActionWebView.ActionCloseCheckout(closeCheckout))
    @JavascriptInterface fun closeViewFilterEmpty(num: Int) = raise(ActionWebView.ActionCloseViewFilterEmpty(num))
    @JavascriptInterface fun genericEventAcknowledgement(bool: String) = raise(ActionWebView.ActionGenericEventAcknowledgement(bool))
    @JavascriptInterface fun goBack(goBack: String) = raise(ActionWebView.ActionGoBack(goBack))
    @JavascriptInterface fun navigation(json: String) = raise(ActionWebView.ActionNavigation(json))
    @JavascriptInterface fun openModal(url: String) = raise(ActionWebView.ActionOpenModal(url))
    @JavascriptInterface fun openModalBlank(url: String) = raise(ActionWebView.ActionOpenModalBlank(url))
    @JavascriptInterface fun openModalPDP(isOpen: Boolean) = raise(ActionWebView.ActionOpenModalPDP(isOpen))
    @JavascriptInterface fun openNativeScreen(id: String) = raise(ActionWebView.ActionOpenNativeScreen(id))
    @JavascriptInterface fun openTab(json: String) = raise(ActionWebView.ActionOpenTab(json))
    @JavascriptInterface fun orderCanceled(json: String) = raise(ActionWebView.ActionOrderCanceled(json))
    @JavascriptInterface fun pageInfo(info: String) = raise(ActionWebView.ActionPageInfo(info))
    @JavascriptInterface fun pageType(pageType: String) = raise(ActionWebView.ActionPageType(pageType, webView.comingScreen))
    @JavascriptInterface fun setCartCount(numberItem: String) = raise(ActionWebView.ActionSetCartCount(numberItem))
    @JavascriptInterface fun setUser(json: String) = raise(ActionWebView.ActionSetUser(json, webView.comingScreen))
    @JavascriptInterface fun showProgress(show: Boolean) = raise(ActionWebView.ActionShowProgress(show))
    @JavascriptInterface fun showVideo(url: String) = raise(ActionWebView.ActionShowVideo(url))
    @JavascriptInterface fun swipeRefresh() = raise(ActionWebView.ActionSwipeRefresh())
    @JavascriptInterface fun updateLike(json: String) = raise(ActionWebView.ActionUpdateLike(json))
    @JavascriptInterface fun userAuthChange(action: String) = raise(ActionWebView.ActionUserAuthChange(action))

    @JavascriptInterface
    fun checkoutPosition(pos: String) {
        webView.post { webView.position = pos.toIntOrNull() ?: webView.position }
        raise(ActionWebView.CheckoutPosition(pos, webView.comingScreen))
    }
}
