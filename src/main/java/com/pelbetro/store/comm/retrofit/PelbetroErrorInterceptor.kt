/*
 * Intercepts every OkHttp call and turns each result into a passed-through response, a retried
 * response or a thrown PelbetroException. intercept proceeds once and resets the Cloudflare error
 * counter on success. It then dispatches by status code: a 401 goes through a serialized token
 * refresh and one retry, a 204 or 428 always throws, and HTML 4xx bodies count toward a Cloudflare
 * block screen. Other failures are posted to BusBaseError before throwing. The refresh path needs
 * setApiService to have been called, and it reads the tokens and the EXPIRED_TOKEN flag from
 * preferences, coordinated across threads by the companion's lock and flag.
 */
package com.pelbetro.store.comm.retrofit

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.interfaces.APIService
import com.pelbetro.store.comm.retrofit.body.RefreshTokenBody
import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto
import com.pelbetro.store.ui.activities.ErrorActivity
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.event.PelbetroLogErrorWithUrlObj
import io.reactivex.Observable
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import timber.log.Timber

/**
 * The counters are per instance, so the Cloudflare count and the 428 throttle are shared by every
 * call through one interceptor, while the refresh lock and flag live in the companion and are
 * shared by all instances.
 */
class PelbetroErrorInterceptor(val app: Application) : Interceptor {

    /**
     * While null, refreshToken makes no call and returns null, so a 401 that needs a refresh ends
     * in handleError and throws.
     */
    private var apiService: APIService? = null
    private var loginRequestCount: Int = 0
    /**
     * Counts consecutive HTML 4xx responses on URLs other than login and refresh; any 200 or 202
     * on such a URL sets it back to 0.
     */
    private var othersRequestCount:Int = 0
    /**
     * Millis of the last forced login on a 428; because it starts at 0, the first 428 always
     * passes the 5000 ms gap.
     */
    private var lastClick = 0.toLong()

    companion object{
        const val ERROR_204 = 204
        const val ERROR_428 = 428
        const val AUTHORIZATION_HEADER = "Authorization"
        // Set while a thread is inside the refresh block; it is read before entering the block to
        // decide whether to mark the token expired.
        private val isTokenLockAcquired = AtomicBoolean(false)
        // The interned string constant is used as the monitor, so refreshes on every instance are
        // serialized on one lock.
        const val TOKEN_LOCK = "TOKEN_LOCK"
        const val EMPTYSTRING = ""

        fun isTokenLockAcquired(): AtomicBoolean {
            return isTokenLockAcquired
        }
    }

    /**
     * A PublishRelay delivers each error only to the subscribers present at that moment and, being
     * a Relay, never terminates; observeErrors hides the accept side from consumers.
     */
    object BusBaseError {
        private val bus = PublishRelay.create<PelbetroLogErrorWithUrlObj>()

        fun getBus(): PublishRelay<PelbetroLogErrorWithUrlObj> {
            return bus
        }

        fun postEventError(error: PelbetroLogErrorWithUrlObj) {
            bus.accept(error)
        }

        fun observeErrors(): Observable<PelbetroLogErrorWithUrlObj> {
            return bus.hide()
        }
    }

    /**
     * Only one proceed is made here; every branch returns this response or a retried one, or
     * throws.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.i("PelbetroErrorInterceptor intercept $chain ")
        val request = chain.request()
        var response = chain.proceed(request)
        checkNeedResetCounterCloudflareErrors(response,request)
        // when takes the first match, so 401 and 428 are handled before the generic 400..499
        // range.
        when (response.code) {
            401 -> return handleUnauthorized(response, chain, request)
            // A 500 is logged and returned to the caller without throwing.
            500 -> return handleErrorToSendCrashlytics(response, request)
            ERROR_204 -> return handleNoContent(response, request)
            ERROR_428 -> return handlePreconditionRequired(response, request)
            in 400..499 -> {
                return if (isHtmlContent(response.headers)) {
                    handleCloudflareErrors(response, request)
                } else {
                    handleDefault(response, request)
                }
            }
            // Successful codes pass through handleDefault unchanged; any other code outside the
            // branches above, such as 503, ends in handleError and throws.
            202 ->response = handleDefault(response, request)
            else -> response = handleDefault(response, request)
        }
        return response
    }

    /**
     * Runs before dispatch, so a success on an ordinary URL clears the Cloudflare count before the
     * next HTML error; successes on login and refresh leave the count untouched.
     */
    private fun checkNeedResetCounterCloudflareErrors(response: Response, request: Request) {
        when(response.code) {
            200 , 202-> {
                val url = request.url.toString()
                if (!url.contains("ecommerce-sysinternal-public/1.0/ws_sysinternal/login") && !url.contains("ecommerce-sysinternal-public/1.0/ws_sysinternal/refresh"))
                    othersRequestCount = 0
            }
        }
    }

    fun setApiService(apiService: APIService) {
        this.apiService = apiService
    }

    /**
     * Returns the retried response after a refresh, throws if the refresh fails, and retries with
     * the current token when it is no longer marked expired.
     */
    private fun handleUnauthorized(response: Response, chain: Interceptor.Chain, request: Request): Response {
        Timber.i("PelbetroErrorInterceptor handleUnauthorized $request ")
        // When no thread holds the refresh block, the token is marked expired so that the thread
        // entering the lock refreshes it.
        val tokenLockAcquired = isTokenLockAcquired
        if (!tokenLockAcquired.get()) {
            Timber.d("Token lock is currently acquired, skipping refresh")
            PelbetroStoreApplication.prefs.setBoolean("EXPIRED_TOKEN", true)
        }
        // Only refresh while the stored token is still marked as expired
        val result = try{
                // A thread waiting here finds EXPIRED_TOKEN already cleared once the first
                // holder's refresh stored both tokens, and it retries with the stored token
                // instead of refreshing again.
                synchronized(TOKEN_LOCK) {
                    tokenLockAcquired.set(true)
                    if (PelbetroStoreApplication.prefs.getBoolean("EXPIRED_TOKEN", false)) {
                        val newToken = refreshToken()
                        if (newToken != null) {
                            // OkHttp makes no new request on this chain while the 401 is open.
                            response.close()
                            chain.proceed(addTokenToRequest(request))
                        } else {
                            handleError(response, request, "Failed to refresh token after 401 error")
                        }
                    } else {
                        response.close()
                        chain.proceed(addTokenToRequest(request))
                    }
                }

            } catch (e: Throwable) {
                // The flag is cleared on any failure, including the PelbetroException from
                // handleError, before rethrowing.
                isTokenLockAcquired.set(false)
                throw e
            }
        tokenLockAcquired.set(false)
        return result
        }


    /**
     * Copies the request and replaces any Authorization header with the access token currently
     * stored.
     */
    private fun addTokenToRequest(request: Request): Request {
        val requestBuilder = request.newBuilder()
        val bearerToken = createStringBearer()
        requestBuilder.header(PelbetroErrorInterceptor.AUTHORIZATION_HEADER, bearerToken)
        return requestBuilder.build()
    }

    /**
     * Runs the refresh call synchronously on the interceptor's thread, using the stored refresh
     * and application tokens. It returns the new access token only when the body carries values; a
     * failed, null-body or throwing call returns null.
     */
    private fun refreshToken(): String? {
        var token: String? = null
        val call = apiService?.refreshToken(RefreshTokenBody(PelbetroStoreApplication.prefs.refreshToken), PelbetroStoreApplication.prefs.applicationToken)

        try {
            val response = call?.execute()
            if (response != null && response.isSuccessful) {
                response.body()?.also {
                    if (it.values != null) {
                        token = it.values?.accessToken
                        updateToken(token, it.values?.refreshToken, it.values?.expiresIn, it.values?.refreshExpiresIn)
                        return token
                    }
                }
            }
            Timber.w("PelbetroErrorInterceptor refreshToken ${response?.body()}")
        } catch (e: Exception) {
            Timber.w("PelbetroErrorInterceptor refreshToken $e")
        }
        return token
    }

    private fun updateToken(newToken: String?, refreshToken: String?, expiresIn: Int?, refreshExpiresIn: Int?) {
        // Five seconds are taken off the lifetime, so an expiresIn of 300 stores an expiry 295
        // seconds from now; a missing value gives -5, but that value is not stored.
        val expiresInSeconds: Long = (expiresIn?.toLong() ?: 0L) - 5
        Timber.i("PelbetroErrorInterceptor ### refreshToken expiresIn $expiresInSeconds now ${Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()}")
        if (newToken != null) {
            PelbetroStoreApplication.prefs.setString("ACCESS_TOKEN",newToken)
        }

        if (refreshToken != null) {
            PelbetroStoreApplication.prefs.setString("REFRESH_TOKEN",refreshToken)
        }

        if (expiresIn != null) {
            // Expiry instants are saved as local date-time strings in the system zone.
            PelbetroStoreApplication.prefs.setString("ACCESS_TOKEN_TIMESTAMP",Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(expiresInSeconds).toLocalDateTime().toString())
        }
        if (refreshExpiresIn != null) {
            PelbetroStoreApplication.prefs.setString("REFRESH_ACCESS_TOKEN_TIMESTAMP",Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(refreshExpiresIn.toLong()).toLocalDateTime().toString())
        }
        // The expired flag clears only when both tokens arrived, so after a partial refresh the
        // next 401 refreshes again.
        if (newToken != null && refreshToken != null)
            PelbetroStoreApplication.prefs.setBoolean("EXPIRED_TOKEN", false)
        Timber.i("PelbetroErrorInterceptor: updatedToken accessToken ${newToken} \n refreshToken $refreshToken \n accessTokenTimesTamp ${PelbetroStoreApplication.prefs.accessTokenTimestamp}")
    }

    private fun handlePreconditionRequired(response: Response, request: Request):Response {
        Timber.i("PelbetroErrorInterceptor handlePreconditionRequired 428 $request ")
        // Forced login is throttled: a second 428 within 5000 ms of the last forced login only
        // throws.
        val lastClickTimeout = getLastClickTimeout()
        if (lastClickTimeout > 5000) {
            lastClick = System.currentTimeMillis()
            val app = app
            if (app is PelbetroStoreApplication) {
                Timber.i("PelbetroErrorInterceptor send error $app")
                Timber.i("inside forceLogin428" + " " + (PelbetroStoreApplication.forceLoginTokenListener!=null)+ " ")
                PelbetroStoreApplication.forceLoginTokenListener?.force()
            }
        }
        // This branch always throws, with the cf-ray value of the response like the other
        // handlers.
        response.close()
        // State 0 marks an error result, and the cf-ray header, if present, is cut at its first
        // dash.
        throw buildPelbetroException(DefaultResultDto(0, response.code.toString(), response.message,EMPTYSTRING,
            try {response.body.toString()} catch (e: Exception){EMPTYSTRING},
            if(response.headers[ErrorActivity.BUNDLE_CF_RAY] != null) removeAfterDash(response.headers[ErrorActivity.BUNDLE_CF_RAY]!!) else EMPTYSTRING))
    }

    /**
     * Null fields of the DTO become 0 or an empty string in the exception.
     */
    private fun buildPelbetroException(error: DefaultResultDto): PelbetroException {
        return PelbetroException(
            error.state ?: 0,
            error.errorId ?: EMPTYSTRING,
            error.message ?: EMPTYSTRING,
            error.technicalMessage ?: EMPTYSTRING,
            error.cfRay ?: EMPTYSTRING
        )
    }

    private fun handleNoContent(response: Response, request: Request): Response {
        Timber.i("PelbetroErrorInterceptor handleNoContent $request ")

        // A 204 never reaches the caller as a response. It becomes a PelbetroException with state 1.
        throw buildPelbetroException(
            DefaultResultDto(
                1, response.code.toString(), response.message,EMPTYSTRING,
                try {response.body.toString()} catch (e: Exception){EMPTYSTRING},
                if(response.headers[ErrorActivity.BUNDLE_CF_RAY] != null) removeAfterDash(response.headers[ErrorActivity.BUNDLE_CF_RAY]!!) else EMPTYSTRING))
    }


    private fun handleErrorToSendCrashlytics(response: Response, request: Request): Response {
        Timber.w("Error handleErrorToSendCrashlytics request url ${request.url} request body ${request.body} response message ${response.message} response body ${response.body}")
        return response
    }

    private fun handleError(response: Response, request: Request, errorMessage: String): Response {
        Timber.i("PelbetroErrorInterceptor handleError $request ")
        // Reads the whole body once for the error event, which consumes the one-shot body stream.
        val responseBodyContent: String = response.body?.string() ?: ""
        // The request body is URL-encoded through objToJson and posted together with the response
        // headers and the response body text.
        BusBaseError.postEventError(PelbetroLogErrorWithUrlObj(response.code, request.url.toString(), errorMessage, if (request.body != null) objToJson(request.body!!) else EMPTYSTRING, response.headers.toString(),responseBodyContent))
        // Never returns; the declared Response type only lets callers return its result directly.
        throw buildPelbetroException(
            DefaultResultDto(
                0,
                response.code.toString(),
                response.message,
                EMPTYSTRING,
                try {response.body.toString()} catch (e: Exception){EMPTYSTRING},
                if(response.headers[ErrorActivity.BUNDLE_CF_RAY] != null) removeAfterDash(response.headers[ErrorActivity.BUNDLE_CF_RAY]!!) else EMPTYSTRING))
    }

    private fun handleDefault(response: Response, request: Request): Response {
        if (!response.isSuccessful) {
            // Failures of the log endpoint come back as plain responses and are not posted to the
            // error bus.
            if (!request.url.toString().contains("ecommerce-sysinternal-private/1.0/log"))
                return handleError(response, request, "HTTP error ${response.code}")
        }
        return response
    }

    private fun handleCloudflareErrors(response: Response, request: Request):Response {
        Timber.i("PelbetroErrorInterceptor handleCloudflareErrors $request ")
            val url = request.url.toString()
            // Login and refresh URLs never count toward the block.
            if (!url.contains("ecommerce-sysinternal-public/1.0/ws_sysinternal/login") && !url.contains("ecommerce-sysinternal-public/1.0/ws_sysinternal/refresh")) {
                synchronized(this) { othersRequestCount++ }
                Timber.i("Contador de outros pedidos incrementado: ${othersRequestCount} ${PelbetroStoreApplication.prefs.getMap(
                    "MAP_CONSTANTS")?.get("ALLOWED_CF_ERRORS_BEFORE_BLOCK")?.toInt()} ${othersRequestCount >= (PelbetroStoreApplication.prefs.getMap(
                    "MAP_CONSTANTS")?.get("ALLOWED_CF_ERRORS_BEFORE_BLOCK")?.toInt() ?: 3)}")
                // The limit comes from MAP_CONSTANTS and defaults to 3. With that default, the
                // fourth consecutive HTML error (count 4 > 3) shows the Cloudflare screen, and so
                // does every later one until a success resets the count.
                if (othersRequestCount > (PelbetroStoreApplication.prefs.getMap(
                        "MAP_CONSTANTS")?.get("ALLOWED_CF_ERRORS_BEFORE_BLOCK")?.toInt() ?: 3)) {
                    ((app as PelbetroStoreApplication).mainActivity as MainActivity).showErrorCloudflare(removeAfterDash(response.headers[ErrorActivity.BUNDLE_CF_RAY] ?: ""))
                }
            }
        // After counting, the response still goes through handleDefault, so the 4xx throws.
        return handleDefault(response,request)
    }

    /**
     * Keeps the text before the first dash, so "abc-xyz" becomes "abc"; input without a dash is
     * returned unchanged.
     */
    fun removeAfterDash(input: String): String {
        val index = input.indexOf('-')
        if (index != -1) {
            return input.substring(0, index)
        }
        return input
    }

    private fun isHtmlContent(responseHeaders: Headers): Boolean {
        // OkHttp header lookup ignores case, and any type containing "text", such as text/html or
        // text/plain, counts as HTML.
        val contentType = responseHeaders["Content-type".lowercase(Locale.getDefault())]
        return (contentType != null && contentType.contains("text"))
    }

    private fun createStringBearer():String{
        return "Bearer "+PelbetroStoreApplication.prefs.getString("ACCESS_TOKEN", "")
    }

    /**
     * Millis since the last forced login; the value is very large on the first call because
     * lastClick starts at 0.
     */
    private fun getLastClickTimeout():Long{
        return System.currentTimeMillis() - lastClick
    }

    /**
     * Serializes the body into an okio Buffer, reads it as UTF-8 and URL-encodes it; any failure
     * is logged and null is returned.
     */
    private fun objToJson(requestBody: RequestBody): String? {
        var json: String? = null
        try {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val utf8Charset = StandardCharsets.UTF_8
            json = URLEncoder.encode(buffer.readUtf8(), utf8Charset.toString())
        } catch (e: Exception) {
            Timber.e(e)
        }
        return json
    }
}
