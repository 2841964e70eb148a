/*
 * Models the video details screen as one of two states: Loading with no data, or Loaded carrying
 * the values the screen shows.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PersonalizationItem
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.ScenarioType
import com.valnezo.pnp.ui.store.itemList.StoreItem

sealed class VideoDetailsUIViewState {
    /**
     * Every field has a default of null, empty list or zero, so Loaded() builds a blank state and
     * copy() can change fields one at a time.
     */
    data class Loaded(
        val description: String? = null,
        val duration: String? = null,
        val tagsList: List<ScenarioTag> = emptyList(),
        val assetsUrls: AssetUrls? = null,
        val personalizationItemList: List<PersonalizationItem> = emptyList(),
        val onClick: StoreItem.OnClick.OpenDetails? = null,
        val groupCardClick: StoreItem.OnClick.OpenDetails? = null,
        val groupOnClick: StoreItem.OnClick? = null,
        val scenarioType: ScenarioType? = null,
        val creditCost: Int = 0,
        val creditsBalance : Int = 0,
        val numberExchanges : Int = 0
    ) : VideoDetailsUIViewState()

    /**
     * A singleton with no fields, so every Loading state is the same instance.
     */
    object Loading : VideoDetailsUIViewState()
}
