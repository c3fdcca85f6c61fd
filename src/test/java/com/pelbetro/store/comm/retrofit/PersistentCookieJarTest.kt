/*
 * Saves two cookies from one HTTPS response of a host and checks which go back per request URL.
 * Both go back over HTTPS to that host, only the non-Secure one goes over plain HTTP, and none go
 * to another host.
 */
package com.pelbetro.store.comm.retrofit

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class PersistentCookieJarTest : StartedAppTest() {

    @Test
    fun aSavedCookieGoesBackOnlyToItsHostAndASecureOneOnlyOverHttps() {
        PelbetroStoreApplication.prefs.setMap("MAP_TOGGLE", mapOf("SEND_HEADER_COOKIES_ON_SERVICE_REQUESTS" to "1"))
        val jar = PersistentCookieJar(host.app)
        val shop = "https://shop.example/api".toHttpUrl()
        jar.saveFromResponse(shop, listOf(Cookie.parse(shop, "session=s1; Path=/")!!, Cookie.parse(shop, "token=t1; Path=/; Secure")!!))

        // Sorted names, so the checks do not depend on the order the jar returns cookies.
        fun sent(url: String) = jar.loadForRequest(url.toHttpUrl()).map { it.name }.sorted()
        assertEquals(listOf("session", "token"), sent("https://shop.example/cart"))
        assertEquals(listOf("session"), sent("http://shop.example/cart"))
        assertEquals(emptyList<String>(), sent("https://other.example/cart"))
    }
}
