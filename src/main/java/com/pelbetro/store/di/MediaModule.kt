/*
 * Supplies a media cache and a data source factory that reads through it. provideCache opens a
 * SimpleCache in "media_cache" under the app's cache directory, logs any files already there and
 * evicts least recently used data. provideDataSourceFactory wraps a default upstream source in a
 * CacheDataSource.Factory that reads from and writes to that cache. It also logs transfers and
 * ignored-cache events. Both are singletons, and the factory takes the cache from provideCache.
 */
package com.pelbetro.store.di

import android.app.Application
import android.content.Context

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import com.pelbetro.store.ui.activities.mainActivity.CustomCacheKeyFactory

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Singleton

import timber.log.Timber

@Module
@OptIn(UnstableApi::class)
class MediaModule(val mApplication: Application) {

    @Provides
    @Singleton
    fun provideCache(context: Context): SimpleCache {
        // Use um banco de dados padrão para o ExoPlayer
        val databaseProvider = StandaloneDatabaseProvider(context.applicationContext)
        // The app's cache directory may be cleared by the system when storage runs low.
        val location = File(context.cacheDir, "media_cache")
        // Only logs. A missing folder, or a null listing from a non-directory or I/O error, is
        // skipped.
        if (location.exists()) {
            val files = location.listFiles()
            if (files != null) {
                for (file in files) {
                    Timber.d("CacheFiles Arquivo no cache: " + file.absoluteFile)
                }
            }
        }

        // cache eviction policy: least recently used spans go once the cache passes 100 MB
        val cacheEvictor =
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
        // SimpleCache allows one instance per folder at a time, which @Singleton keeps to one per
        // component. The limit works out to 100 × 1024 × 1024 = 104,857,600 bytes.
        val simpleCache = SimpleCache(location, cacheEvictor, databaseProvider)


        // Cria e retorna o cache
        return simpleCache
    }

    /**
     * Reads try the cache first and fall back to upstream; data read from upstream is written into
     * the cache through CacheDataSink.
     */
    @Provides
    @Singleton
    fun provideDataSourceFactory(context: Context, cache: SimpleCache): CacheDataSource.Factory {
        val upstreamFactory = DefaultDataSource.Factory(context)
        // Logs the URI at the start and end of each transfer, ignoring byte counts.
        upstreamFactory.setTransferListener(object : TransferListener {
            override fun onTransferInitializing(
                source: DataSource,
                dataSpec: DataSpec,
                isNetwork: Boolean
            ) {
                Timber.d("onTransferInitializing MAIN   rede: " + source.uri)
            }

            override fun onTransferStart(
                source: DataSource,
                dataSpec: DataSpec,
                isNetwork: Boolean
            ) {
                Timber.d("onTransferStart MAIN   rede: " + source.uri)
            }

            override fun onBytesTransferred(
                source: DataSource,
                dataSpec: DataSpec,
                isNetwork: Boolean,
                bytesTransferred: Int
            ) {
            }

            override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
                Timber.d("onTransferEnd MAIN   rede: " + source.uri)
            }

        })
        // Cria um DataSource.Factory que combina o cache e a fonte de dados padrão
        return CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(cache))
            .setCacheKeyFactory(CacheKeyFactory.DEFAULT)
            .setCache(cache)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setCacheKeyFactory(CustomCacheKeyFactory())
            .setEventListener(object : CacheDataSource.EventListener {
                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                }

                // FLAG_IGNORE_CACHE_ON_ERROR sends reads to upstream after a cache error, and this
                // logs the reason code. Keys come from CustomCacheKeyFactory, because the later
                // setCacheKeyFactory call replaces CacheKeyFactory.DEFAULT.
                override fun onCacheIgnored(reason: Int) {
                    Timber.i("CacheDataSource.EventListener reason $reason")
                }
            })
    }

}
