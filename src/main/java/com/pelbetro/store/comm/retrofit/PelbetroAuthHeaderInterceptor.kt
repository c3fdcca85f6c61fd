/*
 * Adds bearer authentication to outgoing OkHttp requests, throttles repeated calls to the same
 * URL, and renews the access token when it has expired. intercept first updates the EXPIRED_TOKEN
 * flag in the app prefs from the stored expiry timestamp. Requests marked No-Authentication then
 * pass through with only that marker removed, and all others go through the per-URL throttle.
 * Allowed requests are sent with the stored access token. When the token has expired, the
 * interceptor first tries the refresh token, then a login with stored credentials, and each
 * success saves new tokens through updateToken before the request is retried. setApiService must
 * be called first, or both renewal paths return null and the request is cancelled.
 */
package com.pelbetro.store.comm.retrofit

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.interfaces.APIService
import com.pelbetro.store.comm.retrofit.body.LoginBody
import com.pelbetro.store.comm.retrofit.body.RefreshTokenBody
import com.pelbetro.store.comm.retrofit.dto.LoginDto
import com.pelbetro.store.comm.retrofit.dto.RefreshDto

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

import retrofit2.Call

import java.util.concurrent.ConcurrentHashMap

import timber.log.Timber

/**
 * application is used only to read the excluded URL list; tokens, expiry timestamps and the
 * EXPIRED_TOKEN flag live in PelbetroStoreApplication prefs, which the rest of the app shares.
 */
class PelbetroAuthHeaderInterceptor(val application: Application) : Interceptor {
    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val API_VERSION_KEY = "API-VERSION"
        const val NO_AUTH_KEY = "No-Authentication"
    }

    /**
     * Null until setApiService is called; refreshToken and getNewLogin return null while it is
     * unset.
     */
    private var apiService: APIService? = null

    data class PelbetroAuthHeader(val name: String, val value: String)

    /**
     * Holds the last allowed send time for each full URL string, query included.
     */
    private val mapCalls: MutableMap<String, LocalDateTime> = ConcurrentHashMap()

    /**
     * Keeps the method, body and other headers of the original request and sets Authorization from
     * the access token stored at call time, so calling it after updateToken picks up the new
     * token.
     */
    private fun createRequestWithToken(request: Request, url: HttpUrl): Request {
        val addAuthorizationHeader =
            PelbetroAuthHeader(AUTHORIZATION_HEADER, createStringBearer()) // to remove the override use addHeader instead
        return request.newBuilder()
            .header(addAuthorizationHeader.name, addAuthorizationHeader.value)
            .url(url)
            .build()
    }

    private fun createStringBearer(): String {
        val bearer = StringBuilder()
        bearer.append("Bearer ") // this must be followed by space
        val session = PelbetroStoreApplication.instance.prefs
        // A missing ACCESS_TOKEN yields "Bearer " with nothing after it.
        bearer.append(session.getString("ACCESS_TOKEN", ""))
        return bearer.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val session = PelbetroStoreApplication.instance.prefs
        // Mark the token as expired once its stored expiry time has passed
        session.setBoolean("EXPIRED_TOKEN",
            if (session.getBoolean("EXPIRED_TOKEN", false)) {
                // Once set, the flag stays true until updateToken clears it.
                session.getBoolean("EXPIRED_TOKEN", false)
            } else {
            // Example: a stored expiry of 10:00:00 and a local time of 10:00:01 set the flag to
            // true; both sides use the system default zone, the same way updateToken writes the
            // timestamp.
            if (session.accessTokenTimestamp != "") {
                LocalDateTime.parse(session.accessTokenTimestamp)
                    .isBefore(Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime())
                } else {
                    // With no stored expiry, the existing flag is kept.
                    session.getBoolean("EXPIRED_TOKEN", false)
                }
            }
        )

        // Requests carrying this marker skip the throttle and the token logic entirely, and the
        // marker is stripped before the request leaves.
        if (request.headers[NO_AUTH_KEY] != null) {
            //Remove No_AUTH_KEY if present
            return chain.proceed(
                request.newBuilder()
                    .url(url)
                    .removeHeader(NO_AUTH_KEY)
                    .build()
            )
        }
        // The check and the write share one lock so that two threads hitting the same URL cannot
        // both pass; only allowed calls record a time, so a refused repeat does not extend the
        // window.
        val allowed = synchronized(mapCalls) {
            preventSendMultipleCallSameTime(mapCalls, application, request.url.toUrl().toString()).also {
                if (it) mapCalls[request.url.toUrl().toString()] = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()
            }
        }
        if (allowed) {
            //Add token
            val response = if (PelbetroStoreApplication.instance.prefs.getBoolean("EXPIRED_TOKEN", false)) {
                // String literals are interned, so every thread that needs a renewal waits on the
                // same lock and renewals run one at a time.
                synchronized("TOKEN_LOCK") {
                    handleTokenRefresh(request, chain, url)
                }
            } else {
                chain.proceed(createRequestWithToken(request, url))
            }
            return response
        } else {
            Timber.i("PelbetroAuthHeaderInterceptor preventSendMultipleCallSameTime ${request.url} $mapCalls")
            // A throttled request has its call cancelled and is then passed on unchanged, without
            // a token.
            chain.call().cancel()
            return chain.proceed(request)
        }
    }

    private fun handleTokenRefresh(
        originalRequest: Request,
        chain: Interceptor.Chain,
        url: HttpUrl
    ): Response {
        val refreshToken = PelbetroStoreApplication.instance.prefs.refreshToken
        var response: Response
        // The refresh token is tried first; if it is empty or the refresh returns nothing, the
        // code falls back to a login with stored credentials.
        if (refreshToken.isNotEmpty()) {
            Timber.i("PelbetroAuthHeaderInterceptor handleTokenRefresh ")
            val refreshTokenResponse= refreshToken(refreshToken!!)
            Timber.i("PelbetroAuthHeaderInterceptor refreshToken $refreshTokenResponse ")
            if (refreshTokenResponse!=null){
                // Each value may be null; updateToken skips null values and clears EXPIRED_TOKEN
                // only when both tokens arrive.
                updateToken(refreshTokenResponse.values?.accessToken,refreshTokenResponse.values?.refreshToken,refreshTokenResponse.values?.expiresIn,refreshTokenResponse.values?.refreshExpiresIn)
                return chain.proceed(createRequestWithToken(originalRequest, url))
            }else{
                response = redirectToLogin(originalRequest, chain, url)
            }
        } else {
            //user does not have a refresh token
            response = redirectToLogin(originalRequest, chain, url)
        }
        return response
    }

    private fun redirectToLogin(
        originalRequest: Request,
        chain: Interceptor.Chain,
        url: HttpUrl
    ): Response {
        var response: Response
        //Request new session with the stored credentials
        Timber.i("PelbetroAuthHeaderInterceptor handleTokenRefresh ")
        val newLoginToken = getNewLogin()
        Timber.i("PelbetroAuthHeaderInterceptor newLoginToken $newLoginToken ")
        if (newLoginToken != null) {
            updateToken(newLoginToken.values.auth.accessToken,newLoginToken.values.auth.refreshToken,newLoginToken.values.auth.expiresIn,newLoginToken.values.auth.refreshExpiresIn)
            return chain.proceed(createRequestWithToken(originalRequest, url))
        } else {
            //Cancel Request
            Timber.e("redirectToLogin cancel request ${chain.request().url} ")
            // With no new login, the call is cancelled and the original request is passed on
            // without an Authorization header.
            chain.call().cancel()
            response = chain.proceed(originalRequest)
        }
        return response
    }


    private fun getNewLogin(): LoginDto? {
        // Runs synchronously on the interceptor's thread as a separate APIService call.
        val apiService = this.apiService ?: return null
        val username = PelbetroStoreApplication.instance.prefs.getString("PUBLIC_USERNAME", "")!!
        val pw = PelbetroStoreApplication.instance.prefs.getString("OFFLINE_PW", "")!!
        val loginRequest: Call<LoginDto>? = apiService.loginCall(
            LoginBody(
                username = username,
                password = pw,
                offline = false
            ),
            PelbetroStoreApplication.instance.prefs.applicationToken
        )
        try {
            val response = loginRequest?.execute()
            // Only a successful response whose body carries values counts; anything else,
            // including any exception, returns null.
            if (response?.isSuccessful!! && response.body() != null && response.body()!!.values != null) {
                return response.body()
            }
            Timber.e("PelbetroAuthHeaderInterceptor getNewLogin ${response.body()}")
            return null
        } catch (e: Exception) {
            Timber.e("PelbetroAuthHeaderInterceptor getNewLogin $e")
            return null
        }
    }

    private fun refreshToken(refreshToken: String): RefreshDto? {
        val apiService = this.apiService ?: return null
        val refreshRequest: Call<RefreshDto>? = apiService.refreshToken(
            RefreshTokenBody(refreshToken),
            PelbetroStoreApplication.instance.prefs.applicationToken
        )
        return try {
            val response = refreshRequest?.execute()
            // Uses the same acceptance rule as getNewLogin: success, a body and values must all be
            // present.
            if (response?.isSuccessful!! && response.body() != null && response.body()!!.values != null) {
                response.body()
            } else null
        } catch (e: Exception) {
            Timber.e("PelbetroAuthHeaderInterceptor refreshToken $e")
            null
        }
    }

    private fun updateToken(accessToken: String?, refreshToken: String?, expiresIn: Int?, refreshExpiresIn: Int?) {
        val expiresInInt = expiresIn ?: 0
        // Example: an expiresIn of 300 stores an expiry 295 seconds from now, so the token is
        // treated as expired slightly early.
        val tempExpiresIn: Long = expiresInInt.toLong() - 5 // 5-second margin before expiry
        Timber.i("PelbetroAuthHeaderInterceptor ### refreshToken expiresIn $tempExpiresIn now ${Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()} \n plus ${Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(tempExpiresIn).toLocalDateTime()}")
        accessToken?.let {
            PelbetroStoreApplication.instance.prefs.setString("ACCESS_TOKEN", it)
        }
        refreshToken?.let {
            PelbetroStoreApplication.instance.prefs.setString("REFRESH_TOKEN", it)
        }
        // The expiry is written only when expiresIn was supplied; otherwise the old one stays.
        expiresIn?.let {
            PelbetroStoreApplication.instance.prefs.setString(
                "ACCESS_TOKEN_TIMESTAMP",
                Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(tempExpiresIn).toLocalDateTime().toString()
            )
        }
        // The refresh expiry is stored with no margin subtracted.
        refreshExpiresIn?.let {
            PelbetroStoreApplication.instance.prefs.setString(
                "REFRESH_ACCESS_TOKEN_TIMESTAMP",
                Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(it.toLong()).toLocalDateTime().toString()
            )
        }
        // set expired token false only if both tokens were received
        if (accessToken != null && refreshToken != null) {
            PelbetroStoreApplication.instance.prefs.setBoolean("EXPIRED_TOKEN", false)
        }
        val at = PelbetroStoreApplication.instance.prefs.accessTokenTimestamp
        val rt = PelbetroStoreApplication.instance.prefs.getString("REFRESH_ACCESS_TOKEN_TIMESTAMP", "")

        // Token values appear only as *** in the log.
        Timber.i("PelbetroAuthHeaderInterceptor: updatedToken accessToken ${accessToken?.let { "***" }} \n refreshToken ${refreshToken?.let { "***" }} \n accessTokenTimesTamp $at $rt")
    }

    // Returns true when the call may be sent: excluded URLs always, others at most once per 300 ms
    fun preventSendMultipleCallSameTime(
        mapCalls: Map<String, LocalDateTime>,
        application: Application,
        url: String
    ): Boolean {
        // Excluded entries match as substrings, so any URL containing one is never throttled.
        val excludedUrls = application.resources.getStringArray(R.array.excluded_urls)
        for (excludedUrl in excludedUrls) {
            if (url.contains(excludedUrl)) {
                return true
            }
        }
        // A URL with no entry has not been sent before, so it is allowed.
        val lastCall = mapCalls[url] ?: return true
        // Example: a call recorded at 12:00:00.000 blocks the same URL until after 12:00:00.300,
        // so a repeat at .200 is refused and one at .350 is allowed.
        return Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()
            .isAfter(lastCall.plus(300L, ChronoUnit.MILLIS))
    }

    /**
     * Must be called before tokens can be renewed through refresh or login.
     */
    fun setApiService(apiService: APIService) {
        this.apiService = apiService
    }

}
