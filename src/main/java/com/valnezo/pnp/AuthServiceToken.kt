package com.valnezo.pnp

import java.io.Serializable

/**
 * An id token from a sign-in provider, sent to the auth service.
 */
data class AuthServiceToken(val value: String) : Serializable
