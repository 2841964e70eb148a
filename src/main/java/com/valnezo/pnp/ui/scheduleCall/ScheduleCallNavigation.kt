/*
 * Packs the perso id, call type and verdict-update flag into a bundle and navigates by route name
 * to the schedule-call screen through navigateSafe.
 */
package com.valnezo.pnp.ui.scheduleCall

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation

object ScheduleCallNavigation {
    const val PERSO_ID = "KEY_PERSO_ID"
    const val IS_VERDICT_UPDATE = "IS_VERDICT_UPDATE"

    fun navigate(
        navHostController: NavHostController,
        callType: AudioPlayerNavigation.CallType,
        persoId: PersoId,
        isVerdictUpdate: Boolean = false,
    ) {
        // The perso id and verdict-flag keys are public constants, but the call type uses an
        // inline literal key.
        val bundle = bundleOf(
            PERSO_ID to persoId,
            "KEY_CALL_TYPE" to callType,
            IS_VERDICT_UPDATE to isVerdictUpdate,
        )
        navHostController.navigateSafe("scheduleCallFragment", bundle)
    }
}
