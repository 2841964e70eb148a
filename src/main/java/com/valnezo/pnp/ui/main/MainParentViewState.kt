/*
 * Models the main parent screen as either loading or loaded with feature flags, draft status, an
 * optional profile, and country code.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.data.profile.ProfileDto

sealed class MainParentViewState {
    object Loading : MainParentViewState()
    data class Loaded(
        val talkToSantaEnabled: Boolean,
        val isNewBottomBarEnabled: Boolean,
        val hasDraftItems: Boolean,
        val isNewCallStore: Boolean,
        val profileDto: ProfileDto?,
        val countryCode: String,
        val showMadeInCanada: Boolean
    ) : MainParentViewState()
}
