package com.valnezo.pnp

import java.io.Serializable

/**
 * The internal order id, not the store's.
 */
data class PnpOrderId(val value: String) : Serializable
