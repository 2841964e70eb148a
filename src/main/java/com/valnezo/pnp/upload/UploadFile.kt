/*
 * Suspending upload of a file-chunk sequence of one media type, returning a Flow of
 * ProgressCallResult for an UploadedFile; chunkCount is nullable.
 */
package com.valnezo.pnp.upload

import com.valnezo.pnp.FileChunk
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.UploadedFile
import com.valnezo.pnp.data.ProgressCallResult
import kotlinx.coroutines.flow.Flow

interface UploadFile {
    suspend operator fun invoke(
        chunks: Sequence<FileChunk>,
        type: MediaFileType,
        chunkCount: Int?,
    ): Flow<ProgressCallResult<UploadedFile>>
}
