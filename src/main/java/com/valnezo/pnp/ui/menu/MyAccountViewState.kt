/*
 * Carries the account menu's values as one immutable data class.
 */
package com.valnezo.pnp.ui.menu

import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.repositories.Access

/**
 * Every field has a default, so an empty state needs no arguments; both non-null flags start
 * false.
 */
data class MyAccountViewState(
    val profileDto: ProfileDto? = null,
    val isLoggedIn: Boolean? = null,
    val footerData: String? = null,
    val name: String? = null,
    val email: String? = null,
    val isRecordingEnabled: Boolean = false,
    val isAnonymous: Boolean? = null,
    val language: String? = null,
    val kidsCornerAccess: Access? = null,
    val isCheckingHelpCenter: Boolean = false,
)
