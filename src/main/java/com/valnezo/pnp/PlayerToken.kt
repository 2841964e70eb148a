package com.valnezo.pnp

import java.io.Serializable

/**
 * The token of a shared player link.
 */
data class PlayerToken(val value: String) : Serializable
