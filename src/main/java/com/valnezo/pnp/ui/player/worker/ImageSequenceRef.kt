package com.valnezo.pnp.ui.player.worker

/**
 * An image sequence to fetch: its [url] plus the [token] for it.
 */
internal data class ImageSequenceRef(val url: String, val token: String)
