package com.valnezo.pnp

import java.io.Serializable

/**
 * The id of an e-commerce cart.
 */
data class CartId(val value: Int) : Serializable
