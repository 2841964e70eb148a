/*
 * An immutable state holder whose defaults mean no profile is loaded and both flags are false.
 */
package com.valnezo.pnp.ui.menu.profile

import com.valnezo.pnp.data.profile.ProfileDto

data class EditProfileViewState(
    val profile: ProfileDto? = null,
    val shouldShowKinderMarket: Boolean = false,
    val hasAcceptedKinderMarket: Boolean = false
)
