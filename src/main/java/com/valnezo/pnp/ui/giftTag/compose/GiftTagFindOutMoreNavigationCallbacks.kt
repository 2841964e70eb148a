/*
 * Bundles the three navigation requests the gift-tag screen can make, letting the destination
 * supply NavController-backed implementations.
 */
package com.valnezo.pnp.ui.giftTag.compose

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel

/**
 * Upsell arguments are products, store type and button name.
 */
data class GiftTagFindOutMoreNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToCreatePerso: (CreatePersoViewModel.Args.NewPersoFromScenario) -> Unit,
    val onNavigateToUpsell: (List<PnpProductId>, StoreProductType, String) -> Unit,
)
