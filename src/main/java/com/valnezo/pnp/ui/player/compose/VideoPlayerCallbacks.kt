/*
 * Groups the video player screen's user-action handlers into one value that composables receive,
 * so each button, switch or menu item reports through a named lambda.
 */
package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.analytics.AnalyticsFacade

/**
 * Every handler defaults to an empty lambda, so callers supply only the events they handle. As a
 * data class, equality compares the lambda references, so a newly created lambda makes two
 * otherwise matching instances unequal.
 */
data class VideoPlayerCallbacks(
    // Player
    val onFakePlayClick: () -> Unit = {},
    val onReplayClick: () -> Unit = {},
    val onUpgradeClick: () -> Unit = {},
    val onShareClick: (AnalyticsFacade.ShareSurface) -> Unit = {},
    val onShareAudienceClick: (AnalyticsFacade.ShareAudience) -> Unit = {},
    val onShareMenuDismiss: () -> Unit = {},
    val onDownloadClick: () -> Unit = {},
    val onGiftTagDownloadClick: () -> Unit = {},
    val onCastClick: () -> Unit = {},
    val onPdfDownloadClick: () -> Unit = {},
    val onReactionRecorderClick: () -> Unit = {},
    // Kids corner
    val onKidsCornerSwitchChanged: (Boolean) -> Unit = {},
    val onGoToKidsCornerClick: () -> Unit = {},
    // Block views CTAs
    val onHotDaysUnblockClick: () -> Unit = {},
    val onPremiumBlockedCtaClick: () -> Unit = {},
    // Place call modal
    val onPlaceCallBarrierClick: () -> Unit = {},
    // Top bar
    val onNavigateUp: () -> Unit = {},
    val onEditMenuClick: () -> Unit = {},
    val onReactionRecorderMenuClick: () -> Unit = {},
    val onDeleteMenuClick: () -> Unit = {},
)
