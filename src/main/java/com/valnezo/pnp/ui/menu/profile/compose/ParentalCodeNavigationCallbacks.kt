/*
 * Holds the parental code dialog's exit actions; only onSaved receives the code.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import com.valnezo.pnp.ParentalCode

data class ParentalCodeNavigationCallbacks(
    val onSaved: (ParentalCode) -> Unit,
    val onRemoved: () -> Unit,
    val onCancelled: () -> Unit,
)
