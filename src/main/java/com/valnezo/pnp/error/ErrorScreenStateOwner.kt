/*
 * Exposes error-screen state as a Flow, plus a call to retry every pending request.
 */
package com.valnezo.pnp.error

import kotlinx.coroutines.flow.Flow

interface ErrorScreenStateOwner {
    fun observeState(): Flow<ErrorScreenState>
    fun retryAll()
}
