/*
 * Models the store screen as a sealed choice between a Loading singleton and a Loaded data class
 * bundling folder details, products, locales, language, filters and flags.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.repositories.EcomProduct
import com.valnezo.pnp.ui.store.itemList.FolderDetail
import com.valnezo.pnp.ui.store.itemList.StoreItem

sealed class StoreViewState {
    object Loading : StoreViewState()

    /**
     * Only profile is nullable here, so productsList must always be supplied; an empty list is the
     * only way to show no products.
     */
    data class Loaded(
        val folderDetails: FolderDetail,
        val isNewCallStore: Boolean,
        val productsList: List<EcomProduct>,
        val locales: List<LocaleInfoDto>,
        val profile: ProfileDto?,
        val assetUrls: AssetUrls,
        val language: String,
        val isAiFeatureAvailable: Boolean,
        val filters: List<StoreItem.Filter>,
        val showGlobalError: Boolean,
        val kinderBundleScenarioId: ScenarioId,
    ) : StoreViewState()
}
