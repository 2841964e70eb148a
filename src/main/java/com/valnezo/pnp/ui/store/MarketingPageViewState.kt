/*
 * Models the marketing page as either a Loading singleton or a Loaded snapshot holding filters,
 * widgets, grouped store items, asset URLs, profile data and an error flag.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.repositories.EcomProduct
import com.valnezo.pnp.ui.store.itemList.StoreItem

sealed class MarketingPageViewState {
    object Loading : MarketingPageViewState()

    /**
     * Each group pairs its header item with that group's items; products and profile may be null,
     * and bannerWidgets defaults to an empty list.
     */
    data class Loaded(
        val filters: List<StoreItem.Filter>,
        val widgets: List<WidgetDto>,
        val groups: List<Pair<StoreItem.Group, List<StoreItem>>>,
        val assetsUrl: AssetUrls,
        val products: List<EcomProduct>?,
        val profile: ProfileDto?,
        val storeFolderId: StoreFolderId,
        val showGlobalError: Boolean,
        val kinderBundleScenarioId: ScenarioId,
        val bannerWidgets: List<WidgetDto> = emptyList(),
    ) : MarketingPageViewState()
}
