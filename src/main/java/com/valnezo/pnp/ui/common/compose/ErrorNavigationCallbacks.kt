/*
 * Holds an onExitApp callback, which is a no-op unless one is supplied.
 */
package com.valnezo.pnp.ui.common.compose

data class ErrorNavigationCallbacks(
    val onExitApp: () -> Unit = {},
) {
}
