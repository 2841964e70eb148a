/*
 * Returns a Flow of Unit signals for journey updates on a named channel.
 */
package com.valnezo.pnp.data.journey

import kotlinx.coroutines.flow.Flow

interface ObserveJourneyUpdate {
    operator fun invoke(channel: String): Flow<Unit>
}
