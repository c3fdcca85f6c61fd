/*
 * Lists the events a web view can report to native code. Each event is a small class that carries
 * its own payload.
 */
package com.pelbetro.store.widget

/**
 * Sealed, so a when over these events can be exhaustive without an else branch. Adding a subclass
 * then makes every such when fail to compile until it handles the new case. None are data classes,
 * so equality is identity: receivers must match on the type, not on an equal instance.
 */
sealed class ActionWebView {
    class ActionAddCard(val success: Boolean) : ActionWebView()
    class ActionBarcodeSearchSucceeded(val title: String) : ActionWebView()
    class ActionCannotComment(val groupId: String) : ActionWebView()
    /**
     * Payloads named json arrive as unparsed strings, and each receiver parses its own.
     */
    class ActionChangeStore(val json: String) : ActionWebView()
    class ActionCheckoutSuccess(val json: String) : ActionWebView()
    class ActionClose(val url: String) : ActionWebView()
    class ActionCloseCheckout(val closeCheckout: String) : ActionWebView()
    class ActionCloseViewFilterEmpty(val num: Int) : ActionWebView()
    /**
     * url is nullable here and in ActionPageStart, unlike every other url field.
     */
    class ActionEvt404(val url: String?) : ActionWebView()
    class ActionEvtNativeModalClose(val isOpen: Boolean) : ActionWebView()
    class ActionGenericEventAcknowledgement(val bool: String) : ActionWebView()
    class ActionGoBack(val goBack: String) : ActionWebView()
    class ActionLogoChange(val canGoBack: Boolean) : ActionWebView()
    class ActionNavigation(val json: String) : ActionWebView()
    class ActionOpenModal(val url: String) : ActionWebView()
    class ActionOpenModalBlank(val url: String) : ActionWebView()
    class ActionOpenModalPDP(val isOpen: Boolean) : ActionWebView()
    class ActionOpenNativeScreen(val id: String) : ActionWebView()
    class ActionOpenTab(val json: String) : ActionWebView()
    class ActionOrderCanceled(val json: String) : ActionWebView()
    class ActionPageInfo(val info: String) : ActionWebView()
    class ActionPageStart(val url: String?) : ActionWebView()
    class ActionPageType(val pageType: String, val comingScreen: String) : ActionWebView()
    class ActionSetCartCount(val numberItem: String) : ActionWebView()
    class ActionSetUser(val json: String, val commingScreen: String) : ActionWebView()
    class ActionShowProgress(val show: Boolean) : ActionWebView()
    /**
     * Carries both flags in one event, so title and logo visibility change together.
     */
    class ActionShowTitleCustomWebview(
        val showTitle: Boolean,
        val showLogo: Boolean
    ) : ActionWebView()

    class ActionShowVideo(val url: String) : ActionWebView()
    /**
     * It carries no payload; its type alone is the signal.
     */
    class ActionSwipeRefresh : ActionWebView()
    class ActionTitleUrlPage(
        val title: String,
        val comingScreen: String,
        val url: String
    ) : ActionWebView()
    class ActionUpdateLike(val json: String) : ActionWebView()
    class ActionUserAuthChange(val action: String) : ActionWebView()
    class CheckoutPosition(val pos: String, val comingScreen: String) : ActionWebView()
}
