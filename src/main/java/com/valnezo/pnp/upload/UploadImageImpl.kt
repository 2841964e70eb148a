/*
 * Uploads an image by reading the file in chunks and passing them to the chunk uploader, which
 * gives the result or user error.
 */
package com.valnezo.pnp.upload

import com.natpryce.Result
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.UploadedFile
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.file.ReadFileInChunks
import java.io.File

class UploadImageImpl(
    private val readFileInChunks: ReadFileInChunks,
    private val uploadFileChunks: UploadFileChunksWithoutProgress,
) :
    UploadImage {
    /**
     * The media type is always JPEG, whatever the file actually contains.
     */
    override suspend fun invoke(file: File): Result<UploadedFile, UserError> =
        uploadFileChunks(readFileInChunks(file), MediaFileType.JPEG)
}
