/*
 * Builds the Google and Facebook login handlers from the login model, the main activity view model
 * and an error callback, then returns them together as one SocialLoginClickHandlers value.
 */
@file:JvmName("SocialLoginClickHandlersKt")

package com.valnezo.pnp.ui.auth.loginMethod

import androidx.compose.runtime.Composable

import com.valnezo.pnp.ui.main.MainActivityViewModel

@Composable
fun rememberSocialLoginHandlers(
    model: LoginMethodViewModel,
    mainActivityViewModel: MainActivityViewModel,
    onError: (String) -> Unit,
): SocialLoginClickHandlers {
    // Both handlers get the same model, main view model and onError, so errors from either login
    // reach one callback.
    val onGoogleClicked = rememberGoogleLoginHandler(model, mainActivityViewModel, onError)
    val onFacebookClicked = rememberFacebookLoginHandler(model, mainActivityViewModel, onError)
    return SocialLoginClickHandlers(onGoogleClicked = onGoogleClicked, onFacebookClicked = onFacebookClicked)
}
