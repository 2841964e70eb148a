/*
 * Suspending chunk-sequence upload of one media type returning the UploadedFile or a UserError,
 * without intermediate progress.
 */
package com.valnezo.pnp.upload

import com.natpryce.Result
import com.valnezo.pnp.FileChunk
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.UploadedFile
import com.valnezo.pnp.data.UserError

interface UploadFileChunksWithoutProgress {
    suspend operator fun invoke(
        chunks: Sequence<FileChunk>,
        type: MediaFileType,
    ): Result<UploadedFile, UserError>
}
