/*
 * Groups the redeem screen's navigation hooks. Each hook defaults to a no-op, so callers set only
 * the ones they need.
 */
package com.valnezo.pnp.ui.menu.redeem.compose

import com.valnezo.pnp.data.ecommerce.RedirectionDto

data class RedeemCodeNavigationCallbacks(
    val onNavigateToLogin: () -> Unit = {},
    val onNavigateToRedirection: (RedirectionDto) -> Unit = {},
    val onDismiss: () -> Unit = {},
    val observeRedirectionResult: ((Boolean) -> Unit) -> Unit = {}
)
