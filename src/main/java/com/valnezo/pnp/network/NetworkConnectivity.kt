/*
 * Exposes connection state as a StateFlow of booleans that callers can observe.
 */
package com.valnezo.pnp.network

import kotlinx.coroutines.flow.StateFlow

interface NetworkConnectivity {
    fun isConnected(): StateFlow<Boolean>
}
