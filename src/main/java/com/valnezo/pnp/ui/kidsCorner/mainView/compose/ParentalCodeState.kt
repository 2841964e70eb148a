package com.valnezo.pnp.ui.kidsCorner.mainView.compose

import com.valnezo.pnp.ui.kidsCorner.ParentalCodeDialogsDelegate

/**
 * Remembered state of the kids corner destination: the current parental code dialog
 * [delegate] and whether a switch to parent mode was requested.
 */
internal class ParentalCodeState {
    var delegate: ParentalCodeDialogsDelegate? = null
    /**
     * Plain fields, not Compose state, so writes do not trigger recomposition.
     */
    var pendingNavToParentMode: Boolean = false
}
