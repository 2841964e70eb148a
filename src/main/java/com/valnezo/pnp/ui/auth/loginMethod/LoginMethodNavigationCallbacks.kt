/*
 * Groups the navigation and result callbacks of the login method code into one value that is
 * passed as a single argument.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import com.valnezo.pnp.data.profile.ProfileDto

/**
 * onLoginSuccess receives a string and flag pair; onRedirectToKinder receives a token and a
 * profile that may be null.
 */
data class LoginMethodNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToParentCorner: () -> Unit,
    val onNavigateToCreateAccount: (userEmail: String?, userFirstname: String?) -> Unit,
    val onNavigateToFacebookInfoDialog: () -> Unit,
    val onLoginSuccess: (Pair<String, Boolean>) -> Unit,
    val onRedirectToKinder: (token: String, profile: ProfileDto?) -> Unit,
    val onCloseLogin: () -> Unit,
)
