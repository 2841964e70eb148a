/*
 * Adapts the kids corner's remembered ParentalCodeState to the dialog host interface, so the
 * pending switch flag the dialogs delegate sees lives in that shared state object rather than in
 * this host.
 */
package com.valnezo.pnp.ui.kidsCorner.mainView.compose

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valnezo.pnp.ui.kidsCorner.ParentalCodeDialogHost
import com.valnezo.pnp.ui.navigation.AppNavGraphScope

/**
 * [ParentalCodeDialogHost] for the kids corner destination. Reads live values from
 * [ParentalCodeState] and hands the switch to parent mode to [handleSwitchToParentMode].
 */
internal class KidsParentalCodeHost(
    override val parentalCodeViewLifecycleOwner: LifecycleOwner,
    private val scope: AppNavGraphScope,
    private val parentalCodeState: ParentalCodeState,
    private val handleSwitchToParentMode: () -> Unit,
) : ParentalCodeDialogHost {
    override fun parentalCodeNavController(): NavController = scope.navController

    override fun onSwitchToParentMode() {
        // Set before the handler runs, so checkParentalCode, when its answer arrives, opens the
        // parent corner instead of showing the code dialog again.
        parentalCodeState.pendingNavToParentMode = true
        handleSwitchToParentMode()
    }

    override var pendingNavToParentMode: Boolean
        get() = parentalCodeState.pendingNavToParentMode
        set(value) {
            parentalCodeState.pendingNavToParentMode = value
        }
}
