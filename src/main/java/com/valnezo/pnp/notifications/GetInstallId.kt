/*
 * Caches the first non-null id that a subclass's read returns. A null read is not cached, is
 * retried on the next call, and yields "__unknown__". NoOp always reads null.
 */
package com.valnezo.pnp.notifications

abstract class GetInstallId {

    object NoOp : GetInstallId() {

        override suspend fun read(): String? = null
    }

    private var installId: String? = null

    suspend operator fun invoke(): String {
        val currentInstallId = installId
        if (currentInstallId != null) {
            return currentInstallId
        }

        val readInstallId = read()
        if (readInstallId != null) {
            installId = readInstallId
        }
        return readInstallId ?: "__unknown__"
    }

    abstract suspend fun read(): String?
}
