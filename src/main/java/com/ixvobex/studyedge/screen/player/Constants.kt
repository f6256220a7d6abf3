package com.ixvobex.studyedge.screen.player

/**
 * Size in bytes (10 MiB) used for the video cache and its fragments.
 */
public const val EXO_PLAYER_VIDEO_CACHE_DURATION = 10 * 1024 * 1024

/**
 * Specific user agent to exo player.
 */
public const val EXO_PLAYER_USER_AGENT = "com.algebranation.AlgebraNation"
