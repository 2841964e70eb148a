package com.valnezo.pnp.network

/**
 * A simple test of a getConfig call, if it fails: assume that the backend is down
 */
interface CheckIsBackendUp {
    /**
     * Returns false when the config call fails or a recent failure is cached.
     */
    suspend operator fun invoke(): Boolean
}
