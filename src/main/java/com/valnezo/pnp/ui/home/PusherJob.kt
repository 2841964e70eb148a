package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId

/**
 * Listens for journey updates on the given channel and refreshes the recipient's journey
 * on every update.
 */
private suspend fun HomeViewModel.pusherJob(channel: String, recipientId: RecipientId) {
    // Runs until the flow ends or the coroutine is cancelled; each refresh finishes before the
    // next update is handled.
    journeyRepository.observeUpdate(channel).collect {
        refreshJourneyAndApply(recipientId)
    }
}
