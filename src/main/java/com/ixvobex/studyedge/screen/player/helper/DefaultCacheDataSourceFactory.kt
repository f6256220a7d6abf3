/*
 * Adapts one prebuilt CacheDataSource to DataSource.Factory, so every createDataSource call
 * returns that same instance.
 */
package com.ixvobex.studyedge.screen.player.helper

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

class DefaultCacheDataSourceFactory(private val cacheDataSource: CacheDataSource) : DataSource.Factory {
    override fun createDataSource(): CacheDataSource {
        return cacheDataSource
    }
}
