/*
 * Bundles the home screen's navigation actions as lambda properties. Each one defaults to a no-op,
 * so a caller supplies only the routes it handles, and any route left unset silently does nothing
 * when invoked.
 */
package com.valnezo.pnp.ui.home.compose

import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.home.JourneyStepKind
import com.valnezo.pnp.ui.store.videoDetails.JourneyStepAction

/**
 * Only the pronunciation action takes a CallbackManager.Identifier, so its outcome can be routed
 * back by that id; the other actions receive ids, indexes, lists or details.
 */
data class HomeNavigationCallbacks(
    val onNavigateToForm: (FormId, RecipientId?, List<String>) -> Unit = { _, _, _ -> },
    val onNavigateToJourneyForm: (FormId, RecipientId, Int, Map<String, String>) -> Unit = { _, _, _, _ -> },
    val onNavigateToStepDetails: (Int, JourneyStepKind, JourneyStepAction) -> Unit = { _, _, _ -> },
    val onWatchDemo: (String) -> Unit = {},
    val onNavigateToBuyMagicPass: () -> Unit = {},
    val onCreateMoreFreeVideos: (Int) -> Unit = {},
    val onContactSupport: () -> Unit = {},
    val onNavigateToRecipientPicker: (List<Long>, Int) -> Unit = { _, _ -> },
    val onNavigateToLogin: () -> Unit = {},
    val onOpenCreatedPerso: (PersoDetails) -> Unit = {},
    val onNavigateToPronunciation: (text: String, locale: String, callbackId: CallbackManager.Identifier) -> Unit = { _, _, _ -> },
)
