/*
 * Drives a retry button's state from the last server error time. Within five minutes of that time,
 * a countdown emits a disabled state showing the remaining mm:ss every half second, then an
 * enabled state once the time passes. States go through a conflated channel, so observers see the
 * latest one. onStateChanged cancels any running countdown before deciding, so only one runs at a
 * time.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.R
import com.valnezo.pnp.error.ErrorScreenState
import com.valnezo.pnp.ui.common.AndroidString
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class RetryTimer(
    private val lifecycleScope: CoroutineScope,
    private val now: () -> Instant = { Instant.now() }
) {
    private var countdown: Job? = null
    private val channel = ConflatedBroadcastChannel<ButtonState>()

    private fun cancelCountDown() {
        countdown?.cancel()
        countdown = null
    }

    private fun emitButtonEnabled() {
        channel.offer(ButtonState(true, AndroidString(R.string.generic_retry_lbl)))
    }

    private fun emitButtonWillBeEnabledIn(time: Duration) {
        channel.offer(
            ButtonState(
                false,
                AndroidString(
                    R.string.maintenance_retry_btn,
                    time.format()
                )
            )
        )
    }

    // Adds the duration to midnight to print it as minutes and seconds; an hour or more wraps
    // around.
    private fun Duration.format() =
        LocalTime.MIDNIGHT.plus(this).format(DateTimeFormatter.ofPattern("mm:ss"))

    private fun startCountDown(canRetryOn: Instant) {
        countdown = lifecycleScope.launch {
            while (true) {
                if (coroutineContext[Job]?.isActive == false) break

                val retryIn = Duration.between(now(), canRetryOn)

                if (retryIn.isNegative) {
                    emitButtonEnabled()

                    // Cancelling its own job makes the following delay throw, which ends the loop.
                    cancelCountDown()
                } else {
                    // Adding a second rounds the display up: with 1 min 39.6 s left, it shows
                    // 01:40.
                    emitButtonWillBeEnabledIn(retryIn.plusSeconds(1))
                }

                delay(500)
            }
        }
    }

    data class ButtonState(val isEnabled: Boolean, val text: AndroidString)

    fun observe() = channel.asFlow()

    fun onStateChanged(state: ErrorScreenState) {
        cancelCountDown()

        state.lastServerErrorTime?.let {
            val canRetryOn = it.plusSeconds(5 * 60L)
            if (canRetryOn.isAfter(now())) {
                // Last server error was less than 5 minutes ago, start countdown
                startCountDown(canRetryOn)

            } else emitButtonEnabled()
        } ?: run {
            // With no recorded error, retry is allowed at once.
            emitButtonEnabled()
        }
    }
}
