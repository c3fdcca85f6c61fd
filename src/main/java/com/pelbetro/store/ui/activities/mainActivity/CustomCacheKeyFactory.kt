/*
 * Keys cache entries by the full URI string, so URIs that differ only in query parameters are
 * stored separately.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory

class CustomCacheKeyFactory : CacheKeyFactory {
    override fun buildCacheKey(dataSpec: DataSpec): String {
        return dataSpec.uri.toString()
    }
}
