/*
 * Reads both kinds of source in chunks by turning each into an InputStream factory that one lazy
 * sequence builder consumes.
 */
package com.valnezo.pnp.file

import android.content.Context
import com.valnezo.pnp.FileChunk
import com.valnezo.pnp.LocalVideoLocation
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class ReadFileInChunksImpl(private val context: Context) : ReadFileInChunks {
    override operator fun invoke(location: LocalVideoLocation): Sequence<FileChunk> {
        return invoke { MediaFileInputStream(context, location) }
    }

    override operator fun invoke(file: File): Sequence<FileChunk> {
        return invoke { FileInputStream(file) }
    }

    /**
     * The stream opens only when iteration starts and closes once all data has been read; an empty
     * source yields no chunks.
     */
    private operator fun invoke(streamProvider: () -> InputStream) = sequence {
        streamProvider().use { stream ->
            val buffer = ByteArray(defaultMaxChunkSize)
            var bytesRead: Int
            while (stream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                // The buffer is reused between reads, so each chunk gets its own copy trimmed to
                // bytesRead, at most 7 MiB each.
                yield(FileChunk(buffer.copyOf(bytesRead)))
            }
        }
    }

    companion object {
        const val defaultMaxChunkSize = 7 * 1024 * 1024
    }
}
