/*
 * Pairs the Google and Facebook click callbacks, each taking a string map.
 */
package com.valnezo.pnp.ui.auth.loginMethod

data class SocialLoginClickHandlers(
    val onGoogleClicked: (Map<String, String>) -> Unit,
    val onFacebookClicked: (Map<String, String>) -> Unit,
)
