package com.valnezo.pnp.ui

/**
 * The media environment segment of image asset URLs (PnpEnv.pnpEnvMedia), bound by the network configuration module.
 */
data class ImageUrlEnvironment(val value: String)
