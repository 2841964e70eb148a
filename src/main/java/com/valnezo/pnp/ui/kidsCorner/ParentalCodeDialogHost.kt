package com.valnezo.pnp.ui.kidsCorner

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

/**
 * Implemented by screens that host the parental code dialog.
 */
interface ParentalCodeDialogHost {
    /** Lifecycle owner of the host's view. */
    val parentalCodeViewLifecycleOwner: LifecycleOwner

    /** The host's NavController. */
    fun parentalCodeNavController(): NavController

    /** Switches the host to parent mode. */
    fun onSwitchToParentMode()

    /** Whether a navigation to parent mode is pending. */
    var pendingNavToParentMode: Boolean
}
