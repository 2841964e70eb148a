package com.valnezo.pnp

import java.io.Serializable

/**
 * The store's SKU of a product (its external code).
 */
data class ExternalSkuId(val value: String) : Serializable
