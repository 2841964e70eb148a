package com.valnezo.pnp

import java.io.Serializable

/**
 * An access or refresh token of the user.
 */
data class Token(val value: String) : Serializable
