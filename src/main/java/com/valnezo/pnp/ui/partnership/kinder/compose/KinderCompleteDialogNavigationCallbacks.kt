/*
 * Carries a dismiss callback that defaults to a no-op, so callers may omit it.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

data class KinderCompleteDialogNavigationCallbacks(
    val onDismiss: () -> Unit = {},
)
