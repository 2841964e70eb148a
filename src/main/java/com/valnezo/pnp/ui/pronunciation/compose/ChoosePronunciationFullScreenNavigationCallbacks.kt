/*
 * Gathers the navigation and feedback actions of the full-screen pronunciation chooser into one
 * value, and every action defaults to doing nothing.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.pronunciation.Pronunciation

/**
 * As a data class it supports copy, so a caller can replace a single action and keep the no-op
 * defaults for the rest.
 */
data class ChoosePronunciationFullScreenNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onPronunciationSelected: (Pronunciation) -> Unit = {},
    val onNavigateToRecord: (recipientName: RecipientName, recipientLocale: String) -> Unit =
        { _, _ -> },
    val onNavigateToUpsell: (
        productIds: Collection<PnpProductId>,
        referralSource: String,
    ) -> Unit = { _, _ -> },
    val onShowLowVolumeWarning: () -> Unit = {},
    val onShowError: (error: UserError) -> Unit = {},
)
