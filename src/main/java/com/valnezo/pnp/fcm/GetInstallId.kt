package com.valnezo.pnp.fcm

/**
 * Gets a device installation id, caching it once it has been read.
 */
abstract class GetInstallId {
    private var cached: String? = null
    /**
     * Null reads are not cached, so each call retries read until one succeeds.
     */
    suspend operator fun invoke(): String = cached ?: read()?.also { cached = it } ?: "__unknown__"

    abstract suspend fun read(): String?

    object NoOp : GetInstallId() {
        override suspend fun read(): String? = null
    }
}
