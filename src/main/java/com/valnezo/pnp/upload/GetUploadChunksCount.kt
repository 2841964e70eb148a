/*
 * Counts the chunks a local video splits into by reading its whole stream once through a buffer of
 * the default chunk size.
 */
package com.valnezo.pnp.upload

import android.content.Context
import com.valnezo.pnp.LocalVideoLocation
import com.valnezo.pnp.file.MediaFileInputStream
import com.valnezo.pnp.file.ReadFileInChunksImpl

class GetUploadChunksCount(
    private val context: Context,
) {
    operator fun invoke(location: LocalVideoLocation): Int {
        return MediaFileInputStream(context, location).use {
            // Files are split into chunks of 7 MiB
            val buffer = ByteArray(ReadFileInChunksImpl.defaultMaxChunkSize)
            // Seed 0 counts no reads, each read not returning -1 adds one, and -1 ends the
            // sequence: reads then -1 give 0,1,2,3 and return 3, while an empty stream returns 0.
            generateSequence(0) { count ->
                val lastRead = it.read(buffer, 0, ReadFileInChunksImpl.defaultMaxChunkSize)
                if (lastRead != -1) {
                    count + 1
                } else {
                    null
                }
            }.last()
        }
    }
}
