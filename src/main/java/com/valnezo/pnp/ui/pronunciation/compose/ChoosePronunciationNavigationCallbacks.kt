package com.valnezo.pnp.ui.pronunciation.compose

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.pronunciation.Pronunciation

/**
 * Grouped navigation and action callbacks for the pronunciation screen.
 */
data class ChoosePronunciationNavigationCallbacks(
    val onDismiss: () -> Unit = {},
    val onPronunciationSelected: (Pronunciation) -> Unit = {},
    val onPurchase: (cta: String) -> Unit = {},
    val onShowLowVolumeWarning: () -> Unit = {},
    val onProfileUpdate: () -> Unit = {},
    val onNavigateToRecord: (recipientName: RecipientName, soundId: String) -> Unit = { _, _ -> },
    val onNavigateToUpsell: (products: Collection<PnpProductId>, cta: String) -> Unit = { _, _ -> },
)
