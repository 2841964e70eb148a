/*
 * Runs a birth-year age gate whose pass flag and failed-attempt count are kept in
 * KinderAgeGateStorage. A reopened gate therefore starts hidden once passed and keeps its attempt
 * count. Input goes through onYearChange, onContinueClick checks the derived isContinueEnabled
 * before judging age, and observeState publishes each change.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.repositories.KinderAgeGateStorage
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class KinderAgeGateViewModel(
    private val storage: KinderAgeGateStorage,
    currentYear: Int = LocalDate.now().year,
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope), StateEmitter<KinderAgeGateViewState> {
    private val stateStore = StateStore(
        KinderAgeGateViewState(
            currentYear = currentYear,
            isVisible = !storage.hasPassed(),
            failedAttempts = storage.failedAttempts(),
        )
    )

    fun onYearChange(input: String) {
        // Keeps only the first four digits, so "19a8x5" becomes "1985"; any edit also clears the
        // underage error.
        val yearInput = input.filter { it.isDigit() }.take(YEAR_LENGTH)
        stateStore.setState { it.copy(yearInput = yearInput, showUnderageError = false) }
    }

    fun onContinueClick() {
        val currentState = stateStore.currentState
        if (!currentState.isContinueEnabled) {
            return
        }
        // toInt cannot throw here because isContinueEnabled required four numeric digits; age uses
        // years only, so 2024 minus 2008 gives 16 and passes.
        val age = currentState.currentYear - currentState.yearInput.toInt()
        if (age >= MINIMUM_AGE) {
            storage.markPassed()
            stateStore.setState { it.copy(isVisible = false) }
        } else {
            // The count is saved to storage before the state update; reaching MAX_ATTEMPTS then
            // locks the gate through isLocked.
            val failedAttempts = currentState.failedAttempts + 1
            storage.saveFailedAttempts(failedAttempts)
            stateStore.setState {
                it.copy(
                    failedAttempts = failedAttempts,
                    showUnderageError = true,
                )
            }
        }
    }

    override fun observeState(): Flow<KinderAgeGateViewState> = stateStore.observe()

    companion object {
        const val MAX_ATTEMPTS = 2
        const val MINIMUM_AGE = 16
        const val MIN_BIRTH_YEAR = 1900
        const val YEAR_LENGTH = 4
    }
}
