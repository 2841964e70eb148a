package com.valnezo.pnp.ui.home.compose

import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ui.home.JourneyStepItem

/**
 * Bundle of callbacks the home screen composable exposes to its parent.
 *
 * Default values are no-op so screens that do NOT wire a given CTA silently
 * ignore taps rather than crashing.
 */
data class HomeScreenActions(
    val onSelectRecipient: (RecipientId) -> Unit = {},
    val onAddRecipient: () -> Unit = {},
    val onEditRecipient: () -> Unit = {},
    val onRemoveRecipient: () -> Unit = {},
    val onCompleteMissingInfo: () -> Unit = {},
    val onOpenStep: (JourneyStepItem) -> Unit = {},
    val onFindOutMore: () -> Unit = {},
    val onBuyMagicPass: () -> Unit = {},
    val onCreateFirstVideo: () -> Unit = {},
    val onCreateMoreFreeVideos: () -> Unit = {},
    val onContactSupport: () -> Unit = {},
    val onRetry: () -> Unit = {},
)
