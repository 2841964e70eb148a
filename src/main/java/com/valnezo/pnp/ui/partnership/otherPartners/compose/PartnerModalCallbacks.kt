/*
 * Pairs the two actions a partner modal exposes: booking and dismissal.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

data class PartnerModalCallbacks(
    val onBookNowClicked: () -> Unit,
    val onDismiss: () -> Unit
)
