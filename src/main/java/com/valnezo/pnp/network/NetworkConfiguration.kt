package com.valnezo.pnp.network

/**
 * Data class, so configurations with equal fields compare equal. isDebug turns on full HTTP logging
 * of the uploads.
 */
data class NetworkConfiguration(
    val url: String,
    val channelNamePrefix: String,
    val apiUrl: String,
    val isDebug: Boolean = false,
)
