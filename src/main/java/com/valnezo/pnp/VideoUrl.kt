package com.valnezo.pnp

import java.io.Serializable

/**
 * A video address as the server gives it; Serializable so it can travel in a Bundle.
 */
data class VideoUrl(val value: String) : Serializable
