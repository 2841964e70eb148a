/*
 * Bundles the navigation and dialog actions a video player can trigger into one value whose
 * members are function properties the caller supplies. All but one default to an empty lambda, so
 * a caller passes only the handlers it needs and any action left unset does nothing when invoked.
 */
package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PlayerFeatureType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.repositories.Access
import com.valnezo.pnp.video.ReactionRecorderType

/**
 * navigateToVideoPlayerDialog has no default, so every construction must supply it. The data class
 * equality compares the function objects themselves.
 */
data class VideoPlayerNavigationCallbacks(
    val navigateBack: (Boolean) -> Unit = {},
    val navigateToKidsCorner: (Access) -> Unit = {},
    val navigateToScheduleCall: (persoId: PersoId) -> Unit = {},
    val navigateToReactionRecorder: (persoId: PersoId, type: ReactionRecorderType) -> Unit = { _, _ -> },
    val navigateToKinderModal: () -> Unit = {},
    val navigateToPremiumPage: () -> Unit = {},
    val navigateToPassRequired: (OwnerLock, String?) -> Unit = { _, _ -> },
    val navigateToEditPerso: (FormId, PersoId, StoreProductType, String) -> Unit = { _, _, _, _ -> },
    val navigateToVerdictUpdate: (PendingCallRequestDto) -> Unit = { },
    val showUpsellBottomSheet: (Collection<PnpProductId>, ScenarioId) -> Unit = { _, _ -> },
    val onDeleteItemAndNavigateBack: () -> Unit = {},
    val navigateToSantaEmail: (PersoId, ScenarioId, AnalyticsFacade.ShareSurface) -> Unit = { _, _, _ -> },
    val navigateToDisclaimerModal: (PlayerFeatureType, PersoProductType) -> Unit = { _, _ -> },
    val navigateToKinderComplete: () -> Unit = {},
    val navigateToVideoPlayerDialog: (videoUrl: String) -> Unit,
)
