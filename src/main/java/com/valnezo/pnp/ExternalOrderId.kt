package com.valnezo.pnp

import java.io.Serializable

/**
 * The store's order id of a purchase.
 */
data class ExternalOrderId(val value: String) : Serializable
