/*
 * Bundles every navigation action a partner landing page can trigger into one value, so a
 * composable receives all destinations as a single parameter; as a data class, equality compares
 * the lambda instances themselves.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageNavigation

data class PartnerLandingPageNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToCreatePerso: (offerCode: String, originPage: String) -> Unit,
    val onNavigateToCreateMumaPerso: (formId: FormId, scenarioId: ScenarioId) -> Unit,
    val onNavigateToScenarioOption: (partnerOfferCode: String, productType: StoreProductType, pageType: PartnerLandingPageNavigation.ChpPageType, pageRoute: String) -> Unit,
    val onNavigateToVideoPlayerDialog: (videoUrl: VideoUrl, offerCode: String, productType: String) -> Unit
)
