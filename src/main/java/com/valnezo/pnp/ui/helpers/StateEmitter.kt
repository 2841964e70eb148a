/*
 * Contract for a component that exposes its UI state as a flow.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.flow.Flow

interface StateEmitter<STATE> {
    fun observeState(): Flow<STATE>
}
