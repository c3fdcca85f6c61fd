package com.pelbetro.store.di

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.interfaces.APIService
import com.pelbetro.store.comm.retrofit.PelbetroAuthHeaderInterceptor
import com.pelbetro.store.comm.retrofit.PelbetroCacheInterceptor
import com.pelbetro.store.comm.retrofit.PelbetroErrorInterceptor
import com.pelbetro.store.comm.retrofit.PelbetroInfoHeaderInterceptor
import com.pelbetro.store.comm.retrofit.PelbetroNullOnEmptyConverterFactory
import com.pelbetro.store.comm.retrofit.PersistentCookieJar
import com.pelbetro.store.comm.retrofit.QueryParamInterceptor
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.data.source.local.LocalDataSource
import com.pelbetro.store.data.source.remote.RemoteDataSource
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Network bindings. The base URL is the one the dev options store as API_SERVICE_BASE_URL, or
 * baseUrl when none is stored; it is read when the APIService is first built.
 */
@Module
class NetModule(private val baseUrl: String) {

    @Provides
    @Singleton
    fun provideOkHttpCache(application: Application): Cache {
        return Cache(File(application.cacheDir, "http_cache"), CACHE_SIZE)
    }

    /**
     * The Auth and Error interceptors get the built service, which they need to refresh the token
     * or log in again.
     */
    @Provides
    @Singleton
    fun provideRetrofit(moshi: Moshi, application: Application): APIService {
        val authInterceptor = PelbetroAuthHeaderInterceptor(application)
        val errorInterceptor = PelbetroErrorInterceptor(application)
        val client = OkHttpClient.Builder()
            .cache(provideOkHttpCache(application))
            .cookieJar(PersistentCookieJar(application))
            .addInterceptor(QueryParamInterceptor())
            .addInterceptor(PelbetroInfoHeaderInterceptor(application))
            .addInterceptor(authInterceptor)
            .addInterceptor(errorInterceptor)
            .addInterceptor(PelbetroCacheInterceptor())
            .build()
        val storedUrl = PelbetroStoreApplication.prefs.getString("API_SERVICE_BASE_URL", "")
        val apiService = Retrofit.Builder()
            .baseUrl(if (storedUrl.isNotEmpty()) storedUrl else baseUrl)
            .client(client)
            // Before Moshi, so Unit responses are never handed to the JSON converter.
            .addConverterFactory(PelbetroNullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            // Calls run on the io scheduler: most callers subscribe without subscribeOn.
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(APIService::class.java)
        authInterceptor.setApiService(apiService)
        errorInterceptor.setApiService(apiService)
        return apiService
    }

    /**
     * Both data sources inject themselves through the application's component.
     */
    @Provides
    @Singleton
    fun providesLoginRepository(moshi: Moshi, application: Application): Repository {
        return Repository(RemoteDataSource(application), LocalDataSource(application), moshi)
    }

    companion object {
        private const val CACHE_SIZE = 10L * 1024 * 1024
    }
}
