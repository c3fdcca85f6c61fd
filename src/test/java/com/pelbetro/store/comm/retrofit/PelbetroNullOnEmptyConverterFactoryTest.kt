/*
 * Builds Retrofit as the app does, but over an OkHttp interceptor that answers every request with
 * a fixed 200 JSON body, so no socket is opened. The factory under test sits before Moshi, so it
 * is asked first for each return type. It must turn an empty body into Unit for a Unit call, and
 * leave a Map call to Moshi's parsing.
 */
package com.pelbetro.store.comm.retrofit

import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

class PelbetroNullOnEmptyConverterFactoryTest {

    /**
     * Two endpoints, one per return type the factory must tell apart: Unit and a parsed map.
     */
    interface Api {
        @GET("event")
        fun sendEvent(): Call<Unit>

        @GET("config")
        fun config(): Call<Map<String, Any>>
    }

    /** Retrofit as the app builds it: this factory before Moshi, over a server answering [body]. */
    private fun api(body: String): Api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(PelbetroNullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(Api::class.java)

    @Test
    fun unitCallsAcceptAnEmptyBodyAndOtherTypesStillGoToMoshi() {
        // Moshi alone cannot read an empty body as JSON, so a successful Unit here shows the
        // factory answered first.
        val sent = api("").sendEvent().execute()
        assertTrue(sent.isSuccessful)
        assertEquals(Unit, sent.body())

        // A non-empty body on a non-Unit type still reaches Moshi and comes back parsed.
        assertEquals("es", api("{\"language\":\"es\"}").config().execute().body()!!["language"])
    }
}
