/*
 * Turns each error screen state into a retry button state published on a state flow, which holds
 * null until onStateChanged is first called. Within five minutes of the last server error the
 * button is disabled, and its label counts down in mm:ss, refreshed every 500 ms by one coroutine
 * in lifecycleScope. Once the deadline passes, the button is enabled. Each state change cancels
 * the running countdown first, so only one countdown writes at a time.
 */
package com.valnezo.pnp.ui.helpers

import com.valnezo.pnp.R
import com.valnezo.pnp.error.ErrorScreenState
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RetryTimer(
    private val lifecycleScope: CoroutineScope,
    private val now: () -> Instant = { Instant.now() },
) {

    private var countdown: Job? = null
    private val channel = MutableStateFlow<ButtonState?>(null)

    fun onStateChanged(state: ErrorScreenState) {
        cancelCountDown()
        // An error at 12:00:00 allows a retry from 12:05:00; with no recorded error the button is
        // enabled at once.
        val canRetryOn = state.lastServerErrorTime?.plusSeconds(5L * 60L)
        if (canRetryOn != null && canRetryOn.isAfter(now())) {
            startCountDown(canRetryOn)
        } else {
            emitButtonEnabled()
        }
    }

    private fun startCountDown(canRetryOn: Instant) {
        countdown =
            lifecycleScope.launch {
                while (isActive) {
                    val duration = Duration.between(
                        now(),
                        canRetryOn
                    )
                    // Past the deadline the coroutine cancels its own job, so the following delay
                    // throws and the loop ends.
                    if (duration.isNegative) {
                        emitButtonEnabled()
                        cancelCountDown()
                    } else {
                        // Shown time is rounded up by one second
                        val adjustedDuration = duration.plusSeconds(1)
                        emitButtonWillBeEnabledIn(adjustedDuration)
                    }
                    delay(500L)
                }
            }
    }

    private fun emitButtonEnabled() {
        channel.tryEmit(
            ButtonState(
                true,
                AndroidString(R.string.generic_retry_lbl)
            )
        )
    }

    private fun emitButtonWillBeEnabledIn(duration: Duration) {
        val remaining = format(duration)
        val text = AndroidString(R.string.maintenance_retry_btn, remaining)
        channel.tryEmit(
            ButtonState(
                false,
                text
            )
        )
    }

    // Adding the duration to midnight gives at most 00:05:01 here, so mm:ss shows it without
    // dropping hours.
    private fun format(duration: Duration): String {
        return LocalTime.MIDNIGHT
            .plus(duration)
            .format(DateTimeFormatter.ofPattern("mm:ss"))
    }

    private fun cancelCountDown() {
        countdown?.cancel()
        countdown = null
    }

    fun observe() = channel

    data class ButtonState(
        val isEnabled: Boolean,
        val text: AndroidString
    )


}
