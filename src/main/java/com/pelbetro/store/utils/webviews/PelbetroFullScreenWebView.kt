package com.pelbetro.store.utils.webviews

/**
 * Values shared by the full-screen web-view screens.
 */
object PelbetroFullScreenWebView {

    /**
     * No icon beside the toolbar title: toolbarCustom's follow slot takes a drawable id, and null
     * leaves the title without one.
     */
    val noQtty: Int? = null
}
