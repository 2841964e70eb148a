package com.valnezo.pnp

import java.io.Serializable

/**
 * The product's pnp code, such as "SUB03"; Serializable so it can travel in a Bundle.
 */
data class PnpProductId(val value: String) : Serializable
