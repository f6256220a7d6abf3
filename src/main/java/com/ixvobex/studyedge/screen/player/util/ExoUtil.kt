/*
 * Wraps a SimpleExoPlayer built from injected parts and ties it to activity lifecycle calls. The
 * owner sets playerView, uri, an optional closedCaptionsUri and playerStateListener, then forwards
 * onStart, onResume, onPause and onStop. On API levels above 23 the player lives from onStart to
 * onStop; on lower levels it lives from onResume to onPause. Releasing keeps the position and
 * play-when-ready state in fields so that the next initialization restores them. Player errors and
 * state changes go to the listener, and savePosition reports the position at each release.
 */
package com.ixvobex.studyedge.screen.player.util

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util

import javax.inject.Inject

class ExoUtil @Inject constructor(
    private val context: Context,
    private val renderersFactory: DefaultRenderersFactory,
    private val trackSelector: DefaultTrackSelector,
    private val loadControl: LoadControl,
    private val bandwidthMeter: DefaultBandwidthMeter,
    private val audioAttributesParam: AudioAttributes,
    private val factory: ProgressiveMediaSource.Factory,
    private val defaultDataSourceFactory: DefaultDataSourceFactory,
    private val textFormat: Format,
) : PlaybackPreparer, Player.EventListener {

    var exoPlayer: SimpleExoPlayer? = null
    var playerView: PlayerView? = null
    var uri: Uri? = null
    var closedCaptionsUri: Uri? = null
    var shouldAutoPlay = true
    /**
     * Playback position in milliseconds; -1 equals C.INDEX_UNSET and means no seek after the
     * player is built.
     */
    var seekToPosition = -1

    interface PlayerStateListener {
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
        fun onPlayerError()
        fun savePosition(currentPosition: Int)
    }

    var playerStateListener: PlayerStateListener? = null

    /**
     * Called through the PlayerView this object registers itself on; the old player is released
     * first so a rebuild does not leave two instances.
     */
    override fun preparePlayback() {
        releasePlayer()
        initializePlayer()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        playerStateListener?.onPlayerError()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        playerStateListener?.onPlayerStateChanged(playWhenReady, playbackState)
    }

    fun onStart() {
        if (Util.SDK_INT > 23) {
            initializePlayer()
            playerView?.onResume()
        }
    }

    fun onResume() {
        // On API 23 and below, or when no view has been attached yet, the player is built here
        // instead of in onStart.
        if (Util.SDK_INT <= 23 || playerView == null) {
            initializePlayer()
            playerView?.onResume()
        }
    }

    fun onPause() {
        if (Util.SDK_INT <= 23) {
            playerView?.onPause()
            exoPlayer?.let {
                seekToPosition = it.currentPosition.toInt()
            }
            // The position is copied before release so the next initializePlayer can seek back to
            // it.
            releasePlayer()
        }
    }

    fun onStop() {
        if (Util.SDK_INT > 23) {
            playerView?.onPause()
            exoPlayer?.let {
                seekToPosition = it.currentPosition.toInt()
            }
            releasePlayer()
        }
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        return factory.createMediaSource(MediaItem.fromUri(uri))
    }

    private fun buildClosedCaptionsMediaSource(uri: Uri, closedCaptionsUri: Uri): MediaSource {
        val subtitleSource = SingleSampleMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(closedCaptionsUri, textFormat, C.TIME_UNSET)
        return MergingMediaSource(buildMediaSource(uri), subtitleSource)
    }

    private fun initializePlayer() {
        exoPlayer = SimpleExoPlayer.Builder(
                context,
                renderersFactory,
                trackSelector,
                factory,
                loadControl,
                bandwidthMeter,
                AnalyticsCollector(Clock.DEFAULT)
        ).build().apply {
            setAudioAttributes(audioAttributesParam, false)
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        }
        playerView?.apply {
            player = exoPlayer
            setPlaybackPreparer(this@ExoUtil)
        }
        exoPlayer?.apply {
            addListener(this@ExoUtil)
            playWhenReady = shouldAutoPlay
        }
        // Media is loaded only when uri is set; with captions the merged source is used, otherwise
        // the plain progressive one.
        uri?.let {
            closedCaptionsUri?.let { uri ->
                exoPlayer?.let { currentPlayer ->
                    currentPlayer.setMediaSource(buildClosedCaptionsMediaSource(it, uri))
                }
            } ?: run {
                exoPlayer?.setMediaSource(buildMediaSource(it))
            }
            exoPlayer?.prepare()
        }
        // Example: stopped at 42000 ms, the rebuilt player seeks to 42000; a fresh ExoUtil keeps
        // -1 and starts from the beginning.
        if (C.INDEX_UNSET != seekToPosition) {
            exoPlayer?.seekTo(seekToPosition.toLong())
        }
    }

    private fun releasePlayer() {
        exoPlayer?.apply {
            stop()
            release()
            removeListener(this@ExoUtil)
            // Carrying playWhenReady into shouldAutoPlay keeps a paused video paused after the
            // player is rebuilt.
            shouldAutoPlay = playWhenReady
            playerStateListener?.savePosition(currentPosition.toInt())
            // Clearing the field lets onStart or onResume build a new player and makes repeated
            // releases do nothing.
            exoPlayer = null
        }
    }
}
