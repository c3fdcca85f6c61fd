/*
 * Interceptor that strips query parameters whose value is empty or the text "null" from each
 * request URL before it proceeds.
 */
package com.pelbetro.store.comm.retrofit

import java.util.Locale
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

val NULL_STRING = "null"


class QueryParamInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
            try {
                val request = chain.request()

                val originalHttpUrl = request.url
                val url = originalHttpUrl.newBuilder()
                for (paramName in originalHttpUrl.queryParameterNames) {
                    // drop parameters whose value is empty or "null", case insensitive
                    val value = originalHttpUrl.queryParameter(paramName)
                    // A bare name with no value returns null here, fails both checks and is kept;
                    // for example ?a=NULL&b=&c=1 becomes ?c=1.
                    if (NULL_STRING == value?.lowercase(
                            Locale.getDefault()
                        ) ||
                        "" == value?.lowercase(
                            Locale.getDefault()
                        )
                    ) {
                        // Removes every occurrence of the name, so ?a=1&a= loses both values.
                        url.removeAllEncodedQueryParameters(paramName)
                    }
                }
                val requestBuilder = request.newBuilder().url(url.build())

                return chain.proceed(requestBuilder.build())

        }catch (e : SSLHandshakeException){
            // On an SSL handshake failure the error is logged and the original, unfiltered request
            // is sent through the chain again.
            Timber.e("Certificado SSL inválido: ${e.message}")
            return chain.proceed(chain.request())}
    }
}
