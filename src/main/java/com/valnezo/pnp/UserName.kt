package com.valnezo.pnp

import java.io.Serializable

/**
 * A first or family name of the user.
 */
data class UserName(val value: String) : Serializable
