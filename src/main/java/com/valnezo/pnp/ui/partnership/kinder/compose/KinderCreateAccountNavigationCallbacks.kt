/*
 * Holds the two navigation actions, close and CTA click, that the create-account screen invokes.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

data class KinderCreateAccountNavigationCallbacks(
    val onClose: () -> Unit,
    val onCtaClick: () -> Unit,
)
