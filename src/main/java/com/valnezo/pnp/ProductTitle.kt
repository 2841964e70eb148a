package com.valnezo.pnp

import java.io.Serializable

/**
 * The title shown for a product or creation.
 */
data class ProductTitle(val value: String) : Serializable
