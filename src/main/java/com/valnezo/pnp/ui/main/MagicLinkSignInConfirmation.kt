/*
 * Carries a refresh token plus an email that may be null.
 */
package com.valnezo.pnp.ui.main

data class MagicLinkSignInConfirmation(
    val refreshToken: String,
    val email: String?
)
