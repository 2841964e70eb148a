package com.valnezo.pnp.network

/**
 * Data class, so configurations with equal fields compare equal.
 */
data class NetworkConfiguration(
    val url: String,
    val channelNamePrefix: String,
    val apiUrl: String,
)
