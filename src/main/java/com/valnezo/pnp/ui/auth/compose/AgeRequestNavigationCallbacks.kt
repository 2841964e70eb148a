/*
 * Holds the two actions that the age request screen runs for its OK and Cancel buttons.
 */
package com.valnezo.pnp.ui.auth.compose

data class AgeRequestNavigationCallbacks(
    val onOk: () -> Unit,
    val onCancel: () -> Unit,
)
