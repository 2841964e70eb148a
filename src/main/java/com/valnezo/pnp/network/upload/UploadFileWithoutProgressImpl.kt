/*
 * Runs a chunk upload without progress reporting and returns one Result. invoke calls the injected
 * UploadFile with a null chunk count, so no intermediate progress is published, and awaits its
 * final result, all inside errorHandlingExecutor.
 */
package com.valnezo.pnp.network.upload

import com.natpryce.Failure
import com.natpryce.Result
import com.valnezo.pnp.FileChunk
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.UploadedFile
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.awaitFinalResult
import com.valnezo.pnp.network.ErrorHandlingExecutor
import com.valnezo.pnp.upload.UploadFile
import com.valnezo.pnp.upload.UploadFileChunksWithoutProgress
import java.util.concurrent.CancellationException
import timber.log.Timber

class UploadFileWithoutProgressImpl(
    private val uploadFile: UploadFile,
    private val errorHandlingExecutor: ErrorHandlingExecutor,
) : UploadFileChunksWithoutProgress {

    override suspend operator fun invoke(chunks: Sequence<FileChunk>, type: MediaFileType): Result<UploadedFile, UserError> =
        errorHandlingExecutor.execute({
            try {
                uploadFile(chunks, type, null).awaitFinalResult()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e) { "Error uploading file." }
                Failure(CallError.UserCallError(UserError.UncaughtThrowable(e)))
            }
        })
}
