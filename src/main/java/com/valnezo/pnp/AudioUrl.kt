package com.valnezo.pnp

import java.io.Serializable

/**
 * An audio address as the server gives it; Serializable so it can travel in a Bundle.
 */
data class AudioUrl(val value: String) : Serializable
