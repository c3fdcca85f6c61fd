/*
 * Interceptor that stamps every outgoing request with app, device, session, content-type and
 * User-Agent headers, then passes it down the chain. The values come from stored preferences at
 * each call, so later preference changes apply to the next request. The User-Agent suffix comes
 * from the MAP_CONSTANTS map, with {{deviceUid}} replaced by the device token, or else falls back
 * to a plain Uid marker. A stored USER_AGENT_API_USED value overrides the whole User-Agent. The
 * device's Wi-Fi address is added only when it can be read.
 */
package com.pelbetro.store.comm.retrofit

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import com.pelbetro.store.PelbetroStoreApplication
import java.math.BigInteger
import java.net.InetAddress
import okhttp3.Interceptor
import okhttp3.Response

class PelbetroInfoHeaderInterceptor(application: Application) : Interceptor {
    private val app: Application = application
    var first = true

    @Suppress("DEPRECATION")
    val myIp: String?
        get() {
            return try {
                val wm = (app.getSystemService(Context.WIFI_SERVICE) as WifiManager?)!!
                // BigInteger drops leading zero bytes or adds a sign byte, so when the array is
                // not 4 bytes long getByAddress throws and null is returned.
                @SuppressLint("MissingPermission") val info =
                    BigInteger.valueOf(wm.connectionInfo.ipAddress.toLong()).toByteArray()
                // the address is stored little-endian, so the bytes are reversed
                val addr = InetAddress.getByAddress(info.reversed().toByteArray())
                addr.hostAddress
            } catch (t: Exception) {
                null
            }
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val src = chain.request()
        // The suffix is used only when both the map and its USER_AGENT_SUFIX key exist; otherwise
        // " Uid/<token>", with a leading space, is used.
        val constants: String =
            if (PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS") != null) {
                if (PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")
                        ?.get("USER_AGENT_SUFIX") != null
                ) {
                    PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")
                        ?.get("USER_AGENT_SUFIX").toString()
                        .replace("{{deviceUid}}", PelbetroStoreApplication.prefs.deviceToken)
                } else {
                    " Uid/${PelbetroStoreApplication.prefs.deviceToken}"
                }
            } else {
                " Uid/${PelbetroStoreApplication.prefs.deviceToken}"
            }

        val useragent = "Acme Shop/1404 (Android; ${Build.VERSION.SDK_INT}) Version/${PelbetroStoreApplication.prefs.apiUsed} $constants"
        val ip = myIp

        // header() replaces any value already set under the same name, so these override headers
        // the caller put on the request.
        val b = src.newBuilder()
        b.header("mobile-app-version", "1")
        b.header("mobile-app-platform", "Android")
        b.header("x-visitor-hash", PelbetroStoreApplication.prefs.visitorHash)
        b.header("x-device-uid", PelbetroStoreApplication.prefs.deviceToken)
        b.header("x-session-uid", PelbetroStoreApplication.prefs.getString("SESSION_TOKEN", ""))
        if (ip != null) b.header("x-request-ip", ip)
        b.header(CONTENT_TYPE, CONTENT_TYPE_JSON)

        // the API user agent stored by the dev options, when set, replaces the built one
        val apiUserAgent = PelbetroStoreApplication.prefs.getString("USER_AGENT_API_USED", "")
        b.header("User-Agent", if (apiUserAgent == "") useragent else apiUserAgent)

        return chain.proceed(b.build())
    }

    companion object {
        const val CONTENT_TYPE = "Content-type"
        const val CONTENT_TYPE_JSON = "application/json"
    }
}
