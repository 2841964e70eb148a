package com.valnezo.pnp.ui.conversation.call

import com.google.gson.Gson

import ugm.sdk.pnp.talk_with_santa.v2.RealtimeTokenUsage

/**
 * Holds the running token total for a Realtime session, summing the `usage`
 * of every `response.done` event passed to [accumulate].
 */
class RealtimeUsageAccumulator(private val gson: Gson = Gson()) {

    @Volatile private var accumulated: RealtimeTokenUsage? = null

    fun accumulate(responseDoneJson: String) {
        // Malformed or mismatched JSON is ignored rather than thrown.
        val envelope = runCatching {
            gson.fromJson(responseDoneJson, ResponseDoneEnvelope::class.java)
        }.getOrNull() ?: return
        // Events without response.usage leave the total unchanged.
        val usage = envelope.response?.usage ?: return
        accumulated = (accumulated ?: RealtimeTokenUsage()) + usage.toRealtimeTokenUsage()
    }

    fun reset() {
        // Null rather than zero, so total reads null until usage arrives again.
        accumulated = null
    }

    /** Null until a `response.done` carrying usage has been processed. */
    val total: RealtimeTokenUsage? get() = accumulated
}
