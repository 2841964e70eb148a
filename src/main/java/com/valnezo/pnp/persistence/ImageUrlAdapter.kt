/*
 * Stores an ImageUrl in a byte column as a one-byte tag followed by the text's bytes, with tag 0
 * for a fragment and tag 1 for a full path. encode writes the tag, and decode reads it to pick the
 * matching factory.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.ImageUrl

public class ImageUrlAdapter : ColumnAdapter<ImageUrl, ByteArray> {
    override fun decode(databaseValue: ByteArray): ImageUrl {
        // An empty array makes first() throw, and any tag other than 0 or 1 throws
        // IllegalStateException.
        return when (val firstByte = databaseValue.first()) {
            // Dropping the tag leaves only the text: bytes 0, 97, 98 decode to a fragment built
            // from "ab".
            0.toByte() -> ImageUrl.fromFragment(String(databaseValue.drop(1).toByteArray()))
            1.toByte() -> ImageUrl.fromFullPath(String(databaseValue.drop(1).toByteArray()))
            else -> throw IllegalStateException("Unknown type $firstByte")
        }
    }

    override fun encode(value: ImageUrl): ByteArray {
        return when (value) {
            is ImageUrl.Fragment -> bytes(0, value.value)
            is ImageUrl.Full -> bytes(1, value.value)
        }
    }

    private fun bytes(b: Byte, s: String): ByteArray {
        val bytes = byteArrayOf(b)
        return bytes + s.encodeToByteArray()
    }
}
