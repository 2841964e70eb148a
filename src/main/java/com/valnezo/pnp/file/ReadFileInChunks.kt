/*
 * Reads either a video location or a local file as a sequence of byte chunks.
 */
package com.valnezo.pnp.file

import com.valnezo.pnp.FileChunk
import com.valnezo.pnp.LocalVideoLocation
import java.io.File

interface ReadFileInChunks {
    operator fun invoke(location: LocalVideoLocation): Sequence<FileChunk>

    operator fun invoke(file: File): Sequence<FileChunk>
}
