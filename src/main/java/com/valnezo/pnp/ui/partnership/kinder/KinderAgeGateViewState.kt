/*
 * Holds the age gate's UI state and derives the lock and the Continue button from stored fields
 * instead of storing them.
 */
package com.valnezo.pnp.ui.partnership.kinder

import java.time.LocalDate

data class KinderAgeGateViewState(
    val currentYear: Int = LocalDate.now().year,
    val isVisible: Boolean = false,
    val yearInput: String = "",
    val failedAttempts: Int = 0,
    val showUnderageError: Boolean = false,
) {
    val isLocked: Boolean
        get() = failedAttempts >= KinderAgeGateViewModel.MAX_ATTEMPTS

    val isContinueEnabled: Boolean
        get() {
            if (isLocked || yearInput.length != 4) {
                return false
            }
            val year = yearInput.toIntOrNull() ?: return false
            // Accepts 1900 through currentYear inclusive, so a future year keeps Continue
            // disabled.
            return year in KinderAgeGateViewModel.MIN_BIRTH_YEAR..currentYear
        }
}
