/*
 * Typed wrapper around the token string, represented as a plain String where possible.
 */
package com.valnezo.pnp.data.perso

@JvmInline
value class SharedPlayerToken(val value: String)
