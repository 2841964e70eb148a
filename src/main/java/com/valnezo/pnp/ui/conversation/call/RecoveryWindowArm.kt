package com.valnezo.pnp.ui.conversation.call

import kotlinx.coroutines.delay

/**
 * Recovery-window timeout. Waits out the window, then checks [hasRecovered]; if the stack has
 * not recovered by then, errors out and routes through [ConversationViewModel.onErrorHappened].
 */
internal class RecoveryWindowArm(
    private val window: ConversationViewModel.RecoveryWindow,
    private val hasRecovered: () -> Boolean,
    private val model: ConversationViewModel,
) {
    suspend operator fun invoke() {
        delay(RECOVERY_WINDOW_MS)
        // The job is cleared before either outcome, so a fired window never keeps a stale job.
        window.job = null
        if (hasRecovered()) {
            model.setReconnecting(false)
            return
        }
        // Still not recovered after the 20-second wait: report the window's stored reasons.
        model.onErrorHappened(window.reason, window.errorReason)
    }

    private companion object {
        const val RECOVERY_WINDOW_MS = 20_000L
    }
}
