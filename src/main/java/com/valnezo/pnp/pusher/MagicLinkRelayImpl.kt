package com.valnezo.pnp.pusher

import com.google.gson.Gson
import com.valnezo.pnp.data.magicLink.MagicLinkRelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * Production [MagicLinkRelay]. Subscribes (via [PusherChannelHub]) to a magic-link channel and
 * forwards the refresh token from the first `magicLinkRefreshToken` event carrying one.
 * Reads the token off the event payload.
 */
public class MagicLinkRelayImpl(
    private val hub: PusherChannelHub,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : MagicLinkRelay {

    /**
     * CONFLATED keeps only the newest token, so trySend never fails for lack of space.
     */
    private val tokens = Channel<String>(Channel.CONFLATED)

    override val refreshTokens: Flow<String> = tokens.receiveAsFlow()

    private var job: Job? = null

    @Synchronized
    override fun listen(channel: String) {
        // Cancels any previous listener first, so at most one channel is watched at a time.
        stop()
        // An empty channel name only stops listening.
        if (channel.isEmpty()) return
        job = scope.launch {
            // first() ends the subscription after one token, and unparsable payloads or null
            // tokens are skipped.
            val token = hub.events(channel, EVENT_REFRESH_TOKEN)
                .mapNotNull { event ->
                    runCatching { Gson().fromJson(event.data, EventData::class.java)?.refreshToken }
                        .getOrNull()
                }
                .first()
            // Takes the same lock as stop(), so a cancelled job cannot send after stop() cleared
            // the channel.
            synchronized(this@MagicLinkRelayImpl) {
                if (isActive) {
                    tokens.trySend(token)
                }
            }
        }
    }

    @Synchronized
    override fun stop() {
        job?.cancel()
        job = null
        // Clear any delivered-but-unconsumed token so a late consumer can't observe the previous
        // channel's token after a fresh listen().
        tokens.tryReceive()
    }

    public data class EventData(public val refreshToken: String?)

    private companion object {
        const val EVENT_REFRESH_TOKEN: String = "magicLinkRefreshToken"
    }
}
