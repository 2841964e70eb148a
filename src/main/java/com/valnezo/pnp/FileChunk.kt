/*
 * Wraps a byte array and overrides equality so that two chunks match when their bytes match, not
 * when they share one array.
 */
package com.valnezo.pnp

data class FileChunk(
    val data: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileChunk) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    /**
     * Hashing the content keeps hashCode consistent with the content-based equals.
     */
    override fun hashCode(): Int = data.contentHashCode()
}
