/*
 * Holds two no-argument callbacks, one for the saved outcome and one for the cancelled outcome.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

data class ParentalQuestionNavigationCallbacks(
    val onSaved: () -> Unit,
    val onCancelled: () -> Unit,
)
