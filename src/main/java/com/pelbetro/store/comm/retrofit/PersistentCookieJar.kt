package com.pelbetro.store.comm.retrofit

import android.content.Context
import android.content.SharedPreferences
import com.pelbetro.store.PelbetroStoreApplication
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookies are kept in the "cookie_prefs" file, one string per cookie name.
 */
class PersistentCookieJar(private val context: Context) : CookieJar {
    private val cookiePrefs: SharedPreferences =
        context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE)

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = mutableListOf<Cookie>()
        val mapToggle =
            PelbetroStoreApplication.prefs.getMap("MAP_TOGGLE")
        // A missing toggle counts as 0, so no cookies are sent; a non-numeric value throws.
        val send: Int = mapToggle?.get("SEND_HEADER_COOKIES_ON_SERVICE_REQUESTS")?.toInt() ?: 0
        if (send == 1) {
            // Every stored value is expected to be a String, as saveFromResponse only writes
            // strings.
            for ((_, value) in cookiePrefs.all) {
                value?.let {
                    // Cookies whose domain does not apply to this url parse to null and are skipped;
                    // matches() also skips a secure cookie on plain http and one for another path.
                    val cookie = Cookie.parse(url, it as String)
                    cookie?.let { c ->
                        if (c.expiresAt >= System.currentTimeMillis() && c.matches(url)) {
                            cookies.add(c)
                        }
                    }
                }
            }
        }
        return cookies
    }

    /**
     * A cookie with an existing name replaces the stored one, whatever its domain or path. A
     * host-only cookie is stored with its host as domain, so it is not read back for another host.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val editor = cookiePrefs.edit()
        for (cookie in cookies) {
            // Save each cookie using the cookie name as the key
            if (cookie.expiresAt < System.currentTimeMillis()) {
                editor.remove(cookie.name)
            } else {
                editor.putString(cookie.name, if (cookie.hostOnly) "$cookie; domain=${cookie.domain}" else cookie.toString())
            }
        }
        editor.apply()
    }
}
