/*
 * Loads one URL into a given ExoPlayer as a progressive media source and prepares it. Each
 * initialize call builds a fresh data source factory from the stored context and replaces the
 * player's current source.
 */
package com.valnezo.pnp.video

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

class PlayerMediaSourceInitializer(
    private val context: Context,
    private val url: String
) {
    fun initialize(player: ExoPlayer) {
        player.setMediaSource(createMediaSource(url))
        player.prepare()
    }

    private fun createMediaSource(url: String): ProgressiveMediaSource {
        val factory = DefaultDataSource.Factory(context)
        return ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }
}
