package com.valnezo.pnp.ui.home.compose

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.valnezo.pnp.ui.helpers.navigateSafe

/**
 * Typed argument keys + helper for navigating to the picker. Registered ids
 * are encoded as a `LongArray`.
 */
object JourneyRecipientPickerNavigation {

    /**
     * Both keys must match those the destination reads from its nav bundle.
     */
    const val ARG_REGISTERED: String = "registeredRecipientIds"
    const val ARG_JOURNEY_FORM_ID: String = "journeyFormId"

    fun navigate(
        navController: NavController,
        registeredIds: List<Long>,
        journeyFormId: Int
    ) {
        // The route must match the destination's, and ids travel as a LongArray.
        navController.navigateSafe(
            "journeyRecipientPicker",
            bundleOf(
                ARG_REGISTERED to registeredIds.toLongArray(),
                ARG_JOURNEY_FORM_ID to journeyFormId
            )
        )
    }
}
