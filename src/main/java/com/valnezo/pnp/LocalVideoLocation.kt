package com.valnezo.pnp

import java.io.Serializable

/**
 * A local file path or content URI of a video on the device.
 */
data class LocalVideoLocation(val value: String) : Serializable
