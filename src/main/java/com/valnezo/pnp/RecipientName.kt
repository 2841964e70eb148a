package com.valnezo.pnp

import java.io.Serializable

/**
 * Serializable so the name can travel in a Bundle.
 */
data class RecipientName(val value: String) : Serializable
