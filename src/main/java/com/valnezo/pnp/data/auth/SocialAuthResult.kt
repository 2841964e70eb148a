/*
 * Sealed base type that declares no members of its own.
 */
package com.valnezo.pnp.data.auth

sealed class SocialAuthResult
