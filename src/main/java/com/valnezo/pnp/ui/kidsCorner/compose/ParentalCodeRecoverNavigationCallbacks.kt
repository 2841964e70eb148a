/*
 * Holds the three navigation actions of the parental-code recover dialog.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

data class ParentalCodeRecoverNavigationCallbacks(
    val onSubmitted: () -> Unit,
    val onRecover: () -> Unit,
    val onCancelled: () -> Unit
)
