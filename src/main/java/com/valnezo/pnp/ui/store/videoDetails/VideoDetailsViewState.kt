/*
 * Holds what the video details screen shows; the defaults stand for the state before scenario
 * details have loaded.
 */
package com.valnezo.pnp.ui.store.videoDetails

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PersonalizationItem
import com.valnezo.pnp.ScenarioTag

data class VideoDetailsViewState(
    val description: String? = null,
    val duration: String? = null,
    val tagsList: List<ScenarioTag> = emptyList(),
    val assetsUrls: AssetUrls? = null,
    val personalizationItemList: List<PersonalizationItem> = emptyList()
)
