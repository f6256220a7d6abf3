/*
 * Process-wide holder for one SimpleCache, null until some code assigns it.
 */
package com.ixvobex.studyedge.screen.player.helper

import com.google.android.exoplayer2.upstream.cache.SimpleCache

object SimpleCacheHelper {
    var globalSimpleCache: SimpleCache? = null
}
