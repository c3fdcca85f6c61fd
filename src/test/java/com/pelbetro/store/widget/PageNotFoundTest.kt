/*
 * Hands the help page's web client a 404 for the page itself, as the web engine would. Then checks
 * that the app sends the shop a WebviewEvt404 log carrying that page's URL.
 */
package com.pelbetro.store.widget

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.pelbetro.store.AppHost
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PageNotFoundTest : StartedAppTest() {

    @Test
    fun aPageTheShopAnswers404IsLoggedWithItsAddress() {
        val main = startToMain()
        openMenuPage(main, "Help")
        val webView = AppHost.webView(main)!!
        val url = AppHost.pageUrl(main)!!

        // What the web engine tells the page's client when the shop answers the page itself with a 404.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            // Main frame: the 404 is for the page itself, not for a resource it loads.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request,
            WebResourceResponse("text/html", "UTF-8", 404, "Not Found", emptyMap(), null))
        // Matches on both the context and the exact URL, so another page's 404 log would not pass.
        fun logged() = server.logs().any { it["context"] == "WebviewEvt404" && (it["data"] as? Map<*, *>)?.get("url") == url }
        host.follow(main, 10) { logged() }
        assertTrue(server.logs().toString(), logged())
    }
}
