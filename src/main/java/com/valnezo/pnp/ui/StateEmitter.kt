/*
 * Contract for types that publish their state as a Flow.
 */
package com.valnezo.pnp.ui

import kotlinx.coroutines.flow.Flow

interface StateEmitter<STATE> {
    fun observeState(): Flow<STATE>
}
