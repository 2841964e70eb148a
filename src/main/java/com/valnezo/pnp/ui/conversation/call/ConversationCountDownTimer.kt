/*
 * Ticks every second to publish elapsed call time into the view model's state, and finishes the
 * call once the countdown runs out.
 */
package com.valnezo.pnp.ui.conversation.call

import android.os.CountDownTimer

import java.time.Duration

internal class ConversationCountDownTimer(
    private val maxTime: Duration,
    private val model: ConversationViewModel,
    millisInFuture: Long,
) : CountDownTimer(/* millisInFuture = */ millisInFuture, /* countDownInterval = */ 1_000L) {

        override fun onTick(millisUntilFinished: Long) {
            // Elapsed time is maxTime minus the time remaining. For example, 300000 ms minus
            // 215000 ms gives 85 s, which shows as 01:25.
            val totalSeconds = ((maxTime.toMillis() - millisUntilFinished) / 1000).toInt()
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60

            fun pad(n: Int) = if (n.toString().length == 1) "0$n" else "$n"
            // Elapsed call time shown as "MM:SS".
            model.stateStore.setState { copy(timer = "${pad(minutes)}:${pad(seconds)}") }
        }

        override fun onFinish() {
            // Skipping an already finished call keeps finishCall from running twice.
            if (!model.stateStore.currentState.isCallFinished()) model.finishCall()
            cancel()
        }
    }
