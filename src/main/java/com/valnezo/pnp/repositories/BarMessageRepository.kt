/*
 * Keeps the blue bar message in a StateFlow for observers. A failed fetch becomes null through
 * valueOrNull.
 */
package com.valnezo.pnp.repositories

import com.natpryce.valueOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.data.store.GetBlueBarMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ugm.sdk.pnp.catalog.v1.BarMessage

class BarMessageRepository(
    private val getBlueBarMessage: GetBlueBarMessage,
    private val database: Database
) {

    private val _blueBarMessage = MutableStateFlow<BarMessage?>(null)
    val blueBarMessage: StateFlow<BarMessage?> = _blueBarMessage.asStateFlow()

    suspend fun updateBarMessage() {
        // Always refetches, so a failed fetch clears a message that was cached before.
        _blueBarMessage.value = getBlueBarMessage().valueOrNull()
    }

    suspend fun getOrFetchBarMessage(): BarMessage? {
        // Fetches only while the cache is empty, so a fetch that failed earlier is retried on the
        // next call.
        return _blueBarMessage.value ?: getBlueBarMessage().valueOrNull().also { 
            _blueBarMessage.value = it 
        }
    }
    
    fun invalidateBarMessage() {
        // Clears the stored row and the in-memory cache, so the next getOrFetchBarMessage goes to
        // the network.
        database.barMessageQueries.invalidateBarMessage()
        _blueBarMessage.value = null
    }
}
