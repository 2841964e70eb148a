/*
 * Immutable state holder that groups a story screen's assets, locales, scenario, preview, profile
 * and user flags.
 */
package com.valnezo.pnp.ui.store.stories

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.profile.ProfileDto

/**
 * Every field has a default, so a no-argument call yields an empty state; aiFeatureAvailable keeps
 * null apart from false.
 */
data class BedTimeStoryAiViewState(
    val assetUrls: AssetUrls? = null,
    val locales: List<LocaleInfoDto> = listOf(),
    val scenarioId: ScenarioId? = null,
    val previewUrl: String? = null,
    val profile: ProfileDto? = null,
    val isLoggedIn: Boolean = false,
    val language: String? = null,
    val isMagicPassUser: Boolean = false,
    val canCreate: Boolean = false,
    val aiFeatureAvailable: Boolean? = null
)
