/*
 * Passes each request on unchanged and returns the response as received, logging the network
 * response when there is one and otherwise the response's cache-control values.
 */
package com.pelbetro.store.comm.retrofit

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class PelbetroCacheInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())

        if (response.networkResponse != null) {
            Timber.i("Response from networkResponse(): ${response.networkResponse}")
        } else if (response.cacheControl != null) {
            Timber.i("Response from cacheControl(): ${response.cacheControl}")
        }

        return response
    }
}
