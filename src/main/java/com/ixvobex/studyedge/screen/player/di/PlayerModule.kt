/*
 * Supplies the ExoPlayer parts for the player screen's Dagger graph, all built from the Context
 * given to the constructor. HTTP reads go through a default data source. A CacheDataSource backs
 * that source with one shared SimpleCache, trimmed by an LRU evictor and written through a
 * CacheDataSink. That cache source feeds the DataSource.Factory and then the progressive media
 * source factory. The module also provides track selection, renderers, load control, speech audio
 * attributes and a SubRip text format, and installs a process-wide cookie manager.
 */
package com.ixvobex.studyedge.screen.player.di

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.screen.player.EXO_PLAYER_USER_AGENT
import com.ixvobex.studyedge.screen.player.EXO_PLAYER_VIDEO_CACHE_DURATION
import com.ixvobex.studyedge.screen.player.helper.DefaultCacheDataSourceFactory
import com.ixvobex.studyedge.screen.player.helper.SimpleCacheHelper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Singleton

@Module
class PlayerModule(private val context: Context) {

    @Provides
    internal fun provideContext(): Context = context

    @Provides
    @Singleton
    internal fun provideUserAgent(): String =
        Util.getUserAgent(context, EXO_PLAYER_USER_AGENT)

    @Provides
    @Singleton
    internal fun provideDefaultBandwidthMeter(): DefaultBandwidthMeter =
        DefaultBandwidthMeter.Builder(context).build()

    @Provides
    @Singleton
    internal fun provideHttpDataSourceFactory(
        userAgent: String,
        bandwidthMeter: DefaultBandwidthMeter,
    ): DefaultHttpDataSourceFactory =
        DefaultHttpDataSourceFactory(
            userAgent,
            bandwidthMeter,
        )

    @Provides
    @Singleton
    fun provideTrackSelectionFactory(): ExoTrackSelection.Factory =
        AdaptiveTrackSelection.Factory()

    @Provides
    @Reusable
    internal fun provideDefaultTrackSelector(factory: ExoTrackSelection.Factory): DefaultTrackSelector =
        DefaultTrackSelector(context, factory)

    @Provides
    @Reusable
    internal fun provideDefaultRenderersFactory(): DefaultRenderersFactory =
        DefaultRenderersFactory(context)

    @Provides
    @Reusable
    internal fun provideLoadControl(): LoadControl =
        DefaultLoadControl()

    @Provides
    @Singleton
    internal fun provideAudioAttributes(): AudioAttributes {
        val audioAttributes = AudioAttributes.Builder()
        audioAttributes.setUsage(C.USAGE_MEDIA)
        audioAttributes.setContentType(C.CONTENT_TYPE_SPEECH)

        return audioAttributes.build()
    }

    @Reusable
    @Provides
    internal fun provideDefaultDataSourceFactory(
        bandwidthMeter: DefaultBandwidthMeter,
        factory: DefaultHttpDataSourceFactory,
    ) =
        DefaultDataSourceFactory(context, bandwidthMeter, factory)

    @Reusable
    @Provides
    internal fun provideLeastRecentlyUsedCacheEvictor(): LeastRecentlyUsedCacheEvictor =
        LeastRecentlyUsedCacheEvictor(EXO_PLAYER_VIDEO_CACHE_DURATION.toLong())

    @Reusable
    @Provides
    internal fun provideDataSourceFactory(cacheDataSource: CacheDataSource): DataSource.Factory =
        DefaultCacheDataSourceFactory(cacheDataSource)

    @Reusable
    @Provides
    internal fun provideProgressiveMediaSourceFactory(factory: DataSource.Factory): ProgressiveMediaSource.Factory =
        ProgressiveMediaSource.Factory(factory)

    @Provides
    @Singleton
    internal fun provideDatabaseProvider(): ExoDatabaseProvider =
        ExoDatabaseProvider(context)

    /**
     * The cache is created once and shared through [SimpleCacheHelper], since a cache
     * directory may only be used by a single [SimpleCache] instance.
     */
    @Singleton
    @Provides
    internal fun provideSimpleCache(
        evictor: LeastRecentlyUsedCacheEvictor,
        databaseProvider: ExoDatabaseProvider
    ): SimpleCache {
        // The cache lives in a subdirectory of cacheDir named by the cacheType resource. It is
        // created only when the shared helper holds none.
        if (SimpleCacheHelper.globalSimpleCache == null) {
            SimpleCacheHelper.globalSimpleCache = SimpleCache(
                File(context.cacheDir, context.getString(R.string.cacheType)),
                evictor,
                databaseProvider
            )
        }

        return SimpleCacheHelper.globalSimpleCache ?: throw NullPointerException()
    }

    @Reusable
    @Provides
    internal fun provideCacheDataSource(
        simpleCache: SimpleCache,
        factory: DefaultDataSourceFactory,
        cacheDataSink: CacheDataSink
    ): CacheDataSource {
        // The default data source is the upstream, and cached spans are read back through
        // FileDataSource. FLAG_BLOCK_ON_CACHE waits while another reader holds a span instead of
        // going to the network. FLAG_IGNORE_CACHE_ON_ERROR switches to reading upstream directly
        // after a cache error. No event listener is attached.
        return CacheDataSource(
            simpleCache,
            factory.createDataSource(),
            FileDataSource(),
            cacheDataSink,
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }

    @Reusable
    @Provides
    internal fun provideCacheDataSink(
        simpleCache: SimpleCache
    ): CacheDataSink {
        // Writes cached data in files of at most 10 MiB each, the same number that limits the
        // whole cache.
        return CacheDataSink(simpleCache, EXO_PLAYER_VIDEO_CACHE_DURATION.toLong())
    }


    @Provides
    @Reusable
    internal fun provideTextFormat(): Format = Format.Builder()
        .setId(null)
        .setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
        .setContainerMimeType(MimeTypes.APPLICATION_SUBRIP)
        .setLanguage("en")
        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
        .build()

    @Provides
    @Singleton
    internal fun provideCookieManager(): CookieManager {
        val cookieManager = CookieManager()
        // Accepts cookies only from the server that sent them, and rejects third-party cookies.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        return cookieManager
    }

    @Provides
    @Singleton
    internal fun provideCookieHandler(cookieManager: CookieManager): CookieHandler? {
        // Returns the default handler that was in place before, not the manager, and that value
        // may be null. The manager replaces it unless it is already this same manager.
        val cookieHandler = CookieHandler.getDefault()
        if (cookieHandler != cookieManager) CookieHandler.setDefault(cookieManager)
        return cookieHandler
    }
}
