package com.valnezo.pnp

import java.io.Serializable

/**
 * Serializable so the id can travel in a Bundle.
 */
data class RecipientId(val value: Long) : Serializable
