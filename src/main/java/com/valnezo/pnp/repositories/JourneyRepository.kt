/*
 * Keeps a cached view of the journey state, and of one journey per recipient, in state flows, and
 * wraps the injected journey calls. Each mutating call makes its remote call first. Only on
 * success, through flatMap, does it refetch, which updates the caches. Fetches write to the cache
 * through peek, so a failure leaves the cached value as it was.
 */
package com.valnezo.pnp.repositories

import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.flatMap
import com.natpryce.peek
import com.natpryce.valueOrNull
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.journey.GetJourney
import com.valnezo.pnp.data.journey.GetJourneysState
import com.valnezo.pnp.data.journey.JourneyDto
import com.valnezo.pnp.data.journey.JourneyStateDto
import com.valnezo.pnp.data.journey.ObserveJourneyUpdate
import com.valnezo.pnp.data.journey.RegisterJourney
import com.valnezo.pnp.data.journey.UnregisterJourney
import com.valnezo.pnp.data.journey.UpdateJourney
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class JourneyRepository(
    private val getJourneysState: GetJourneysState,
    private val getJourney: GetJourney,
    private val registerJourney: RegisterJourney,
    private val unregisterJourney: UnregisterJourney,
    private val updateJourney: UpdateJourney,
    private val observeJourneyUpdate: ObserveJourneyUpdate,
) {
    /**
     * Null means the state was never loaded or was cleared, and getOrFetchState treats null as a
     * cache miss.
     */
    private val _state = MutableStateFlow<JourneyStateDto?>(null)
    val state: StateFlow<JourneyStateDto?> = _state.asStateFlow()

    /**
     * Keyed only by recipient, so at most one journey per recipient is cached, whatever its
     * journeyId.
     */
    private val _journeys = MutableStateFlow<Map<RecipientId, JourneyDto>>(emptyMap())
    val journeys: StateFlow<Map<RecipientId, JourneyDto>> = _journeys.asStateFlow()

    suspend fun register(
        recipientId: RecipientId,
        journeyId: Int,
    ): Result<JourneyStateDto, UserError> {
        // The registration result itself is discarded: on success the caller gets the freshly
        // fetched state, and a failure passes through unchanged.
        return registerJourney(recipientId, journeyId).flatMap {
            refreshState()
        }
    }

    suspend fun unregister(
        recipientId: RecipientId,
        journeyId: Int,
    ): Result<JourneyStateDto, UserError> {
        return unregisterJourney(recipientId, journeyId).flatMap {
            // The recipient's entry is dropped before the refresh, so the removal stands even if
            // refreshState then fails.
            _journeys.value = _journeys.value - recipientId
            refreshState()
        }
    }

    suspend fun update(
        recipientId: RecipientId,
        journeyId: Int,
        data: Map<String, String>,
    ): Result<JourneyDto, UserError> {
        // Returns the refetched journey, which also replaces the recipient's cached entry.
        return updateJourney(recipientId, journeyId, data).flatMap {
            refreshJourney(recipientId, journeyId)
        }
    }

    suspend fun refreshState(): Result<JourneyStateDto, UserError> {
        return getJourneysState().peek { _state.value = it }
    }

    suspend fun getOrFetchState(): JourneyStateDto? {
        // A failed fetch yields null and leaves the cache null, so the next call tries again.
        return _state.value ?: refreshState().valueOrNull()
    }

    suspend fun getOrFetchJourney(
        recipientId: RecipientId,
        journeyId: Int,
    ): Result<JourneyDto, UserError> {
        // A cached entry is returned without comparing journeyId.
        return _journeys.value[recipientId]?.let { Success(it) }
            ?: refreshJourney(recipientId, journeyId)
    }

    suspend fun refreshJourney(
        recipientId: RecipientId,
        journeyId: Int,
    ): Result<JourneyDto, UserError> {
        return getJourney(recipientId, journeyId).peek {
            // Overwrites any earlier journey cached for this recipient.
            _journeys.value += recipientId to it
        }
    }

    fun observeUpdate(channel: String): Flow<Unit> = observeJourneyUpdate(channel)

    fun clearAll() {
        _state.value = null
        _journeys.value = emptyMap()
    }
}
